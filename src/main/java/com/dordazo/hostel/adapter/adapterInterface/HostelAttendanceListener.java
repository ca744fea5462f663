package com.dordazo.hostel.adapter.adapterInterface;

/**
 * Call-icon tap of a resident row on the floor attendance screen.
 */
public interface HostelAttendanceListener {
    void onCall(Object object);
}
