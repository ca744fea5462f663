/*
 * Holds one member record parsed from a JSON object and kept as a Realm model. The JSON
 * constructor reads each key named by the string constants and passes the value through the public
 * setters. Every public getter and setter delegates to a matching realmGet$ or realmSet$ method,
 * which on a plain instance simply reads or writes the private field. Realm's generated proxy
 * subclass overrides those accessor methods, so the same public calls reach the database once an
 * object is managed. The selection flag is never read from JSON and starts false in both
 * constructors.
 */
package com.dordazo.classroom.model;

import io.realm.MemberDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

public class MemberData extends RealmObject implements MemberDataRealmProxyInterface {

    /**
     * Filled from the "USERID" key; like every other field it is reached only through its
     * realmGet$/realmSet$ pair, never directly by the public accessors.
     */
    private String memberUserId;
    public String getMemberUserId() { return realmGet$memberUserId(); }
    public void setMemberUserId(String memberUserId) { realmSet$memberUserId(memberUserId); }

    /**
     * Each string is set from the JSON key in the matching constant below. For example,
     * strMember_id comes from "ID", strMemberName from "User", and mNO and pNo from "mobile" and
     * "parent_mobile".
     */
    private String strAdmin,strJoinDate,strClassName,strCity,strClassImage,strPremiumUser,strMember_id,strMemberName,profilePic,strUserStatus,mNO,pNo;
    private boolean mIsChecked;
    /**
     * Read from the same "Admin" key as strAdmin, but as a number. optInt yields 0 when the key is
     * missing or its value cannot be read as a number, while strAdmin keeps the text form.
     * Example: "Admin":"1" gives strAdmin "1" and admin 1, while "Admin":"yes" gives strAdmin
     * "yes" and admin 0.
     */
    private int admin;

    public static final String MEMBER_ID = "ID";
    public static final String MEMBER_NAME = "User";
    public static final String ADMIN = "Admin";
    /**
     * Same key text as ADMIN. The constructor uses ADMIN for the string read and this constant for
     * the int read of that one key.
     */
    public static final String isAdmin = "Admin";
    public static final String JOIN_DATE = "join_date";
    public static final String CLASS_NAME = "class_name";
    public static final String PREMIUM_USER = "Premium User";
    public static final String CITY = "city";
    public static final String PROFILE_PIC = "profile_pic";
    public static final String CLASS_IMG = "class_img";
    public static final String USER_STATUS = "user_status";
    public static final String MEMBER_USER_ID = "USERID";
    public static final String M_NO = "mobile";
    public static final String P_NO = "parent_mobile";

