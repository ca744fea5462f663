package com.dordazo.hostel.model;

import java.util.ArrayList;

/**
 * A resident's class details as label and value pairs. Fields are added by the part whose
 * screens read them.
 */
public class InstituteDetailDataFile {
    private int status;
    private String message;
    private ArrayList<KeyValueData> customdata;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<KeyValueData> getCustomdata() {
        return customdata;
    }
}
