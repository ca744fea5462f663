/*
 * Wraps a reply made of status codes, a display message and a list of InstituteResponseObj
 * records, as a Realm-storable object. Unlike InstituteResponseObj, its constructor sets nothing.
 * On a new unmanaged instance, display_message and institutes are therefore null and every int
 * field is 0.
 */
package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MultiInstituteResponse extends RealmObject {
    private int status;
    private int user_status;
    private String display_message;
    /**
     * a, b, c and d have getters but no setters in this class, so here they are only ever read.
     */
    private int a;
    private int b;
    private int c;
    private int d;
    private RealmList<InstituteResponseObj> institutes;

    public MultiInstituteResponse() {
    }

    public int getStatus() {
        return status;
    }

    public int getUser_status() {
        return user_status;
    }

    public String getDisplay_message() {
        return display_message;
    }

    public int getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public int getC() {
        return c;
    }

    public int getD() {
        return d;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RealmList<InstituteResponseObj> getInstitutes() {
        return institutes;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public void setInstitutes(RealmList<InstituteResponseObj> institutes) {
        this.institutes = institutes;
    }

    public void setDisplay_message(String display_message) {
        this.display_message = display_message;
    }

    /**
     * Prints display_message='null' and institutes=null when those fields were never set.
     */
    @Override
    public String toString() {
        return "MultiInstituteResponse{" +
                "status=" + status +
                ", user_status=" + user_status +
                ", display_message='" + display_message + '\'' +
                ", a=" + a +
                ", b=" + b +
                ", c=" + c +
                ", d=" + d +
                ", institutes=" + institutes +
                '}';
    }
}
