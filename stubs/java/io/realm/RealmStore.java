// Stand-in for Realm's engine, which has no JVM build. One in-memory store per
// configuration name, shared by every Realm instance in this JVM: per model class, the
// list of stored (managed) objects. Also the reflection helpers the queries and the JSON
// import use: a model's persisted fields are its non-static, non-transient fields
// (RealmObject's own bookkeeping fields are transient).
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps one in-memory set of tables per configuration file name, each table mapping a model class
 * to its stored objects. It carries out Realm's transactions, deletes, copies into and out of the
 * store, and JSON import against those tables. begin gives the writing thread a private copy of
 * the tables; commit publishes that copy and cancel discards it, and waiting threads are woken at
 * either end. Deletes, copies into the store, clears and the end of each transaction bump one
 * JVM-wide version counter, which live results compare against to decide when to re-run their
 * query. The reflection helpers treat a model's non-static, non-transient, non-synthetic fields,
 * cached per class, as its persisted fields. They also supply the path lookup, ordering and
 * distinct keys that queries use.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final AtomicLong VERSION = new AtomicLong();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** The tables as of the last commit, which other threads read. */
    private Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    /** The open write transaction (one at a time, as in Realm): its thread and its own copy of the tables. */
    private Thread writer;
    private Map<Class<?>, List<RealmObject>> pending;

    static synchronized RealmStore of(RealmConfiguration config) {
        return STORES.computeIfAbsent(config.getRealmFileName(), k -> new RealmStore());
    }

    static synchronized void drop(RealmConfiguration config) {
        RealmStore store = STORES.get(config.getRealmFileName());
        if (store != null) {
            store.drop();
        }
    }

    static long version() {
        return VERSION.get();
    }

    // ---- transactions ----

    synchronized boolean inTransaction() {
        return writer == Thread.currentThread();
    }

    synchronized void requireTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Waits while another thread's write transaction is open. */
    synchronized void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for another thread's write transaction.", e);
            }
        }
        writer = Thread.currentThread();
        pending = copyTables();
    }

    /** Publishes the transaction's tables to every thread. */
    synchronized void commit() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot commit: the Realm is not in a write transaction.");
        }
        tables = pending;
        end();
    }

    /** Restores which objects are stored; field edits made on stored objects are kept. */
    synchronized void cancel() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot cancel: the Realm is not in a write transaction.");
        }
        setDeleted(pending, true);
        setDeleted(tables, false);
        end();
    }

    private void end() {
        writer = null;
        pending = null;
        notifyAll();
        VERSION.incrementAndGet();
    }

    /** The tables this thread reads and writes: its transaction's, else the last committed ones. */
    private Map<Class<?>, List<RealmObject>> tables() {
        return inTransaction() ? pending : tables;
    }

    private static void setDeleted(Map<Class<?>, List<RealmObject>> tables, boolean deleted) {
        for (List<RealmObject> t : tables.values()) {
            for (RealmObject o : t) {
                o.deleted$ = deleted;
            }
        }
    }

    private Map<Class<?>, List<RealmObject>> copyTables() {
        Map<Class<?>, List<RealmObject>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            copy.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    // ---- contents ----

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> clazz) {
        List<RealmObject> t = tables().get(clazz);
        return t == null ? new ArrayList<>() : new ArrayList<>((List<E>) t);
    }

    synchronized String classNames() {
        List<String> names = new ArrayList<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables().entrySet()) {
            if (!e.getValue().isEmpty()) {
                names.add(e.getKey().getSimpleName());
            }
        }
        return names.toString();
    }

    synchronized void clear() {
        setDeleted(tables(), true);
        tables().clear();
        VERSION.incrementAndGet();
    }

    /** Empties the committed tables and an open transaction's. */
    private synchronized void drop() {
        if (pending != null) {
            setDeleted(pending, true);
            pending.clear();
        }
        setDeleted(tables, true);
        tables.clear();
        VERSION.incrementAndGet();
    }

    /** Deletes objects, each from its own store (throws for unmanaged ones). */
    static void deleteAll(Collection<?> objects) {
        Map<RealmStore, List<RealmObject>> byStore = new IdentityHashMap<>();
        for (Object o : objects) {
            RealmObject r = (RealmObject) o;
            if (r.store$ == null) {
                throw new IllegalStateException("Object is not managed by Realm, so it cannot be removed.");
            }
            byStore.computeIfAbsent(r.store$, k -> new ArrayList<>()).add(r);
        }
        for (Map.Entry<RealmStore, List<RealmObject>> e : byStore.entrySet()) {
            e.getKey().requireTransaction();
            e.getKey().delete(e.getValue());
        }
    }

    /** Removes the objects, and unlinks them from every stored object that points to them. */
    synchronized void delete(Collection<? extends RealmObject> objects) {
        Set<Object> dead = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmObject o : objects) {
            if (o.store$ == this && !o.deleted$) {
                dead.add(o);
            }
        }
        if (dead.isEmpty()) {
            return;
        }
        for (List<RealmObject> t : tables().values()) {
            t.removeIf(dead::contains);
        }
        for (Object o : dead) {
            ((RealmObject) o).deleted$ = true;
        }
        for (List<RealmObject> t : tables().values()) {
            for (RealmObject o : t) {
                for (Field f : fields(o.getClass())) {
                    Object v = get(o, f);
                    if (v instanceof List) {
                        ((List<?>) v).removeIf(dead::contains);
                    } else if (v != null && dead.contains(v)) {
                        set(o, f, null);
                    }
                }
            }
        }
        VERSION.incrementAndGet();
    }

    synchronized <E extends RealmObject> E create(Class<E> clazz, Object primaryKey, boolean hasKey) {
        E obj = newInstance(clazz);
        Field pk = primaryKey(clazz);
        if (hasKey) {
            if (pk == null) {
                throw new IllegalArgumentException(clazz.getSimpleName() + " does not have a primary key field.");
            }
            set(obj, pk, primaryKey);
        } else if (pk != null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return copyIn(obj, false, new IdentityHashMap<>());
    }

    /**
     * Stores a copy of an unmanaged object (nested objects are stored in their own class's
     * list too) and returns the stored copy; an object already stored here is returned as is.
     * When the class has a @PrimaryKey and an object with an equal key is stored, update
     * copies the new field values into that stored object, else it is an error.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyIn(E obj, boolean update, Map<Object, Object> seen) {
        if (obj == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (obj.store$ == this && !obj.deleted$) {
            return obj;
        }
        Object done = seen.get(obj);
        if (done != null) {
            return (E) done;
        }
        Class<E> clazz = (Class<E>) obj.getClass();
        E copy = newInstance(clazz);
        seen.put(obj, copy);
        for (Field f : fields(clazz)) {
            Object v = get(obj, f);
            if (v instanceof RealmObject) {
                v = copyIn((RealmObject) v, update, seen);
            } else if (List.class.isAssignableFrom(f.getType())) {
                RealmList<Object> list = new RealmList<>();
                if (v != null) {
                    for (Object e : (List<?>) v) {
                        list.add(e instanceof RealmObject ? copyIn((RealmObject) e, update, seen) : e);
                    }
                }
                v = list;
            }
            set(copy, f, v);
        }
        Field pk = primaryKey(clazz);
        List<RealmObject> table = tables().computeIfAbsent(clazz, k -> new ArrayList<>());
        if (pk != null) {
            Object key = get(copy, pk);
            for (RealmObject stored : table) {
                if (key == null ? get(stored, pk) == null : key.equals(get(stored, pk))) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + key
                                + " (" + clazz.getSimpleName() + "." + pk.getName() + ")");
                    }
                    for (Field f : fields(clazz)) {
                        set(stored, f, get(copy, f));
                    }
                    seen.put(obj, stored);
                    VERSION.incrementAndGet();
                    return (E) stored;
                }
            }
        }
        copy.store$ = this;
        table.add(copy);
        VERSION.incrementAndGet();
        return copy;
    }

    /** Deep unmanaged copy of a stored object. */
    @SuppressWarnings("unchecked")
    static <E> E copyOut(E obj, Map<Object, Object> seen) {
        Object done = seen.get(obj);
        if (done != null) {
            return (E) done;
        }
        E copy = (E) newInstance(obj.getClass());
        seen.put(obj, copy);
        for (Field f : fields(obj.getClass())) {
            Object v = get(obj, f);
            if (v instanceof RealmObject) {
                v = copyOut(v, seen);
            } else if (v instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (List<?>) v) {
                    list.add(e instanceof RealmObject ? copyOut(e, seen) : e);
                }
                v = list;
            }
            set(copy, f, v);
        }
        return copy;
    }

    // ---- JSON import ----

    /** A new unmanaged object from the JSON keys that equal field names; other fields keep their defaults. */
    static <E> E fromJson(Class<E> clazz, JSONObject json) {
        E obj = newInstance(clazz);
        for (Field f : fields(clazz)) {
            if (json.has(f.getName())) {
                Object v = convert(f.getType(), f.getGenericType(), json.opt(f.getName()),
                        clazz.getSimpleName() + "." + f.getName());
                // A JSON null for a primitive field leaves the field's default here. Realm's
                // generated import code instead throws IllegalArgumentException when it is asked
                // to set a non-nullable field to null.
                if (v != null || !f.getType().isPrimitive()) {
                    set(obj, f, v);
                }
            }
        }
        return obj;
    }

    private static Object convert(Class<?> type, Type generic, Object v, String where) {
        if (v == null || v == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            return v instanceof String ? v : String.valueOf(v);
        }
        if (RealmObject.class.isAssignableFrom(type)) {
            if (v instanceof JSONObject) {
                return fromJson(type, (JSONObject) v);
            }
        } else if (List.class.isAssignableFrom(type)) {
            if (v instanceof JSONArray) {
                Class<?> element = elementType(generic);
                JSONArray array = (JSONArray) v;
                RealmList<Object> list = new RealmList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(convert(element, element, array.opt(i), where + "[" + i + "]"));
                }
                return list;
            }
        } else if (box(type) == Boolean.class) {
            if (v instanceof Boolean) {
                return v;
            }
            if ("true".equalsIgnoreCase(String.valueOf(v)) || "false".equalsIgnoreCase(String.valueOf(v))) {
                return Boolean.valueOf(String.valueOf(v));
            }
        } else if (Number.class.isAssignableFrom(box(type))) {
            try {
                BigDecimal n = new BigDecimal(String.valueOf(v).trim());
                Class<?> b = box(type);
                return b == Integer.class ? (Object) n.intValue() : b == Long.class ? (Object) n.longValue()
                        : b == Double.class ? (Object) n.doubleValue() : b == Float.class ? (Object) n.floatValue()
                        : b == Short.class ? (Object) n.shortValue() : (Object) n.byteValue();
            } catch (NumberFormatException ignored) {
                // falls through to the error below
            }
        } else if (type.isInstance(v)) {
            return v;
        }
        throw new IllegalArgumentException("Could not map Json: " + where + " is " + type.getSimpleName()
                + ", the JSON value is " + JSONObject.quote(String.valueOf(v)));
    }

    // ---- reflection ----

    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        out.add(f);
                    }
                }
            }
            return out;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Object obj, Field f) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object obj, Field f, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName()
                    + "; a Realm model needs a no-argument constructor.", e);
        }
    }

    static Class<?> elementType(Type generic) {
        if (generic instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return Object.class;
    }

    /** The (boxed) type at the end of a dotted field path; lists give their element type. */
    static Class<?> fieldType(Class<?> clazz, String path) {
        Class<?> type = clazz;
        for (String name : path.split("\\.")) {
            Field f = field(type, name);
            type = List.class.isAssignableFrom(f.getType()) ? elementType(f.getGenericType()) : f.getType();
        }
        return box(type);
    }

    static void checkFieldType(Class<?> clazz, String path, String kind) {
        Class<?> t = fieldType(clazz, path);
        boolean ok = kind.equals("string") ? t == String.class
                : kind.equals("boolean") ? t == Boolean.class : Number.class.isAssignableFrom(t);
        if (!ok) {
            throw new IllegalArgumentException("Field '" + path + "' of " + clazz.getSimpleName() + ": type mismatch. Was "
                    + t.getSimpleName() + ", the query compares it with a " + kind + ".");
        }
    }

    /** The values at the end of a dotted path, fanning out over lists (no values past a null link). */
    static List<Object> values(Object obj, String path) {
        List<Object> out = new ArrayList<>();
        collect(obj, path.split("\\."), 0, out);
        return out;
    }

    private static void collect(Object obj, String[] path, int i, List<Object> out) {
        Object v = get(obj, field(obj.getClass(), path[i]));
        if (i == path.length - 1) {
            out.add(v);
        } else if (v instanceof List) {
            for (Object e : (List<?>) v) {
                if (e != null) {
                    collect(e, path, i + 1, out);
                }
            }
        } else if (v != null) {
            collect(v, path, i + 1, out);
        }
    }

    /** Ordering used by queries: nulls first, numbers by value, else natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    /** Key for distinct(): numbers of any box type with the same value are equal. */
    static Object key(Object v) {
        return v instanceof Number && isIntegral(v) ? (Object) ((Number) v).longValue() : v;
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) {
            return t;
        }
        return t == int.class ? Integer.class : t == long.class ? Long.class : t == boolean.class ? Boolean.class
                : t == double.class ? Double.class : t == float.class ? Float.class
                : t == short.class ? Short.class : t == byte.class ? Byte.class : Character.class;
    }
}
