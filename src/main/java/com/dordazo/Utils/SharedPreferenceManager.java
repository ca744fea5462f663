/*
 * Wraps one private SharedPreferences file with typed getters and setters for sync dates, a cached
 * settings response, the FCM token and assorted flags. The constructor opens the file through
 * MyApplication.getAppContext(), so that context must exist before any instance is made. Each
 * setter opens its own editor and calls apply, which updates memory at once and writes to disk in
 * the background. Missing values read as "" for the sync dates and settings response, null for the
 * FCM token, 0 for ints and false for booleans.
 */
package com.dordazo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordazo.webserviceConstant.MyApplication;

public class SharedPreferenceManager {

    /**
     * Every instance opens this same file name, so instances see each other's writes.
     */
    private String PREFERENCE_NAME = "GlobalSharedPreference";
    private SharedPreferences mSharedPreferences;
    public static final String PREF_DASHBOARD_ANNOUNCEMENT_LAST_SYNC = "dashboard_announcement_last_sync_date";
    public static final String PREF_INSTITUTE_LAST_SYNC = "institute_last_sync_date";
    public static final String PREF_RIGHTS_LAST_SYNC = "rights_last_sync_date";
    public static final String PREF_DASHBOARD_SLIDER_LAST_SYNC = "dashboard_slider_last_sync_date";
    public static final String PREF_CHECK_GENERAL_SETTINGS_RESPONSE = "check_general_settings_response";
    public static final String PREF_CHECK_GENERAL_SETTINGS_LAST_SYNC = "check_general_settings_sync_date";
    public static final String PREF_VERSION_CODE = "versionCode";
    public static final String PREF_CAPTCHA_VERIFICATION = "user_Verification";
    public static final String T_DASHBOARD_REFRESH = "t_dashboard_refresh";
    public static final String VERSION109FIRSTTIMECLEAR = "Version_109_First_Time_Clear";
    public static final String PREF_FCM_TOKEN = "fcmToken";
    public static final String PREF_FCM_TOKEN_UPDATED = "fcmTokenUpdated";
    public static final String DASHBOARD_OPENED = "dashboard_opened";

    public SharedPreferenceManager() {
        mSharedPreferences = MyApplication.getAppContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a boxed value, which is false when nothing has been stored.
     */
    public Boolean getFcmTokenUpdated() {
        return mSharedPreferences.getBoolean(PREF_FCM_TOKEN_UPDATED, false);
    }

    /**
     * putBoolean takes a primitive, so passing null unboxes and throws NullPointerException.
     */
    public void setFcmTokenUpdated(Boolean fcmTokenUpdated) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(PREF_FCM_TOKEN_UPDATED, fcmTokenUpdated);
        editor.apply();
    }

    /**
     * Unlike the other string getters, this one defaults to null, so callers must check for null
     * before use.
     */
    public String getFcmToken() {
        return mSharedPreferences.getString(PREF_FCM_TOKEN, null);
    }

