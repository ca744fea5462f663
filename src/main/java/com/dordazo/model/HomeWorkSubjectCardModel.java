/*
 * Holds the list_homework reply: a data list of subject cards, each with the subject, the
 * homework's id, text, length limit, giver and status, and its media files. MediaBean serves both
 * for files read from the reply and for files picked on the device before upload.
 */
package com.dordazo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of homework/list_homework: one card per subject of the class for the chosen date, with
 * its homework (if any), attachments and, for a student, the completion status.
 */
public class HomeWorkSubjectCardModel {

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
        private int subject_id;
        private String subject_name = "";
        /**
         * Reads as 0 when the reply leaves it out.
         */
        private int homework_id;
        private String description = "";
        /**
         * An int sent with the card; nothing here enforces it on description.
         */
        private int description_limit;
        private String homework_given_by = "";
        private String homework_status = "";
        /**
         * Empty list, not null, when the key is missing, so a card's media can be listed without a
         * check.
         */
        private List<MediaBean> media = new ArrayList<>();

        public int getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public int getHomework_id() {
            return homework_id;
        }

        public String getDescription() {
            return description;
        }

        /**
         * The only setter of a card, so description is the one card value other code can change
         * after parsing.
         */
        public void setDescription(String description) {
            this.description = description;
        }

        public int getDescription_limit() {
            return description_limit;
        }

        public String getHomework_given_by() {
            return homework_given_by;
        }

        public String getHomework_status() {
            return homework_status;
        }

        public List<MediaBean> getMedia() {
            return media;
        }
    }

    public static class MediaBean {
        private int media_id;
        private String media_name = "";
        private String media_url = "";

        /**
         * Leaves every field at its default; Gson also uses it to build entries read from the
         * reply.
         */
        public MediaBean() {
        }

        /** A file picked on this device, not yet uploaded: its name and local path. */
        public MediaBean(String media_name, String media_url) {
            // media_id stays 0 here, and the url holds a local path rather than a server address.
            this.media_name = media_name;
            this.media_url = media_url;
        }

        public int getMedia_id() {
            return media_id;
        }

        public String getMedia_name() {
            return media_name;
        }

        public String getMedia_url() {
            return media_url;
        }
    }
}
