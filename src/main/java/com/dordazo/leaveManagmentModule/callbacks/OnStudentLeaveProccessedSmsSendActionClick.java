package com.dordazo.leaveManagmentModule.callbacks;

/**
 * The SMS recipients chosen when a processed student leave changes status: each flag is 1 or 0.
 */
public interface OnStudentLeaveProccessedSmsSendActionClick {
    void onStudentLeaveProccessedSmsSendActionClickLisner(int sendSms, int sendSmsParent1, int sendSmsParent2, int sendSmsNon);
}
