// Stand-in for Realm's engine, which has no JVM build: string matching mode of a query.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
