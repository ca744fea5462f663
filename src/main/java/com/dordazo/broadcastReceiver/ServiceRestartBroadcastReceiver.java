/*
 * Declares a broadcast receiver whose onReceive is empty, so any broadcast delivered to it is
 * accepted and ignored.
 */
package com.dordazo.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ServiceRestartBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = ServiceRestartBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
