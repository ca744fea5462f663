package com.dordazo.model;

import java.util.List;

/**
 * Reply of voice_call_active_templates_listing: the institute's voice templates (status 0 = ok).
 */
public class VoiceMessageListModel {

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

    /**
     * One template: its id, name and the server path of its audio file. folderPath is set on the
     * device once the file has been downloaded.
     */
    public static class DataBean {
        private int id;
        private String announcement_name;
        private String announcement_path;
        private String folderPath;

        public int getId() {
            return id;
        }

        public String getAnnouncement_name() {
            return announcement_name;
        }

        public String getAnnouncement_path() {
            return announcement_path;
        }

        public String getFolderPath() {
            return folderPath;
        }

        public void setFolderPath(String folderPath) {
            this.folderPath = folderPath;
        }

        @Override
        public String toString() {
            return "DataBean{id=" + id + ", announcement_name='" + announcement_name + "', announcement_path='" + announcement_path + "'}";
        }
    }
}
