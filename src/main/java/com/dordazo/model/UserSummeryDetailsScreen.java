/*
 * Describes a roster reply. A status and message wrap a DataBean that groups the class heading,
 * the members, the class teachers and the subject teachers. Each person class repeats user_id,
 * user, profile_pic, unique_id and mobile. Only members add gr_no, roll_no and role_name, and only
 * subject teachers add subjects. The three person classes are separate types even though they
 * share fields, so code that shows them in one list must map each kind on its own.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of single_class_details: one class's students and teachers, or the staff list. A status
 * of 0 is success.
 */
public class UserSummeryDetailsScreen {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single object, unlike the three lists of people below it.
         */
        private ClassInfoBean class_info;
        /**
         * The class's students, or the staff members for the staff list.
         */
        private List<MemberBean> member;
        /**
         * A list although it is one role, so the code must handle zero, one or several class
         * teachers, and a null list.
         */
        private List<ClassteacherBean> classteacher;
        /**
         * Each entry names only the subjects that teacher covers in this class, apart from
         * class_info's full subject list.
         */
        private List<SubjectTeachersBean> subject_teachers;

        public ClassInfoBean getClass_info() {
            return class_info;
        }

        public List<MemberBean> getMember() {
            return member;
        }

        public List<ClassteacherBean> getClassteacher() {
            return classteacher;
        }

        public List<SubjectTeachersBean> getSubject_teachers() {
            return subject_teachers;
        }

        public static class ClassInfoBean {
            private String class_name;
            /**
             * The class's subject names, separated by commas; empty when none.
             */
            private String subjects;

            public String getClass_name() {
                return class_name;
            }

            /**
             * Split on commas and trim each part to get single names, for example "Maths, Science"
             * splits into "Maths" and " Science". String.split on an empty string gives one blank
             * entry, so test for empty first.
             */
            public String getSubjects() {
                return subjects;
            }
        }

        public static class MemberBean {
            private int user_id;
            /**
             * The member's name.
             */
            private String user;
            private String profile_pic;
            /**
             * Roll and register numbers are strings, so sort or compare them as text unless they
             * are parsed first.
             */
            private String gr_no;
            private String roll_no;
            /**
             * Lets the member list hold people in different roles, as it does when it carries the
             * staff list.
             */
            private String role_name;
            private String unique_id;
            private String mobile;

            public int getUser_id() {
                return user_id;
            }

            public String getUser() {
                return user;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getGr_no() {
                return gr_no;
            }

            public String getRoll_no() {
                return roll_no;
            }

            public String getRole_name() {
                return role_name;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class ClassteacherBean {
            private int user_id;
            private String user;
            private String profile_pic;
            private String unique_id;
            private String mobile;

            public int getUser_id() {
                return user_id;
            }

            public String getUser() {
                return user;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class SubjectTeachersBean {
            private int user_id;
            private String user;
            private String profile_pic;
            private String unique_id;
            private String mobile;
            /**
             * The subjects this teacher takes in the class, separated by commas.
             */
            private String subjects;

            public int getUser_id() {
                return user_id;
            }

            public String getUser() {
                return user;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public String getMobile() {
                return mobile;
            }

            /**
             * Same comma-separated form as class_info's subjects, so the same empty check and
             * split apply.
             */
            public String getSubjects() {
                return subjects;
            }
        }
    }
}
