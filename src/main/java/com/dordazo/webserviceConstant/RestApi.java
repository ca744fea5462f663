/*
 * Builds the Android Uri for each server call the app makes, with every method static and
 * stateless apart from fixed field values, so calls can come in any order. Most methods parse a
 * full address or a base-plus-script string from AppResources and rebuild it with no query
 * parameters. The discussion, watchlist and noticeboard methods add query parameters plus an hkey
 * value: they join chosen request values and SecureKey with "|" and pass the result to
 * Utility.md5. The classroom discussion methods all target SERVER_URL_CLASSROOM and tell the calls
 * apart only by the value of the rquest parameter.
 */
package com.dordazo.webserviceConstant;

import android.net.Uri;

import com.dordazo.common.Utility;

/**
 * Pure holder of static builders; each call parses its string again and returns a new Uri.
 */
public class RestApi {
    // Shared secret appended to request values before hashing them into the hkey parameter
    private static String SecureKey = "YOUR_SECURE_KEY";
    /**
     * Query key for the user id, used by every method that also sends an hkey.
     */
    private static String PARAM_USER_ID = "uid";
    private static String PARAM_HKEY = "hkey";
    private static String PARAM_TOPIC_TYPE = "topic_type";
    private static String PARAM_TOPIC_ID = "tid";
    /**
     * Key whose value names the action on the shared classroom endpoint; changing it changes the
     * key sent by all seven classroom discussion methods.
     */
    private static final String PARAM_REQUEST = "rquest";

    /**
     * The script name is joined straight onto CK_BASE_SERVER_URL with no separator added, so the
     * base constant has to supply any trailing slash; the same holds for every base-plus-script
     * method here.
     */
    public static Uri login() {

        return Uri.parse(AppResources.CK_BASE_SERVER_URL + "ckapilogg.php")
                .buildUpon()
                .build();
    }


    /**
     * The whole address comes from one constant; buildUpon().build() with nothing in between gives
     * a Uri equal to the parsed one.
     */
    public static Uri login_New() {

        return Uri.parse(AppResources.CC_LOGIN_USER).buildUpon().build();
    }

    public static Uri logout_Uri() {

        return Uri.parse(AppResources.CC_LOGOUT_USER).buildUpon().build();
    }

    /**
     * Only the endpoint is built here; no device id or user id goes into the Uri.
     */
    public static Uri registerGCM() {
        return Uri.parse(AppResources.CK_BASE_SERVER_URL + "ckapiregdvcid.php")
                .buildUpon()
                .build();
    }

    public static Uri registerGCM_New() {
        return Uri.parse(AppResources.CC_ADD_DEVICE).buildUpon().build();
    }

    public static Uri getCourse() {
        return Uri.parse(AppResources.CK_BASE_SERVER_URL + "ckapicourselist.php")
                .buildUpon()
                .build();
    }


    public static Uri registration() {
        return Uri.parse(AppResources.CK_BASE_SERVER_URL + "ckapireg.php")
                .buildUpon()
                .build();
    }


    public static Uri registration_NEW() {
        return Uri.parse(AppResources.CC_USER_REGISTRATION).buildUpon().build();
    }

    public static Uri NewRegistrationURL() {
        return Uri.parse(AppResources.CC_NEW_REGISTRATION_URL).buildUpon().build();
    }

    /**
     * The coupon name is appended to CK_BASE_SERVER_URL here, while redeemUri parses REDEEM_COUPAN
     * on its own, so the two give different Uris for the same constant.
     */
    public static Uri valid_coupon() {
        return Uri.parse(AppResources.CK_BASE_SERVER_URL + AppResources.REDEEM_COUPAN)
                .buildUpon()
                .build();
    }


    public static Uri ForgetPassword() {
        return Uri.parse(AppResources.CK_Login_Forget_Password).buildUpon().build();
    }

    public static Uri Send_OTP() {
        return Uri.parse(AppResources.CK_Login_SEND_OTP).buildUpon().build();
    }

    public static Uri Send_OTP_NEW() {
        return Uri.parse(AppResources.CC_Login_SEND_OTP).buildUpon().build();
    }

    public static Uri Verify_OTP() {
        return Uri.parse(AppResources.CC_Login_VERIFY_OTP).buildUpon().build();
    }

