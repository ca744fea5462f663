package com.dordazo.holidayCalendarModule.popupMenuUtils;

/**
 * Called when a PowerMenu closes.
 */
public interface OnDismissedListener {
    void onDismissed();
}
