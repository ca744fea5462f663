package com.dordazo.hostel.common;

/**
 * Upload tap of a floor card on the floor-wise attendance screen; gives the floor's id.
 */
public interface TakeHostelAttendanceListener {
    void onItemClick(String strFloor);
}
