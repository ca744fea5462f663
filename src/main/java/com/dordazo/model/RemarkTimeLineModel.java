package com.dordazo.model;

import java.util.List;

/**
 * Answer of user_remarks_timeline and institute_remarks_timeline: one page of remarks, newest
 * first. A status of 0 is success.
 */
public class RemarkTimeLineModel {
    private int status;
    private String msg;
    private List<RemarksBean> remarks;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<RemarksBean> getRemarks() {
        return remarks;
    }

    public static class RemarksBean {
        private int id;
        private String title;
        /**
         * Name of the user who gave the remark.
         */
        private String creator;
        /**
         * Day of the month, shown above the month.
         */
        private String date;
        private String month;
        /**
         * Type name: Positive, Negative, Nuteral or another.
         */
        private String type;
        private String category;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreator() {
            return creator;
        }

        public String getDate() {
            return date;
        }

        public String getMonth() {
            return month;
        }

        public String getType() {
            return type;
        }

        public String getCategory() {
            return category;
        }
    }
}
