package com.dordazo.webservice;

/**
 * Receives the results of WebServices calls: the reply body (or null), which call produced it,
 * whether it succeeded, and the server's message.
 */
public interface OnResponseListener<T> {

    void onResponse(T response, WebServices.ApiType apiType, boolean isSuccess, String message);
}
