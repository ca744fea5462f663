package com.dordazo.facultyLeaveManagementNew.model;

import java.util.List;

/**
 * Comments on one HRMS leave. success 0 means the list came back.
 */
public class facultyLeaveChatCommentListModel {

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
        private List<HrmsLeaveCommentsBean> hrms_leave_comments;

        public List<HrmsLeaveCommentsBean> getHrms_leave_comments() {
            return hrms_leave_comments;
        }

        public static class HrmsLeaveCommentsBean {
            private int institute_user_id;
            private String name;
            private String comments;
            private String comment_date;
            private String comment_time;

            public int getInstitute_user_id() {
                return institute_user_id;
            }

            public String getName() {
                return name;
            }

            public String getComments() {
                return comments;
            }

            public String getComment_date() {
                return comment_date;
            }

            public String getComment_time() {
                return comment_time;
            }
        }
    }
}
