/*
 * Holds the app-wide literal values that other classes share: numeric status and file-type codes,
 * action and intent strings, storage folder names, and the key strings under which data is saved
 * in shared preferences. Nearly every field is a static final constant, so its value is fixed at
 * compile time. BASE_URL and CHECKONETIME are the exceptions and act as mutable state shared
 * across the whole process. The nested classes Events, saveEvents and PrefKeys only group keys and
 * hold no state. They are reached through the outer name, for example
 * Constants.PrefKeys.PREF_FCM_TOKEN, which StdSessionManager reads when it logs a user out.
 */
package com.dordazo.common;

import android.os.Environment;

import com.dordazo.webserviceConstant.AppResources;

public class Constants {


    /**
     * Copied from AppResources.CK_BASE_SERVER_URL when Constants is first loaded; because it is
     * not final, any code can reassign it, and every later reader sees the new value rather than
     * the AppResources one.
     */
    public static String BASE_URL = AppResources.CK_BASE_SERVER_URL;

    /**
     * Being a compile-time constant set to true, every branch guarded by DEBUG is compiled in and
     * taken; setting it to false lets the compiler drop those branches entirely.
     */
    public static final boolean DEBUG = true;
    /**
     * SUCCESS and FAIL are 0 and 1; the other numeric codes in this class (101, 102 and 123) are
     * all distinct from each other and from these, so a check against one code never matches
     * another.
     */
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;
    public static final int NO_RECORD_FOUND = 102;
    /**
     * Kept as a String rather than an int, so any arithmetic on it needs Integer.parseInt first,
     * which yields 5.
     */
    public static final String LIMIT_FOR_LAZY_LOADING = "5";


    public static final String INSTITUTE_CHANGE_POPUP = "action.institute.popup";
    public static final String REMAINING_BALANCE = "remainingBalance";
    public static final int NO_RECORD = 101;
    /**
     * The same folder name appears inside STORAGE_PATH below; changing one without the other makes
     * the two refer to different directories.
     */
    public final static String FOLDER_NAME = "CareerKhojj";
    public final static String DOWNLOAD_FOLDER_NAME = "downloads";
    /**
     * The four numeric file types run from 1 to 4 and pair with the string forms below; image and
     * document each have two spellings ("image"/"images", "document"/"file"), while video and
     * audio have one each.
     */
    public static final int FILE_TYPE_IMAGE = 1;
    public static final int FILE_TYPE_VIDEO = 2;
    public static final int FILE_TYPE_DOCUMENT = 3;
    public static final int FILE_TYPE_Audio = 4;
    public static final String FILE_TYPE_IMAGE_STR = "image";
    public static final String FILE_TYPE_IMAGE_STR1 = "images";
    public static final String FILE_TYPE_VIDEO_STR = "video";
    public static final String FILE_TYPE_Audio_STR = "audio";
    public static final String FILE_TYPE_DOCUMENT_STR = "document";
    public static final String FILE_TYPE_DOCUMENT_STR1 = "file";
    public static final int COUPON_CODE_ALREADY_REDEEMED = 123;

    public static final String CHANGE_INSTITUTE = "change_institute";
    public static final String REGISTER_LINE = "reg_line";


    /**
     * A mutable static flag that starts as true in every new process and is shared by all code
     * that reads or sets it; unlike the preference keys, its value is lost when the process ends.
     */
    public static boolean CHECKONETIME = true;


    /**
     * Events, saveEvents and PrefKeys are inner (non-static) classes, but they hold only
     * compile-time constants, so their fields are read as Constants.Events.DISCUSSION without
     * creating any instance.
     */
    public class Events {
        public final static String DISCUSSION = "cd";
    }

    public final static String STORE_UPLOAD = "store_upload";

    public final static String DISCUSSION_UPLOAD = "discussion_upload";

    /**
     * Several names repeat across the nested classes with different values; DISCUSSION, for
     * example, is "cd" in Events, "discussion" here and "discussion111" in PrefKeys, so the
     * enclosing class must always be named to get the intended key.
     */
    public class saveEvents {

        /************** Shared Preference Common Key for Splitting Modules ***********************/
        public final static String STORE = "store";
        public final static String CALENDER_MODULE = "calender_module";


        public final static String RESPONSE_ARRAY_LIST_LENGTH = "responseArrayListLength";


        /***************************** Shared Preference Notice Board *****************************/

        public final static String NOTICE_BOARD = "noticeboard";


        /***************************** Shared Preference Watch List *******************************/


        public final static String NOTIFICATION = "notification1";
        public final static String DISCUSSION_WATCHLIST_ADDED = "discussionWatchlistAdded";
        public final static String WATCH_LIST1 = "watchlist1";


        /***************************** Shared Preference Discussion ********************************/

        public final static String DISCUSSION = "discussion";
        public final static String DISCUSSION_DETAIL = "discussion_detail";
        public final static String DISCUSSION_DETAIL1 = "discussion_detail1";
        public final static String WATCH_LIST = "watchlist";

        /***************************** Shared Preference Gallary **********************************/

        public final static String GALLARY_LIST = "galleryList";
        public final static String GALLERY_UPLOAD_IMAGES = "galleryUploadImages";
        public final static String GALLERY_IMAGE_PATH = "galleryImagePath";
        public final static String GALLERY_IMAGE_FILE_PATH = "galleryImageFilePath";
        public final static String GALLARY_ALBUMID = "galleryAlbum";
        public final static String GALLARY_CLASS_LIST = "galleryClassList";

