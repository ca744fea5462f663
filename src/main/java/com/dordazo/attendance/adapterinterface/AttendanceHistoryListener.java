package com.dordazo.attendance.adapterinterface;

import com.dordazo.attendance.model.AttendanceHistoryModel;

/**
 * Tap on a history card opens the record; a confirmed long press deletes it.
 */
public interface AttendanceHistoryListener {
    void onItemClick(AttendanceHistoryModel.Info history);

    void onItemLongClick(AttendanceHistoryModel.Info history);
}