    public static Uri Check_OTP() {
        return Uri.parse(AppResources.CK_Login_CHECK_OTP).buildUpon().build();
    }

    public static Uri Change_Password() {
        return Uri.parse(AppResources.CK_Login_CHANGE_PASSWORD).buildUpon().build();
    }

    public static Uri getUserDetail() {
        return Uri.parse(AppResources.CC_USER_COMPLETE_DETAIL).buildUpon().build();
    }

    /**
     * Only the user id is signed: for userId "42" the signed text is "42|" followed by SecureKey,
     * and the Uri carries uid=42 and hkey set to its digest. appendQueryParameter percent-encodes
     * values, but the digest is taken over the raw strings.
     */
    public static Uri getCategoriesForUser(String userId) {
        String auth_key = userId + "|" + SecureKey;
        return Uri.parse(AppResources.DISCUSSION_BASE_URL+"getCategoriesForUser.php")
                .buildUpon()
                .appendQueryParameter(PARAM_USER_ID, userId)
                .appendQueryParameter(PARAM_HKEY, Utility.md5(auth_key))
                .build();
    }

    /**
     * The signed text follows the order name, description, category, user, attachment type,
     * attachment name, then SecureKey. topicType is sent as topic_type but is left out of that
     * text. The query order differs from the signed order, and only the signed order affects hkey.
     * A null argument enters the signed text as the word "null".
     */
    public static Uri submitTopic(String topicName, String topicDesc, String topicType, String categoryId, String userId, String attach_type, String attach_name) {

        String auth_key = topicName + "|" + topicDesc + "|" + categoryId + "|" + userId + "|" + attach_type + "|" + attach_name + "|" + SecureKey;

        return Uri.parse(AppResources.DISCUSSION_BASE_URL+"SubmitTopic.php").buildUpon()
                .appendQueryParameter("tp_name", topicName)
                .appendQueryParameter("tp_desc", topicDesc)
                .appendQueryParameter(PARAM_TOPIC_TYPE, topicType)
                .appendQueryParameter("cat_id", categoryId)
                .appendQueryParameter(PARAM_USER_ID, userId)
                .appendQueryParameter("atch_type", attach_type)
                .appendQueryParameter("atch_name", attach_name)
                .appendQueryParameter(PARAM_HKEY, Utility.md5(auth_key)).build();
    }

    /**
     * Only userId is signed, so topic_type can vary while hkey stays the same for one user.
     */
    public static Uri getTopicsForUser(String userId, String topicTYpe) {

        String auth_key = userId + "|" + SecureKey;

        return Uri.parse(AppResources.DISCUSSION_BASE_URL+"getTopicsForUser.php").buildUpon()
                .appendQueryParameter(PARAM_USER_ID, userId)
                .appendQueryParameter(PARAM_TOPIC_TYPE, topicTYpe)
                .appendQueryParameter(PARAM_HKEY, Utility.md5(auth_key)).build();
    }

    /**
     * search_str and topic_type travel unsigned; hkey depends on the user id alone, so one digest
     * serves every search by that user.
     */
    public static Uri searchTopics(String user_id, String search_query, String topicType) {

        String auth_key = user_id + "|" + SecureKey;

        return Uri.parse(AppResources.DISCUSSION_BASE_URL+"SearchTopics.php").buildUpon()
                .appendQueryParameter(PARAM_USER_ID, user_id)
                .appendQueryParameter("search_str", search_query)
                .appendQueryParameter(PARAM_TOPIC_TYPE, topicType)
                .appendQueryParameter(PARAM_HKEY, Utility.md5(auth_key))
                .build();

    }


    /**
     * The signed text puts the topic id before the user id, the reverse of the query order. For
     * user "7" and topic "15" it is "15|7|" followed by SecureKey. The call goes to
     * CK_BASE_SERVER_URL rather than DISCUSSION_BASE_URL.
     */
    public static Uri addToWatchlist(String user_id, String topicId) {

        String auth_key = topicId + "|" + user_id + "|" + SecureKey;
        return Uri.parse(AppResources.CK_BASE_SERVER_URL+"AddToWatchlist.php").buildUpon()
                .appendQueryParameter(PARAM_USER_ID, user_id)
                .appendQueryParameter(PARAM_TOPIC_ID, topicId)
                .appendQueryParameter(PARAM_HKEY, Utility.md5(auth_key)).build();
    }