    public void setFcmToken(String fcmToken) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PREF_FCM_TOKEN, fcmToken);
        editor.apply();
    }

    public int getVersionCode() {
        return mSharedPreferences.getInt(PREF_VERSION_CODE, 0);
    }

    public void setVersionCode(int versionCode) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREF_VERSION_CODE, versionCode);
        editor.apply();
    }

    public int getVerification() {
        return mSharedPreferences.getInt(PREF_CAPTCHA_VERIFICATION, 0);
    }

    /**
     * Writes to PREF_CAPTCHA_VERIFICATION, not PREF_VERSION_CODE.
     */
    public void setVerification(int versionCode) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREF_CAPTCHA_VERIFICATION, versionCode);
        editor.apply();
    }


    /**
     * The date string is stored exactly as given, with no format check; clearAllOfflineLastSync
     * writes "" through this setter.
     */
    public void setPrefRightsLastSyncDate(String prefRightsLastSyncDate) {

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PREF_RIGHTS_LAST_SYNC, prefRightsLastSyncDate);
        editor.apply();
    }

    public void setPrefInstituteLastSyncDate(String prefInstituteLastSyncDate) {

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PREF_INSTITUTE_LAST_SYNC, prefInstituteLastSyncDate);
        editor.apply();
    }

    /**
     * Returns "" both when no sync has been recorded and after clearAllOfflineLastSync, so the two
     * cases cannot be told apart.
     */
    public String getPrefRightsLastSyncDate() {
        return mSharedPreferences.getString(PREF_RIGHTS_LAST_SYNC, "");
    }

    public String getPrefInstituteLastSyncDate() {
        return mSharedPreferences.getString(PREF_INSTITUTE_LAST_SYNC, "");
    }

    public String getPrefDashboardSliderLastSyncDate() {
        return mSharedPreferences.getString(PREF_DASHBOARD_SLIDER_LAST_SYNC, "");
    }

    public void setPrefDashboardSliderLastSyncDate(String prefDashboardSliderLastSyncDate) {

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PREF_DASHBOARD_SLIDER_LAST_SYNC, prefDashboardSliderLastSyncDate);
        editor.apply();
    }

    public String getPrefDashboardAnnouncementLastSyncDate() {
        return mSharedPreferences.getString(PREF_DASHBOARD_ANNOUNCEMENT_LAST_SYNC, "");
    }

    public void setPrefDashboardAnnouncementLastSyncDate(String prefDashboardAnnouncementLastSyncDate) {

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PREF_DASHBOARD_ANNOUNCEMENT_LAST_SYNC, prefDashboardAnnouncementLastSyncDate);
        editor.apply();
    }

    public String getPrefCheckGeneralSettingsLastSyncDate() {
        return mSharedPreferences.getString(PREF_CHECK_GENERAL_SETTINGS_LAST_SYNC, "");
    }

    public void setPrefCheckGeneralSettingsLastSyncDate(String prefCheckGeneralSettingsLastSyncDate) {

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PREF_CHECK_GENERAL_SETTINGS_LAST_SYNC, prefCheckGeneralSettingsLastSyncDate);
        editor.apply();
    }

    /**
     * Holds a whole response string, and "" means no response has been cached.
     */
    public String getPrefCheckGeneralSettingsResponse() {
        return mSharedPreferences.getString(PREF_CHECK_GENERAL_SETTINGS_RESPONSE, "");
    }

    public void setPrefCheckGeneralSettingsResponse(String response) {

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PREF_CHECK_GENERAL_SETTINGS_RESPONSE, response);
        editor.apply();
    }

    /**
     * False on a fresh install until the setter stores true.
     */
    public boolean getPrefDashboardRefresh() {
        return mSharedPreferences.getBoolean(T_DASHBOARD_REFRESH, false);
    }

    public void setPrefDashboardRefresh(boolean response) {

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(T_DASHBOARD_REFRESH, response);
        editor.apply();
    }

    /**
     * Reads false until setPrefVersion109FirstTimeClear(true) has been stored.
     */
    public boolean getPrefVersion109FirstTimeClear() {
        return mSharedPreferences.getBoolean(VERSION109FIRSTTIMECLEAR, false);
    }

    public void setPrefVersion109FirstTimeClear(boolean response) {

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(VERSION109FIRSTTIMECLEAR, response);
        editor.apply();
    }

    /**
     * Reads false until setDashboardOpened(true) has been stored.
     */
    public boolean isDashboardOpened() {
        return mSharedPreferences.getBoolean(DASHBOARD_OPENED, false);
    }

    public void setDashboardOpened(boolean response) {

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(DASHBOARD_OPENED, response);
        editor.apply();
    }


    /**
     * Resets the five sync dates through five separate edits, each applied on its own rather than
     * in one batch. The cached settings response, FCM token, version code, verification value and
     * boolean flags are left unchanged. Afterwards each sync-date getter returns "".
     */
    public void clearAllOfflineLastSync() {
        setPrefRightsLastSyncDate("");
        setPrefInstituteLastSyncDate("");
        setPrefDashboardSliderLastSyncDate("");
        setPrefDashboardAnnouncementLastSyncDate("");
        setPrefCheckGeneralSettingsLastSyncDate("");

    }
}
