// Stand-in for Realm's engine, which has no JVM build. A managed object is the very
// instance kept in the in-memory store; an unmanaged one is a plain Java object.
package io.realm;

import java.util.Collections;

public abstract class RealmObject {
    // transient: skipped by the store's reflection and by Gson.
    transient RealmStore store$;
    transient boolean deleted$;

    public final boolean isManaged() {
        return store$ != null;
    }

    public final boolean isValid() {
        return store$ == null || !deleted$;
    }

    /** Objects live in memory, so they are always loaded. */
    public final boolean isLoaded() {
        return true;
    }

    public final void deleteFromRealm() {
        if (store$ == null) {
            throw new IllegalStateException("Object is not managed by Realm, so it cannot be removed.");
        }
        if (deleted$) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        store$.requireTransaction();
        store$.delete(Collections.singletonList(this));
    }

    public static boolean isManaged(RealmObject object) {
        return object.isManaged();
    }

    public static boolean isValid(RealmObject object) {
        return object != null && object.isValid();
    }

    public static void deleteFromRealm(RealmObject object) {
        object.deleteFromRealm();
    }
}
