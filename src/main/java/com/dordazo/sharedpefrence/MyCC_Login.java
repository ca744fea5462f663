/*
 * Keeps a signed-in user's id, name, location, verification flag and notification count in memory,
 * backed by the app's default shared preferences. The constructor loads every field once. Getters
 * return the cached copy, and refresh methods re-read one key. Setters update the cache at once
 * and write the key asynchronously with apply. Missing keys load as empty strings. logout resets
 * the id, name, location and count to empty strings and leaves the stored verification value as it
 * is.
 */
package com.dordazo.sharedpefrence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MyCC_Login {
    private static final String PUSH_USER_ID = "student_id";
    private static final String PUSH_USER_NAME = "student_name";
    private static final String PUSH_USER_LOCATION = "student_location";
    private static final String PUSH_VERIFIED_USER = "is_verified";
    private static final String PREF_NOTIFICATION_COUNT = "pref_notification_count";
    private SharedPreferences pref;
    private String user_id;
    private String user_name;
    private String user_location;
    private String notificationCount;
    private String is_verify;

    public MyCC_Login(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        refreshUserId();
        refreshUserName();
        refreshUserLocation();
        refreshNotificationCount();
        refreshVerifiedUser();
    }

    public void refreshUserId() {
        // Re-reads the stored value; call it when other code may have written this key, because
        // the cached copy here does not follow those writes.
        user_id = pref.getString(PUSH_USER_ID, "");
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PUSH_USER_ID, user_id);
        // apply queues the disk write and returns at once; the in-memory preferences already hold
        // the new value, so a read right after sees it.
        editor.apply();
    }

    public void refreshUserName() {
        user_name = pref.getString(PUSH_USER_NAME, "");
    }

    public String getUserName() {
        return user_name;
    }

    public void setUserName(String userName) {
        this.user_name = userName;
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PUSH_USER_NAME, userName);
        editor.apply();
    }

    public void refreshVerifiedUser(){
        is_verify = pref.getString(PUSH_VERIFIED_USER,"");
    }

    public void setUserVerification(String user_verification) {
        this.is_verify = user_verification;
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PUSH_VERIFIED_USER, is_verify);
        editor.apply();
    }

    public void refreshUserLocation() {
        user_location = pref.getString(PUSH_USER_LOCATION, "");
    }

    public void setUserLocation(String userLocation) {
        this.user_location = userLocation;
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PUSH_USER_LOCATION, userLocation);
        editor.apply();
    }

    public void setNotificationCount(String count) {
        this.notificationCount = count;
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_NOTIFICATION_COUNT, notificationCount);
        editor.apply();
    }

    public void refreshNotificationCount() {
        notificationCount = pref.getString(PREF_NOTIFICATION_COUNT, "");
    }

    public void logout() {
        // Each setter writes through its own editor with apply, so these four keys are queued as
        // four separate writes rather than one batch.
        setUserId("");
        setUserName("");
        setUserLocation("");
        setNotificationCount("");
    }
}
