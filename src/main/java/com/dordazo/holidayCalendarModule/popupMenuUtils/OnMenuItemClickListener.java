package com.dordazo.holidayCalendarModule.popupMenuUtils;

/**
 * Tap on a PowerMenu row: its position in the order the items were added, and the item.
 */
public interface OnMenuItemClickListener<T> {
    void onItemClick(int position, T item);
}
