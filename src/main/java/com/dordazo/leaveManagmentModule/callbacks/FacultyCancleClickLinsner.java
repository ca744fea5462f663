package com.dordazo.leaveManagmentModule.callbacks;

import com.dordazo.model.FacultyLeaveManagementModel;

/**
 * An approver cancels a pending faculty leave with a remark.
 */
public interface FacultyCancleClickLinsner {
    void onFacultyLeaveCancleClicked(FacultyLeaveManagementModel.DataBean facultyLeave, String remark, int position);
}
