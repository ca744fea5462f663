/*
 * Stores a member-list reply as a Realm object: status, message, the class id, display flags and a
 * linked list of MemberBean entries. Each field mirrors a key of the sample reply in the comment
 * below, and every field has a get and set pair.
 */
package com.dordazo.DataUtils;

import com.dordazo.classroom.model.MemberBean;

import io.realm.RealmList;
import io.realm.RealmObject;

public class OfflineMemberObj extends RealmObject{


    /**
     * {"status":1,"msg":"Members Retrieved Successfully","is_view_mobile":1,"class_id":32,
     * "member":[{"id":...,"name":...,"profile_pic":null,"mobile":...,
     * "role":"Student","rights":"PANELLIST-PRESENTER","can_delete":false}],
     * "is_setting":0}
     */

    private int status;
    private String msg;
    private int is_setting;
    /**
     * is_view_mobile and is_view_name are int flags; is_view_name has no key in the sample reply
     * above.
     */
    private int is_view_mobile;
    private int is_view_name;
    private String class_id;

    /**
     * Links to MemberBean entries, so each member is held as its own Realm object.
     */
    private RealmList<MemberBean> member;

    public int getIs_view_name() {
        return is_view_name;
    }

    public void setIs_view_name(int is_view_name) {
        this.is_view_name = is_view_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIs_setting() {
        return is_setting;
    }

    public void setIs_setting(int is_setting) {
        this.is_setting = is_setting;
    }

    public int getIs_view_mobile() {
        return is_view_mobile;
    }

    public void setIs_view_mobile(int is_view_mobile) {
        this.is_view_mobile = is_view_mobile;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public RealmList<MemberBean> getMember() {
        return member;
    }

    public void setMember(RealmList<MemberBean> member) {
        this.member = member;
    }


}
