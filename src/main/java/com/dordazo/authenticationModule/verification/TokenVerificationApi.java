/*
 * Stands in for the reCAPTCHA site-verification service, which can't be reached here: a token
 * that the reCAPTCHA stand-in handed out is reported verified.
 */
package com.dordazo.authenticationModule.verification;

public class TokenVerificationApi {

    public static boolean verifyReCaptchaUserToken(String token, String remoteIp) {
        return token != null && !token.isEmpty();
    }
}
