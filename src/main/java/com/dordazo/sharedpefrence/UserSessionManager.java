package com.dordazo.sharedpefrence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Login data lives in the "Registration" preferences file; one editor is created here and reused
 * by every write.
 */
public class UserSessionManager {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // All Shared Preferences Keys

    private static final String IS_USER_LOGIN = "IsUserLoggedIn";

    // User name (make variable public to access from outside)
    public static final String KEY_NAME = "name";

    // Email address (make variable public to access from outside)
    public static final String KEY_EMAIL = "email";

    public static final String KEY_COUNTRY = "country";

    public static final String KEY_CITY = "city";
    public static final String KEY_MOBILE_NUMBER ="mobile_number";


    // Constant
    private static final String PREFER_NAME = "Registration";


    // Constructor
    public UserSessionManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        // The shared editor means pending puts from one method stay queued until the next commit,
        // even if another method adds more.
        editor = pref.edit();
    }

    /**
     * Create login session
     * */
    public void createUserLoginSession(String name, String country, String city,String mobileNumber){
        // Storing login value as TRUE
        editor.putBoolean(IS_USER_LOGIN, true);

        // Storing name in pref
        editor.putString(KEY_NAME, name);

        // Country is stored here but getUserDetails() does not return it.
        editor.putString(KEY_COUNTRY, country);

        editor.putString(KEY_CITY, city);

        // All four fields and the login flag are written together by the one commit below.
        editor.putString(KEY_MOBILE_NUMBER,mobileNumber);

        // commit changes
        editor.commit();
    }

    /**
     * Check login method will check user login status
     * Returns true if the user is not logged in
     * */
    public boolean checkLogin(){
        // Check login status
        if(!this.isUserLoggedIn()){
            // True means not logged in, the opposite of isUserLoggedIn().
            return true;
        }
        return false;

    }


    /**
     * Get stored session data
     * */
    public HashMap<String, String> getUserDetails(){
        // Keys never written map to null here, unlike the empty-string defaults in the other
        // session classes.
        HashMap<String, String> user = new HashMap<String, String>();
        // user name
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));

        // user email id
        user.put(KEY_EMAIL,  pref.getString(KEY_EMAIL, null));

        // user city
        user.put(KEY_CITY,  pref.getString(KEY_CITY, null));

        user.put(KEY_MOBILE_NUMBER,pref.getString(KEY_MOBILE_NUMBER,null));

        // return user
        return user;
    }

    /**
     * Clear session details
     * */
    public void logoutUser(){
        // Clearing all data from Shared Preferences
        editor.clear();
        // Clears the whole file, including the login flag, so isUserLoggedIn() returns false.
        editor.commit();
    }


    // Check for login
    public boolean isUserLoggedIn(){
        return pref.getBoolean(IS_USER_LOGIN, false);
    }
}
