package com.dordazo.examSchedulerRevised.CallBacks;

import com.dordazo.model.ExamScheduleExamListModel;

/**
 * The status button of an exam card in ExamScheduleListAdapter (publish, fill marks, submit or
 * declare the result, see it), with the exam's status.
 */
public interface OnExamScheduleListStatusClick {
    void onExamScheduleListStatusClickListener(ExamScheduleExamListModel.DataBean mExamScheduleExamListDataBen, int statusFlag, int position);
}
