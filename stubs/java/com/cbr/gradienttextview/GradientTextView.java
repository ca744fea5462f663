/*
 * Stands in for GradientTextView (com.cbr.gradienttextview), which no registry here serves: the
 * app only declares these views in its layouts and sets their text, so this is a TextView that
 * draws in the text colour given by the layout instead of a gradient.
 */
package com.cbr.gradienttextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
