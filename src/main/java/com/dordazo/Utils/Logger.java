/*
 * Forwards tagged messages to android.util.Log, but only while CommonUtils.isDebugBuild() returns
 * true; otherwise every method returns without logging. Each method re-checks that flag on each
 * call, so the behaviour follows whatever it reports at that moment.
 */
package com.dordazo.Utils;

import android.util.Log;

/**
 * LOG the logs if Debugging Build.
 *
 */
public class Logger {

    public static final boolean DEBUGGING_BUILD = false;

    /**
     * The answer is not cached, so every log call asks CommonUtils again.
     */
    private static boolean isDebuggingBuild() {
        return  CommonUtils.isDebugBuild();
    }

    /**
     * message.toString() runs only inside the check, so a null message throws NullPointerException
     * in a debug build and is ignored silently otherwise.
     */
    public static void d(final String tag, final Object message) {
        if (isDebuggingBuild()) {
            Log.d(tag, message.toString());
        }
    }

    public static void i(final String tag, final String message) {
        if (isDebuggingBuild()) {
            Log.i(tag, message);
        }
    }

    public static void e(final String tag, final Object message) {
        if (isDebuggingBuild()) {
            Log.e(tag, "" + message.toString());
        }
    }

    public static void e(final String tag, final Object message, final Throwable t) {
        if (isDebuggingBuild()) {
            Log.e(tag, message.toString(), t);
        }
    }

    public static void e(final String tag, final String message, final Throwable t) {
        if (isDebuggingBuild()) {
            Log.e(tag, message, t);
        }
    }

    public static void v(final String tag, final Object message) {
        if (isDebuggingBuild()) {
            Log.e(tag, "" + message.toString());
        }
    }

    public static void v(final String tag, final Object message, final Throwable t) {
        if (isDebuggingBuild()) {
            Log.e(tag, message.toString(), t);
        }
    }

    public static void v(final String tag, final String message, final Throwable t) {
        if (isDebuggingBuild()) {
            Log.e(tag, message, t);
        }
    }
}
