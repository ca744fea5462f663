/*
 * Holds the state of one classroom as received in a JSON object: the constructor reads class
 * identity, creator, counts, permission values, subscription fields, description, keywords and
 * image, and stores each through its setter. Most values stay strings; a few are read as int,
 * boolean or double with org.json's opt methods, which fall back to defaults instead of throwing.
 * The keywords array is turned into a list of strings. Points has a setter but is never filled
 * from JSON.
 */
package com.dordazo.classroom.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassStatus {

	/**
	 * The static constants name JSON keys; "members" and "is_joined" are each read twice, in two
	 * different forms.
	 */
	public static final String CLASSROOM_NAME = "class_name";
	public static final String BY_USER_NAME = "Create_By";
	public static final String CITY_NAME = "city";
	public static final String PROFILE_PIC = "Profile_pic";
	public static final String TEST_MATERIAL = "tests";
	public static final String FREE_MATERIAL = "free_materials";
	public static final String PAID_MATERIAL = "paid_materials";
	public static final String CLASS_ID = "class_id";
	public static final String STUDENTJOINED_NO = "members";
	public static final String IS_JOIN = "is_joined";
	public static final String CREATE_USER_ID = "user_id";
	public static final String USER_STATUS = "user_status";

	public static final String CLASSROOM_DESC = "class_desc";
	public static final String KEYWORDS = "keywords";

	public static final String CLASS_IMAGE = "class_image";
	public String class_image;
	private String class_desc;
	public ArrayList<String> keywords;

	private String mClassId;
	private String mClassRoomName;
	private String mDiscussion;
	private String mMaterial;
	private String mTest;
	private String mByUserName;
	private String mCreateUser_id;
	private String mUserStatus;
	private String mPoints;
	private String mTestMaterial;
	private String mFreeMaterial;
	private String mPaidMaterial;
	private String mStudentJoinedNo;
	private String mProfilePic;
	private String mCityName;
	private boolean isJoined;
	private int mClassType;
	/**
	 * Not a constant: this instance field holds the key "type" that is used to read mClassType.
	 */
	private String type = "type";
	private String strIsJoined;
	private String vendor_code;
	private double vendor_percent;
	private String is_capacity;
	private int members;
	private int day;
	private int amount;
	private int month;
	private int year;

	/***
	 * Constructor intilisation
	 ***/
	public ClassStatus(JSONObject obj) {

		try {
			// getString is the one call here that can throw: without "class_id" a JSONException
			// jumps to the catch block, so every later setter is skipped and the object keeps Java
			// defaults, with keywords left null.
			setClassId(obj.getString(CLASS_ID));
			setmCreateUser_id(obj.optString(CREATE_USER_ID));
			setByUserName(obj.optString(BY_USER_NAME));
			setmUserStatus(obj.optString(USER_STATUS));
			setProfilePic(obj.optString(PROFILE_PIC));
			setClassroomName(obj.optString(CLASSROOM_NAME));
			setCityName(obj.optString(CITY_NAME));
			setmTestMaterial(obj.optString(TEST_MATERIAL));
			setFreeMaterial(obj.optString(FREE_MATERIAL));
			setPaidMaterial(obj.optString(PAID_MATERIAL));
			// "members" is read here as text and again below as an int for setMembers, so both
			// views of the count come from one key.
			setStudentJoinedNo(obj.optString(STUDENTJOINED_NO));
			// The same "is_joined" value is stored raw as a string here and, two lines down,
			// converted with optBoolean, which gives false when the value is absent or cannot be
			// read as a boolean.
			setStrIsJoined(obj.optString(IS_JOIN));
			setmClassType(obj.optInt(type));
			setIsJoined(obj.optBoolean(IS_JOIN));

			// These three values are stored exactly as the JSON gives them, as strings, with no
			// conversion.
			setDiscussion(obj.optString("can_post_topic"));
			setMaterials(obj.optString("can_store_mat"));
			setTest(obj.optString("can_test"));

			// optInt yields 0 for a missing or unparsable key, so a zero day, month, year or
			// amount can also mean the key was not sent.
			setAmount(obj.optInt("amount"));
			setMonth(obj.optInt("month"));
			setYear(obj.optInt("year"));
			setDay(obj.optInt("day"));
			setIs_capacity(obj.optString("is_capacity"));
			setMembers(obj.optInt("members"));
			setVendor_code(obj.optString("vendor_code"));
			// optDouble yields NaN, not 0, when "vendor_percent" is missing, so any comparison
			// against it is false in that case.
			setVendor_percent(obj.optDouble("vendor_percent"));

			setClass_desc(obj.optString(CLASSROOM_DESC));
			// A missing or non-array "keywords" gives an empty list.
			JSONArray jsonArray = obj.optJSONArray(KEYWORDS);
			setKeywords(jsonArray != null ? jsonArray : new JSONArray());
			setClass_image(obj.optString(CLASS_IMAGE));

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getmClassType() {
		return mClassType;
	}

	public void setmClassType(int mClassType) {
		this.mClassType = mClassType;
	}

	public String getStrIsJoined() {
		return strIsJoined;
	}

	public void setStrIsJoined(String strIsJoined) {
		this.strIsJoined = strIsJoined;
	}

	public String getClass_image() {
		return class_image;
	}

	public void setClass_image(String class_image) {
		this.class_image = class_image;
	}

	public String getClass_desc() {
		return class_desc;
	}

	public void setClass_desc(String class_desc) {
		this.class_desc = class_desc;
	}

	public ArrayList<String> getKeywords() {
		return keywords;
	}

	/**
	 * Builds a fresh list from the array, converting each element with toString, so a number 5
	 * becomes "5" and a nested object becomes its JSON text; the old list is replaced, not
	 * appended to. A null array would throw NullPointerException at length(), which is why the
	 * constructor passes an empty array instead.
	 */
	public void setKeywords(JSONArray jsonArray) {

		ArrayList<String> keywordlist = new ArrayList<String>();
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				keywordlist.add(jsonArray.get(i).toString());

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		this.keywords = keywordlist;
	}

	public void setClassId(String mClassId) {
		this.mClassId = mClassId;
	}

	public String getClassId() {
		return this.mClassId;
	}

	public void setClassroomName(String mClassRoomName) {
		this.mClassRoomName = mClassRoomName;
	}

	public String getClassroomName() {
		return this.mClassRoomName;
	}

	public void setDiscussion(String mDiscussion) {
		this.mDiscussion = mDiscussion;
	}

	public String getDiscussion() {
		return this.mDiscussion;
	}

	public void setMaterials(String mMaterial) {
		this.mMaterial = mMaterial;
	}

	public String getMaterial() {
		return this.mMaterial;
	}

	public void setTest(String mTest) {
		this.mTest = mTest;
	}

	public String getTest() {
		return this.mTest;
	}

	public void setByUserName(String mByUserName) {
		this.mByUserName = mByUserName;
	}

	public String getByUserName() {

		return this.mByUserName;

	}

	public String getmUserStatus() {
		return mUserStatus;
	}

	public void setmUserStatus(String mUserStatus) {
		this.mUserStatus = mUserStatus;
	}

	public String getmCreateUser_id() {
		return mCreateUser_id;
	}

	public void setmCreateUser_id(String mCreateUser_id) {
		this.mCreateUser_id = mCreateUser_id;
	}

	public void setCityName(String mCityName) {
		this.mCityName = mCityName;

	}

	public String getCityName() {
		return this.mCityName;
	}

	/**
	 * Set only from outside; the constructor never reads a points key.
	 */
	public void setPoints(String mPoints) {
		this.mPoints = mPoints;
	}

	public String getPoints() {
		return this.mPoints;
	}

	public String getmTestMaterial() {
		return mTestMaterial;
	}

	public void setmTestMaterial(String mTestMaterial) {
		this.mTestMaterial = mTestMaterial;
	}

	public void setFreeMaterial(String mFreeMaterial) {
		this.mFreeMaterial = mFreeMaterial;
	}

	public String getFreeMaterial() {
		return this.mFreeMaterial;
	}

	public void setPaidMaterial(String mPaidMaterial) {
		this.mPaidMaterial = mPaidMaterial;
	}

	public String getPaidMaterial() {
		return this.mPaidMaterial;
	}

	public void setStudentJoinedNo(String mStudentJoinedNo) {
		this.mStudentJoinedNo = mStudentJoinedNo;
	}

	public String getStudentJoinedNo() {
		return this.mStudentJoinedNo;
	}

	public String getVendor_code() {
		return vendor_code;
	}

	public void setVendor_code(String vendor_code) {
		this.vendor_code = vendor_code;
	}

	public double getVendor_percent() {
		return vendor_percent;
	}

	public void setVendor_percent(double vendor_percent) {
		this.vendor_percent = vendor_percent;
	}

	public String getProfilePic() {
		return this.mProfilePic;
	}

	public void setProfilePic(String mProfilePic) {

		this.mProfilePic = mProfilePic;
	}

	public boolean isJoined() {
		return isJoined;
	}

	public void setIsJoined(boolean isJoined) {
		this.isJoined = isJoined;
	}

	public String getIs_capacity() {
		return is_capacity;
	}

	public void setIs_capacity(String is_capacity) {
		this.is_capacity = is_capacity;
	}

	public int getMembers() {
		return members;
	}

	public void setMembers(int members) {
		this.members = members;
	}

}
