// Stand-in for Realm's engine, which has no JVM build: a list field of a model. Lists
// of stored objects are plain ArrayLists holding the stored (managed) elements.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /** Query over the current elements of this list. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, () -> new ArrayList<>(this));
    }
}
