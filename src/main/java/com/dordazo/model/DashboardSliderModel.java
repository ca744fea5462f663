package com.dordazo.model;

import java.util.ArrayList;

/**
 * Reply of get_dashboard_slider_images. It is also cached whole as JSON in the preference
 * "galleryAlbum" and read back with Gson, so the field names are the JSON keys both ways.
 */
public class DashboardSliderModel {

    private int status;
    private String display_message;
    private SliderData data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDisplay_message() {
        return display_message;
    }

    public void setDisplay_message(String display_message) {
        this.display_message = display_message;
    }

    public SliderData getData() {
        return data;
    }

    public void setData(SliderData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DashboardSliderModel{" +
                "status=" + status +
                ", display_message='" + display_message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class SliderData {

        private ArrayList<ImagesList> images;

        public ArrayList<ImagesList> getImages() {
            return images;
        }

        public void setImages(ArrayList<ImagesList> images) {
            this.images = images;
        }

        @Override
        public String toString() {
            return "SliderData{images=" + images + '}';
        }

        /**
         * One slide. type "video" shows a play overlay; thumb_path is the image shown (and the
         * file name it is cached under); name is the file's address, id its gallery id.
         */
        public static class ImagesList {

            private String id;
            private String name;
            private String type;
            private String thumb_path;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getThumb_path() {
                return thumb_path;
            }

            public void setThumb_path(String thumb_path) {
                this.thumb_path = thumb_path;
            }

            @Override
            public String toString() {
                return "ImagesList{" +
                        "type='" + type + '\'' +
                        ", thumb_path='" + thumb_path + '\'' +
                        '}';
            }
        }
    }
}