    /**
     * Signed exactly as addToWatchlist, so for the same ids both calls send the same hkey and
     * differ only in script name.
     */
    public static Uri removeFromWatchlist(String user_id, String topicId) {

        String auth_key = topicId + "|" + user_id + "|" + SecureKey;
        return Uri.parse(AppResources.CK_BASE_SERVER_URL+"RemoveFromWatchlist.php").buildUpon()
                .appendQueryParameter(PARAM_USER_ID, user_id)
                .appendQueryParameter(PARAM_TOPIC_ID, topicId)
                .appendQueryParameter(PARAM_HKEY, Utility.md5(auth_key)).build();
    }

    /**
     * Carries no parameters; any filter or paging data is not part of this Uri.
     */
    public static Uri getClassList() {
        return Uri.parse(AppResources.CLASS_ROOM_LIST)
                .buildUpon()
                .build();
    }

    public static Uri getSearchClassRoomList() {
        return Uri.parse(AppResources.MULTI_SEARCH_CLASS_ROOM_LIST)
                .buildUpon()
                .build();
    }

    public static Uri createClassroom() {
        return Uri.parse(AppResources.CREATE_CLASS).buildUpon().build();
    }

    public static Uri createClassroom_New() {
        return Uri.parse(AppResources.CREATE_CLASS_NEW).buildUpon().build();
    }

    public static Uri editClassroomNew() {
        return Uri.parse(AppResources.EDIT_CLASS_NEW).buildUpon().build();
    }

    public static Uri getYouTabList() {
        return Uri.parse(AppResources.MYCLASSROOMYOUTAB)
                .buildUpon()
                .build();
    }

    public static Uri joinNownewClass() {
        return Uri.parse(AppResources.JOIN_NOW)
                .buildUpon()
                .build();
    }

    /**
     * Parses REDEEM_COUPAN as a full address, unlike valid_coupon, which prefixes the base server
     * URL.
     */
    public static Uri redeemUri() {
        return Uri.parse(AppResources.REDEEM_COUPAN)
                .buildUpon()
                .build();
    }

    public static Uri exitClassRoom() {
        return Uri.parse(AppResources.EXIT_CLEAR)
                .buildUpon()
                .build();
    }

    public static Uri memberInfo() {
        return Uri.parse(AppResources.MEMBER_INFO)
                .buildUpon()
                .build();
    }

    public static Uri updateClass() {
        return Uri.parse(AppResources.UPDATE_CLASS)
                .buildUpon()
                .build();
    }

    public static Uri editClass() {
        return Uri.parse(AppResources.EDIT_CLASS)
                .buildUpon()
                .build();
    }

    public static Uri getCityName() {
        return Uri.parse(AppResources.CITY).buildUpon().build();
    }

    public static Uri getCityNameByCountryID() {
        return Uri.parse(AppResources.CC_SELECT_CITY).buildUpon().build();
    }

    public static Uri getCountryName() {
        return Uri.parse(AppResources.CC_COUNTRY_LIST).buildUpon().build();
    }

    //Classcamp Classroom discussion

    public static Uri addClassroomDiscussion() {

        // First of the seven classroom methods; all share one base address and differ only in the
        // rquest value, and none adds uid or hkey.
        return Uri.parse(AppResources.SERVER_URL_CLASSROOM)
                .buildUpon()
                .appendQueryParameter(PARAM_REQUEST, "addDiscussion")
                .build();
    }

    public static Uri getClassroomDiscussion() {

        return Uri.parse(AppResources.SERVER_URL_CLASSROOM)
                .buildUpon()
                .appendQueryParameter(PARAM_REQUEST, "getDiscussion")
                .build();
    }

    public static Uri getWatchlistDiscussion() {

        return Uri.parse(AppResources.SERVER_URL_CLASSROOM)
                .buildUpon()
                .appendQueryParameter(PARAM_REQUEST, "getWatchlistDiscussion")
                .build();
    }

