package com.dordazo.leaveManagmentModule.callbacks;

import com.dordazo.model.FacultyLeaveManagementModel;

/**
 * An approver rejects a faculty leave with a remark; principalSms is 1 to send the SMS.
 */
public interface FacultyOnRejectClickedListener {
    void onRejectClicked(FacultyLeaveManagementModel.DataBean facultyLeave, String remark, int position, int principalSms);
}
