/*
 * Keeps the logged-in student's session and profile in a private preferences file named "Student
 * Details", and mirrors some of these values into MyCC_Login and the SharedPreferenceUtil store.
 * Each create… setter writes one key through the single editor built in the constructor and
 * commits at once, while createUserProfile batches many keys into a single commit. isUserLoggedIn
 * and checkLogin read the login flag that createUserLoginSession writes. logoutUser wipes these
 * stores, carries three values across the wipe and then opens the login screen. The static
 * get/setPreference overloads work on the default preferences file, which none of the instance
 * methods touch.
 */
package com.dordazo.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.authenticationModule.AuthenticationLoginActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.sharedpefrence.MyCC_Login;

import java.util.HashMap;

public class StdSessionManager {

    /**
     * The backing store for every instance method; it is opened in the constructor by file name,
     * so all instances read and write the same entries.
     */
    SharedPreferences stdpref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Shared pref file name
    private static final String PREFER_NAME = "Student Details";

    // All Shared Preferences Keys
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";

    public static final String ISADMIN = "isadmin";
    public static final String KEY_BOARD = "board";
    public static final String KEY_CITY = "city";
    public static final String KEY_CITY_ID = "cityid";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_COUNTRY_ID = "countryid";
    /**
     * Within this class, KEY_EMAIL is written only by createUserProfile, because no single-field
     * setter exists for it.
     */
    public static final String KEY_EMAIL = "email";
    public static final String KEY_EXAM = "exam";
    public static final String KEY_HOBBIES = "hobbies";
    public static final String KEY_ID = "id";
    public static final String KEY_INCOME = "income";
    public static final String KEY_FAV_SUB = "fav sub";
    public static final String KEY_MESSAGE = "message";

    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_NAME = "name";
    public static final String KEY_PREFERRED_CAREER = "preferred career";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_PROPIC = "propic";
    public static final String KEY_ROLE_NAME = "role_name";
    public static final String KEY_SCHOOL = "school";
    public static final String KEY_STATE = "state";
    /**
     * KEY_SUCCESS and KEY_MESSAGE are saved by createUserProfile and returned by getUserDetails in
     * the same way as any other profile field.
     */
    public static final String KEY_SUCCESS = "success";
    public static final String KEY_INST_ID = "institute_id";
    public static final String KEY_INST_NAME = "institute_name";
    public static final String KEY_STD = "std";
    public static final String KEY_AWARDS = "awards";
    public static final String KEY_IS_VERIFIED = "is_verified";
    public static final String KEY_ACTIVITY = "activity";

    /**
     * Has the same value as KEY_INST_ID, so either constant reaches the same entry in this file.
     */
    public static final String INSTITUTE_ID = "institute_id";
    public static final String CLASS_CREATE = "class_create";
    public static final String CAN_DISCUSS = "can_discuss";

    // Constructor
    public StdSessionManager(Context context) {
        // The editor is created once here and reused by every setter; because each setter commits,
        // changes are never left pending from one call to the next.
        this._context = context;
        stdpref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        // ckLogin is given the user id, name, city and verification value whenever the matching
        // setter runs, which keeps that store in step with this file for those four fields.
        ckLogin = new MyCC_Login(context);
        editor = stdpref.edit();
    }

    MyCC_Login ckLogin;

    // defining createUserLoginSession() method to create user login session
    public void createUserLoginSession(String mono, String id) {
        // Storing login value as TRUE
        editor.putBoolean(IS_USER_LOGIN, true);
        // Storing mobile number in preferences
        editor.putString(KEY_MOBILE, mono);
        // Storing user id in preferences
        editor.putString(KEY_ID, id);
        // getUserDetails copies the id back into ckLogin from this file whenever ckLogin later
        // reports it missing.
        ckLogin.setUserId(id);
        // commit() method is used to save the changes made in the preferences
        editor.commit();

        // The mobile number is written a third time, into SharedPreferenceUtil, using the same
        // put-then-save pairing that logoutUser uses.
        SharedPreferenceUtil.putValue(KEY_MOBILE, mono);
        SharedPreferenceUtil.save();
    }

