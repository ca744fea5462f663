// Stand-in for Realm's engine, which has no JVM build: Realm's unchecked I/O error.
package io.realm.internal;

public class IOException extends RuntimeException {
    public IOException(String message) {
        super(message);
    }
}
