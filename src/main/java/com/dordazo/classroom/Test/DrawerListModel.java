package com.dordazo.classroom.Test;

import java.util.List;

/**
 * One section of the test drawer: the section's id and name and the questions listed under it.
 */
public class DrawerListModel {

    private List<QuestionModel> drawerListModel;
    private int sectionId;
    private String sectionName;

    public List<QuestionModel> getDrawerListModel() {
        return drawerListModel;
    }

    public void setDrawerListModel(List<QuestionModel> drawerListModel) {
        this.drawerListModel = drawerListModel;
    }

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
