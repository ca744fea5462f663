/*
 * Tracks connectivity changes: on each broadcast it stores in shared preferences whether data sync
 * is possible and resets the socket connection. When internet is available it drops the current
 * socket and starts a new one 500 ms later on a Handler; otherwise it only drops the socket.
 */
package com.dordazo.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.socket.SocketIOManager;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The check runs on every broadcast it receives, so each notification that finds internet
        // available restarts the socket again.
        if (CommonUtil.isInternetAvailabelWithOutMessageToast(context)) {
            SharedPreferenceUtil.putValue("IsSyncData", true);

            Logger.i(TAG, "CommonUtils >> onReceive: Data connection available");

            SocketIOManager.getInstance(context).disconnectSocketIO();

            // Reconnect the socket shortly after the old connection was dropped
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                   SocketIOManager.getInstance(context).kickOffSocketIOConnection();
                }
            }, 500);

        } else {
            // The flag is cleared before the socket is dropped, so code reading IsSyncData already
            // sees false at that point.
            SharedPreferenceUtil.putValue("IsSyncData", false);
            SocketIOManager.getInstance(context).disconnectSocketIO();
            Logger.i(TAG, "CommonUtils >> onReceive: Data connection NOT available");
        }
    }
}
