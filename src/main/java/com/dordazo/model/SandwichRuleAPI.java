/*
 * Plain data holders for a sandwich-rule response. The outer class carries a status, a message and
 * a DataBean whose fields are an int applied marker, several float day counts, a list of date
 * strings and a SandwitchBreakupsBean holding before and after string lists. Nothing here
 * calculates the counts or checks them against each other; they are stored as set.
 */
package com.dordazo.model;

import java.util.List;

public class SandwichRuleAPI {

    private int status;
    private String msg;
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
     * Payload of the response; null until set, so callers check getData() first.
     */
    public static class DataBean {

        /**
         * An int, while the day totals below are floats; no code here interprets its values.
         */
        private int sandwitch_applied;
        private SandwitchBreakupsBean sandwitch_breakups;
        /**
         * Float fields, so half-days such as 0.5 are kept; nothing here checks that the before,
         * after and actual counts add up to total_applied_days_after_filter.
         */
        private float sandwitch_applied_before;
        private float sandwitch_applied_after;
        private float actual_applied_days;
        private float total_applied_days_after_filter;
        private float skip_total_leaves_between;
        /**
         * A list of strings that may be null; nothing here ties its size to
         * skip_total_leaves_between.
         */
        private List<String> skip_dates_leaves_between;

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

        /**
         * Takes an int, which Java widens to the float field on assignment, so the stored value
         * always has a zero fractional part.
         */
        public void setSkip_total_leaves_between(int skip_total_leaves_between) {
            this.skip_total_leaves_between = skip_total_leaves_between;
        }

        public SandwitchBreakupsBean getSandwitch_breakups() {
            return sandwitch_breakups;
        }

        public void setSandwitch_breakups(SandwitchBreakupsBean sandwitch_breakups) {
            this.sandwitch_breakups = sandwitch_breakups;
        }

        public List<String> getSkip_dates_leaves_between() {
            return skip_dates_leaves_between;
        }

        public void setSkip_dates_leaves_between(List<String> skip_dates_leaves_between) {
            this.skip_dates_leaves_between = skip_dates_leaves_between;
        }

        /**
         * Holds the before and after string lists; either may be null when unset.
         */
        public static class SandwitchBreakupsBean {

            private List<String> applied_before;
            private List<String> applied_after;

            /**
             * The getters return List<?> although the fields are List<String>, so callers get
             * elements as Object and cast them back to String.
             */
            public List<?> getApplied_before() {
                return applied_before;
            }

            public void setApplied_before(List<String> applied_before) {
                this.applied_before = applied_before;
            }

            public List<?> getApplied_after() {
                return applied_after;
            }

            public void setApplied_after(List<String> applied_after) {
                this.applied_after = applied_after;
            }
        }
    }
}
