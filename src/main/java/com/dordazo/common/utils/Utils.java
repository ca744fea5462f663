package com.dordazo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import java.io.File;
import java.util.Locale;

/**
 * Keyboard, click and file helpers, and the base URL of the material store scripts.
 */
public class Utils {

    /**
     * The legacy script base, the value of AppResources.CK_BASE_SERVER_URL written out: AppResources
     * reads this field while it is being initialized, so it can't be built from AppResources.
     */
    public static final String BASE_URL = "https://school-portal.example/myccapi1/";

    /** True while the calendar screen is open; EventDetails then does not open it again. */
    public static boolean isCalendarOpen = false;

    private static final long DOUBLE_CLICK_DELAY = 1000;

    /** Hides the soft keyboard from the focused view of the activity, when given one. */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            HideKeyboard((Activity) context);
        }
    }

    public static void HideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the soft keyboard; called before a selection dialog opens. */
    public static void Keyboard(Activity activity) {
        HideKeyboard(activity);
    }

    /** Focuses the field and shows the soft keyboard for it. */
    public static void showKeyboard(Activity activity, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Disables the view for a second, so a quick second tap does not run its action twice. */
    public static void preventDoubleClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, DOUBLE_CLICK_DELAY);
    }

    /** True when the device's battery saver is on. */
    public static boolean checkPowerSaverMode(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isPowerSaveMode();
    }

    /**
     * The file's type family from its extension: "image/*", "video/*", "audio/*", "text/*" or
     * "application/*" (also for unknown extensions).
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            return "application/*";
        }
        return mimeType.substring(0, mimeType.indexOf('/')) + "/*";
    }
}