    public static Uri getClassroomDiscussionDetails() {

        return Uri.parse(AppResources.SERVER_URL_CLASSROOM)
                .buildUpon()
                .appendQueryParameter(PARAM_REQUEST, "getDiscussionDetails")
                .build();
    }

    public static Uri addClassDiscussionComment() {

        return Uri.parse(AppResources.SERVER_URL_CLASSROOM)
                .buildUpon()
                .appendQueryParameter(PARAM_REQUEST, "addComment")
                .build();
    }

    /**
     * Sends rquest=addRating; the rating itself is not part of the Uri.
     */
    public static Uri addClassRating() {

        return Uri.parse(AppResources.SERVER_URL_CLASSROOM)
                .buildUpon()
                .appendQueryParameter(PARAM_REQUEST, "addRating")
                .build();
    }

    /**
     * Unlike addToWatchlist above, this goes to the classroom endpoint and carries no user id,
     * topic id or hkey.
     */
    public static Uri addToWatchlistClass() {

        return Uri.parse(AppResources.SERVER_URL_CLASSROOM)
                .buildUpon()
                .appendQueryParameter(PARAM_REQUEST, "addToWatchlist")
                .build();
    }
 //Classcamp Classroom discussion Ends Here
//Keyword Search
public static Uri getKeywords(String keyword) {
    // The keyword is percent-encoded by appendQueryParameter and sent unsigned, with no user id.
    return Uri.parse(AppResources.KEYWORD_URI_GET)
            .buildUpon().appendQueryParameter("keyword", keyword)
            .build();
}
//Keyword search ends here

    public static Uri getNewNotificationCount() {

        // This and the other notification builders below carry no parameters.
        return Uri.parse(AppResources.NEW_NOTIFICATION_COUNT).buildUpon().build();
    }

    public static Uri getNotifications() {

        return Uri.parse(AppResources.NOTIFICATION_LIST).buildUpon().build();
    }


    public static Uri readNotifications() {

        return Uri.parse(AppResources.READ_NOTIFICATION).buildUpon().build();
    }


    /**
     * Carries no OTP or user id; only the VERIFY_USER address is parsed.
     */
    public static Uri verifyUserWithOTP() {

        return Uri.parse(AppResources.VERIFY_USER).buildUpon().build();
    }

    public static Uri inviteList() {
        return Uri.parse(AppResources.INVITE_LIST).buildUpon().build();
    }

    public static Uri addList() {
        return Uri.parse(AppResources.ADD_INVITE_USER).buildUpon().build();
    }

    public static Uri requestPermissionAccess() {
        return Uri.parse(AppResources.REQUEST_PERMISSION_ACCESS).buildUpon().build();
    }

    /**
     * Classroom ownership, admin and premium-request builders below all parse one AppResources
     * constant each and add nothing.
     */
    public static Uri changeOwnerOfClassRoom() {
        return Uri.parse(AppResources.OWNER_EXIT_CLASSROOM).buildUpon().build();
    }

    public static Uri makeAdmin() {
        return Uri.parse(AppResources.MAKE_ADMIN_CLASSROOM).buildUpon().build();
    }

    public static Uri removeAdmin() {
        return Uri.parse(AppResources.REMOVE_ADMIN_CLASSROOM).buildUpon().build();
    }

    public static Uri approvePremiumRequest() {
        return Uri.parse(AppResources.APPROVE_REQUEST).buildUpon().build();
    }

//Noticeboard
    public static Uri getNoticeBoardData(String user_id) {
        // Signed like getCategoriesForUser, with only the user id before SecureKey, but built on
        // DEMO_SERVER_URL.
        String auth_key = user_id + "|" +SecureKey;
        return Uri.parse(AppResources.DEMO_SERVER_URL+"GetNoticeboardData.php").buildUpon()
                .appendQueryParameter(PARAM_USER_ID, user_id)
                .appendQueryParameter(PARAM_HKEY, Utility.md5(auth_key))
                .build();
    }


    /**
     * Like the other list builders, returns the parsed VOICE_STATUS_LIST address with no query
     * parameters.
     */
    public static Uri getVoiceStatusList() {

        return Uri.parse(AppResources.VOICE_STATUS_LIST)
                .buildUpon()
                .build();
    }


}
