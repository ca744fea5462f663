package com.dordazo.leaveManagmentModule.callbacks;

import com.dordazo.model.StudentLeaveManagementModel;

/**
 * A teacher/admin rejects a student leave with a remark.
 */
public interface OnRejectClickedListener {
    void onRejectClicked(StudentLeaveManagementModel.DataBean studentLeave, String remark, int position);
}
