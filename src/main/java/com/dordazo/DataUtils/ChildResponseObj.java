package com.dordazo.DataUtils;

import io.realm.RealmObject;

/**
 * Realm-persisted child of a parent login (InstituteResponseObj.children). The fields and their
 * types are those of the schema in io.realm.ChildResponseObjRealmProxy. classrooms is kept as
 * text and copied into the preference "student_classroom".
 */
public class ChildResponseObj extends RealmObject {

    private String student_id;
    private String student_name;
    private String department_id;
    private String department_name;
    private int institute_id;
    private String institute_name;
    private int parent_institute_user_id;
    private int year_id;
    private String year_name;
    private String institute_users_id;
    private String profile_pic;
    private String classrooms;

    public ChildResponseObj() {
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public int getParent_institute_user_id() {
        return parent_institute_user_id;
    }

    public int getYear_id() {
        return year_id;
    }

    public String getYear_name() {
        return year_name;
    }

    public String getInstitute_users_id() {
        return institute_users_id;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getClassrooms() {
        return classrooms;
    }
}
