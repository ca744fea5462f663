/*
 * Holds one department as a Realm object: an id, a name, an owner, and linked lists of audience
 * entries, classrooms, standards and subjects. Lists of these departments are carried by
 * OfflineResponseComp, and each classroom reaches down to its own subjects and teachers. Callers
 * fill it through setters and read it through getters.
 */
package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

public class OfflineDepartmentResponse extends RealmObject{

    private int id;
    private String name;
    private RealmList<OfflineClassroomResponse> classrooms;
    private RealmList<OfflineStandardResponse> standards;
    private RealmList<OfflineSubjectResponse> subjects;

    /**
     * Realm builds instances through this no-argument constructor; every list and the owner start
     * null.
     */
    public OfflineDepartmentResponse() {
    }

    public RealmList<OfflineSubjectResponse> getSubjects() {
        return subjects;
    }

    public void setSubjects(RealmList<OfflineSubjectResponse> subjects) {
        this.subjects = subjects;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the owner field declared further down; owner and audience are public, so they can
     * also be assigned directly.
     */
    public void setOwner(OfflineOwnerResponse owner) {
        this.owner = owner;
    }

    public RealmList<OfflineStandardResponse> getStandards() {
        return standards;
    }

    public void setStandards(RealmList<OfflineStandardResponse> standards) {
        this.standards = standards;
    }

    public RealmList<OfflineAudienceResponse> audience;
    public OfflineOwnerResponse owner;

    public void setAudience(RealmList<OfflineAudienceResponse> audience) {
        this.audience = audience;
    }

    public void setClassrooms(RealmList<OfflineClassroomResponse> classrooms) {
        this.classrooms = classrooms;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public RealmList<OfflineClassroomResponse> getClassrooms() {
        return classrooms;
    }

    public RealmList<OfflineAudienceResponse> getAudience() {
        return audience;
    }

    public OfflineOwnerResponse getOwner() {
        return owner;
    }

    /**
     * Prints owner and audience before classrooms, standards and subjects, with each nested value
     * printed through its own toString.
     */
    @Override
    public String toString() {
        return "OfflineDepartmentResponse{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", owner=" + owner +
                ", audience=" + audience +
                ", classrooms=" + classrooms +
                ", standards=" + standards +
                ", subjects=" + subjects +
                '}';
    }
}
