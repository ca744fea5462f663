package com.dordazo.hrmsModule.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 * A staff member's leave balance: one row per leave type. Status 1 is success here.
 */
public class HrmsLeaveBalanceDetailModel {
    private int status;
    private String msg;
    private List<ResponceBean> responce;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResponceBean> getResponce() {
        return responce;
    }

    public static class ResponceBean {
        private String leave_type;
        private String allocated;
        private String available_balance;

        public String getLeave_type() {
            return leave_type;
        }

        public String getAllocated() {
            return allocated;
        }

        public String getAvailable_balance() {
            return available_balance;
        }
    }
}
