/*
 * A mutable reply holder: every field has a setter, so an instance can be built or patched in code
 * as well as read. data has no initial value, so getData returns null until it is set.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of announcement/dashboard_announcement. The dashboard card shows only the first entry of
 * data.
 */
public class AnnouncementDashboardModel {

    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * audio_name is the URL of the announcement's audio, or "" when it has none.
     */
    public static class DataBean {

        private String description;
        /**
         * An int, so it reads 0 when not set.
         */
        private int new_announcement_count;
        /**
         * No initial value here, so this is null, not "", until it is set.
         */
        private String audio_name;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getNew_announcement_count() {
            return new_announcement_count;
        }

        public void setNew_announcement_count(int new_announcement_count) {
            this.new_announcement_count = new_announcement_count;
        }

        public String getAudio_name() {
            return audio_name;
        }

        public void setAudio_name(String audio_name) {
            this.audio_name = audio_name;
        }
    }
}
