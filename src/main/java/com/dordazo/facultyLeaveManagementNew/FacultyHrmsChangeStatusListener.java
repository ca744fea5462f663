package com.dordazo.facultyLeaveManagementNew;

import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;

/**
 * Change status or delete tapped on a processed HRMS leave card; option1/option2 are the two status choices shown and optionClicked the one picked.
 */
public interface FacultyHrmsChangeStatusListener {
    void onChangeStatusClick(facultyHrmsLeaveManagementListModel.DataBean facultyLeave, int position, String option1, String option2, int optionClicked);

    void onLeaveDeleteClicked(facultyHrmsLeaveManagementListModel.DataBean facultyLeave, int position);
}
