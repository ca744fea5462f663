// Stand-in for Realm's engine, which has no JVM build. Every Realm opened with the same
// configuration shares one in-memory store (per JVM). Writes need a write transaction,
// which is per thread, as in Realm: beginTransaction while one is open on the thread, or
// a write outside one, throws IllegalStateException. One thread writes at a time:
// beginTransaction waits while another thread's is open, and other threads read which
// objects are stored as of the last commit (field edits on stored objects show at once).
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Realm implements Closeable {
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** Without init or setDefaultConfiguration, the default configuration ("default.realm"). */
    public static synchronized RealmConfiguration getDefaultConfiguration() {
        init(null);
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        return new Realm(getDefaultConfiguration());
    }

    /** Empties the store of that configuration; its objects become invalid. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore.drop(configuration);
        return true;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(open().classNames());
    }

    public long getVersion() {
        return configuration.getSchemaVersion();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    private RealmStore open() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        return store;
    }

    private RealmStore write() {
        open().requireTransaction();
        return store;
    }

    // ---- transactions ----

    public boolean isInTransaction() {
        return open().inTransaction();
    }

    public void beginTransaction() {
        open().begin();
    }

    public void commitTransaction() {
        open().commit();
    }

    public void cancelTransaction() {
        open().cancel();
    }

    /** Runs the block in a transaction; if it throws, the transaction is cancelled and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    // ---- reading ----

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        RealmStore s = open();
        return new RealmQuery<>(clazz, () -> s.all(clazz));
    }

    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        return RealmStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<Object, Object> seen = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E e : realmObjects) {
            out.add(RealmStore.copyOut(e, seen));
        }
        return out;
    }

    // ---- writing ----

    /** Stores a copy of the object (and of the objects it links to) and returns the stored copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        return write().copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    /** As copyToRealm, but an object whose @PrimaryKey equals a stored one updates that one. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return write().copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, true);
    }

    public void insertOrUpdate(RealmObject object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        copyAll(objects, true);
    }

    private <E extends RealmObject> List<E> copyAll(Iterable<E> objects, boolean update) {
        RealmStore s = write();
        Map<Object, Object> seen = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E e : objects) {
            out.add(s.copyIn(e, update, seen));
        }
        return out;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return write().create(clazz, null, false);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return write().create(clazz, primaryKeyValue, true);
    }

    /** Creates and stores an object from the JSON keys that equal the model's field names. */
    public <E extends RealmObject> E createObjectFromJson(Class<E> clazz, JSONObject json) {
        return json == null ? null : write().copyIn(RealmStore.fromJson(clazz, json), false, new IdentityHashMap<>());
    }

    public <E extends RealmObject> E createObjectFromJson(Class<E> clazz, String json) {
        return json == null ? null : createObjectFromJson(clazz, parseObject(json));
    }

    /** As createObjectFromJson; a stored object with an equal @PrimaryKey gets all its fields replaced. */
    public <E extends RealmObject> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        return json == null ? null : write().copyIn(RealmStore.fromJson(clazz, json), true, new IdentityHashMap<>());
    }

    public <E extends RealmObject> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        return json == null ? null : createOrUpdateObjectFromJson(clazz, parseObject(json));
    }

    public <E extends RealmObject> void createAllFromJson(Class<E> clazz, JSONArray json) {
        fromJsonArray(clazz, json, false);
    }

    public <E extends RealmObject> void createAllFromJson(Class<E> clazz, String json) {
        fromJsonArray(clazz, parseArray(json), false);
    }

    public <E extends RealmObject> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        fromJsonArray(clazz, json, true);
    }

    public <E extends RealmObject> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        fromJsonArray(clazz, parseArray(json), true);
    }

    private <E extends RealmObject> void fromJsonArray(Class<E> clazz, JSONArray json, boolean update) {
        RealmStore s = write();
        if (json == null) {
            return;
        }
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject o = json.optJSONObject(i);
            if (o == null) {
                throw new IllegalArgumentException("Could not map Json: element " + i + " is not an object");
            }
            s.copyIn(RealmStore.fromJson(clazz, o), update, seen);
        }
    }

    private static JSONObject parseObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not create Json object from string", e);
        }
    }

    private static JSONArray parseArray(String json) {
        try {
            return json == null ? null : new JSONArray(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not create Json array from string", e);
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        RealmStore s = write();
        s.delete(s.all(clazz));
    }

    public void deleteAll() {
        write().clear();
    }
}
