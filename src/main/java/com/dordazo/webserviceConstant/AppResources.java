/*
 * Builds the endpoint addresses, bare script names, action keys and integer status codes that the
 * rest of the app reads as static fields. Almost every full address hangs off one prefix chosen
 * when the class loads from CommonUtil.ahuja. The aliases DISCUSSION_BASE_URL, SERVER_URL,
 * SERVER_URL_CLASS, DEMO_SERVER_URL and NEW_BASE_SERVER_URL all equal that prefix. The store and
 * watchlist addresses instead use Utils.BASE_URL, and some constants are bare names that a caller
 * must join to a base itself.
 */
package com.dordazo.webserviceConstant;

import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.utils.Utils;

public class AppResources {

    /**
     * A literal boolean constant is a compile-time constant, so javac copies its value into every
     * class that reads it; flipping it means recompiling those callers too.
     */
    public static final boolean DEBUG = true;
    public static final String demo_std_name = "Alex$Sample_7";
    /**
     * The host is picked once, at class initialization, from CommonUtil.ahuja, and every derived
     * URL below inherits that choice.
     */
    public static final String CK_BASE_TEST = CommonUtil.ahuja ? "https://learning-centre.example/" : "https://school-portal.example/";
    /**
     * The suffix tests the same flag as the host, so host and suffix always switch together;
     * changing one branch without the other mixes the two deployments.
     */
    public static final String CK_BASE_SERVER_URL = CK_BASE_TEST + (CommonUtil.ahuja ? "/myccapi/" : "myccapi1/");
    public static final String CK_Login_Forget_Password = CK_BASE_SERVER_URL + "check_user.php";
    public static final String CK_Login_SEND_OTP = CK_BASE_SERVER_URL + "send_forget_otp.php";
    public static final String CK_Login_CHECK_OTP = CK_BASE_SERVER_URL + "check_otp.php";
    public static final String CK_Login_CHANGE_PASSWORD = CK_BASE_SERVER_URL + "change_password.php";
    public static final String PROFILE_PIC_UPLOAD_FILE = CK_BASE_SERVER_URL + "UploadImage.php";
    public static final String RESUME_DOC_NAME = CK_BASE_SERVER_URL + "SaveUserResumeName.php";
    public static final String REDEEM_COUPAN = CK_BASE_SERVER_URL + "redeem_coupon.php";
    public static final String CITY_LIST = CK_BASE_SERVER_URL + "ckapicity.php";

    /**
     * Each alias in this class is declared above the fields that use it, and that order must stay:
     * Java rejects a static initializer that names a later field by its simple name.
     */
    public static final String DISCUSSION_BASE_URL = CK_BASE_SERVER_URL;

    public static final String Check_std_details = DISCUSSION_BASE_URL + "user_details.php";
    public static final String Check_version = DISCUSSION_BASE_URL + "ckapiappvrsncpn.php";
    public static final String Institute_redeem_code = DISCUSSION_BASE_URL + "redeem_institute.php";
    /**
     * The status ints in this class (0, 1, 100, 101, 102, 123, 902, 903) are all distinct, so one
     * returned code can be matched against any of them without a clash.
     */
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;
    public static final int COUPON_CODE_ALREADY_REDEEMED = 123;
    /**
     * Class Room Details
     **/

    public static final String SERVER_URL = DISCUSSION_BASE_URL;
    public static final String SERVER_URL_CLASS = SERVER_URL;
    /**
     * Because every alias resolves to the same prefix, this string equals CITY_LIST exactly, just
     * as UPDATE_CLASS equals EDIT_CLASS and CREATE_CLASS_NEW equals CREATE_CLASS.
     */
    public static final String CITY = SERVER_URL_CLASS + "ckapicity.php";

    public static final String MULTI_SEARCH_CLASS_ROOM_LIST = SERVER_URL_CLASS + "multi_search_class.php";
    public static final String MYCLASSROOMYOUTAB = SERVER_URL_CLASS + "join_create_class_list.php";
    public static final String JOIN_NOW = SERVER_URL_CLASS + "join_class.php";
    public static final String CREATE_CLASS = SERVER_URL_CLASS + "create_class.php";
    /**
     * This is a bare key, not an address, unlike KEYWORD_URI_GET below.
     */
    public static final String KEYWORD_AUTOCOMPLETE = "keyword";
    /**
     * The trailing question mark means callers append the query string directly, for example
     * "keyword=abc", without adding their own separator.
     */
    public static final String KEYWORD_URI_GET = SERVER_URL_CLASS + "keyword_find.php?";

