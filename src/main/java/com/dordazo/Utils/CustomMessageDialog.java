package com.dordazo.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

/**
 * Builder-style message alert, like activityDialog.CustomDialog: set the fields with the chained
 * setters, then show(). Title and message are HTML, so markup in them is rendered.
 */
public class CustomMessageDialog extends AlertDialog {

    private String title, message, positiveButtonText;
    private DialogInterface.OnClickListener onPositiveButtonClick;
    private boolean cancelable = true;

    public CustomMessageDialog(Context context) {
        super(context);
    }

    public CustomMessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomMessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CustomMessageDialog cancelable(boolean isCancelable) {
        this.cancelable = isCancelable;
        return this;
    }

    public CustomMessageDialog setPositiveButton(String buttonText, DialogInterface.OnClickListener onClickListener) {
        this.positiveButtonText = buttonText;
        this.onPositiveButtonClick = onClickListener;
        return this;
    }

    @Override
    public void show() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        if (title != null) super.setTitle(Html.fromHtml(title));
        if (message != null) super.setMessage(Html.fromHtml(message));
        // A button is shown only when it has a click listener, as in CustomDialog.
        if (onPositiveButtonClick != null) {
            setButton(BUTTON_POSITIVE, positiveButtonText, onPositiveButtonClick);
        }
        super.show();
    }
}
