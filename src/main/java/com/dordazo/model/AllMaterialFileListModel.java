/*
 * Holds a status code and a list of file entries, where each entry is a flat set of fields with
 * getters and setters and no logic of its own. Neither the outer object nor any InfoBean checks,
 * converts or copies a value, so whatever a setter stores is what the matching getter later
 * returns. Most values, counts and flags included, are held as String, so any arithmetic or
 * comparison must parse them where they are used. Each entry also has a selectedListType slot that
 * a caller can set to one of two enum values.
 */
package com.dordazo.model;

import java.util.List;

public class AllMaterialFileListModel {

    /**
     * Defaults to 0 until setStatus is called, and nothing here gives any particular value a
     * meaning.
     */
    private int status;
    /**
     * Stays null until setInfo is called, so code that iterates it must handle null as well as an
     * empty list.
     */
    private List<InfoBean> info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this object.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Static nested class, so an entry can be created without an enclosing
     * AllMaterialFileListModel instance.
     */
    public static class InfoBean {

        private int mat_id;
        private String mat_name;
        private String store_id;
        private String mat_description;
        private String class_id;
        private String is_rated;
        /**
         * user_rating is an int while Rating and Rate_By_People are strings, so combining them
         * needs a parse first.
         */
        private int user_rating;
        private String discussion;
        /**
         * These two field names keep their capitals, and getRating and getRate_By_People read them
         * as written.
         */
        private String Rating;
        private String Rate_By_People;
        private String user_id;
        private String upload_by;
        private String profile_picture;
        private String on_create;
        private String on_update;
        private String is_premium;
        private String file_path;
        private String file_name;
        private String extention;
        private String file_type;
        private String download_count;
        private String added_to_watchlist;
        private String secure;
        private String is_active;
        /**
         * is_accesible and can_edit are ints that default to 0, unlike string flags such as
         * is_premium or is_active, which default to null.
         */
        private int is_accesible;
        private int can_edit;
        /**
         * The element type is left open as List<?>, so a reader must cast each element, and
         * nothing but null can be added through this type.
         */
        private List<?> keyword;
        /**
         * Not assigned by any other code in this class, so it stays null until setSelectedListType
         * is called.
         */
        private SelectedListType selectedListType;

        public SelectedListType getSelectedListType() {
            return selectedListType;
        }

        public void setSelectedListType(SelectedListType selectedListType) {
            this.selectedListType = selectedListType;
        }

        /**
         * Declaration order fixes ordinal(): ONE_ITEM is 0 and TWO_ITEM is 1.
         */
        public enum SelectedListType {
            ONE_ITEM, TWO_ITEM
        }


        public int getMat_id() {
            return mat_id;
        }

        public void setMat_id(int mat_id) {
            this.mat_id = mat_id;
        }

        public String getMat_name() {
            return mat_name;
        }

        public void setMat_name(String mat_name) {
            this.mat_name = mat_name;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getMat_description() {
            return mat_description;
        }

        public void setMat_description(String mat_description) {
            this.mat_description = mat_description;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getIs_rated() {
            return is_rated;
        }

        public void setIs_rated(String is_rated) {
            this.is_rated = is_rated;
        }

        public int getUser_rating() {
            return user_rating;
        }

        public void setUser_rating(int user_rating) {
            this.user_rating = user_rating;
        }

        public String getDiscussion() {
            return discussion;
        }

        public void setDiscussion(String discussion) {
            this.discussion = discussion;
        }

        public String getRating() {
            return Rating;
        }

        public void setRating(String Rating) {
            this.Rating = Rating;
        }

        public String getRate_By_People() {
            return Rate_By_People;
        }

        public void setRate_By_People(String Rate_By_People) {
            this.Rate_By_People = Rate_By_People;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUpload_by() {
            return upload_by;
        }

        public void setUpload_by(String upload_by) {
            this.upload_by = upload_by;
        }

        public String getProfile_picture() {
            return profile_picture;
        }

        public void setProfile_picture(String profile_picture) {
            this.profile_picture = profile_picture;
        }

        public String getOn_create() {
            return on_create;
        }

        public void setOn_create(String on_create) {
            this.on_create = on_create;
        }

        public String getOn_update() {
            return on_update;
        }

        public void setOn_update(String on_update) {
            this.on_update = on_update;
        }

        public String getIs_premium() {
            return is_premium;
        }

        public void setIs_premium(String is_premium) {
            this.is_premium = is_premium;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getExtention() {
            return extention;
        }

        public void setExtention(String extention) {
            this.extention = extention;
        }

        public String getFile_type() {
            return file_type;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public String getDownload_count() {
            return download_count;
        }

        public void setDownload_count(String download_count) {
            this.download_count = download_count;
        }

        public String getAdded_to_watchlist() {
            return added_to_watchlist;
        }

        public void setAdded_to_watchlist(String added_to_watchlist) {
            this.added_to_watchlist = added_to_watchlist;
        }

        public String getSecure() {
            return secure;
        }

        public void setSecure(String secure) {
            this.secure = secure;
        }

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public int getIs_accesible() {
            return is_accesible;
        }

        public void setIs_accesible(int is_accesible) {
            this.is_accesible = is_accesible;
        }

        public int getCan_edit() {
            return can_edit;
        }

        public void setCan_edit(int can_edit) {
            this.can_edit = can_edit;
        }

        /**
         * Returns the stored reference, which is null until setKeyword is called.
         */
        public List<?> getKeyword() {
            return keyword;
        }

        public void setKeyword(List<?> keyword) {
            this.keyword = keyword;
        }
    }
}
