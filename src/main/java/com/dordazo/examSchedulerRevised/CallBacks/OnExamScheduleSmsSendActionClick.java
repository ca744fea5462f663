package com.dordazo.examSchedulerRevised.CallBacks;

/**
 * The SMS choice of ExamScheduleSmsConfirmDialog: 1 or 0 for sending to the student, the first
 * and the second parent, and for sending no SMS (only the app users are told).
 */
public interface OnExamScheduleSmsSendActionClick {
    void onExamScheduleSmsSendActionClickListener(int isStudentSms, int isParent1Sms, int isParent2Sms, int isSendToOnlyAppUser);
}
