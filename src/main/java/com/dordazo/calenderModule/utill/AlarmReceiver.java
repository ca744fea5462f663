package com.dordazo.calenderModule.utill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordazo.Utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fires at the time set by AlarmUtil and shows the reminder it carries under "NOTIFICATION_ID":
 * a holiday (it has a holiday_id) or a calendar item (schedule_id).
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final String TAG = AlarmReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String payload = intent.getStringExtra("NOTIFICATION_ID");
        if (payload == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(payload);
            if (object.has("holiday_id")) {
                NotificationUtil.createNotificationHoliday(context, object);
            } else {
                NotificationUtil.createNotification(context, object);
            }
        } catch (JSONException e) {
            Logger.e(TAG, "onReceive: " + e.getMessage());
        }
    }
}
