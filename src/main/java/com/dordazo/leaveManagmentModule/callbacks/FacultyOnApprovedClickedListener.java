package com.dordazo.leaveManagmentModule.callbacks;

import com.dordazo.model.FacultyLeaveManagementModel;

/**
 * An approver approves a faculty leave with a remark; principalSms is 1 to send the SMS.
 */
public interface FacultyOnApprovedClickedListener {
    void onApprovedClicked(FacultyLeaveManagementModel.DataBean facultyLeave, String remark, int position, int principalSms);
}
