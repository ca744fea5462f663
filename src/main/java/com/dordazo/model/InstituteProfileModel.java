/*
 * Gson fills every private field. info holds text fields, coordinates, a count and lists of URLs,
 * and social_media holds one entry per link. There are no setters, so the values are as received,
 * with 0 or null for any key the reply omits.
 */
package com.dordazo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of institute_details_2: the institute's profile in info and its social links in
 * social_media. A status of 0 is success.
 */
public class InstituteProfileModel {
    private int status;
    private String msg;
    private InfoBean info;
    private List<SocialMediaBean> social_media;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<SocialMediaBean> getSocial_media() {
        return social_media;
    }

    public static class InfoBean {
        private String institute_name;
        private String about;
        private String address;
        private String phone;
        private String email;
        private String web_url;
        private String institute_logo;
        /**
         * lat and long both arrive as Strings. A caller that needs numbers has to parse them and
         * handle null or non-numeric text.
         */
        private String lat;
        /**
         * The JSON key is long, which is a Java keyword, so the field is named longX and this
         * annotation maps it. Without the annotation, Gson looks for a key named longX and leaves
         * this field null.
         */
        @SerializedName("long")
        private String longX;
        /**
         * An int count. It reads 0 both when the reply says 0 and when the key is missing.
         */
        private int remarks_count;
        /**
         * Image URLs.
         */
        private List<String> infrastructure;
        /**
         * Image URLs.
         */
        private List<String> achivement;
        /**
         * File URLs.
         */
        private List<String> downloads;

        public String getInstitute_name() {
            return institute_name;
        }

        public String getAbout() {
            return about;
        }

        public String getAddress() {
            return address;
        }

        /**
         * One number, or several separated by commas.
         */
        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getInstitute_logo() {
            return institute_logo;
        }

        public String getLat() {
            return lat;
        }

        public String getLongX() {
            return longX;
        }

        public int getRemarks_count() {
            return remarks_count;
        }

        public List<String> getInfrastructure() {
            return infrastructure;
        }

        public List<String> getAchivement() {
            return achivement;
        }

        public List<String> getDownloads() {
            return downloads;
        }
    }

    public static class SocialMediaBean {
        /**
         * instagram, youtube, linkedin, tiktok, facebook, twitter or pinterest.
         */
        private String media_name;
        /**
         * The link for the service named in media_name.
         */
        private String url;

        public String getMedia_name() {
            return media_name;
        }

        public String getUrl() {
            return url;
        }
    }
}
