package com.dordazo.leaveManagmentModule.callbacks;

import com.dordazo.model.LeaveHistoryModel;

/**
 * Edit or delete tapped on a row of the student's own leave list.
 */
public interface ActionApprovedListener {
    void onLeaveEditClicked(LeaveHistoryModel.DataBean.AllLeaveBean leaveHistory, int position);

    void onLeaveDeleteClicked(LeaveHistoryModel.DataBean.AllLeaveBean leaveHistory, int position);
}
