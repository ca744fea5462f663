package com.dordazo.facultyLeaveManagementNew;

import com.dordazo.facultyLeaveManagementNew.model.facultySandwichRuleModel;

/**
 * The user confirms applying a leave that counts as leave without pay.
 */
public interface FacultyHrmsApplyLWPLeaveClickedListener {
    void OnApplyItLeave(facultySandwichRuleModel.DataBean.LwpDataBean lwpData);
}
