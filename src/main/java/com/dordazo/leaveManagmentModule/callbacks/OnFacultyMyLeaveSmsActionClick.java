package com.dordazo.leaveManagmentModule.callbacks;

/**
 * The SMS choice when a faculty member cancels their own leave: 1 sends the SMS.
 */
public interface OnFacultyMyLeaveSmsActionClick {
    void onFacultyMyLeaveSmsActionClickListner(int sendSms);
}
