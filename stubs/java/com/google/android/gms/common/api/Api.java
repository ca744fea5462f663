// Stand-in for Play services' Api descriptor: Play services are a host service that can't run
// here, so an Api is only a named token that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
