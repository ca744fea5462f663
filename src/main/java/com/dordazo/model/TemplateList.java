package com.dordazo.model;

import java.util.ArrayList;

/**
 * Answer of the event template list: a page of templates and whether the user may create and
 * edit or delete them. Field names are the JSON keys.
 */
public class TemplateList {
    private int status;
    private String msg;
    private int is_create_template;
    private int is_update_template;
    private ArrayList<EventsBean> events;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getIs_create_template() {
        return is_create_template;
    }

    public int getIs_update_template() {
        return is_update_template;
    }

    public ArrayList<EventsBean> getEvents() {
        return events;
    }

    /**
     * One template: its title and description, and the user who wrote it.
     */
    public static class EventsBean {
        private int id;
        private String title;
        private String description;
        private int user_id;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
