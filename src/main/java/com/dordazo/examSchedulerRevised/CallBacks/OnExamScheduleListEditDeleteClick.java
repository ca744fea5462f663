package com.dordazo.examSchedulerRevised.CallBacks;

import com.dordazo.model.ExamScheduleExamListModel;

/**
 * The edit/delete menu of an exam card in ExamScheduleListAdapter.
 */
public interface OnExamScheduleListEditDeleteClick {
    void onExamScheduleListEditDeleteClickListener(ExamScheduleExamListModel.DataBean mExamScheduleExamListDataBen, int position, int isEditClick);
}