    /**
     * Updates both this file and ckLogin; createUserProfile also writes KEY_NAME but leaves
     * ckLogin unchanged.
     */
    public void createUserName(String username) {
        editor.putString(KEY_NAME, username);
        ckLogin.setUserName(username);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserCity(String string) {
        editor.putString(KEY_CITY, string);
        ckLogin.setUserLocation(string);
        editor.commit();
    }
    /**
     * Stores the value exactly as given, with no conversion, in both this file and ckLogin.
     */
    public void userVerifiedorNot(String string){
        editor.putString(KEY_IS_VERIFIED,string);
        ckLogin.setUserVerification(string);
        editor.commit();
    }

    /**
     * This setter and the single-field setters after it write only to this file, never to ckLogin
     * or SharedPreferenceUtil.
     */
    public void createUserPic(String string) {
        editor.putString(KEY_PROPIC, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createInstituteId(String string) {
        editor.putString(KEY_INST_ID, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createInstituteName(String string) {
        editor.putString(KEY_INST_NAME, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserRoleName(String string) {
        editor.putString(KEY_ROLE_NAME, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserStd(String string) {
        editor.putString(KEY_STD, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserBoard(String string) {
        editor.putString(KEY_BOARD, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }


    public void createUserSchool(String string) {
        editor.putString(KEY_SCHOOL, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserActivity(String string) {
        editor.putString(KEY_ACTIVITY, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserPrecareer(String string) {
        editor.putString(KEY_PREFERRED_CAREER, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserAwards(String string) {
        editor.putString(KEY_AWARDS, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserIncome(String string) {
        editor.putString(KEY_INCOME, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserFav_sub(String string) {
        editor.putString(KEY_FAV_SUB, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserHobbies(String string) {
        editor.putString(KEY_HOBBIES, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserState(String string) {
        editor.putString(KEY_STATE, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserExam(String string) {
        editor.putString(KEY_EXAM, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserCountry(String string) {
        editor.putString(KEY_COUNTRY, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }

    public void createUserPhone(String string) {
        editor.putString(KEY_PHONE, string);
        // commit() method is used to save the changes made in the preferences
        editor.commit();
    }


    /**
     * Check login method will check user login status
     * If false it will redirect user to the dashboard
     * Else do anything
     */
    public boolean checkLogin() {
        // Check login status
        if (!this.isUserLoggedIn()) {

            // user is not logged in, redirect him to the Dashboard Activity
            Intent i = new Intent(_context, DashboardActivity.class)
                    .putExtra("IsOfflineDataCalled", 0);
            // Closing all the Activities

            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starting Dashboard Activity
            _context.startActivity(i);
            // Returns true when no session exists and the redirect has been started, and false
            // when the user is logged in, so a true result tells the caller that another activity
            // is being launched.
            return true;
        }
        return false;
    }


    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isUserLoggedIn() {
        // Defaults to false, so both a fresh install and the state after logoutUser, which clears
        // this file, read as logged out.
        return stdpref.getBoolean(IS_USER_LOGIN, false);
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences except some preference
        String regCons = SharedPreferenceUtil.getString("registration_cons", "0");
        // These three values are read before anything is cleared, because
        // SharedPreferenceUtil.clear() below would erase them; absent keys come back as their
        // defaults, so a missing registration_cons is written back as "0" and that key always
        // exists after logout.
        String fcmToken = SharedPreferenceUtil.getString(Constants.PrefKeys.PREF_FCM_TOKEN, "");
        String classUIFlag = SharedPreferenceUtil.getString("class_ui_flag", "");
        // Wipes every key in "Student Details", including the login flag and the mobile number.
        editor.clear();
        editor.commit();

        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager();
        // Both last-sync dates are set to empty strings rather than left at their old values.
        sharedPreferenceManager.setPrefRightsLastSyncDate("");
        sharedPreferenceManager.setPrefInstituteLastSyncDate("");

        SharedPreferenceUtil.clear();
        SharedPreferenceUtil.save();

        // Puts the three saved values back into the now-empty SharedPreferenceUtil store, and the
        // save() call that follows writes them.
        SharedPreferenceUtil.putValue("class_ui_flag", classUIFlag);
        SharedPreferenceUtil.putValue("registration_cons", regCons);
        SharedPreferenceUtil.putValue(Constants.PrefKeys.PREF_FCM_TOKEN, fcmToken);
        SharedPreferenceUtil.save();

        // ckLogin.logout runs after the local stores have been reset and before the login screen
        // is launched.
        ckLogin.logout();

        Intent in = new Intent(_context, AuthenticationLoginActivity.class);
        // Closing all the Activities
        // Add new Flag to start new Activity
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The final flags are NEW_TASK and CLEAR_TASK, so the login activity starts as the root of
        // a fresh task with earlier activities finished; NEW_TASK also allows starting an activity
        // from a context that is not an Activity.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Starting Login Activity
        _context.startActivity(in);

    }

    /**
     * Builds a new map with one entry per profile key, each null when never stored; the mobile
     * number and the login flag are not included, so use isUserLoggedIn to check the login state.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();

        user.put(KEY_ID, stdpref.getString(KEY_ID, null));
        user.put(KEY_NAME, stdpref.getString(KEY_NAME, null));
        user.put(KEY_PROPIC, stdpref.getString(KEY_PROPIC, null));
        user.put(KEY_CITY, stdpref.getString(KEY_CITY, null));
        user.put(KEY_ACTIVITY, stdpref.getString(KEY_ACTIVITY, null));
        user.put(KEY_AWARDS, stdpref.getString(KEY_AWARDS, null));
        user.put(KEY_BOARD, stdpref.getString(KEY_BOARD, null));
        user.put(KEY_COUNTRY, stdpref.getString(KEY_COUNTRY, null));
        user.put(KEY_EMAIL, stdpref.getString(KEY_EMAIL, null));
        user.put(KEY_EXAM, stdpref.getString(KEY_EXAM, null));
        user.put(KEY_HOBBIES, stdpref.getString(KEY_HOBBIES, null));
        user.put(KEY_INCOME, stdpref.getString(KEY_INCOME, null));
        user.put(KEY_FAV_SUB, stdpref.getString(KEY_FAV_SUB, null));
        user.put(KEY_PHONE, stdpref.getString(KEY_PHONE, null));
        user.put(KEY_PREFERRED_CAREER, stdpref.getString(KEY_PREFERRED_CAREER, null));
        user.put(KEY_SCHOOL, stdpref.getString(KEY_SCHOOL, null));
        user.put(KEY_STATE, stdpref.getString(KEY_STATE, null));
        user.put(KEY_STD, stdpref.getString(KEY_STD, null));
        user.put(KEY_SUCCESS, stdpref.getString(KEY_SUCCESS, null));
        user.put(KEY_MESSAGE, stdpref.getString(KEY_MESSAGE, null));
        user.put(KEY_INST_NAME, stdpref.getString(KEY_INST_NAME, null));
        user.put(KEY_INST_ID, stdpref.getString(KEY_INST_ID, null));
        user.put(KEY_ROLE_NAME, stdpref.getString(KEY_ROLE_NAME, null));

        // When Utility.isNull reports ckLogin's id as missing, the id is refilled from KEY_ID, so
        // calling this method also re-syncs ckLogin; the value set is null if this file holds no
        // id either.
        if (Utility.isNull(ckLogin.getUserId())) {
            ckLogin.setUserId(user.get(KEY_ID));
        }

        return user;
    }

    /**
     * All twenty values are queued on the shared editor and saved by a single commit; a null
     * argument passed to putString removes that key rather than storing an empty value.
     */
    public void createUserProfile(String city, String std, String board, String school, String activity, String awards, String exam, String prefercareer, String income, String fav_sub, String hobbies, String fullname, String email, String coumtry, String state, String phone, String propic, String id, String success, String message) {
        editor.putString(KEY_CITY, city);
        editor.putString(KEY_STD, std);
        editor.putString(KEY_BOARD, board);
        editor.putString(KEY_SCHOOL, school);
        editor.putString(KEY_ACTIVITY, activity);
        editor.putString(KEY_AWARDS, awards);
        editor.putString(KEY_EXAM, exam);
        editor.putString(KEY_PREFERRED_CAREER, prefercareer);
        editor.putString(KEY_INCOME, income);
        editor.putString(KEY_FAV_SUB, fav_sub);
        editor.putString(KEY_HOBBIES, hobbies);
        editor.putString(KEY_NAME, fullname);
        editor.putString(KEY_COUNTRY, coumtry);
        editor.putString(KEY_STATE, state);
        editor.putString(KEY_PHONE, phone);
        editor.putString(KEY_PROPIC, propic);
        editor.putString(KEY_SUCCESS, success);
        editor.putString(KEY_MESSAGE, message);
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_ID, id);
        // commit changes
        editor.commit();
    }


    public static final String NOTIFICATION_COUNT = "notification_count";


    /**
     * The static overloads all use the app's default shared preferences, a different file from
     * "Student Details", so editor.clear() in logoutUser does not remove these entries. Java picks
     * the overload from the static type of the value, so 5 selects int, 5L long, 5f float and "5"
     * String.
     */
    public static void setPreference(Context c, String key, boolean value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getPreference(Context c, String key, boolean defValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        return pref.getBoolean(key, defValue);
    }

    //------------------------------ INT --------------------------------

    public static void setPreference(Context c, String key, int value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getPreference(Context c, String key, int defValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        // An entry stored as an int is returned as is; otherwise reads the entry as a String and
        // parses it, after turning defValue into text; with
        // nothing stored and a defValue of 3 it returns parseInt("3"), which is 3, while a stored
        // non-numeric string throws NumberFormatException.
        Object stored = pref.getAll().get(key);
        if (stored instanceof Integer) {
            return (Integer) stored;
        }
        return Integer.parseInt(pref.getString(key, "" + defValue));
    }

    //------------------------------ Float --------------------------------

    public static void setPreference(Context c, String key, float value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static float getPreference(Context c, String key, float defValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        // getFloat returns defValue only when the key is absent; an entry stored under a different
        // type makes it throw ClassCastException.
        return pref.getFloat(key, defValue);
    }

    //------------------------------ Long --------------------------------

    public static void setPreference(Context c, String key, long value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getPreference(Context c, String key, long defValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        return pref.getLong(key, defValue);
    }

    //------------------------------ String --------------------------------

    public static void setPreference(Context c, String key, String value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getPreference(Context c, String key, String defValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        // With a null defValue, a missing key returns null.
        return pref.getString(key, defValue);
    }

}
