package com.dordazo.model;

import java.util.Objects;

/**
 * A subject's id and name. Two objects with the same id and name are equal, so a set keeps a subject
 * shared by several classes once.
 */
public class SubjectData {

    private int id;
    private String subjectName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, subjectName);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SubjectData)) {
            return false;
        }
        SubjectData other = (SubjectData) obj;
        return id == other.id && Objects.equals(subjectName, other.subjectName);
    }
}
