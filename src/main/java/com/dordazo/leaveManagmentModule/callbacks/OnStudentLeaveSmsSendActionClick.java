package com.dordazo.leaveManagmentModule.callbacks;

/**
 * The SMS recipients chosen when a student leave is approved or rejected: each flag is 1 or 0.
 */
public interface OnStudentLeaveSmsSendActionClick {
    void onStudentLeaveSmsSendActionClick(int sendSms, int sendSmsParent1, int sendSmsParent2, int sendSmsNon);
}
