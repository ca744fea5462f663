package com.dordazo.hrmsModule.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 * Month-wise leave balance: per leave type the opening balance (obl), leave taken (lt), leave
 * without pay (lwp) and closing balance (cbl). Status 1 is success here.
 */
public class FacultyMonthWiseLeavebalanceSummaryModel {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        private String obl;
        private String lt;
        private String lwp;
        private String cbl;

        public String getKey() {
            return key;
        }

        public String getObl() {
            return obl;
        }

        public String getLt() {
            return lt;
        }

        public String getLwp() {
            return lwp;
        }

        public String getCbl() {
            return cbl;
        }
    }
}
