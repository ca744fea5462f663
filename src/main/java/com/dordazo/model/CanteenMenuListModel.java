/*
 * Models the menu reply as three nested levels: a DataBean per time slot, a CategoryBean per
 * category within it and a FoodDataBean per item. They are read from the outside in, through
 * getters only.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of canteen_manage/menu_detail: one entry per time slot, each with its food categories and
 * their items.
 */
public class CanteenMenuListModel {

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
        private String timeslot_name;
        /**
         * category and food_data stay null when a key is absent, so a loop over slots, then
         * categories, then items must check each list before iterating.
         */
        private List<CategoryBean> category;

        public String getTimeslot_name() {
            return timeslot_name;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public static class CategoryBean {
            private String category_name;
            private List<FoodDataBean> food_data;

            public String getCategory_name() {
                return category_name;
            }

            public List<FoodDataBean> getFood_data() {
                return food_data;
            }

            public static class FoodDataBean {
                private String food_name;
                /**
                 * food_price is a String kept as sent. Totals need it parsed first, for example
                 * "40.50" to 40.5, with care for null or non-numeric text.
                 */
                private String food_price;
                private String food_description;
                private String path;

                public String getFood_name() {
                    return food_name;
                }

                public String getFood_price() {
                    return food_price;
                }

                public String getFood_description() {
                    return food_description;
                }

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
