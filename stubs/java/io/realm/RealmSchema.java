// Stand-in for Realm's engine, which has no JVM build: names the model classes that
// currently have objects in the in-memory store.
package io.realm;

public class RealmSchema {
    private final String classes;

    RealmSchema(String classes) {
        this.classes = classes;
    }

    @Override
    public String toString() {
        return "RealmSchema" + classes;
    }
}
