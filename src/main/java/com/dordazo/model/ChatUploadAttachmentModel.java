package com.dordazo.model;

/**
 * Answer of the chat attachment upload: the stored file's URL, sent on as the message text. A
 * status of 0 is success.
 */
public class ChatUploadAttachmentModel {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String file_url;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }
}
