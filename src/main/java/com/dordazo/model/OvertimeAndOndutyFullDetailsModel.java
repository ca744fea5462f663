/*
 * Models the full-details reply for one request: a status and a message, then a data part with the
 * request's header fields, its time slots and its leave groups. Labels travel with matching key
 * fields: subtype with subtype_key, onduty_type with onduty_type_key, and reason with reason_key.
 * This lets callers show the label while keeping the key. Hours come as strings and are left
 * unparsed here.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of get_full_details: one on-duty or overtime request with its time slots and, for
 * on-duty, the employee's leave groups a confirmed day can be credited to.
 */
public class OvertimeAndOndutyFullDetailsModel {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String type;
        private String name;
        private String date;
        /**
         * This status belongs to the request and is separate from the outer reply status at the
         * top of the class. Read the outer status to learn whether data is present at all.
         */
        private int status;
        private String subtype;
        private String subtype_key;
        private String onduty_type;
        private String onduty_type_key;
        private String payable_month;
        /**
         * Both totals stay strings, so any sum or comparison needs explicit parsing, and a null
         * value must be handled first.
         */
        private String approved_total_hours;
        private String request_total_hours;
        private List<DatesBean> dates;
        /**
         * Each entry gives an id and a name. The list stays null when the reply omits it, so guard
         * it before building a chooser from it.
         */
        private List<LeaveGroupDataBean> leave_group_data;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }

        public String getSubtype() {
            return subtype;
        }

        public String getSubtype_key() {
            return subtype_key;
        }

        public String getOnduty_type() {
            return onduty_type;
        }

        public String getOnduty_type_key() {
            return onduty_type_key;
        }

        public String getPayable_month() {
            return payable_month;
        }

        public String getApproved_total_hours() {
            return approved_total_hours;
        }

        public String getRequest_total_hours() {
            return request_total_hours;
        }

        public List<DatesBean> getDates() {
            return dates;
        }

        public List<LeaveGroupDataBean> getLeave_group_data() {
            return leave_group_data;
        }

        /**
         * One time slot: its times, requested total, approved hours so far (approved_tot_hrs
         * "0.00" when none; approved_tot_time_hrs as h:mm), reason, description, key and state.
         */
        public static class DatesBean {
            private String key;
            private String from_time;
            private String to_time;
            private String overtime_total_time;
            /**
             * Neither approved field is parsed here. Each needs its own parsing: decimal for
             * approved_tot_hrs and h:mm for approved_tot_time_hrs. Either may be null.
             */
            private String approved_tot_hrs;
            private String approved_tot_time_hrs;
            private String reason;
            private String reason_key;
            private String description;
            /**
             * Each slot has its own state, independent of the request status above, so one request
             * can hold slots in different states.
             */
            private int status;

            public String getKey() {
                return key;
            }

            public String getFrom_time() {
                return from_time;
            }

            public String getTo_time() {
                return to_time;
            }

            public String getOvertime_total_time() {
                return overtime_total_time;
            }

            public String getApproved_tot_hrs() {
                return approved_tot_hrs;
            }

            public String getApproved_tot_time_hrs() {
                return approved_tot_time_hrs;
            }

            public String getReason() {
                return reason;
            }

            public String getReason_key() {
                return reason_key;
            }

            public String getDescription() {
                return description;
            }

            public int getStatus() {
                return status;
            }
        }

        public static class LeaveGroupDataBean {
            /**
             * The id identifies the leave group to credit, and the name is the label to show.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
