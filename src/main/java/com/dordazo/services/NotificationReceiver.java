package com.dordazo.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the flash message notification's buttons: "Dismiss" stops FlashPushService, "Read
 * Message" has it open PushMessageScreen with the message's extras.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Intent serviceIntent = new Intent(context, FlashPushService.class);
        if ("notification_dismiss".equals(action)) {
            serviceIntent.setAction(FlashPushService.DISMISS);
        } else if ("notification_read_message".equals(action)) {
            serviceIntent.setAction(FlashPushService.READ_MESSAGE);
        } else {
            return;
        }
        serviceIntent.putExtras(intent);
        context.startService(serviceIntent);
    }
}
