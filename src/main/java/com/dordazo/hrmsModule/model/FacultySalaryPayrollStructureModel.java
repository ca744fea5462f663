/*
 * Getter-only holders for a staff member's pay structure: a status, a message and a body with the
 * gross, basic and net totals, the pay scale, and one row per salary component. All amounts are
 * text, and any unset field or list reads as null.
 */
package com.dordazo.hrmsModule.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 * A staff member's pay structure: totals and one row per salary component. Status 1 is success
 * here.
 */
public class FacultySalaryPayrollStructureModel {
    private int status;
    private String msg;
    /**
     * Null until set. Guard it before reading the totals or the component rows.
     */
    private ResponceBean responce;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ResponceBean getResponce() {
        return responce;
    }

    public static class ResponceBean {
        /**
         * Totals are text. Parse them before comparing or summing.
         */
        private String gross_pay;
        private String basic_pay;
        private String net_pay;
        private String pay_scale;
        /**
         * Null when never set, so check it before binding the component list.
         */
        private List<DataBean> data;

        public String getGross_pay() {
            return gross_pay;
        }

        public String getBasic_pay() {
            return basic_pay;
        }

        public String getNet_pay() {
            return net_pay;
        }

        public String getPay_scale() {
            return pay_scale;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One salary component: its name, a flat-or-percentage value, and the calculated value as
         * display text.
         */
        public static class DataBean {
            private String component_name;
            private String flat_percentage;
            private String calculated_view;

            public String getComponent_name() {
                return component_name;
            }

            public String getFlat_percentage() {
                return flat_percentage;
            }

            public String getCalculated_view() {
                return calculated_view;
            }
        }
    }
}
