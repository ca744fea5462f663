/*
 * Builds a classroom summary from one JSON object. The constructor copies values into private
 * fields, mostly kept as text, and the rest of the class is plain getters and setters over those
 * fields. Five keys are read with getString, which throws when a key is missing. The whole parse
 * sits in one try block, so a throw stops it there and every later field keeps its default. Nested
 * objects and optional keys are read only when present, and the three display flags stay false
 * unless their keys are given. Passing null yields an object with all defaults.
 */
package com.dordazo.classroom.model;

import org.json.JSONException;
import org.json.JSONObject;

public class YouTabStatus {

    private static final String TAG = YouTabStatus.class.getSimpleName();


    /**
     * The "class_id" value read under this constant is stored through setUserId into mUserId. The
     * "user_id" key, read under USER_ID, goes separately into the user_id field.
     */
    public static final String STATUS_ID = "class_id";
    public static final String BY_USER_NAME = "Create_By";
    public static final String CLASSROOM_NAME = "class_name";
    public static final String KEYWORD = "keywords";
    public static final String CITY_NAME = "city";
    public static final String DESCRIPTION = "class_desc";
    public static final String STUDENTJOINED_NO = "members";
    public static final String FREE_MATERIAL = "free_materials";
    public static final String PAID_MATERIAL = "paid_materials";
    public static final String TESTS = "tests";
    public static final String STOTRE = "stores";
    public static final String IS_ACTIVE = "is_active";
    public static final String VERIFIED_ON = "verified";
    public static final String CREATED_ON = "create_on";
    public static final String USER_ID = "user_id";
    public static final String PROFILE_PIC = "Profile_pic";
    public static final String USER_STATUS = "user_status";
    public static final String IS_ADMIN = "is_admin";
    public static final String IS_PREMIUM = "is_premium";
    public static final String ACTIVE_DISCUSSION = "active_discussion";
    public static final String CITY_ID = "cityId";
    /**
     * All three display flags are false by default. Each is turned on only when its matching
     * can_display_ key is present in the JSON.
     */
    private boolean canDisplayMaterial = false;

    /**
     * Starts as the text "class_type", which is also the JSON key. The constructor tests
     * has(classType) before any setClassType call, so it checks exactly that key. If the key is
     * absent, or parsing stopped earlier, getClassType still returns "class_type"; after a
     * successful read the field holds the JSON value instead.
     */
    private String classType = "class_type";

        private String is_active;

    private String create_on;

    private String user_id;

    private String verified;

    private boolean canDisplayDiscussion = false;
    private boolean canDisplayQuiz = false;

    private String isDefault;
    private String mUserId;
    private String mDiscussion;
    private String mMaterial;
    private String mPaidMaterial;
    private String mFreeMaterial;
    private String mTest;
    private String mClassRoomName;
    private String mByUserName;
    private String mCityName;
    private String mDesc;
    private String tests;
    private String stores;
    private String mKey;
    private String mPoints;
    private String mStudentJoinedNo;
    private String profile_pic;
    private String cityId;
    private String countryId;


    public String userStatus;
    public boolean isAdmin, isPremium;


    public boolean isCanDisplayMaterial() {
        return canDisplayMaterial;
    }

    public void setCanDisplayMaterial(boolean canDisplayMaterial) {
        this.canDisplayMaterial = canDisplayMaterial;
    }

    public boolean isCanDisplayDiscussion() {
        return canDisplayDiscussion;
    }

    public void setCanDisplayDiscussion(boolean canDisplayDiscussion) {
        this.canDisplayDiscussion = canDisplayDiscussion;
    }

    public boolean isCanDisplayQuiz() {
        return canDisplayQuiz;
    }

    public void setCanDisplayQuiz(boolean canDisplayQuiz) {
        this.canDisplayQuiz = canDisplayQuiz;
    }

    private int type;

    public YouTabStatus() {};