    public static final String NOTIFICATION_LIST = SERVER_URL_CLASS + "view_notification_list.php";
    public static final String APPROVE_REQUEST = SERVER_URL_CLASS + "aprrove_request.php";
    public static final String EXIT_CLEAR = SERVER_URL_CLASS + "unjoin_class.php";
    public static final String EDIT_CLASS = SERVER_URL_CLASS + "edit_class.php";
    public static final String UPDATE_CLASS = SERVER_URL_CLASS + "edit_class.php";
    public static final String COVER_IMAGE = SERVER_URL_CLASS + "add_class_image.php";
    public static final String MEMBER_INFO = SERVER_URL_CLASS + "class_details.php";
    public static final String CLASS_ROOM_LIST = SERVER_URL_CLASS + "view_class.php";
    public static final String SERVER_URL_CLASSROOM = SERVER_URL_CLASS + "api.php";
    public static final String VERIFY_USER = SERVER_URL_CLASS + "verify_user.php";
    public static final String ADD_INVITE_USER = SERVER_URL_CLASS + "add_invited_user.php";
    public static final String REQUEST_PERMISSION_ACCESS = SERVER_URL_CLASS + "join_request.php";
    public static final String OWNER_EXIT_CLASSROOM = SERVER_URL_CLASS + "change_owner.php";
    public static final String MAKE_ADMIN_CLASSROOM = SERVER_URL_CLASS + "add_admin.php";
    public static final String INVITE_LIST = SERVER_URL_CLASS + "Invite_list.php";


    // Delivery Reports
    public static final String DEMO_SERVER_URL = SERVER_URL_CLASS;
    /**
     * These three scripts sit in a subfolder under the shared prefix, so the folder name is part
     * of each constant.
     */
    public static final String DELIVERY_REPORTS = DEMO_SERVER_URL + "Calander/delivery_reports.php";
    public static final String SELECTED_AUDIENCE = DEMO_SERVER_URL + "Calander/delivery_reports_audience.php";
    public static final String SUBJECTLIST = DEMO_SERVER_URL + "Calander/get_class_subject_list.php";

    public static final int NO_RECORD = 101;
    public static final int NO_RECORD_FOUND = 102;
    public static final int NO_RECORD_Hundred = 100;
    /**
     * These script names carry no base; whoever uses them must prepend one, and nothing here fixes
     * which.
     */
    public static final String NOTICE_BOARD_COUNT = "GetNoticeCount.php";
    public static final String NOTICE_BOARD = "GetNoticeboardData.php";

    public static final String GET_CATEGORY_LIST_FOR_USER_FILE = "getCategoriesForUser.php";
    public static final String GET_TOPICS_FOR_USER = "getTopicsForUser.php";


    // Store App

    public static String GetStores = Utils.BASE_URL + "store_show.php";
    public static String GatAllMaterials = Utils.BASE_URL + "all_materials.php";
    public static String SearchMaterialsInClass = Utils.BASE_URL + "search_mat_inclass.php";
    public static String SearchMaterialsInStore = Utils.BASE_URL + "search_mat_instore.php";

    public static String GetDiscussionList = Utils.BASE_URL + "show_discussion_material.php";
    public static String AddDiscussionComment = Utils.BASE_URL + "material_discussion_add.php";
    public static String GiveRating = Utils.BASE_URL + "add_rating.php";
    public static String CreateStore = Utils.BASE_URL + "create_store.php";
    public static String AddMaterial = Utils.BASE_URL + "insert_new_material.php";
    // Edit store api
    public static String EditMaterial = Utils.BASE_URL + "edit_material.php";
    public static String DeleteMaterial = Utils.BASE_URL + "delete_material.php";
    public static String EditStoreName = Utils.BASE_URL + "edit_store.php";
    public static String UpdateDownloadCount = Utils.BASE_URL + "download_count.php";

    // Watchlist

    public static String GetKeywords = Utils.BASE_URL + "keyword_find.php";
    public static String AddToWatchlist = Utils.BASE_URL + "add_to_watchlist.php";
    public static String RemoveFromWatchlist = Utils.BASE_URL + "remove_from_watchlist.php";
    public static String myWatchlist = Utils.BASE_URL + "my_watchlist_material.php";

    /**
     * Despite its name, this address targets the audio upload script on the shared prefix.
     */
    public static final String RESUME_DOC_UPLOAD = DEMO_SERVER_URL + "UploadAudio.php";

