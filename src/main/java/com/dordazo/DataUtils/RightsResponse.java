/*
 * Stores a rights reply as a Realm object: status values, a display message, four int fields and a
 * linked list of RightsResponseObj entries returned by getInstitutes.
 */
package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RightsResponse extends RealmObject {
    private int status;
    private int user_status;
    private String display_message;
    // Server-provided feature flags
    private int a;
    private int b;
    private int c;
    private int d;

    /**
     * Exposed as getInstitutes rather than under its own name.
     */
    private RealmList<RightsResponseObj> user_rights;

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

    /**
     * Only status has a setter; every other field is read-only through this class's methods.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public RealmList<RightsResponseObj> getInstitutes() {
        return user_rights;
    }

    /**
     * Labels the output MultiInstituteResponse and prints user_rights under the name institutes,
     * matching getInstitutes.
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
                ", institutes=" + user_rights +
                '}';
    }
}
