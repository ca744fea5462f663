package com.dordazo.common.tokenautocomplete;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A comma-separated entry field whose entries (tokens) are objects. A token is added when a
 * suggestion is picked, when addObject is called, or when the user ends a typed entry with a comma
 * (defaultObject turns the text into an object); deleting an entry's text removes the token. Each
 * token is shown by its toString.
 */
public abstract class TokenCompleteTextView<T> extends MultiAutoCompleteTextView {

    public enum TokenClickStyle {
        None, Delete, Select, SelectDeselect
    }

    public interface TokenListener<T> {
        void onTokenAdded(T token);

        void onTokenRemoved(T token);
    }

    private final List<T> objects = new ArrayList<>();
    private TokenListener<T> listener;
    private TokenClickStyle tokenClickStyle = TokenClickStyle.None;
    private T selectedObject;
    private boolean syncing = false;

    public TokenCompleteTextView(Context context) {
        super(context);
        init();
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setTokenizer(new CommaTokenizer());
        setThreshold(1);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                syncObjects(s.toString());
            }
        });
    }

    /**
     * Turns text that the user typed and closed with a comma into a token object.
     */
    protected abstract T defaultObject(String completionText);

    public void setTokenListener(TokenListener<T> listener) {
        this.listener = listener;
    }

    public void setTokenClickStyle(TokenClickStyle tokenClickStyle) {
        this.tokenClickStyle = tokenClickStyle;
    }

    public TokenClickStyle getTokenClickStyle() {
        return tokenClickStyle;
    }

    public List<T> getObjects() {
        return new ArrayList<>(objects);
    }

    public void addObject(T object) {
        syncing = true;
        objects.add(object);
        String text = getText().toString();
        String prefix = text.trim().isEmpty() || text.trim().endsWith(",") ? text : text + ", ";
        setText(prefix + object + ", ");
        setSelection(getText().length());
        syncing = false;
        if (listener != null) listener.onTokenAdded(object);
    }

    /** Takes the first entry that reads as the object out of the text; its token goes with it. */
    public void removeObject(T object) {
        List<String> parts = new ArrayList<>(Arrays.asList(getText().toString().split(",", -1)));
        for (int i = 0; i < parts.size() - 1; i++) {
            if (parts.get(i).trim().equals(String.valueOf(object))) {
                parts.remove(i);
                setText(TextUtils.join(",", parts));
                setSelection(getText().length());
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        selectedObject = (T) selectedItem;
        return super.convertSelectionToString(selectedItem);
    }

    @Override
    protected void replaceText(CharSequence text) {
        T picked = selectedObject != null ? selectedObject : defaultObject(text.toString());
        selectedObject = null;
        syncing = true;
        super.replaceText(text);
        objects.add(picked);
        syncing = false;
        if (listener != null) listener.onTokenAdded(picked);
    }

    /**
     * Keeps the token list in step with the text: entries closed by a comma that have no token get
     * one, and tokens whose text is gone are dropped.
     */
    private void syncObjects(String text) {
        if (syncing) return;
        String[] parts = text.split(",", -1);
        List<String> closed = new ArrayList<>();
        for (int i = 0; i < parts.length - 1; i++) {
            String part = parts[i].trim();
            if (!part.isEmpty()) closed.add(part);
        }
        List<String> remaining = new ArrayList<>(closed);
        for (T object : new ArrayList<>(objects)) {
            if (!remaining.remove(String.valueOf(object))) {
                objects.remove(object);
                if (listener != null) listener.onTokenRemoved(object);
            }
        }
        for (String part : remaining) {
            T object = defaultObject(part);
            if (object != null) {
                objects.add(object);
                if (listener != null) listener.onTokenAdded(object);
            }
        }
    }
}
