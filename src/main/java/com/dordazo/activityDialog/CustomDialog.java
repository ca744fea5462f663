/*
 * Message dialog configured through chained setters that only store values; those values take
 * effect when onCreate builds the view, so they must be set before the dialog is first shown.
 * onCreate inflates a data-bound layout, shows the title and message parsed as HTML only when set,
 * and shows each button only when its listener was given, with the negative button also hidden in
 * positive-only mode. Both buttons route through onClick, which calls the matching listener, and
 * the button itself does not dismiss the dialog. An optional timer closes it after five seconds.
 */
package com.dordazo.activityDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dordazo.R;
import com.dordazo.databinding.DialogCustomMessageBinding;

import java.util.Timer;
import java.util.TimerTask;

public class CustomDialog extends AlertDialog implements View.OnClickListener {

    private String title, message, positiveButtonText, negativeButtonText;
    private DialogInterface.OnClickListener onPositiveButtonClick, onNegativeButtonClick;
    /**
     * Applied in onCreate to both back-press cancellation and outside-touch cancellation.
     */
    private boolean cancelable = true;
    /**
     * When true, onCreate schedules a dismissal five seconds (5000 ms) after creation.
     */
    private boolean isAutoDismiss;
    private boolean onlyPositiveButton = false;

    public CustomDialog(Context context) {
        super(context, R.style.DialogWithAnimation);
    }

    public CustomDialog(Context context, boolean onlyPositiveButton) {
        super(context, R.style.DialogWithAnimation);
        this.onlyPositiveButton = onlyPositiveButton;
    }

    /**
     * Overloads AlertDialog's setTitle(CharSequence); a String argument selects this version,
     * which only stores the text for onCreate to put into the custom title view.
     */
    public CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CustomDialog isAutoDismiss(boolean isAutoDismiss) {
        this.isAutoDismiss = isAutoDismiss;
        return this;
    }

    public CustomDialog cancelable(boolean isCancelable) {
        this.cancelable = isCancelable;
        return this;
    }

    public CustomDialog setPositiveButton(String buttonText, DialogInterface.OnClickListener onClickListener) {
        this.positiveButtonText = buttonText;
        this.onPositiveButtonClick = onClickListener;
        return this;
    }

    public CustomDialog setNegativeButton(String buttonText, DialogInterface.OnClickListener onClickListener) {
        this.negativeButtonText = buttonText;
        this.onNegativeButtonClick = onClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        DialogCustomMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_custom_message, null, false);
        setContentView(binding.getRoot());

        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);

        binding.tvCustomTitle.setVisibility(title != null ? View.VISIBLE : View.GONE);
        if (title != null) binding.tvCustomTitle.setText(Html.fromHtml(title));

        binding.tvMessage.setVisibility(message != null ? View.VISIBLE : View.GONE);
        if (message != null) binding.tvMessage.setText(Html.fromHtml(message));

        // When no text was set, the buttons keep whatever text the layout defines.
        if (positiveButtonText != null) binding.tvButtonPositive.setText(positiveButtonText);
        if (negativeButtonText != null) binding.tvButtonNegative.setText(negativeButtonText);

        // Visibility depends on the listener, not the text: a label set with a null listener still
        // leaves the positive button hidden.
        binding.tvButtonPositive.setVisibility(onPositiveButtonClick != null ? View.VISIBLE : View.GONE);
        binding.tvButtonNegative.setVisibility(onlyPositiveButton || onNegativeButtonClick == null ? View.GONE : View.VISIBLE);

        binding.tvButtonPositive.setOnClickListener(this);
        binding.tvButtonNegative.setOnClickListener(this);

        if (isAutoDismiss) {
            // The task runs once on the Timer's own background thread, and cancelling the timer
            // after that run lets its thread end.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    dismiss();
                    timer.cancel();
                }
            }, 5000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvButtonPositive:
                if (onPositiveButtonClick != null)
                    onPositiveButtonClick.onClick(this, 0);
                break;
            case R.id.tvButtonNegative:
                if (onNegativeButtonClick != null)
                    onNegativeButtonClick.onClick(this, 0);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
