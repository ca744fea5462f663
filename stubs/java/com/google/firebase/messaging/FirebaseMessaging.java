// Stand-in for Firebase Cloud Messaging, a push service that can't be reached here: the device's
// registration token is made once per install and kept in its own preferences file.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordazo.webserviceConstant.MyApplication;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences("push_token", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
