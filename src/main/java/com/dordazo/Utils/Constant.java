package com.dordazo.Utils;

/**
 * Status codes shared with the server.
 */
public class Constant {

    /**
     * The reply statuses about the JWT. INVALID_TOKEN_STATUS_ENUM: the token has expired, so
     * JWTAuthorizationManager fetches a new one and the call is retried. REFRESH_TOKEN_STATUS_ENUM:
     * the token can't be refreshed any more, so the user is logged out.
     */
    public enum JWT_TOKEN_STATUS {
        INVALID_TOKEN_STATUS_ENUM(401),
        REFRESH_TOKEN_STATUS_ENUM(403);

        private final int value;

        JWT_TOKEN_STATUS(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * True when the status is one of the JWT statuses; the caller then hands it to
     * JWTAuthorizationManager.callWebServiceToFetchLatestToken with a retry callback.
     */
    public static boolean checkJwtTokenStatus(int status) {
        return status == JWT_TOKEN_STATUS.INVALID_TOKEN_STATUS_ENUM.getValue()
                || status == JWT_TOKEN_STATUS.REFRESH_TOKEN_STATUS_ENUM.getValue();
    }
}
