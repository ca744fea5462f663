package com.dordazo.attendance.adapterinterface;

import com.dordazo.attendance.model.AttendanceModuleDataFile;

/**
 * Tile click of the student attendance menu.
 */
public interface AttendanceModuleListener {
    void onItemClick(AttendanceModuleDataFile attendanceModuleDataFile);
}
