/*
 * Holds one institute entry as a record that Realm can store. It has string details such as names,
 * app links, logo, role ids and year and department ids, plus two nested lists of InstituteYears
 * and ChildResponseObj records. MultiInstituteResponse keeps these records in its institutes list.
 * The constructor fills every field, and each getter and setter pair only reads or replaces one
 * field. toString prints every field.
 */
package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

public class InstituteResponseObj extends RealmObject {
    /**
     * Every id in this class, including role_id and subrole_id, is a String.
     * OfflineAudienceResponse keeps its role_id and subrole_id as ints, so comparing "3" here with
     * 3 there needs a conversion first.
     */
    private String institute_id;
    private String android_link;
    private String ios_link;
    private String institute_name;
    private String insti_logo;
    private String role_id;
    private String inst_user_name;
    private String institute_user_id;
    private String subrole_id;
    private String profile_pic;
    private String role;
    /**
     * Nested Realm lists. toString prints them through the list's own toString rather than quoting
     * them like the strings.
     */
    private RealmList<InstituteYears> years;
    private RealmList<ChildResponseObj> children;
    private String active_year_id;
    private String default_department_id;

    /**
     * Realm requires a public no-argument constructor. This one also sets all thirteen strings to
     * "" and both lists to new empty RealmLists. As a result, a fresh instance returns no null
     * from any getter until a setter stores null, and callers can add to getYears() or
     * getChildren() without a null check.
     */
    public InstituteResponseObj() {
        institute_id = "";
        android_link = "";
        ios_link = "";
        institute_name = "";
        insti_logo = "";
        role_id = "";
        inst_user_name = "";
        institute_user_id = "";
        subrole_id = "";
        profile_pic = "";
        role = "";
        years = new RealmList<>();
        children = new RealmList<>();
        active_year_id = "";
        default_department_id = "";

    }

    /**
     * Each String field is wrapped in single quotes, so a fresh instance shows institute_name=''
     * rather than institute_name=null.
     */
    @Override
    public String toString() {
        return "InstituteResponseObj{" +
                "institute_id='" + institute_id + '\'' +
                ", android_link='" + android_link + '\'' +
                ", ios_link='" + ios_link + '\'' +
                ", institute_name='" + institute_name + '\'' +
                ", insti_logo='" + insti_logo + '\'' +
                ", role_id='" + role_id + '\'' +
                ", inst_user_name='" + inst_user_name + '\'' +
                ", institute_user_id='" + institute_user_id + '\'' +
                ", subrole_id='" + subrole_id + '\'' +
                ", profile_pic='" + profile_pic + '\'' +
                ", role='" + role + '\'' +
                ", years=" + years +
                ", children=" + children +
                ", active_year_id='" + active_year_id + '\'' +
                ", default_department_id='" + default_department_id + '\'' +
                '}';
    }

    public String getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(String institute_id) {
        this.institute_id = institute_id;
    }

    public String getAndroid_link() {
        return android_link;
    }

    public void setAndroid_link(String android_link) {
        this.android_link = android_link;
    }

    public String getIos_link() {
        return ios_link;
    }

    public void setIos_link(String ios_link) {
        this.ios_link = ios_link;
    }

    public String getInstitute_name() {
        return institute_name;
    }

    public void setInstitute_name(String institute_name) {
        this.institute_name = institute_name;
    }

    public String getInsti_logo() {
        return insti_logo;
    }

    public void setInsti_logo(String insti_logo) {
        this.insti_logo = insti_logo;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getInst_user_name() {
        return inst_user_name;
    }

    public void setInst_user_name(String inst_user_name) {
        this.inst_user_name = inst_user_name;
    }

    public String getInstitute_user_id() {
        return institute_user_id;
    }

    public void setInstitute_user_id(String institute_user_id) {
        this.institute_user_id = institute_user_id;
    }

    public String getSubrole_id() {
        return subrole_id;
    }

    public void setSubrole_id(String subrole_id) {
        this.subrole_id = subrole_id;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public RealmList<InstituteYears> getYears() {
        return years;
    }

    /**
     * Swaps in the given list as a whole. The items held before are not merged into it.
     */
    public void setYears(RealmList<InstituteYears> years) {
        this.years = years;
    }

    public RealmList<ChildResponseObj> getChildren() {
        return children;
    }

    /**
     * Same as setYears: the children list is replaced, not appended to.
     */
    public void setChildren(RealmList<ChildResponseObj> children) {
        this.children = children;
    }

    public String getActive_year_id() {
        return active_year_id;
    }

    public void setActive_year_id(String active_year_id) {
        this.active_year_id = active_year_id;
    }

    public String getDefault_department_id() {
        return default_department_id;
    }

    public void setDefault_department_id(String default_department_id) {
        this.default_department_id = default_department_id;
    }
}
