package com.dordazo.hostel.common;

/**
 * Keys of the extras the hostel screens pass to each other (the key is the constant's name), and
 * the token-status test the hostel screens call through this class.
 */
public class Constant {

    public enum KeyConst {
        KEY_HOSTEL_ID,
        KEY_HOSTEL_NAME,
        KEY_INSTITUTE_USER_ID,
        KEY_STUDENT_NAME,
        TITLE
    }

    public static boolean checkJwtTokenStatus(int status) {
        return com.dordazo.Utils.Constant.checkJwtTokenStatus(status);
    }
}
