// Stand-in for Realm's engine, which has no JVM build. A query filters a source (a model
// class's stored objects, a RealmList or a RealmResults) by reading the model's fields by
// reflection. Conditions are ANDed; or() starts a new ANDed group, so a.or().b.c means
// a OR (b AND c). A dotted field name ("classrooms.class_id") follows object and list
// links and matches when any linked value does.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private final Class<?> clazz;              // null: taken from the source's first element
    private final Supplier<List<E>> source;
    private final List<List<Condition>> groups = new ArrayList<>();

    RealmQuery(Class<?> clazz, Supplier<List<E>> source) {
        this.clazz = clazz;
        this.source = source;
        groups.add(new ArrayList<>());
    }

    private static final class Condition {
        final String field;
        final String kind;                     // "number", "string", "boolean": what the field must hold
        final Predicate<Object> test;

        Condition(String field, String kind, Predicate<Object> test) {
            this.field = field;
            this.kind = kind;
            this.test = test;
        }
    }

    /**
     * Field names and types are checked only when the query runs, and not at all when a list
     * query's source is empty; in Realm an unknown field name makes the condition method itself
     * throw IllegalArgumentException as the condition is added.
     */
    private RealmQuery<E> add(String field, String kind, Predicate<Object> test) {
        groups.get(groups.size() - 1).add(new Condition(field, kind, test));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        boolean sensitive = casing != Case.INSENSITIVE;
        return add(fieldName, "string", v -> v == null ? value == null
                : value != null && (sensitive ? v.equals(value) : ((String) v).equalsIgnoreCase(value)));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, "number", v -> v == null ? value == null : value != null && RealmStore.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, "number", v -> v == null ? value == null : value != null && RealmStore.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, "boolean", v -> v == null ? value == null : v.equals(value));
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, "number", v -> v != null && RealmStore.compare(v, value) > 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required");
        }
        boolean sensitive = casing != Case.INSENSITIVE;
        return add(fieldName, "string", v -> v != null && (sensitive ? ((String) v).contains(value)
                : ((String) v).toLowerCase(java.util.Locale.ROOT).contains(value.toLowerCase(java.util.Locale.ROOT))));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        return results(null, null);
    }

    public E findFirst() {
        List<E> rows = run(null, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Ascending by the field; nulls first. */
    public RealmResults<E> findAllSorted(String fieldName) {
        return results(fieldName, null);
    }

    /** Keeps the first object for each value of the field. */
    public RealmResults<E> distinct(String fieldName) {
        return results(null, fieldName);
    }

    private RealmResults<E> results(String sortField, String distinctField) {
        List<List<Condition>> frozen = new ArrayList<>();
        for (List<Condition> g : groups) {
            frozen.add(new ArrayList<>(g));
        }
        RealmQuery<E> copy = new RealmQuery<>(clazz, source);
        copy.groups.clear();
        copy.groups.addAll(frozen);
        RealmResults<E> results = new RealmResults<>(clazz, () -> copy.run(sortField, distinctField));
        results.size(); // runs now, so a bad field name or type fails here, as in Realm
        return results;
    }

    List<E> run(String sortField, String distinctField) {
        List<E> all = source.get();
        Class<?> type = clazz != null ? clazz : all.isEmpty() ? null : all.get(0).getClass();
        if (type == null) {
            return new ArrayList<>();
        }
        for (List<Condition> g : groups) {
            for (Condition c : g) {
                RealmStore.checkFieldType(type, c.field, c.kind);
            }
        }
        List<E> out = new ArrayList<>();
        for (E e : all) {
            if (e != null && matches(e)) {
                out.add(e);
            }
        }
        if (distinctField != null) {
            RealmStore.fieldType(type, distinctField);
            Set<Object> seen = new HashSet<>();
            out.removeIf(e -> !seen.add(RealmStore.key(RealmStore.values(e, distinctField).get(0))));
        }
        if (sortField != null) {
            RealmStore.fieldType(type, sortField);
            out.sort(Comparator.comparing(e -> RealmStore.values(e, sortField).get(0), RealmStore::compare));
        }
        return out;
    }

    private boolean matches(Object e) {
        for (List<Condition> g : groups) {
            boolean all = true;
            for (Condition c : g) {
                if (!RealmStore.values(e, c.field).stream().anyMatch(c.test)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
