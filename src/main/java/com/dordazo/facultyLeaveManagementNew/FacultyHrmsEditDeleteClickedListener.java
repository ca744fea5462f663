package com.dordazo.facultyLeaveManagementNew;

import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;

/**
 * Edit or delete chosen on a card of the faculty member's own HRMS leave list.
 */
public interface FacultyHrmsEditDeleteClickedListener {
    void onFacultyLeaveEditClicked(facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean leave, int position);

    void onFacultyLeaveDeleteClicked(facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean leave, int position);
}
