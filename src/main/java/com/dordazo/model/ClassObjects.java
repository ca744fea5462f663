/*
 * Pairs a class name and id with a RealmList of subjects, and bases equality and hashing on the
 * name and id only, so the subject list does not affect set or map lookups.
 */
package com.dordazo.model;

import com.dordazo.DataUtils.OfflineSubjectResponse;

import io.realm.RealmList;

public class ClassObjects {
    private String className;
    private int classId;

    private RealmList<OfflineSubjectResponse> subjects2;

    public RealmList<OfflineSubjectResponse> getSubjects2() {
        return subjects2;
    }

    public void setSubjects2(RealmList<OfflineSubjectResponse> subjects2) {
        this.subjects2 = subjects2;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Override
    public int hashCode() {
        System.out.println("In hashcode");
        // Throws NullPointerException if className is unset. For example, id 3 with name "A"
        // hashes to 60 + 65 = 125.
        return this.classId * 20 + this.className.hashCode();
    }

    @Override
    public boolean equals(Object obj){
        System.out.println("In equals");
        if(obj instanceof ClassObjects){
            ClassObjects cls = (ClassObjects)obj;
            // Reads the other object's className first, so this also throws if that object's name
            // is null.
            return cls.className.equals(this.className) && cls.classId == this.classId;
        }else{
            return false;
        }
    }
}
