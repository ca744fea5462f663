package com.dordazo.examSchedulerRevised.CallBacks;

/**
 * A tap on a month header of the all-exams list (ExamScheduleAllExamsListAdapter).
 */
public interface OnExamListWithShowingMonthClick {
    void onHeaderClicked(int position);
}
