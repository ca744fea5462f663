package com.dordazo.facultyLeaveManagementNew.model;

import java.util.List;

/**
 * Staff an HR user may apply leave for. success 0 means a list came back.
 */
public class facultyHrmsOnBehalfOfStaffList {

    private int success;
    private String message;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * label is the staff name shown, value the institute user id.
         */
        public static class ResultsBean {
            private String label;
            private int value;

            public String getLabel() {
                return label;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
