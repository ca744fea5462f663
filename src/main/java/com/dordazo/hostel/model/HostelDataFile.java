package com.dordazo.hostel.model;

import java.util.List;

/**
 * Reply of the hostel list for a staff user (status 1 = ok): the hostels they may work in.
 */
public class HostelDataFile {
    private int status;
    private String message;
    private List<HostelData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HostelData> getData() {
        return data;
    }

    /**
     * A hostel; is_staff is 1 when the user is on its staff. checked is the row's selection on
     * the device.
     */
    public static class HostelData {
        private String id;
        private String name;
        private int is_staff;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIs_staff() {
            return is_staff;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
