package com.dordazo.holidayCalendarModule.callBacks;

/**
 * Tap on a section header of a sectioned list; the position is the header's adapter position.
 */
public interface OnItemClickListener {
    void onSubheaderClicked(int position);
}
