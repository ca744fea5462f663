package com.dordazo.leaveManagmentModule.callbacks;

import com.dordazo.model.StudentLeaveManagementModel;

/**
 * A teacher/admin approves a student leave with a remark.
 */
public interface OnApprovedClickedListener {
    void onApprovedClicked(StudentLeaveManagementModel.DataBean studentLeave, String remark, int position);
}
