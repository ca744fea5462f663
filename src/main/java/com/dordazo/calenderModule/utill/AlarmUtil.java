/*
 * Schedules a one-shot wall-clock alarm that wakes the device and broadcasts the given intent,
 * carrying a JSON payload as a string extra.
 */
package com.dordazo.calenderModule.utill;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateFormat;

import com.dordazo.Utils.Logger;

import java.util.Calendar;

import org.json.JSONObject;

public class AlarmUtil {

	public static void setAlarm(Context context, Intent intent, int requestCode, JSONObject object, Calendar calendar)
	{
		intent.putExtra("NOTIFICATION_ID", object.toString());
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The same requestCode with an equal intent reuses one PendingIntent; FLAG_UPDATE_CURRENT
		// swaps in the new extra and the new alarm replaces the earlier one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);


		// From KitKat, set may be deferred, so setExact keeps the exact time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
			Logger.d("Alaram Time", "setAlarm: ===Alaram=== "+ calendar.getTimeInMillis());
			Logger.d("Alaram Time", "setAlarm: ===Date Time=== "+ DateFormat.format("dd/MM/yyyy hh:mm:ss", calendar.getTimeInMillis()).toString());
		}
		else
			am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
	}
}
