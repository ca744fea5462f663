package com.dordazo.webserviceConstant;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds one partial wake lock while a push message is handled, so the CPU stays on until release.
 */
public abstract class WakeLocker {

    private static PowerManager.WakeLock wakeLock;

    public static void acquire(Context context) {
        release();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "dordazo:WakeLock");
        wakeLock.acquire(60 * 1000L);
    }

    public static void release() {
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        wakeLock = null;
    }
}
