package com.dordazo.facultyLeaveManagementNew;

import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;

/**
 * An approver cancels a pending HRMS leave with a remark.
 */
public interface FacultyHrmsOnCancleClickLinsner {
    void onFacultyLeaveCancleClicked(facultyHrmsLeaveManagementListModel.DataBean leave, String remark, int position);
}
