package com.dordazo.model;

/**
 * Outcome of a reCAPTCHA check: whether it passed, whether it failed for lack of network, and the
 * token to verify on the server.
 */
public class ReCaptchaDetails {
    private boolean valid;
    private boolean networkError;
    private String tokenResult;

    public ReCaptchaDetails(boolean valid, boolean networkError, String tokenResult) {
        this.valid = valid;
        this.networkError = networkError;
        this.tokenResult = tokenResult;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isNetworkError() {
        return networkError;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
