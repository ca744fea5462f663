/*
 * Binds the comma-separated token field to Keyword objects, so that a picked or typed entry, or
 * any entry closed by a comma that has no token yet, becomes a Keyword built from its text.
 */
package com.dordazo.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dordazo.classroom.model.Keyword;
import com.dordazo.common.tokenautocomplete.TokenCompleteTextView;

/**
 * The keyword entry of the material form: each token is a Keyword.
 */
public class ContactsCompletionView extends TokenCompleteTextView<Keyword> {

    public ContactsCompletionView(Context context) {
        super(context);
    }

    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactsCompletionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Never returns null, so each closed entry without a token gets a Keyword.
     */
    @Override
    protected Keyword defaultObject(String completionText) {
        return new Keyword(completionText);
    }
}
