package com.dordazo.leaveManagmentModule.callbacks;

import com.dordazo.model.FacultyMyLeaveModel;

/**
 * Edit or delete tapped on a row of the faculty member's own leave list.
 */
public interface FacultyEditDeleteClickedListener {
    void onFacultyLeaveEditClicked(FacultyMyLeaveModel.DataBean.AllLeaveBean leave, int position);

    void onFacultyLeaveDeleteClicked(FacultyMyLeaveModel.DataBean.AllLeaveBean leave, int position);
}
