package com.dordazo.inquiryModule.listner;

import android.view.View;

/**
 * Reports a tap on one part of a list row to the screen that owns the list.
 */
public interface OnRecyclerRowClickListener {

    /**
     * @param position the row's adapter position
     * @param type     what was tapped, as the adapter names it (e.g. "Call", "pagination")
     * @param view     the tapped view, or null when the call is not from a tap
     * @param id       a number for the same action as type
     */
    void ItemClick(int position, String type, View view, int id);
}
