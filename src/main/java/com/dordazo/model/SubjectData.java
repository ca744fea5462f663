package com.dordazo.model;

import java.util.Objects;

/**
 * A subject's id and name. Two objects with the same id and name are equal, so a set keeps a subject
 * shared by several classes once.
 */
public class SubjectData {

    private int id;
    private String subjectName;
    /** An exam's marks, date and time of this subject (the exam scheduler). */
    private double totalMarks;
    private double passingMarks;
    private String examDate;
    private String examTime;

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

    public double getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(double totalMarks) {
        this.totalMarks = totalMarks;
    }

    public double getPassingMarks() {
        return passingMarks;
    }

    public void setPassingMarks(double passingMarks) {
        this.passingMarks = passingMarks;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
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
