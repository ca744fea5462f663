package com.dordazo.leaveManagmentModule.callbacks;

import com.dordazo.model.StudentLeaveManagementModel;

/**
 * Change status or delete tapped on a processed student leave row.
 */
public interface ChangeStatusClickListener {
    void onChangeStatusClick(StudentLeaveManagementModel.DataBean studentLeave, int position);

    void onLeaveDeleteClicked(StudentLeaveManagementModel.DataBean studentLeave, int position);
}
