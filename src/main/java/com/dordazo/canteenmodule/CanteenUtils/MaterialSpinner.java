/*
 * Wraps the platform spinner so that its selection listeners hear only selections the user makes.
 * setItems and setSelectedIndex record the position they select in programmaticPosition.
 * bridgeListeners installs one platform listener that drops the first event at that position,
 * clears the mark, and forwards every other selection, with its item, to the typed listener.
 * Setting either typed listener re-installs the bridge, which reads both fields when an event
 * arrives, so the order in which the listeners are set does not matter.
 */
package com.dordazo.canteenmodule.CanteenUtils;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

/**
 * The canteen picker of the menu screen: a plain drop-down spinner.
 */
public class MaterialSpinner extends AppCompatSpinner {

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The position the app selected itself; the selection event that follows is not reported,
     * as the listeners below hear only the user's picks. -1 when none is pending.
     */
    private int programmaticPosition = -1;

    /** Items shown as plain text rows (the user-summary and exam-list filters); the first shows. */
    public <T> void setItems(List<T> items) {
        programmaticPosition = 0;
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items));
    }

    public void setSelectedIndex(int position) {
        // Only a real change of position is marked, because selecting the current position raises
        // no event, and a stale mark would then swallow a later user pick at that position.
        if (position != getSelectedItemPosition()) programmaticPosition = position;
        setSelection(position);
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(MaterialSpinner spinner);
    }

    private OnItemSelectedListener onItemSelected;
    private OnNothingSelectedListener onNothingSelected;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelected = listener;
        bridgeListeners();
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener listener) {
        onNothingSelected = listener;
        bridgeListeners();
    }

    @SuppressWarnings("unchecked")
    private void bridgeListeners() {
        super.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: after setItems, position 0 is marked; the first event at 0 is dropped
                // and resets the mark to -1, so a later pick of 0 by the user is reported.
                if (position == programmaticPosition) {
                    programmaticPosition = -1;
                    return;
                }
                if (onItemSelected != null) onItemSelected.onItemSelected(MaterialSpinner.this, position, id, parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (onNothingSelected != null) onNothingSelected.onNothingSelected(MaterialSpinner.this);
            }
        });
    }
}
