/*
 * Stands in for the Alerter library (com.tapadoo.alerter), which no registry here serves: only the
 * builder calls the app makes. The banner is shown as a toast of the title and text; icon and
 * background colour are kept but not drawn.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

public final class Alerter {
    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private int iconResId;
    private int backgroundColorResId;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setIcon(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        this.backgroundColorResId = colorResId;
        return this;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) return;
        CharSequence message;
        if (TextUtils.isEmpty(title)) message = text;
        else if (TextUtils.isEmpty(text)) message = title;
        else message = title + "\n" + text;
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