    /**
     * Realm model classes need a public no-argument constructor. When this object is a Realm
     * proxy, its object context is injected before the first realmSet$ call, so the overridden
     * setter runs on a proxy that is already set up.
     */
    public MemberData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mIsChecked(false);
    }

    /**
     * jsonObject must not be null. Every key is read with optString or optInt, so a missing key
     * gives an empty string or 0 rather than an exception. The proxy context is injected first,
     * for the same reason as in the no-argument constructor. Each setter touches only its own
     * field, so the order of the reads below carries no meaning.
     */
    public MemberData(JSONObject jsonObject) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mIsChecked(false);
        setStrMember_id(jsonObject.optString(MEMBER_ID));
        setStrMemberName(jsonObject.optString(MEMBER_NAME));
        setStrAdmin(jsonObject.optString(ADMIN));
        setStrJoinDate(jsonObject.optString(JOIN_DATE));
        setStrPremiumUser(jsonObject.optString(PREMIUM_USER));
        setStrClassImage(jsonObject.optString(CLASS_IMG));
        setStrClassName(jsonObject.optString(CLASS_NAME));
        setStrCity(jsonObject.optString(CITY));
        setProfilePic(jsonObject.optString(PROFILE_PIC));
        setStrUserStatus(jsonObject.optString(USER_STATUS));
        setMNO(jsonObject.optString(M_NO));
        setpNo(jsonObject.optString(P_NO));
        setAdmin(jsonObject.optInt(isAdmin));
        setMemberUserId(jsonObject.optString(MEMBER_USER_ID));
    }

    public int getAdmin() {
        return realmGet$admin();
    }

    public void setAdmin(int admin) {
        realmSet$admin(admin);
    }

    public String getMNO() {
        return realmGet$mNO();
    }

    public void setMNO(String mNO) {
        realmSet$mNO(mNO);
    }

    public String getStrAdmin() {
        return realmGet$strAdmin();
    }

    public void setStrAdmin(String strAdmin) {
        realmSet$strAdmin(strAdmin);
    }

    public String getStrJoinDate() {
        return realmGet$strJoinDate();
    }

    public void setStrJoinDate(String strJoinDate) {
        realmSet$strJoinDate(strJoinDate);
    }

    public String getStrClassName() {
        return realmGet$strClassName();
    }

    public void setStrClassName(String strClassName) {
        realmSet$strClassName(strClassName);
    }

    public String getStrCity() {
        return realmGet$strCity();
    }

    public void setStrCity(String strCity) {
        realmSet$strCity(strCity);
    }

    public String getStrClassImage() {
        return realmGet$strClassImage();
    }

    public void setStrClassImage(String strClassImage) {
        realmSet$strClassImage(strClassImage);
    }

    public String getStrPremiumUser() {
        return realmGet$strPremiumUser();
    }

    public void setStrPremiumUser(String strPremiumUser) {
        realmSet$strPremiumUser(strPremiumUser);
    }

    public String getStrMember_id() {
        return realmGet$strMember_id();
    }

    public void setStrMember_id(String strMember_id) {
        realmSet$strMember_id(strMember_id);
    }

    public String getStrMemberName() {
        return realmGet$strMemberName();
    }

    public void setStrMemberName(String strMemberName) {
        realmSet$strMemberName(strMemberName);
    }

    public String getProfilePic() {
        return realmGet$profilePic();
    }

    public void setProfilePic(String profilePic) {
        realmSet$profilePic(profilePic);
    }

    /**
     * Selection flag. No JSON key feeds it, so it is false after either constructor until it is
     * set here.
     */
    public boolean getIsChecked() {
        return realmGet$mIsChecked();
    }

    public void setIsChecked(boolean mIsChecked) {
        realmSet$mIsChecked(mIsChecked);
    }

    public String getStrUserStatus() {
        return realmGet$strUserStatus();
    }

    public void setStrUserStatus(String strUserStatus) {
        realmSet$strUserStatus(strUserStatus);
    }

    public String getpNo() {
        return realmGet$pNo();
    }

    public void setpNo(String pNo) {
        realmSet$pNo(pNo);
    }

    /**
     * These realmGet$ and realmSet$ methods implement the proxy interface for an unmanaged object
     * by reading and writing the fields directly. A Realm proxy subclass overrides them, which is
     * why the public accessors above call them instead of touching the fields.
     */
    @Override
    public int realmGet$admin() {
        return admin;
    }

    @Override
    public boolean realmGet$mIsChecked() {
        return mIsChecked;
    }

    @Override
    public String realmGet$mNO() {
        return mNO;
    }

    @Override
    public String realmGet$memberUserId() {
        return memberUserId;
    }

    @Override
    public String realmGet$pNo() {
        return pNo;
    }

    @Override
    public String realmGet$profilePic() {
        return profilePic;
    }

    @Override
    public String realmGet$strAdmin() {
        return strAdmin;
    }

    @Override
    public String realmGet$strCity() {
        return strCity;
    }

    @Override
    public String realmGet$strClassImage() {
        return strClassImage;
    }

    @Override
    public String realmGet$strClassName() {
        return strClassName;
    }

    @Override
    public String realmGet$strJoinDate() {
        return strJoinDate;
    }

    @Override
    public String realmGet$strMemberName() {
        return strMemberName;
    }

    @Override
    public String realmGet$strMember_id() {
        return strMember_id;
    }

    @Override
    public String realmGet$strPremiumUser() {
        return strPremiumUser;
    }

    @Override
    public String realmGet$strUserStatus() {
        return strUserStatus;
    }

    @Override
    public void realmSet$admin(int admin) {
        this.admin = admin;
    }

    @Override
    public void realmSet$mIsChecked(boolean mIsChecked) {
        this.mIsChecked = mIsChecked;
    }

    @Override
    public void realmSet$mNO(String mNO) {
        this.mNO = mNO;
    }

    @Override
    public void realmSet$memberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    @Override
    public void realmSet$pNo(String pNo) {
        this.pNo = pNo;
    }

    @Override
    public void realmSet$profilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    @Override
    public void realmSet$strAdmin(String strAdmin) {
        this.strAdmin = strAdmin;
    }

    @Override
    public void realmSet$strCity(String strCity) {
        this.strCity = strCity;
    }

    @Override
    public void realmSet$strClassImage(String strClassImage) {
        this.strClassImage = strClassImage;
    }

    @Override
    public void realmSet$strClassName(String strClassName) {
        this.strClassName = strClassName;
    }

    @Override
    public void realmSet$strJoinDate(String strJoinDate) {
        this.strJoinDate = strJoinDate;
    }

    @Override
    public void realmSet$strMemberName(String strMemberName) {
        this.strMemberName = strMemberName;
    }

    @Override
    public void realmSet$strMember_id(String strMember_id) {
        this.strMember_id = strMember_id;
    }

    @Override
    public void realmSet$strPremiumUser(String strPremiumUser) {
        this.strPremiumUser = strPremiumUser;
    }

    @Override
    public void realmSet$strUserStatus(String strUserStatus) {
        this.strUserStatus = strUserStatus;
    }
}
