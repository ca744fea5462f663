package com.dordazo.model;

/**
 * A standard's id and name, copied from the offline data for a picker.
 */
public class StandardObject {

    private String standardId;
    private String standardName;

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }
}
