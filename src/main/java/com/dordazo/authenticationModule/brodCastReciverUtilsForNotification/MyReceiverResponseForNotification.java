package com.dordazo.authenticationModule.brodCastReciverUtilsForNotification;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.dordazo.authenticationModule.smsVerifyUtils.OnSmsCatchListener;

/**
 * While its screen is started, hands the "firebaseNotificationResponce" broadcast that the push
 * service sends for a visible screen on to the listener, so the screen reloads its data.
 */
public class MyReceiverResponseForNotification {
    private static final String ACTION = "firebaseNotificationResponce";
    private final Activity mActivity;
    private final BroadcastReceiver mReceiver;

    public MyReceiverResponseForNotification(Activity activity, final OnSmsCatchListener<String> listener) {
        mActivity = activity;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onSmsCatch(intent.getAction());
            }
        };
    }

    public void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(mReceiver, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(mReceiver, new IntentFilter(ACTION));
        }
    }

    public void onStop() {
        mActivity.unregisterReceiver(mReceiver);
    }
}
