package com.dordazo.facultyLeaveManagementNew;

/**
 * The SMS choice of the HRMS leave status dialog: sendSms 1 or 0, the action it confirms and the chosen recipients' ids.
 */
public interface OnHrmsFacultyLeaveSmsSendActionClick {
    void onFacultyLeaveSmsSendActionClickListner(int sendSms, int typeOfAction, String smsUserIds);
}
