/*
 * Turns a long text into a tappable toggle inside a TextView. The short form is the first 100
 * characters, an ellipsis and the more label; the long form is the whole text and the less label.
 * Each label is a ClickableSpan whose click rebuilds the text in the other form, so showShort and
 * showLong reach each other only through those spans and keep no state of their own. Label
 * wording, colour, underline and size are copied from the Builder and stay fixed once built.
 */
package com.dordazo.instituteProfile.Utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Shortens a long text in a TextView and appends a "read more" label; tapping the label shows the
 * whole text followed by a "read less" label, which shortens it again. Built with
 * {@link Builder}.
 */
public class ReadMoreOption {

    /**
     * Texts up to this many characters are shown whole, without a label.
     */
    private static final int TEXT_LENGTH = 100;

    /**
     * Copied from the Builder in the constructor, so Builder calls made after build() do not
     * change an instance already built.
     */
    private final String mMoreLabel;
    private final String mLessLabel;
    private final int mMoreLabelColor;
    private final int mLessLabelColor;
    private final boolean mLabelUnderLine;
    /**
     * A size of 0 or below means the label keeps the TextView's own text size; see appendLabel.
     */
    private final float mMoreLabelTextSize;
    private final float mLessLabelTextSize;

    private ReadMoreOption(Builder builder) {
        this.mMoreLabel = builder.moreLabel;
        this.mLessLabel = builder.lessLabel;
        this.mMoreLabelColor = builder.moreLabelColor;
        this.mLessLabelColor = builder.lessLabelColor;
        this.mLabelUnderLine = builder.labelUnderLine;
        this.mMoreLabelTextSize = builder.moreLabelTextSize;
        this.mLessLabelTextSize = builder.lessLabelTextSize;
    }

    /**
     * Sets the text on the view, shortened with a "read more" label when it is longer than
     * {@link #TEXT_LENGTH} characters.
     */
    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        // Null and texts of at most 100 characters are set as they are, with no span and no
        // movement method; a text of 101 characters goes on to showShort.
        if (text == null || text.length() <= TEXT_LENGTH) {
            textView.setText(text);
            return;
        }
        showShort(textView, text);
    }

    private void showShort(final TextView textView, final CharSequence text) {
        // The cut is by char index, so a 150-character text keeps chars 0 to 99 and drops the last
        // 50; the ellipsis and a space then separate it from the label.
        SpannableStringBuilder builder = new SpannableStringBuilder(text.subSequence(0, TEXT_LENGTH));
        builder.append("... ");
        appendLabel(builder, mMoreLabel, mMoreLabelColor, mMoreLabelTextSize, () -> showLong(textView, text));
        textView.setText(builder, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the label would
        // be drawn but would not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showLong(final TextView textView, final CharSequence text) {
        // The full original text is captured in the lambdas, so toggling back and forth any number
        // of times never loses characters.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append(" ");
        appendLabel(builder, mLessLabel, mLessLabelColor, mLessLabelTextSize, () -> showShort(textView, text));
        textView.setText(builder, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * start and end are read around the appended label so the spans cover only the label and not
     * the text before it; SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is inserted
     * at either edge.
     */
    private void appendLabel(SpannableStringBuilder builder, String label, final int color, float textSize,
                             final Runnable onClick) {
        int start = builder.length();
        builder.append(label);
        int end = builder.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super sets the link colour and underline from the paint's defaults; the two
                // calls after it override both with the configured values.
                super.updateDrawState(ds);
                ds.setUnderlineText(mLabelUnderLine);
                ds.setColor(color);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A positive size is applied in whole pixels after the cast, so 14.7 becomes 14; 0, the
        // Builder's default, leaves the label at the TextView's size.
        if (textSize > 0) {
            builder.setSpan(new AbsoluteSizeSpan((int) textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Each setter returns the same Builder for chaining, and build() can be called more than once,
     * each time copying the values set so far.
     */
    public static class Builder {
        private final Context context;
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreLabelColor = Color.BLUE;
        private int lessLabelColor = Color.BLUE;
        private boolean labelUnderLine = false;
        private float moreLabelTextSize = 0;
        private float lessLabelTextSize = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder moreLabel(String moreLabel) {
            this.moreLabel = moreLabel;
            return this;
        }

        public Builder lessLabel(String lessLabel) {
            this.lessLabel = lessLabel;
            return this;
        }

        public Builder moreLabelColor(int moreLabelColor) {
            this.moreLabelColor = moreLabelColor;
            return this;
        }

        public Builder lessLabelColor(int lessLabelColor) {
            this.lessLabelColor = lessLabelColor;
            return this;
        }

        public Builder labelUnderLine(boolean labelUnderLine) {
            this.labelUnderLine = labelUnderLine;
            return this;
        }

        /**
         * Size of the "read more" label in pixels.
         */
        public Builder moreLabelTextSize(float moreLabelTextSize) {
            this.moreLabelTextSize = moreLabelTextSize;
            return this;
        }

        /**
         * Size of the "read less" label in pixels.
         */
        public Builder lessLabelTextSize(float lessLabelTextSize) {
            this.lessLabelTextSize = lessLabelTextSize;
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
