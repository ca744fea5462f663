/*
 * Holds one attendance punch as a Realm record, keyed by an Integer id, with string columns for a
 * user unique id, a punch time, a login user id and an institute id. The public getters and
 * setters never touch the fields directly. They always delegate to the realmGet$/realmSet$ methods
 * of the proxy interface, and those methods are the only code that reads or writes the fields.
 * Because the routing methods are public and overridable, a subclass that overrides them receives
 * every access made through the ordinary accessors and toString.
 */
package com.dordazo.DataUtils;

import io.realm.RealmObject;
import io.realm.UserAttendanceObjRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class UserAttendanceObj extends RealmObject implements UserAttendanceObjRealmProxyInterface {
    /**
     * The primary key is a nullable Integer that the constructor never assigns, so it stays null
     * until setId is called.
     */
    @PrimaryKey
    private Integer id;
    private String user_unique_id;


    private String punch_time;


    private String login_user_id;
    private String institute_id;

    /**
     * For a proxy instance, the object context is injected before the defaults are written, so the
     * four setter calls below already run against that context.
     */
    public UserAttendanceObj() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The four string columns default to "" rather than null, while id is left unset.
        setUser_unique_id("");
        setLogin_user_id("");
        setInstitute_id("");
        setPunch_time("");
    }

    /**
     * Values are read through the getters rather than the fields, so an overriding realmGet$
     * supplies what is printed.
     */
    @Override
    public String toString() {
        return "UserAttendanceObj{" +
                "id=" + getId() +
                ", login_user_id='" + getLogin_user_id() + '\'' +
                ", institute_id='" + getInstitute_id() + '\'' +
                ", user_unique_id='" + getUser_unique_id() + '\'' +
                ", punch_time='" + getPunch_time() + '\'' +
                '}';
    }

    public Integer getId() {
        return realmGet$id();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public String getUser_unique_id() {
        return realmGet$user_unique_id();
    }

    public void setUser_unique_id(String user_unique_id) {
        realmSet$user_unique_id(user_unique_id);
    }

    public String getPunch_time() {
        return realmGet$punch_time();
    }

    public void setPunch_time(String punch_time) {
        realmSet$punch_time(punch_time);
    }

    public String getLogin_user_id() {
        return realmGet$login_user_id();
    }

    public void setLogin_user_id(String login_user_id) {
        realmSet$login_user_id(login_user_id);
    }

    public String getInstitute_id() {
        return realmGet$institute_id();
    }

    public void setInstitute_id(String institute_id) {
        realmSet$institute_id(institute_id);
    }

    /**
     * These realmGet$/realmSet$ overrides are the single point where the backing fields are read
     * and assigned.
     */
    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$institute_id() {
        return institute_id;
    }

    @Override
    public String realmGet$login_user_id() {
        return login_user_id;
    }

    @Override
    public String realmGet$punch_time() {
        return punch_time;
    }

    @Override
    public String realmGet$user_unique_id() {
        return user_unique_id;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$institute_id(String institute_id) {
        this.institute_id = institute_id;
    }

    @Override
    public void realmSet$login_user_id(String login_user_id) {
        this.login_user_id = login_user_id;
    }

    @Override
    public void realmSet$punch_time(String punch_time) {
        this.punch_time = punch_time;
    }

    @Override
    public void realmSet$user_unique_id(String user_unique_id) {
        this.user_unique_id = user_unique_id;
    }
}