        /***************************** Shared Preference Calender *********************************/

        public final static String EVENT_DETAIL = "event_detail";

        /***************************** Shared Preference Class Rooms ******************************/

        public final static String CLASS_KEY = "class_keywords111";
        public final static String CLASS_DESC = "class_desc";
        public final static String CLASS_TYPE = "class_type";
        public final static String CLASS_NAME = "class_room_name";
        /**
         * The value "institute_name1" differs from PrefKeys.PREF_INSTITUTE_NAME
         * ("institute_name"), so the two constants address separate entries even within the same
         * store.
         */
        public final static String INSTITUTE_NAME = "institute_name1";


        public final static String CLASS_LIST1 = "class_list1";
        public final static String ALLCLASS1 = "allClass1";
        public final static String ALLCLASS2 = "allClass2";
        public final static String CLASS_MEMBER_OFFLINE1 = "class_member_offline1";
        public final static String MEMBER_LIST = "member_list";


        /****************************** Shared Preference Materials *************************/

        public final static String MATERIAL = "material";
        public final static String MATERIALLIST = "materiallist";


        /*************************** Shared Preference Tests  ********************************/

        public final static String TEST_INSIDE = "test_inside";
        public final static String TEST = "test";

        /*************************** Shared Preference Myclass  ********************************/

        public final static String MYCLASS = "myClass";


        public final static String NOTIFICATION_READ = "notificationread";

    }

    public class PrefKeys {
        public final static String COUNTRY_ID = "countryId";
        /**
         * The "111" suffix on DISCUSSION, MATERIAL and TEST keeps these keys apart from the
         * saveEvents keys of the same name ("discussion", "material", "test").
         */
        public final static String DISCUSSION = "discussion111";
        public final static String EXAM_RESULT_OFFLINE = "exam_result_offline";
        public final static String EXAM_WISE_RESULT_OFFLINE = "exam_wise_result_offline";
        public final static String INSTITUTE_ID = "institute_id";
        public final static String ISDEFAULT = "is_default";
        public final static String IS_ADMIN = "is_admin";
        public final static String IS_MEMBER = "is_member";
        public final static String IS_PREMIUM = "is_premium";
        public final static String MATERIAL = "material111";
        public final static String PREFERENCE_USER_COUNTRY_CODE = "pref_mobile_country_code";
        public final static String PREFERENCE_USER_NAME = "_pref_userName";
        public final static String PREFERENCE_USER_NUMBER = "pref_mobile_number";
        public final static String PREFS_SHOW_SYNC_DIALOG = "prefs_show_sync_dialog";
        public final static String PREF_ANS = "ans";
        public final static String PREF_CHECK_MAIL = "mailSend";
        public final static String PREF_CLASS_ID = "class_id";
        public final static String PREF_CLASS_NAME = "class_name";
        public final static String PREF_DATABASE_ID = "database_id";
        public final static String PREF_DEVICE_CONFIGURATION_ID = "device_config_id";
        public final static String PREF_DEVICE_ID = "device_id";
        public final static String PREF_FCM_TOKEN = "fcmToken";
        public final static String PREF_FCM_TOKEN_UPDATED = "fcmTokenUpdated";
        public final static String PREF_INSTITUTE_NAME = "institute_name";
        public final static String PREF_IN_TEST = "in_time";
        public final static String PREF_RESCORE = "rescore";
        public final static String PREF_RESULT = "result";
        public final static String PREF_SOCKET_USER_ID = "socket_user_id";
        public final static String PREF_TEST_DURATION = "test_duration";
        public final static String PREF_TEST_END_TIME = "test_end_time";
        public final static String PREF_TEST_GIVEN = "test_given";
        public final static String PREF_TEST_ID = "test_id";
        public final static String PREF_TEST_NAME = "test_name";
        public final static String PREF_TEST_PAPER_ABSOLUTE_PATH = "test_paper_absolute_path";
        public final static String PREF_TEST_PAPER_ORIGINAL_URL = "test_paper_original_url";
        public final static String PREF_TEST_PAPER_URL = "test_paper_url";
        public final static String PREF_TEST_QUESTIONS = "test_questions";
        public final static String PREF_TEST_TYPE = "test_type";
        /**
         * PREF_USER_ID and USER_ID below share the value "user_id", so within one preference store
         * a write through either constant overwrites the value read through the other.
         */
        public final static String PREF_USER_ID = "user_id";
        public final static String STUDENTID = "userId1";
        public final static String STUDENTNAME = "userName1";
        public final static String STUDENT_CLASSROOMS = "student_classroom";
        public final static String STUDENT_DEPT_ID = "student_dept_id";
        public final static String STUDENT_I_ID = "student_i_id";
        public final static String STUDENT_PROFILE_PIC = "Student_profile_pic";
        public final static String TEST = "test111";
        public final static String TOTAL_STUDENT = "total_student1";
        public final static String USER_ID = "user_id";
        public final static String WEBSITE_URL = "website_url";
        public final static String classRoomKeywords = "classKeywords";
        public final static String classRoomName = "className";
    }

    /**
     * Evaluated once, during Constants class initialization, from the external storage root; it
     * ends with a slash so that a file name can be appended directly.
     */
    public static final String STORAGE_PATH = Environment.getExternalStorageDirectory().toString() + "/CareerKhojj/";

}
