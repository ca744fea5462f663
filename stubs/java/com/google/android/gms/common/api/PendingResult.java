// Stand-in for Play services' PendingResult: Play services are a host service that can't run here,
// so the result is known when the PendingResult is made and is handed to the callback at once.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
