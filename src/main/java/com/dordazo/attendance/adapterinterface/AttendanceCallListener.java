package com.dordazo.attendance.adapterinterface;

/**
 * Tap on the call icon of a student row; the row's AudienceResponse is passed.
 */
public interface AttendanceCallListener {
    void onCall(Object o);
}
