// Stand-in for Realm's engine, which has no JVM build. Results are live like Realm's:
// the query runs again on access after any change to a store (add, delete, commit).
// They are read-only (add/set/remove throw UnsupportedOperationException); iteration
// walks a snapshot, so deleting while iterating is safe.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {
    private final Class<?> clazz;
    private final Supplier<List<E>> query;
    private List<E> rows;
    private long seenVersion = -1;

    RealmResults(Class<?> clazz, Supplier<List<E>> query) {
        this.clazz = clazz;
        this.query = query;
    }

    private List<E> rows() {
        long v = RealmStore.version();
        if (rows == null || v != seenVersion) {
            rows = query.get();
            seenVersion = v;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(clazz, () -> new ArrayList<>(rows()));
    }

    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(rows());
        if (all.isEmpty()) {
            return false;
        }
        RealmStore.deleteAll(all);
        return true;
    }

    public boolean deleteFirstFromRealm() {
        List<E> all = rows();
        if (all.isEmpty()) {
            return false;
        }
        RealmStore.deleteAll(java.util.Collections.singletonList(all.get(0)));
        return true;
    }
}
