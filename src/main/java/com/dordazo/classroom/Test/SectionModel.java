package com.dordazo.classroom.Test;

/**
 * A test section as offered in the section picker: its id and its name.
 */
public class SectionModel {

    private int sectionId;
    private String sectionName;

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
