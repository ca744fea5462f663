/*
 * Reveals text by posting a runnable on a main-thread handler; each run shows one more character
 * of the stored text and reposts itself until the whole text is shown.
 */
package com.dordazo.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that types its text one character at a time, waiting the character delay (ms)
 * between characters.
 */
public class TypeWriterTextView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence text = "";
    private int index;
    private long delay = 150;

    private final Runnable typer = new Runnable() {
        @Override
        public void run() {
            // Shows the first index characters, then advances: for "ab" the runs show "", "a",
            // then "ab", and stop once index passes the length.
            setText(text.subSequence(0, index++));
            if (index <= text.length()) {
                handler.postDelayed(typer, delay);
            }
        }
    };

    public TypeWriterTextView(Context context) {
        super(context);
    }

    public TypeWriterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharacterDelay(long millis) {
        delay = millis;
    }

    public void displayTextWithAnimation(CharSequence txt) {
        text = txt == null ? "" : txt;
        index = 0;
        setText("");
        // Cancels typing still pending, so a new text does not interleave with the old one.
        handler.removeCallbacks(typer);
        handler.postDelayed(typer, delay);
    }
}
