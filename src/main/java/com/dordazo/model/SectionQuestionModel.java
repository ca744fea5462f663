package com.dordazo.model;

/**
 * One section of a running quiz, as listed in the quiz screen's section drawer.
 */
public class SectionQuestionModel {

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
