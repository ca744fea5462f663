package com.dordazo.facultyLeaveManagementNew;

import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;

/**
 * An approver approves an HRMS leave with a remark; sendSms is 1 to send SMS to the users in smsUserIds.
 */
public interface FacultyHrmsOnApprovedClickedListener {
    void onApprovedClicked(facultyHrmsLeaveManagementListModel.DataBean leave, String remark, int position, int sendSms, String smsUserIds);
}
