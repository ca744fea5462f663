// Stand-in for Realm's engine, which has no JVM build. The in-memory store hands out
// the model objects themselves, so no object ever implements this interface; the models
// only test for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
