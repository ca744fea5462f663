package com.dordazo.facultyLeaveManagementNew;

import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;

/**
 * HR edits a leave that was applied on behalf of a staff member.
 */
public interface FacultyHrmsEditOnbehalfofLeaveClicklistener {
    void onBehalofFacultyLeaveEditClicked(facultyHrmsLeaveManagementListModel.DataBean leave, int position);
}
