package com.dordazo.common.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The material store's progress dialog: a spinner that the user can't cancel, with "Loading..."
 * or the given message.
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context) {
        this(context, "Loading...");
    }

    public MyProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setIndeterminate(true);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setCancelable(false);
    }
}
