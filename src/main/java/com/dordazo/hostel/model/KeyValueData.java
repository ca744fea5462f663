package com.dordazo.hostel.model;

/**
 * One extra profile field of a resident (the JSON "customdata" entries): its label and value.
 */
public class KeyValueData {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
