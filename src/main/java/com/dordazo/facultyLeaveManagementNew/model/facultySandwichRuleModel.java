/*
 * Holds a status code, a message and a nested data payload of day counts, date lists and balance
 * figures. It is a plain mutable bean: every field has a getter and a setter, and there is no
 * logic, validation or derived value. DataBean owns SandwitchBreakupsBean and LwpDataBean, so a
 * reader reaches either one from the top object through getData().
 */
package com.dordazo.facultyLeaveManagementNew.model;

import java.util.List;

/**
 * The snake_case field names in this class and its nested classes are what a field-based JSON
 * mapper such as Gson matches against keys. Renaming a field would leave it at its default value
 * rather than cause an error.
 */
public class facultySandwichRuleModel {

    /**
     * Defaults to 0 when unset, so a missing status cannot be told apart from an explicit 0.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setData is called, so callers must check it before reading any nested
     * figure.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counts at this level are float while LwpDataBean uses double, so comparing values across the
     * two levels mixes precisions. Fractional values such as 0.5 fit in either type.
     */
    public static class DataBean {

        /**
         * Both this field and is_lwp_show are ints rather than booleans, so callers compare them
         * numerically; each reads 0 when never set.
         */
        private int sandwitch_applied;
        private int is_lwp_show;
        /**
         * The float totals below default to 0.0f when unset, so an absent figure reads as zero
         * rather than as missing.
         */
        private float total_applied_days_after_filter;
        private float skip_total_leaves_between;
        private float actual_applied_days;
        private float sandwitch_applied_before;
        private float sandwitch_applied_after;
        private float sandwitch_applied_between;
        /**
         * The breakup lists and lwp_data are object references that stay null when never set,
         * unlike the numeric fields, which fall back to zero.
         */
        private SandwitchBreakupsBean sandwitch_breakups;
        private List<String> skip_dates_leaves_between;
        private LwpDataBean lwp_data;

        public int getSandwitch_applied() {
            return sandwitch_applied;
        }

        public void setSandwitch_applied(int sandwitch_applied) {
            this.sandwitch_applied = sandwitch_applied;
        }
        public float getSandwitch_applied_before() {
            return sandwitch_applied_before;
        }

        public void setSandwitch_applied_before(float sandwitch_applied_before) {
            this.sandwitch_applied_before = sandwitch_applied_before;
        }

        public float getSandwitch_applied_after() {
            return sandwitch_applied_after;
        }

        public void setSandwitch_applied_after(float sandwitch_applied_after) {
            this.sandwitch_applied_after = sandwitch_applied_after;
        }

        public float getSandwitch_applied_between() {
            return sandwitch_applied_between;
        }

        public void setSandwitch_applied_between(float sandwitch_applied_between) {
            this.sandwitch_applied_between = sandwitch_applied_between;
        }
        public float getActual_applied_days() {
            return actual_applied_days;
        }

        public void setActual_applied_days(float actual_applied_days) {
            this.actual_applied_days = actual_applied_days;
        }

        public float getTotal_applied_days_after_filter() {
            return total_applied_days_after_filter;
        }

        public void setTotal_applied_days_after_filter(float total_applied_days_after_filter) {
            this.total_applied_days_after_filter = total_applied_days_after_filter;
        }
        public float getSkip_total_leaves_between() {
            return skip_total_leaves_between;
        }

        public void setSkip_total_leaves_between(float skip_total_leaves_between) {
            this.skip_total_leaves_between = skip_total_leaves_between;
        }

        public SandwitchBreakupsBean getSandwitch_breakups() {
            return sandwitch_breakups;
        }

        public void setSandwitch_breakups(SandwitchBreakupsBean sandwitch_breakups) {
            this.sandwitch_breakups = sandwitch_breakups;
        }

        public LwpDataBean getLwp_data() {
            return lwp_data;
        }

        public void setLwp_data(LwpDataBean lwp_data) {
            this.lwp_data = lwp_data;
        }
        public int getIs_lwp_show() {
            return is_lwp_show;
        }

        public void setIs_lwp_show(int is_lwp_show) {
            this.is_lwp_show = is_lwp_show;
        }
        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * model's state.
         */
        public List<String> getSkip_dates_leaves_between() {
            return skip_dates_leaves_between;
        }

        public void setSkip_dates_leaves_between(List<String> skip_dates_leaves_between) {
            this.skip_dates_leaves_between = skip_dates_leaves_between;
        }

        /**
         * Groups three date lists, one each for the before, after and between figures in DataBean;
         * each list is null until its setter runs.
         */
        public static class SandwitchBreakupsBean {

            private List<String> applied_before;
            private List<String> applied_after;
            private List<String> applied_between;

            public List<String> getApplied_before() {
                return applied_before;
            }

            public void setApplied_before(List<String> applied_before) {
                this.applied_before = applied_before;
            }

            public List<String> getApplied_after() {
                return applied_after;
            }

            public void setApplied_after(List<String> applied_after) {
                this.applied_after = applied_after;
            }

            public List<String> getApplied_between() {
                return applied_between;
            }

            public void setApplied_between(List<String> applied_between) {
                this.applied_between = applied_between;
            }
        }
        /**
         * Holds balance and limit figures as double; as with the outer counts, an unset value
         * reads as 0.0.
         */
        public static class LwpDataBean {

            /**
             * Another flag-like value kept as an int rather than a boolean; it reads 0 when unset.
             */
            private int is_monthly_leave_limit;
            private double total_applied_days;
            private double lwp;
            private double avaliable_limit;
            private double used_limit;
            private double avaliable_balance;
            private double used_balance;
            private double carried_leave;

            public int getIs_monthly_leave_limit() {
                return is_monthly_leave_limit;
            }

            public void setIs_monthly_leave_limit(int is_monthly_leave_limit) {
                this.is_monthly_leave_limit = is_monthly_leave_limit;
            }

            public double getTotal_applied_days() {
                return total_applied_days;
            }

            public void setTotal_applied_days(double total_applied_days) {
                this.total_applied_days = total_applied_days;
            }

            public double getLwp() {
                return lwp;
            }

            public void setLwp(double lwp) {
                this.lwp = lwp;
            }

            public double getAvaliable_limit() {
                return avaliable_limit;
            }

            public void setAvaliable_limit(double avaliable_limit) {
                this.avaliable_limit = avaliable_limit;
            }

            public double getUsed_limit() {
                return used_limit;
            }

            public void setUsed_limit(double used_limit) {
                this.used_limit = used_limit;
            }

            public double getAvaliable_balance() {
                return avaliable_balance;
            }

            public void setAvaliable_balance(double avaliable_balance) {
                this.avaliable_balance = avaliable_balance;
            }

            public double getUsed_balance() {
                return used_balance;
            }

            public void setUsed_balance(double used_balance) {
                this.used_balance = used_balance;
            }

            public double getCarried_leave() {
                return carried_leave;
            }

            public void setCarried_leave(double carried_leave) {
                this.carried_leave = carried_leave;
            }
        }
    }
}
