/*
 * Describes one class member stored with Realm and read from JSON with Gson: user and record ids,
 * name, phone numbers, picture, status, premium flag, city, admin flag and join date. Each public
 * getter and setter goes through a realmGet$ or realmSet$ method. The ones in this class read and
 * write the plain fields, while a Realm proxy subclass can override them so that a managed object
 * reads from the database instead. Callers should therefore go through the getters and setters,
 * not the fields, to get values that match what is stored.
 */
package com.dordazo.classroom.model;

import com.google.gson.annotations.SerializedName;

import io.realm.MemberBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class MemberBean extends RealmObject implements MemberBeanRealmProxyInterface {

	private int USERID;
	private int ID;
	private String User;
	private String mobile;
	private String parent_mobile;
	private String parent_mobile2;
	private String profile_pic;
	private String user_status;
	/**
	 * Gson maps the JSON key "Premium User", which holds a space and so cannot be a Java name,
	 * onto this field.
	 */
	@SerializedName("Premium User")
	private String _$PremiumUser1;
	private String city;
	/**
	 * Admin is an int, not a boolean, so what it means depends on the number stored.
	 */
	private int Admin;
	private String join_date;

	/**
	 * For a proxy instance, the constructor first attaches the object to its Realm context so that
	 * the overridden accessors have data to work on; a plain instance skips this and behaves as an
	 * ordinary bean.
	 */
	public MemberBean() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public int getUSERID() {
		return realmGet$USERID();
	}
	public void setUSERID(int USERID) {
		realmSet$USERID(USERID);
	}

	public int getID() {
		return realmGet$ID();
	}
	public void setID(int ID) {
		realmSet$ID(ID);
	}

	public String getUser() {
		return realmGet$User();
	}
	public void setUser(String User) {
		realmSet$User(User);
	}

	public String getMobile() {
		return realmGet$mobile();
	}
	public void setMobile(String mobile) {
		realmSet$mobile(mobile);
	}

	public String getParent_mobile() {
		return realmGet$parent_mobile();
	}
	public void setParent_mobile(String parent_mobile) {
		realmSet$parent_mobile(parent_mobile);
	}

	public String getUser_status() {
		return realmGet$user_status();
	}
	public void setUser_status(String user_status) {
		realmSet$user_status(user_status);
	}

	public String getProfile_pic() {
		return realmGet$profile_pic();
	}
	public void setProfile_pic(String profile_pic) {
		realmSet$profile_pic(profile_pic);
	}

	public String getCity() {
		return realmGet$city();
	}
	public void setCity(String city) {
		realmSet$city(city);
	}

	public int getAdmin() {
		return realmGet$Admin();
	}
	public void setAdmin(int Admin) {
		realmSet$Admin(Admin);
	}

	public String getJoin_date() {
		return realmGet$join_date();
	}
	public void setJoin_date(String join_date) {
		realmSet$join_date(join_date);
	}

	public String get_$PremiumUser1() {
		return realmGet$_$PremiumUser1();
	}
	public void set_$PremiumUser1(String _$PremiumUser1) {
		realmSet$_$PremiumUser1(_$PremiumUser1);
	}

	public String getParent_mobile2() {
		return realmGet$parent_mobile2();
	}
	public void setParent_mobile2(String parent_mobile2) {
		realmSet$parent_mobile2(parent_mobile2);
	}

	/**
	 * These overrides satisfy the proxy interface by using the fields directly; on a plain
	 * instance they are what every getter and setter above ends up calling.
	 */
	@Override
	public int realmGet$Admin() {
		return Admin;
	}

	@Override
	public int realmGet$ID() {
		return ID;
	}

	@Override
	public int realmGet$USERID() {
		return USERID;
	}

	@Override
	public String realmGet$User() {
		return User;
	}

	@Override
	public String realmGet$_$PremiumUser1() {
		return _$PremiumUser1;
	}

	@Override
	public String realmGet$city() {
		return city;
	}

	@Override
	public String realmGet$join_date() {
		return join_date;
	}

	@Override
	public String realmGet$mobile() {
		return mobile;
	}

	@Override
	public String realmGet$parent_mobile() {
		return parent_mobile;
	}

	@Override
	public String realmGet$parent_mobile2() {
		return parent_mobile2;
	}

	@Override
	public String realmGet$profile_pic() {
		return profile_pic;
	}

	@Override
	public String realmGet$user_status() {
		return user_status;
	}

	@Override
	public void realmSet$Admin(int Admin) {
		this.Admin = Admin;
	}

	@Override
	public void realmSet$ID(int ID) {
		this.ID = ID;
	}

	@Override
	public void realmSet$USERID(int USERID) {
		this.USERID = USERID;
	}

	@Override
	public void realmSet$User(String User) {
		this.User = User;
	}

	@Override
	public void realmSet$_$PremiumUser1(String _$PremiumUser1) {
		this._$PremiumUser1 = _$PremiumUser1;
	}

	@Override
	public void realmSet$city(String city) {
		this.city = city;
	}

	@Override
	public void realmSet$join_date(String join_date) {
		this.join_date = join_date;
	}

	@Override
	public void realmSet$mobile(String mobile) {
		this.mobile = mobile;
	}

	@Override
	public void realmSet$parent_mobile(String parent_mobile) {
		this.parent_mobile = parent_mobile;
	}

	@Override
	public void realmSet$parent_mobile2(String parent_mobile2) {
		this.parent_mobile2 = parent_mobile2;
	}

	@Override
	public void realmSet$profile_pic(String profile_pic) {
		this.profile_pic = profile_pic;
	}

	@Override
	public void realmSet$user_status(String user_status) {
		this.user_status = user_status;
	}
}
