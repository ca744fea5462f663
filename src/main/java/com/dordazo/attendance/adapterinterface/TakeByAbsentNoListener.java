package com.dordazo.attendance.adapterinterface;

import com.dordazo.attendance.model.AttendanceHistoryModel;
import com.dordazo.attendance.model.ClasswiseAttendanceModel;

import java.util.List;

/**
 * Row actions of the class-wise absent roll number list.
 */
public interface TakeByAbsentNoListener {
    void onItemClick(ClasswiseAttendanceModel.ClassWiseDataModel classId, List<String> absentNumbers);

    void onViewAttendance(AttendanceHistoryModel.Info attendanceHistoryModel);
}
