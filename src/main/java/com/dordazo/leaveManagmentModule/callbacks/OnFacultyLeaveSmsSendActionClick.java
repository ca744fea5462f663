package com.dordazo.leaveManagmentModule.callbacks;

/**
 * The SMS choice of the faculty leave status dialog: sendSms 1 or 0, and the action it confirms.
 */
public interface OnFacultyLeaveSmsSendActionClick {
    void onFacultyLeaveSmsSendActionClickListner(int sendSms, int typeOfAction);
}
