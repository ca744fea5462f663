package com.dordazo.authenticationModule.smsVerifyUtils;

/**
 * Told when the awaited message arrives.
 */
public interface OnSmsCatchListener<T> {
    void onSmsCatch(T message);
}