    /**
     * Example: if "free_materials" is missing, getString throws after the class id, creator name,
     * classroom name and city name are set. Paid materials, members, description, keyword and
     * every field read later stay null, false, 0 or "class_type", and only the stack trace is
     * printed.
     */
    public YouTabStatus(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // These getString calls throw JSONException on a missing key, unlike optString,
                // which returns an empty string. The city name, members and description reads
                // among them cannot stop the parse.
                setUserId(jsonObject.getString(STATUS_ID));
                setByUserName(jsonObject.getString(BY_USER_NAME));
                setClassroomName(jsonObject.getString(CLASSROOM_NAME));
                setCityName(jsonObject.optString(CITY_NAME));
                setFreeMaterial(jsonObject.getString(FREE_MATERIAL));
                setPaidMaterial(jsonObject.getString(PAID_MATERIAL));
                setStudentjoinedNo(jsonObject.optString(STUDENTJOINED_NO));
                setDescription(jsonObject.optString(DESCRIPTION));
                if (jsonObject.optJSONArray(KEYWORD) != null) {
                    // Only an array value is stored; a JSON null or a non-array value is
                    // skipped and the keyword stays unset.
                    setKeyword(jsonObject.optJSONArray(KEYWORD).toString());
                }

                // Likewise, "city_ios" is only read when its value is an object.
                if (jsonObject.optJSONObject("city_ios") != null)
                    setCityId(jsonObject.optJSONObject("city_ios").optString("city_id"));
                if (jsonObject.has(classType))
                    setClassType(jsonObject.getString(classType));
                // countryId is set only when "countrie_ios" holds an object. What is stored is its
                // "countrieId" value, or an empty string if that inner key is missing.
                if (jsonObject.optJSONObject("countrie_ios") != null) {
                    setCountryId(jsonObject.optJSONObject("countrie_ios").optString("countrieId"));
                }
                // isDefault stays null unless the key exists, unlike the optString fields below,
                // which become empty strings when missing.
                if (jsonObject.has("is_default"))
                    setIsDefault(jsonObject.optString("is_default"));

                setUser_id(jsonObject.optString(USER_ID));
                setCreate_on(jsonObject.optString(CREATED_ON));
                setVerified(jsonObject.optString(VERIFIED_ON));
                setIs_active(jsonObject.optString(IS_ACTIVE));
                setStores(jsonObject.optString(STOTRE));
                setTests(jsonObject.optString(TESTS));
                // The can_post_topic, can_store_mat and can_test values are kept as text in
                // mDiscussion, mMaterial and mTest. They are read back through getDiscussion,
                // getMaterial and getTest.
                setDiscussion(jsonObject.optString("can_post_topic"));
                setMaterials(jsonObject.optString("can_store_mat"));
                setTest(jsonObject.optString("can_test"));
                setActive_discussion(jsonObject.optString(ACTIVE_DISCUSSION));
                setProfile_pic(jsonObject.optString(PROFILE_PIC));
                setUserStatus(jsonObject.optString(USER_STATUS));
                // optBoolean yields false when the key is missing or cannot be read as a boolean.
                // In the same way, optInt gives 0 for a missing or non-numeric "type".
                setIsAdmin(jsonObject.optBoolean(IS_ADMIN));
                setIsPremium(jsonObject.optBoolean(IS_PREMIUM));
                setType(jsonObject.optInt("type"));
                // getBoolean runs only after has succeeds, so it throws only for a value that is
                // neither a boolean nor the text true or false. These reads come last, so such a
                // throw skips only the flags after it.
                if (jsonObject.has("can_display_discussion")) {
                    setCanDisplayDiscussion(jsonObject.getBoolean("can_display_discussion"));
                }
                if (jsonObject.has("can_display_quiz")) {
                    setCanDisplayQuiz(jsonObject.getBoolean("can_display_quiz"));
                }
                if (jsonObject.has("can_display_library")) {
                    setCanDisplayMaterial(jsonObject.getBoolean("can_display_library"));
                }

            } catch (JSONException ex) {
                // The exception is only printed. The constructor still completes and returns the
                // object with the fields set before the throw.
                ex.printStackTrace();
            }

        }
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getActive_discussion() {
        return active_discussion;
    }

    public void setActive_discussion(String active_discussion) {
        this.active_discussion = active_discussion;
    }

    private String active_discussion;

    public String getTests() {
        return tests;
    }

    public void setTests(String tests) {
        this.tests = tests;
    }

    public String getStores() {
        return stores;
    }

    public void setStores(String stores) {
        this.stores = stores;
    }


    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getCreate_on() {
        return create_on;
    }

    public void setCreate_on(String create_on) {
        this.create_on = create_on;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUserId(String userid) {
        mUserId = userid;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setDiscussion(String DiscussionStatus) {
        mDiscussion = DiscussionStatus;
    }

    public String getDiscussion() {
        return mDiscussion;
    }

    public void setMaterials(String MaterialsStatus) {
        mMaterial = MaterialsStatus;
    }

    public String getMaterial() {

        return mMaterial;
    }

    public void setTest(String testStatus) {
        mTest = testStatus;
    }

    public String getTest() {
        return mTest;
    }

    public void setClassroomName(String classname) {
        mClassRoomName = classname;
    }

    public String getClassroomName() {
        return mClassRoomName;
    }

    public void setByUserName(String byname) {
        mByUserName = byname;
    }

    public void setDescription(String DESCRIPTION) {
        mDesc = DESCRIPTION;
    }

    public void setKeyword(String KEYWORD) {
        mKey = KEYWORD;
    }

    public String getByUserName() {
        return mByUserName;
    }

    public String getDescription() {
        return mDesc;
    }

    /**
     * Returns String.valueOf of the field, so an unset keyword comes back as the text "null"
     * rather than null. When set, it holds the JSON array's text form, for example ["a","b"].
     */
    public String getKeyword() {
        return String.valueOf(mKey);
    }

    public void setCityName(String city) {
        mCityName = city;
    }

    public String getCityName() {
        return mCityName;
    }


    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getClassType() {
        return classType;
    }

    /**
     * Points are not read by the JSON constructor; they stay null until this setter is called.
     */
    public void setPoints(String points) {
        mPoints = points;
    }

    public String getPoints() {
        return mPoints;
    }

    public void setFreeMaterial(String FreeMaterial) {
        mFreeMaterial = FreeMaterial;
    }

    public String getFreeMaterial() {
        return mFreeMaterial;
    }

    public void setPaidMaterial(String PaidMaterial) {
        mPaidMaterial = PaidMaterial;
    }

    public String getPaidMaterial() {
        return mPaidMaterial;
    }

    public void setStudentjoinedNo(String peopleWhoJoined) {
        mStudentJoinedNo = peopleWhoJoined;
    }

    public String getStudentjoinedNo() {
        return mStudentJoinedNo;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setIsPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryId() {
        return countryId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
