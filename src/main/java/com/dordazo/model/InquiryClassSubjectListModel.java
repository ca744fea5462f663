/*
 * Holds a parsed inquiry reply with a standard, a selection flag and a list of classrooms, each
 * classroom carrying its own subjects. A caller walks from getData to getClassrooms and then to
 * each classroom's getSubjects. There are only getters: the JSON parser fills the private fields,
 * and any key the reply leaves out keeps its field at 0 or null.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of an inquiry endpoint; Gson field names are the JSON keys.
 */
public class InquiryClassSubjectListModel {

    private int status;

    public int getStatus() {
        return status;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the reply has no data object, so check it before reading standard or classrooms.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private StandardBean standard;

        public StandardBean getStandard() {
            return standard;
        }

        /**
         * This is an int, not a boolean, and the getter returns the raw number from the reply.
         */
        private int is_subject_selection;

        public int getIs_subject_selection() {
            return is_subject_selection;
        }

        private List<ClassroomsBean> classrooms;

        public List<ClassroomsBean> getClassrooms() {
            return classrooms;
        }

            public static class StandardBean {

                private int id;

                public int getId() {
                    return id;
                }

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class ClassroomsBean {

                private int id;

                public int getId() {
                    return id;
                }

                private String name;

                public String getName() {
                    return name;
                }

                /**
                 * Each classroom has its own subject list, so the beans nest as DataBean, then
                 * ClassroomsBean, then SubjectsBean, the same way the JSON nests.
                 */
                private List<SubjectsBean> subjects;

                public List<SubjectsBean> getSubjects() {
                    return subjects;
                }

                    public static class SubjectsBean {

                        private int id;

                        public int getId() {
                            return id;
                        }

                        private String name;

                        public String getName() {
                            return name;
                        }
                    }
            }
    }
}