    public static final String VOICE_STATUS_UPLOAD = DEMO_SERVER_URL + "UploadVoiceStatus.php";
    public static final String VOICE_STATUS_NAME = DEMO_SERVER_URL + "SaveUserVoiceStatusName.php";
    /**
     * Ends with a slash so a file name can be appended directly; RESUME_FOLDER follows the same
     * rule.
     */
    public static final String VOICE_STATUS_FOLDER = DEMO_SERVER_URL + "VoiceStatus/";
    public static final String VOICE_STATUS_LIST = DEMO_SERVER_URL + "getVoiceStatusFiles.php";

    public static final String Update_profile = DEMO_SERVER_URL + "ckapieditprof.php";

    public static final String RESUME_FOLDER = DEMO_SERVER_URL + "Resume/";


    public static final int REQUEST_TIMEOUT = 902;

    public static final int TRY_AGAIN = 903;

    public static final int CONNECTION_TIMEOUT = 20000;
    /**
     * Bare script names again; for instance LOGIN matches the tail of CC_LOGIN_USER, which is the
     * full address on the shared prefix.
     */
    public static final String LOGIN = "ckapilogg.php";
    public static final String REGISTRATION = "ckapireg.php";
    public static final String CK_Device_Reg = "ckapiregdvcid.php";
    public static final String CK_COURSE_LIST = "ckapicourselist.php";
    public static final String IMAGE_UPLOAD_FILE = "UploadImage.php";
    public static final String AUDIO_UPLOAD_FILE = "UploadAudio.php";

    /***********Add to watch list***********/
    public static final String CLASS_ADD_TO_WATCHLIST = "addToWatchlist";
    public static final String CLASS_RATING = "addRating";
    public static final String ADD_TO_WATCHLIST = "AddToWatchlist.php";
    public static final String REMOVE_FROM_WATCHLIST = "RemoveFromWatchlist.php";


    /**
     * Yet another alias of the shared prefix, so these registration and login addresses resolve to
     * the same server as the classroom ones.
     */
    public static final String NEW_BASE_SERVER_URL = DEMO_SERVER_URL;
    public static final String CC_Login_SEND_OTP = NEW_BASE_SERVER_URL + "register_otp_coupon.php";
    public static final String CC_Login_VERIFY_OTP = NEW_BASE_SERVER_URL + "register_otp.php";
    public static final String CC_USER_REGISTRATION = NEW_BASE_SERVER_URL + "user_registration.php";
    public static final String CC_NEW_REGISTRATION_URL = NEW_BASE_SERVER_URL + "user_registration_new.php";
    public static final String CC_COUNTRY_LIST = NEW_BASE_SERVER_URL + "select_countries.php";
    public static final String CC_LOGIN_USER = NEW_BASE_SERVER_URL + "ckapilogg.php";
    public static final String CC_LOGOUT_USER = NEW_BASE_SERVER_URL + "logout.php";
    public static final String CC_ADD_DEVICE = NEW_BASE_SERVER_URL + "ckapiregdvcid.php";

    public static final String CREATE_CLASS_NEW = NEW_BASE_SERVER_URL + "create_class.php";
    public static final String CC_SELECT_CITY = NEW_BASE_SERVER_URL + "select_city.php";
    /**
     * Resolves to the same string as Check_std_details, since both prefixes are identical.
     */
    public static final String CC_USER_COMPLETE_DETAIL = NEW_BASE_SERVER_URL + "user_details.php";
    public static final String EDIT_CLASS_NEW = NEW_BASE_SERVER_URL + "edit_class_new.php";
    public static final String READ_NOTIFICATION = NEW_BASE_SERVER_URL + "read_notification.php";
    public static final String REMOVE_ADMIN_CLASSROOM = NEW_BASE_SERVER_URL + "remove_class_member.php";
    public static final String NEW_NOTIFICATION_COUNT = NEW_BASE_SERVER_URL + "new_notification_count.php";

    /**
     * Uses CK_BASE_SERVER_URL directly, which gives the same result as the aliases above.
     */
    public static final String USER_ROLE_DETAIL = CK_BASE_SERVER_URL + "user_roles.php";
    public static final String WEB_URLS = CK_BASE_SERVER_URL + "get_api_urls.php";

    /**
     * Action keys for discussion calls, stored as plain tokens with no base or extension;
     * SEARCH_TOPIC is the lone script name in this group.
     */
    public static final String ADD_COMMENT ="addComment";
    public static final String GET_DISCUSSION_DETAIL = "getDiscussionDetails";
    public static final String WATCHLIST_DISCUSSION = "getWatchlistDiscussion";
    public static final String GET_DISCUSSION = "getDiscussion";
    public static final String ADD_DISCUSSION = "addDiscussion";
    public static final String SEARCH_TOPIC = "SearchTopics.php";

}
