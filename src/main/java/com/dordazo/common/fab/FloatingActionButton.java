package com.dordazo.common.fab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The app's own round action button: an image button that, unless the layout gives it a
 * background, sits on a filled circle in the theme's accent colour.
 */
public class FloatingActionButton extends AppCompatImageButton {

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.imageButtonStyle);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            android.util.TypedValue value = new android.util.TypedValue();
            int color = context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)
                    ? value.data : 0xFF2196F3;
            circle.setColor(color);
            setBackground(circle);
        }
    }
}
