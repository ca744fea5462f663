/*
 * Read-only reply holding announcements. InstituteDetailsBean crosses screens as a Parcelable by
 * writing itself as one JSON string and being parsed back, so all its fields and nested lists
 * travel, and the receiver gets a new object. Of its fields, only likes, is_like, del_flag,
 * deleted_by and deleted_at have setters. That lets a list entry be updated in place; likes and
 * the two delete fields match what AnnouncementLikeStatusModel and AnnouncementDeleteModel return.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the announcement list: the page of announcements and whether the user may create one.
 */
public class AnnouncementListModel {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 when not set.
         */
        private int can_create;
        /**
         * Starts empty, so a reply without announcements gives an empty list, not null.
         */
        private List<InstituteDetailsBean> institute_details = new ArrayList<>();

        public int getCan_create() {
            return can_create;
        }

        public List<InstituteDetailsBean> getInstitute_details() {
            return institute_details;
        }

        /**
         * One announcement. It travels between screens as a Parcelable, carried as its JSON.
         */
        public static class InstituteDetailsBean implements Parcelable {
            private int announcement_id;
            /**
             * Every string below starts as "", and every list as empty, so getters return empty
             * values, not null, unless null is stored.
             */
            private String description = "";
            private String audio_name = "";
            private String user_name = "";
            private String publish_date = "";
            private String publish_time = "";
            private int publish_later;
            private int likes;
            private int views;
            /**
             * Has a setter, so a like or unlike can flip it without reloading.
             */
            private int is_like;
            private int can_create;
            /**
             * Has a setter, and the two deletion strings can be filled at the same time.
             */
            private int del_flag;
            private String deleted_by = "";
            private String deleted_at = "";
            private String edited_by = "";
            private String edited_at = "";
            private int send_sms;
            private int sms_count;
            private int user_count;
            private List<MediaBean> media = new ArrayList<>();
            private List<InstituteListBean> institute_list = new ArrayList<>();

            public int getAnnouncement_id() {
                return announcement_id;
            }

            public String getDescription() {
                return description;
            }

            public String getAudio_name() {
                return audio_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getPublish_date() {
                return publish_date;
            }

            public String getPublish_time() {
                return publish_time;
            }

            public int getPublish_later() {
                return publish_later;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public int getViews() {
                return views;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getCan_create() {
                return can_create;
            }

            public int getDel_flag() {
                return del_flag;
            }

            public void setDel_flag(int del_flag) {
                this.del_flag = del_flag;
            }

            public String getDeleted_by() {
                return deleted_by;
            }

            public void setDeleted_by(String deleted_by) {
                this.deleted_by = deleted_by;
            }

            public String getDeleted_at() {
                return deleted_at;
            }

            public void setDeleted_at(String deleted_at) {
                this.deleted_at = deleted_at;
            }

            public String getEdited_by() {
                return edited_by;
            }

            public String getEdited_at() {
                return edited_at;
            }

            public int getSend_sms() {
                return send_sms;
            }

            public int getSms_count() {
                return sms_count;
            }

            public int getUser_count() {
                return user_count;
            }

            public List<MediaBean> getMedia() {
                return media;
            }

            public List<InstituteListBean> getInstitute_list() {
                return institute_list;
            }

            @Override
            public int describeContents() {
                // 0 because nothing written holds a file descriptor; the parcel carries only one
                // string.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the whole object, nested media and institute lists included, as a single
                // JSON string, and flags are ignored. CREATOR is static, so Gson leaves it out.
                dest.writeString(new Gson().toJson(this));
            }

            public static final Creator<InstituteDetailsBean> CREATOR = new Creator<InstituteDetailsBean>() {
                @Override
                public InstituteDetailsBean createFromParcel(Parcel in) {
                    // Reads back the one string that writeToParcel wrote and parses it into a new
                    // instance. Adding a field therefore needs no change here, but it must be a
                    // field Gson can write and read.
                    return new Gson().fromJson(in.readString(), InstituteDetailsBean.class);
                }

                @Override
                public InstituteDetailsBean[] newArray(int size) {
                    // Only allocates the array; its slots stay null.
                    return new InstituteDetailsBean[size];
                }
            };

            public static class MediaBean {
                /**
                 * Both strings start as "".
                 */
                private String attachment_id = "";
                private String path = "";

                public String getAttachment_id() {
                    return attachment_id;
                }

                public String getPath() {
                    return path;
                }
            }

            public static class InstituteListBean {
                /**
                 * A String here, unlike the int institute ids in the other reply models. It has no
                 * initial value, so it can be null while name is "".
                 */
                private String institute_id;
                private String name = "";
                private List<RolesBean> roles = new ArrayList<>();
                private List<DepartmentListBean> department_list = new ArrayList<>();

                public String getInstitute_id() {
                    return institute_id;
                }

                public String getName() {
                    return name;
                }

                public List<RolesBean> getRoles() {
                    return roles;
                }

                public List<DepartmentListBean> getDepartment_list() {
                    return department_list;
                }

                /**
                 * Carries only a name; the role lists elsewhere also hold ids and counts.
                 */
                public static class RolesBean {
                    private String name = "";

                    public String getName() {
                        return name;
                    }
                }

                public static class DepartmentListBean {
                    private String name = "";

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
