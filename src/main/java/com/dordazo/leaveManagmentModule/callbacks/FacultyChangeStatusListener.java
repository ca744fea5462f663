package com.dordazo.leaveManagmentModule.callbacks;

import com.dordazo.model.FacultyLeaveManagementModel;

/**
 * Change status or delete tapped on a processed faculty leave row; option1/option2 are the two status choices shown and optionClicked the one picked.
 */
public interface FacultyChangeStatusListener {
    void onChangeStatusClick(FacultyLeaveManagementModel.DataBean facultyLeave, int position, String option1, String option2, int optionClicked);

    void onLeaveDeleteClicked(FacultyLeaveManagementModel.DataBean facultyLeave, int position);
}
