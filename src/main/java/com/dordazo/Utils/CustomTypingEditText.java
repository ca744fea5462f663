/*
 * Runs a two-state typing flag from a TextWatcher added in the constructor. Each edit cancels the
 * pending stop, reports true once when a pause ends with non-empty text, then schedules the stop
 * again on a main-thread handler. The stop runnable clears the flag and reports false. Detaching
 * from the window cancels any stop that is still pending.
 */
package com.dordazo.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text box that tells its listener when the user starts typing and when the typing stops: the
 * first edit after a pause reports true, and a pause of STOP_DELAY_MS after the last edit reports
 * false.
 */
public class CustomTypingEditText extends AppCompatEditText {

    public interface OnTypingChanged {
        void onTyping(CustomTypingEditText view, boolean isTyping);
    }

    private static final long STOP_DELAY_MS = 3000;

    /**
     * Bound to the main looper, so stopTyping runs on the UI thread, where the view and its
     * listener live.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTypingChanged onTypingChanged;
    private boolean isTyping = false;

    private final Runnable stopTyping = () -> {
        isTyping = false;
        if (onTypingChanged != null) onTypingChanged.onTyping(this, false);
    };

    public CustomTypingEditText(Context context) {
        this(context, null);
    }

    public CustomTypingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener, edits neither report nor schedule anything, and isTyping
                // keeps its old value.
                if (onTypingChanged == null) return;
                handler.removeCallbacks(stopTyping);
                // Example: typing "a" at 0 ms reports true and schedules false for 3000 ms, and a
                // second key at 2000 ms moves it to 5000 ms. Clearing the box while typing still
                // reschedules the stop.
                if (!isTyping && s.length() > 0) {
                    isTyping = true;
                    onTypingChanged.onTyping(CustomTypingEditText.this, true);
                }
                if (isTyping) handler.postDelayed(stopTyping, STOP_DELAY_MS);
            }
        });
    }

    public void setOnTypingChanged(OnTypingChanged listener) {
        onTypingChanged = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // If the view is detached while typing, isTyping stays true and no false is reported.
        handler.removeCallbacks(stopTyping);
        super.onDetachedFromWindow();
    }
}
