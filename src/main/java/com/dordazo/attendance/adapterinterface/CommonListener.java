package com.dordazo.attendance.adapterinterface;

/**
 * Tap on a row of one of the attendance pickers; the row's item is passed as it is, and the
 * caller checks its type.
 */
public interface CommonListener {
    void onItemClick(Object object);
}
