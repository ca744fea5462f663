/*
 * Holds the fixed web addresses the app uses to reach its server, all as static String constants
 * with no methods or mutable state. Almost every value is built by appending a path to one of
 * three root prefixes: BASE, BASE_URL (the api/v2 path) or BASE_URL_V2 (the studyplanner path). A
 * few hold only a relative path with no host, and one socket address has its own host and port.
 * Callers read a constant and send their request to it, so a wrong character here changes which
 * endpoint that request reaches.
 */
package com.dordazo.Utils;

/**
 * Every field is a static final String set from string literals and other such constants, so each
 * is a compile-time constant. Java copies the resolved text into every class that reads it at
 * compile time. After editing a value here, recompile the classes that use it as well, or they
 * keep sending requests to the old text.
 */
public class APIClass {
    /**
     * Root of the portal, ending in a slash so that any suffix appended without a leading slash
     * forms one clean path. For example, BASE + "Privacy" puts Privacy directly after the host's
     * root slash. Every constant below that starts from BASE depends on that trailing slash.
     * Removing it would run the host and the first path segment together.
     */
    public static final String BASE = "https://portal.example/";
    /**
     * Written out in full rather than derived from BASE, although its text equals BASE followed by
     * "api/v2/". Moving the portal to another host therefore means editing BASE, BASE_URL and
     * BASE_URL_V2 together. Otherwise the three prefixes would point at different servers.
     */
    public static final String BASE_URL = "https://portal.example/api/v2/";
    /**
     * Uses a different path, api/studyplanner/v2/, from BASE_URL's api/v2/. In this class only the
     * four registration constants further down are built from it. Every other api constant
     * resolves under api/v2 instead.
     */
    public static final String BASE_URL_V2 = "https://portal.example/api/studyplanner/v2/";

    /**
     * Constants that build on BASE or BASE_URL must stay declared below them. Java rejects a
     * static field initializer that reads a later static field by its simple name, because that is
     * an illegal forward reference. Keep new entries beneath the three root prefixes.
     */
    public static final String SEARCH_USER_PROFILE = BASE_URL + "search_users_2";
    public static final String LOGIN = BASE_URL + "login";
    public static final String ADD_YOUTUBE_VIDEO = BASE_URL + "upload_youtube_link";
    public static final String NOTIFICATION_LIST = BASE_URL + "get_notifications";
    /**
     * Built as BASE plus "api/v2/quiz_list" rather than from BASE_URL, so it currently gives the
     * same text as BASE_URL + "quiz_list". It is tied only to BASE. If BASE_URL's path part ever
     * changed, this address would keep the old api/v2 path.
     */
    public static final String QUIZ_LIST_NEW = BASE + "api/v2/quiz_list";
    public static final String LOGOUT = BASE_URL + "logout";
    public static final String ADD_FCM_TOKEN = BASE_URL + "add_fcm_token";
    public static final String CHECK_OTP = BASE_URL + "check_otp";
    public static final String SEND_OTP = BASE_URL + "send_otp";
    public static final String UPDATE_PROFILE = BASE_URL + "update_profile";
    public static final String UPLOAD_USER_PROFILE_PIC = BASE_URL + "upload_user_profile_pic";
    public static final String CHANGE_PASSWROD = BASE_URL + "change_password";
    public static final String NOTIFICATION_COUNT = BASE_URL + "count_newUnread_notification";
    public static final String USER_DETAIL_DATA = BASE_URL + "institute_hostel/user_detail_data";
    public static final String USER_PROFILE_UPLOAD_IMAGE = BASE_URL + "upload_institute_user_profile_pic";
    public static final String USER_PROFILE_QR = BASE_URL + "user_by_qr";
    public static final String USER_PROFILE_NEW = BASE_URL + "user_profile_2";
    public static final String INSTITUTE_PROFILE_DETAIL = BASE_URL + "institute_details_2";
    public static final String USER_PROFILE_DETAILS = BASE_URL + "user_detail";
    public static final String CHECK_VERSION = BASE_URL + "check_general_settings";
    public static final String GET_TRANSPORTATION_DASHBOARD = BASE_URL + "gps_dashboard";
    public static final String INSTITUTE_DETAIL = BASE_URL + "institute_details";
    public static final String GET_USER_SUMMERY_DETAILS = BASE_URL + "single_class_details";
    public static final String GET_USER_SUMMERY_CLASS_LIST = BASE_URL + "get_class_details_profile";
    public static final String GET_ROLE_LIST = BASE_URL + "get_institute_roles";
    public static final String UPDATE_INSTITUTE = BASE_URL + "update_institute";
    public static final String INSTITUTE_DETAIL_DATA = BASE_URL + "institute_hostel/institute_detail_data";
    public static final String OTHER_CLASS = BASE_URL + "view_class";
    public static final String ADD_EVENT_NOTE = BASE_URL + "calendar/create_event_notes";
    public static final String UPDATE_EVENT_NOTE = BASE_URL + "calendar/update_event";
    public static final String JWT_REFRESH_TOKEN = BASE_URL + "jwt_refresh_token";
    /**
     * Lives under webView/ at the portal root, outside the api path, and ends in '?'. A caller can
     * therefore append key=value query parameters straight after it with no separator of its own.
     * Adding a second '?' would put a stray character into the first parameter name.
     */
    public static final String ADD_USER = BASE + "webView/user?";
    public static final String ADMIN_INSIGHT = BASE_URL + "admin_insights";
    public static final String MULTI_INSTITUTE = BASE_URL + "multiinstitute2";
    public static final String INSTITUTE_BASE = BASE_URL + "multiinstitute_base";
    /**
     * Holds the "expense/" prefix with its trailing slash. The expense constants that follow write
     * the full "expense/..." suffix themselves onto BASE_URL instead of reusing it. For example,
     * STORE_DUE_VOUCHER gives the same text as EXPENSE_BASE_URL + "store_due". Editing this prefix
     * alone does not move those constants.
     */
    public static final String EXPENSE_BASE_URL = BASE_URL + "expense/";
    public static final String EXPENSE_INSTITUTE_COMPANY = BASE_URL + "expense/institute_companies";
    public static final String STORE_DUE_VOUCHER = BASE_URL + "expense/store_due";
    public static final String REMOVE_EXPENSE_DUE_VOUCHER_LIST = BASE_URL + "expense/remove_due";
    public static final String EXPENSE_COMPANY_CATEGORIES = BASE_URL + "expense/institute_companies_categories";
    public static final String STORE_EXPENSE_VOUCHER = BASE_URL + "expense/store_expense";
    public static final String EDIT_EXPENSE_VOUCHER_LIST = BASE_URL + "expense/update_expense";
    public static final String REMOVE_EXPENSE_VOUCHER_LIST = BASE_URL + "expense/remove_expense";
    public static final String GET_BALANCE = BASE_URL + "get_sms_email_balance";
    public static final String ROLE_LIST = BASE_URL + "get_roles";
    public static final String ADD_TEMPLATE = BASE_URL + "calendar/create_event_template";
    public static final String EDIT_TEMPLATE = BASE_URL + "calendar/update_event_template";
    public static final String TEMPLATE_LIST = BASE_URL + "calendar/list_event_template";
    public static final String TEMPLATE_REMOVE = BASE_URL + "calendar/remove_event_template";
    public static final String CALENDAR_LIST = BASE_URL + "calendar/allschedules";
    public static final String EVENT_DETAIL = BASE_URL + "calendar/event_detail";
    public static final String ADD_EXAM = BASE_URL + "examscheduler/add_exam";
    public static final String EDIT_EXAM_MARKS = BASE_URL + "examscheduler/edit_marks";
    public static final String DELETE_EVENT = BASE_URL + "calendar/remove_event";
    public static final String EVENT_GOING_MEMBERS = BASE_URL + "calendar/event_going_list";
    public static final String UPDATE_EVENT_GOING_COUNT = BASE_URL + "calendar/event_going";
    public static final String EXAM_RESULT = BASE_URL + "examscheduler/get_exam_result";
    public static final String STORE_LIST = BASE_URL + "list_store";
    /**
     * This group of four resolves under BASE_URL_V2. REGISTER_PHASE_1, for example, ends in
     * api/studyplanner/v2/register_phase1 after the host, not in api/v2/. Registration calls
     * therefore reach a different path tree from the rest of the app's calls.
     */
    public static final String REGISTER_PHASE_1 = BASE_URL_V2 + "register_phase1";
    public static final String REGISTER_STANDARDS = BASE_URL_V2 + "register_standards";
    public static final String USER_REGISTRATION = BASE_URL_V2 + "user_registration";
    public static final String VALIDATE_INSTITUTE_CODE = BASE_URL_V2 + "validate_institute_code";
    /**
     * CHANGE_AMOUNT and WALLET_HISTORY sit under institute_hostel/, while WALLET_TRANSACTION and
     * WALLET_TRANSACTION_LIST below end in the same change_amount and wallet_history segments
     * under user_wallet/. They are distinct addresses that share last segments, so swapping one
     * constant for its twin sends the request to the other module.
     */
    public static final String CHANGE_AMOUNT = BASE_URL + "institute_hostel/change_amount";
    public static final String WALLET_HISTORY = BASE_URL + "institute_hostel/wallet_history";
    public static final String WALLET_TRANSACTION_LIST = BASE_URL + "user_wallet/wallet_history";
    public static final String WALLET_TRANSACTION = BASE_URL + "user_wallet/change_amount";
    public static final String WALLET_COLLECTION_CENTER = BASE_URL + "user_wallet/collectioncenter";
    public static final String EXPENSE_COLLECTION_CENTER = BASE_URL + "expense/collectioncenter";
    public static final String SEARCH_CITY = BASE_URL + "city_search";
    public static final String EXAM_LIST = BASE_URL + "examscheduler/exam_list";
    public static final String EXAM_LIST_STUDENT = BASE_URL + "examscheduler/exam_analysis";
    public static final String GET_CLASSROOM_LIST = BASE_URL + "getClassroomsData";
    public static final String JOIN_CLASS_REQUEST = BASE_URL + "class_room_join";
    public static final String GET_USER_DETAILS = BASE_URL + "get_user_details";
    /**
     * Sits directly under BASE with neither the api path nor a trailing '?'. It is the plain page
     * address at the portal root.
     */
    public static final String PRIVACY = BASE + "Privacy";
    public static final String BIRTHDAY_NOTIFICATION_DETAILS = BASE_URL + "birthday_detail";
    public static final String TIMETABLE_GET_DEPARTMENT = BASE_URL + "timetable/get_departments";
    public static final String TIMETABLE_GET_CLASS = BASE_URL + "timetable/get_classrooms";
    public static final String TIMETABLE_GET_FACULTY = BASE_URL + "timetable/get_faculties";
    public static final String TIMETABLE_CLASSWISE_DATA = BASE_URL + "timetable/get_classwise_data";
    public static final String TIMETABLE_FACULTYWISE_DATA = BASE_URL + "timetable/get_facultywise_data";
    public static final String ALL_MATERIAL_LIST = BASE_URL + "list_all_material";
    /**
     * Another address outside the api path, under librarymnt/ at the root. It ends in '?' so the
     * caller's query string can be appended directly.
     */
    public static final String LIBRARY = BASE + "librarymnt/book_request/app-request-book?";
    public static final String ANNOUNCEMENT_LIST = BASE_URL + "announcement/announcement_list";
    public static final String STORE_ATTENDANCE_QR = BASE_URL + "store_attendance_qr";
    public static final String ADD_TARGET = BASE_URL + "target/add_target";
    public static final String TARGET_AUDIENCE = BASE_URL + "target/get_target_audience";
    public static final String TARGET_AUDIENCE_SUBMIT = BASE_URL + "target/save_student_status";
    public static final String UPDATE_TARGET = BASE_URL + "target/update_target";
    public static final String SEND_SMS = BASE_URL + "send_sms";
    public static final String ANNOUNCEMENT_DASHBOARD = BASE_URL + "announcement/dashboard_announcement";
    public static final String MATERIAL_LIST = BASE_URL + "list_material";
    public static final String MATERIAL_UPLOAD = BASE_URL + "upload_material";
    public static final String MATERIAL_DELETE = BASE_URL + "delete_material";
    public static final String MATERIAL_DOWNLOAD_COUNT = BASE_URL + "download_material_count";
    public static final String STORE_VEHICLE_LOCATION_LOGS = BASE_URL + "tracking_log_data";
    public static final String GALLERY_IMAGES_LIST = BASE_URL + "list_images";
    public static final String GALLERY_IMAGES_UPLOAD = BASE_URL + "upload_images";
    public static final String GALLERY_DELETE_IMAGES = BASE_URL + "delete_images";
    public static final String GALLERY_ALBUM_LIST = BASE_URL + "album_list";
    public static final String CREATE_STORE = BASE_URL + "create_store";
    public static final String UPDATE_STORE = BASE_URL + "update_store";
    public static final String DELETE_STORE = BASE_URL + "delete_store";
    public static final String GET_TRANSPORTATION_DRIVER = BASE_URL + "driver_list";
    /**
     * Uses the hyphenated ot-onduty/ segment that the overtime and on-duty constants further down
     * also use. GET_PAYABLE_MONTH through TAKE_ACTION_ONDUTY all share this same prefix.
     */
    public static final String GET_EMPLOYEE_DATA = BASE_URL + "ot-onduty/employee-list";
    public static final String INQUIRY_SEARCH_BY_TYPE = BASE_URL + "inquiry/inquiry_master_search";
    public static final String INQUIRY_ASSIGN_TO_USER = BASE_URL + "inquiry/assign_inquiry_to_user";

    public static final String GET_TRANSPORTATION_STUDENT = BASE_URL + "get_passengers";
    public static final String INQUIRY_ADD_NEW_INQUIRY = BASE_URL + "inquiry/save_create_inquiry";
    public static final String INQUIRY_ADD_NOTES = BASE_URL + "inquiry/save_notes_followup";
    public static final String GALLERY_ALBUM_CREATE = BASE_URL + "create_album";
    public static final String GALLERY_ALBUM_UPDATE = BASE_URL + "update_album";
    public static final String GALLERY_ALBUM_DELETE = BASE_URL + "delete_album";
    public static final String GET_TRANSPORTATION_SEND_SMS_LIST = BASE_URL + "send_sms_list";
    public static final String CREATE_INQUIRY_FILTER = BASE_URL + "inquiry/quick-inquiry-filters";
    public static final String CREATE_INQUIRY_FIELDS = BASE_URL + "inquiry/create_inquiry";
    public static final String CREATE_INQUIRY_DETAIL = BASE_URL + "inquiry/quick-inquiry-fields-details";
    public static final String STORE_QUICK_INQUIRY = BASE_URL + "inquiry/store-quick-inquiry";
    public static final String INQUIRY_EDIT_FETCH_FIELDS = BASE_URL + "inquiry/edit_inquiry";
    public static final String INQUIRY_EDIT_INQUIRY = BASE_URL + "inquiry/save_edit_inquiry ";
    public static final String USER_REMARK_TIMELINE_LIST = BASE_URL + "user_remark/user_remarks_timeline";
    public static final String USER_REMARK_PUBLISH_REMARK = BASE_URL + "user_remark/add_remark";
    public static final String USER_REMARK_TYPE_CATEGORY = BASE_URL + "user_remark/remarks_category";
    /**
     * These two use a hyphenated user-remark/ segment followed by webview/check/custom-field/. The
     * other remark constants use the underscore form user_remark/. The two spellings are different
     * path strings.
     */
    public static final String USER_REMARK_FLAG_FOR_ADD_DYNAMIC = BASE_URL + "user-remark/webview/check/custom-field/create";
    public static final String USER_REMARK_FLAG_FOR_EDIT_DYNAMIC = BASE_URL + "user-remark/webview/check/custom-field/edit";
    public static final String VERIFY_REGISTER_OTP = BASE_URL + "verify_otp";
    public static final String SEND_REGISTER_OTP = BASE_URL + "register_otp";
    public static final String USER_REMARK_FACULTY_ADMIN_REMARK_LIST = BASE_URL + "user_remark/list_remarks";
    public static final String USER_REMARK_FACULTY_ADMIN_REMARK_DETAILS = BASE_URL + "user_remark/remark_detail";
    public static final String USER_REMARK_FACULTY_ADMIN_REMARK_DELETE = BASE_URL + "user_remark/delete_remark";
    public static final String USER_REMARK_FACULTY_ADMIN_REMARK_ATTACHMENT_DELETE = BASE_URL + "user_remark/remark_attachment_delete";
    public static final String USER_REMARK_INSTITUTE_TIMELINE_LIST = BASE_URL + "user_remark/institute_remarks_timeline";
    public static final String INQUIRY_USER_LIST = BASE_URL + "inquiry/inquiry_users_list";
    public static final String USER_REMARK_EDIT_REMARK = BASE_URL + "user_remark/edit_remark";
    public static final String INQUIRY_REMOVE = BASE_URL + "inquiry/remove_inquiry";
    public static final String COUNTRY_LIST = BASE_URL + "countrylist_v2";
    public static final String ANNOUNCEMENT_LIST_LIKES = BASE_URL + "announcement/like_announcement";
    public static final String ANNOUNCEMENT_LIST_DELETE = BASE_URL + "announcement/delete_announcement";
    public static final String ANNOUNCEMENT_LIST_LIKE_VIEW = BASE_URL + "announcement/get_like_users";
    public static final String ANNOUNCEMENT_INSTITUTE_LIST = BASE_URL + "announcement/get_institutes_lists";
    public static final String ANNOUNCEMENT_USERS_COUNT_LIST = BASE_URL + "announcement/get_users_count";
    public static final String ANNOUNCEMENT_STORE_ANNOUNCEMENT = BASE_URL + "announcement/store_announcement";
    public static final String ANNOUNCEMENT_DELETE_ATTACHMENT = BASE_URL + "announcement/delete_announcement_attachment";
    public static final String HOSTEL_SMS_BALANCE = BASE_URL + "institute_hostel/sms_balance";
    public static final String HOSTEL_USER_LIST = BASE_URL + "institute_hostel/hostel_user_list";
    public static final String HOSTEL_LIST = BASE_URL + "institute_hostel/hostel_list";
    public static final String HOSTEL_FLOOR_LIST = BASE_URL + "institute_hostel/floor_list";
    public static final String HOSTEL_STAFF_RIGHT = BASE_URL + "institute_hostel/hostel_staff_right";
    public static final String HOSTEL_TAKE_ATTENDANCE = BASE_URL + "institute_hostel/take_attendance";
    public static final String HOSTEL_ATTENDANCE_HISTORY = BASE_URL + "institute_hostel/attendance_history";
    public static final String HOSTEL_EDIT_ATTENDANCE = BASE_URL + "institute_hostel/edit_attendance";
    public static final String HOSTEL_FLOOR_LIST_WITH_ROOM = BASE_URL + "institute_hostel/floor_list_with_room";
    public static final String HOSTEL_FETCH_MULTIPLE_FLOOR = BASE_URL + "institute_hostel/fetch_multiple_floor";
    public static final String HOSTEL_FETCH_MULTIPLE_ROOM = BASE_URL + "institute_hostel/fetch_multiple_room";
    public static final String HOSTEL_STAFF_LIST = BASE_URL + "institute_hostel/staff_list";
    public static final String HOSTEL_USER_ATTENDANCE = BASE_URL + "institute_hostel/hostel_user_attendance";
    public static final String HOSTEL_USER_DIRECTORY_SEARCH = BASE_URL + "institute_hostel/user_directory_search";
    public static final String HOSTEL_SMS_LIST = BASE_URL + "institute_hostel/sms_history";
    public static final String HOSTEL_SEARCH_USER_BY_UNIQUECODE = BASE_URL + "institute_hostel/search_user_by_uniqueCode";
    public static final String HOSTEL_SEARCH_USER_LIST = BASE_URL + "institute_hostel/attendance_user_suggetion";
    public static final String HOSTEL_SEND_SMS = BASE_URL + "institute_hostel/send_sms";
    public static final String HOSTEL_USER_COUNT_FOR_SMS = BASE_URL + "institute_hostel/user_count";
    public static final String HOSTEL_USER_DATA_BY_ROOM = BASE_URL + "institute_hostel/user_data_by_room";
    public static final String HOSTEL_ATTENDANCE_TYPE_LIST = BASE_URL + "institute_hostel/attendance_type_list";
    public static final String HOSTEL_WING_LIST = BASE_URL + "institute_hostel/wing_list";
    public static final String HRMS_LEAVE_DETAILS = BASE_URL + "hrms/leave_details";
    public static final String HRMS_FACULTY_MONTHLY_LEAVE_DETAILS = BASE_URL + "hrms/monthly_leave_details";
    /**
     * Paths in the hrms/ group are written exactly as they appear here, including the spelling of
     * each segment. Changing a segment's spelling changes which address the request is sent to.
     */
    public static final String HRMS_FACULTY_ATTANDANCE_HISTORY = BASE_URL + "hrms/attendnace_history";
    public static final String HRMS_FACULTY_SALARY_HISTORY = BASE_URL + "hrms/salary_history";
    public static final String HRMS_FACULTY_SALARY_PAYROLL_STRUCTURE = BASE_URL + "hrms/payroll_details";
    public static final String HRMS_FACULTY_ALL_COMMENTS_IN_LEAVE = BASE_URL + "faculty_leave/get-all-notes";
    public static final String HRMS_FACULTY_USER_LIST_IN_COMMENT_FOR_SEND_SMS = BASE_URL + "faculty_leave/ajax-sms-all-user-list";
    public static final String HRMS_FACULTY_USER_LIST_FOR_ON_BEHALF_OF = BASE_URL + "faculty_leave/ajax-all-user-list";
    public static final String HRMS_FACULTY_ADD_COMMENTS_NOTES_IN_LEAVE = BASE_URL + "faculty_leave/add-user-notes";
    public static final String LEAVE_MANAGEMANT_MY_LEAVE_LIST = BASE_URL + "student_leave/my_list";
    public static final String LEAVE_MANAGEMANT_MY_LEAVE_EDIT = BASE_URL + "student_leave/edit";
    public static final String LEAVE_MANAGEMANT_MY_LEAVE_DELETE = BASE_URL + "student_leave/delete";
    public static final String LEAVE_MANAGEMANT_MY_LEAVE_CREATE = BASE_URL + "student_leave/create";
    public static final String DASHBOARD_SLIDER_LIST = BASE_URL + "get_dashboard_slider_images";
    public static final String VOICE_CALL_TEMPLATE_LIST = BASE_URL + "calendar/voice_call_templates_listing";
    public static final String VOICE_CALL_CREDIT_CHECK = BASE_URL + "calendar/voice-call-credit-check";
    public static final String VOICE_CALL_ADD_TEMPLATE = BASE_URL + "calendar/create_voice_call_template";
    public static final String VOICE_CALL_SEND_VOICE_MESSAGE = BASE_URL + "calendar/send_voice_call";
    public static final String VOICE_CALL_ACTIVE_TEMPLATE_LIST = BASE_URL + "calendar/voice_call_active_templates_listing";
    public static final String DELETE_VOICE_CALL_TEMPLATE = BASE_URL + "calendar/delete_voice_call_template";
    public static final String OFFLINE_DATA_LATEST = BASE_URL + "offlineuserdata_audience_temp";
    public static final String OFFLINE_USERS = BASE_URL + "offlineuserdata_2";
    public static final String DELIVERY_REPORT_SELECTED_AUDIENCE = BASE_URL + "delivery_smsdata";
    public static final String DELIVERY_REPORT_AUDIENCE_2 = BASE_URL + "delivery_report_audience2";
    public static final String DELIVERY_REPORT_APP_VIEW = BASE_URL + "delivery_report_app_views";
    public static final String DELIVERY_REPORT = BASE_URL + "delivery_report2";
    public static final String HOLIDAY_CALENDER_LIST = BASE_URL + "holiday/list1";
    public static final String EXAM_SCHEDULER_DATE_WISE_LIST_WITH_CALENDAR = BASE_URL + "examscheduler_new/calendar/exam_list";
    public static final String HOLIDAY_CALENDER_FILTER_CLASS_JOB_LIST = BASE_URL + "holiday/get_classrooms_and_jobtitles";
    public static final String HOLIDAY_CALENDER_CREATE_UPDATE_HOLIDAY = BASE_URL + "holiday/create-update-holiday";
    public static final String HOLIDAY_CALENDER_REMOVE_HOLIDAY = BASE_URL + "holiday/remove-holiday";
    public static final String HOLIDAY_CALENDER_CREATE_UPDATE_WEEKOFF = BASE_URL + "holiday/add_update_weekoff";
    public static final String HOLIDAY_CALENDER_SEND_NOTIFICATION = BASE_URL + "holiday/send_create_holiday_notification";
    public static final String EXAM_SCHEDULER_REVISED_EXAM_LIST = BASE_URL + "examscheduler_new/exam_list";
    public static final String EXAM_SCHEDULER_FILL_MARKS = BASE_URL + "examscheduler_new/store_fill_mark";
    public static final String EXAM_SCHEDULER_FILL_MARKS_STUDENT_LISTING = BASE_URL + "examscheduler_new/get_fill_mark";
    public static final String EXAM_SCHEDULER_REVISED_EXAM_DATA = BASE_URL + "examscheduler_new/get_exam_data";
    public static final String EXAM_SCHEDULER_REVISED_CREATE = BASE_URL + "examscheduler_new/add_exam";
    public static final String EXAM_SCHEDULER_REVISED_EDIT = BASE_URL + "examscheduler_new/edit_exam";
    public static final String EXAM_SCHEDULER_REVISED_EXAM_PUBLISH = BASE_URL + "examscheduler_new/publish_exam";
    public static final String EXAM_SCHEDULER_REVISED_EXAM_DECLARE_RESULT = BASE_URL + "examscheduler_new/declare_result";
    public static final String EXAM_SCHEDULER_REVISED_EXAM_RESULT_DELETE = BASE_URL + "examscheduler_new/delete_exam_result";
    public static final String EXAM_SCHEDULER_REVISED_EXAM_DELETE = BASE_URL + "examscheduler_new/delete_exam";
    public static final String GET_PAYABLE_MONTH = BASE_URL + "ot-onduty/get_payable_month";
    public static final String OVERTIME_ONDUTY_LIST = BASE_URL + "ot-onduty/details";
    public static final String GET_OT_OD_FULL_DETAILS = BASE_URL + "ot-onduty/onduty-ot-details";
    public static final String SAVE_EMPLOYEE_OVERTIME = BASE_URL + "ot-onduty/add-overtime";
    public static final String TAKE_ACTION_OVERTIME = BASE_URL + "ot-onduty/request-overtime-approve";
    public static final String ON_DUTY_CONTENT_DATA = BASE_URL + "ot-onduty/job-title-lists";
    public static final String SAVE_EMPLOYEE_DUTY = BASE_URL + "ot-onduty/add-onduty";
    public static final String TAKE_ACTION_ONDUTY = BASE_URL + "ot-onduty/request-onduty-approve";
    public static final String INQUIRY_YEAR_LISTING = BASE_URL + "inquiry/get_inquiry_year_list";
    /**
     * Holds exactly the same text as INQUIRY_BY_FILTER further down, both BASE_URL +
     * "inquiry/inquiry_list_new". They are separate fields, so editing one does not change the
     * other. Callers of either name currently reach the same address.
     */
    public static final String INQUIRY_LIST = BASE_URL + "inquiry/inquiry_list_new";
    public static final String CANTEEN_LIST = BASE_URL + "canteen_manage/canteen_list";
    public static final String CANTEEN_MENU_LIST = BASE_URL + "canteen_manage/menu_detail";
    public static final String TRANSPORTATION_WAYPOINT_STUDENT_LIST = BASE_URL + "get_route_waypoint_passengers_list";
    public static final String TEST_OUT_PRECENTILE = BASE_URL + "out_time_percentile";
    public static final String TRANSPORTATION_ATTENDANCE_REPORT = BASE_URL + "attendance_list";
    public static final String TRANSPORTATION_ATTENDANCE = BASE_URL + "gps_vehicle_attendance";
    public static final String TRANSPORTATION_SEND_SMS_COUNT = BASE_URL + "send_sms_count";
    public static final String GET_ROUTES_LISTING = BASE_URL + "route_info";
    // LessonPlanner Api URL
    public static final String LESSON_PLANNER_GET_DEPARTMENT = BASE_URL + "timetable/get_departments";
    public static final String LESSON_PLANNER_GET_LESSON_TOPIC = BASE_URL + "lessonplanning/get_lesson_topics";
    /**
     * This constant and LESSON_PLANNER_GET_DEPARTMENT just above it reuse the timetable/ paths.
     * They hold the same strings as TIMETABLE_GET_CLASS and TIMETABLE_GET_DEPARTMENT, while the
     * other lesson planner constants use lessonplanning/.
     */
    public static final String LESSON_PLANNER_GET_CLASS = BASE_URL + "timetable/get_classrooms";
    public static final String LESSON_PLANNER_GET_SUBJECT = BASE_URL + "lessonplanning/get_lessons";
    public static final String LESSON_PLANNER_TIMETABLE_DATA = BASE_URL + "lessonplanning/get_datewise_lectures";
    public static final String LESSON_PLANNER_SAVE_LESSON_INFORMATION = BASE_URL + "lessonplanning/store_timeslot";
    public static final String SUMMARY_GET_LESSON = BASE_URL + "lessonplanning/subjectwise_summary";
    /**
     * Same text as LESSON_PLANNER_GET_SUBJECT, lessonplanning/get_lessons, declared under a
     * different name. Both names lead to one address.
     */
    public static final String SUMMARY_GET_TOPIC = BASE_URL + "lessonplanning/get_lessons";
    public static final String INQUIRY_CLASS_SUBJECT_LIST = BASE_URL + "inquiry/get_class_subject_list";
    public static final String INQUIRY_TRANSFER = BASE_URL + "inquiry/inquiry_transfer_to";
    public static final String INQUIRY_NOTES_DETAILS = BASE_URL + "inquiry/notes_detail";
    public static final String INQUIRY_DETAILS = BASE_URL + "inquiry/view_inquiry_profile";
    public static final String INQUIRY_SEND_SINGLE_SMS = BASE_URL + "inquiry/send_single_sms";
    public static final String INQUIRY_TEMPLATE_lIST = BASE_URL + "inquiry/sms_template_list";
    public static final String INQUIRY_MEDIA_DELETE = BASE_URL + "inquiry/delete_media ";
    public static final String INQUIRY_FOLLOWUP_COMPLETE = BASE_URL + "inquiry/followup_complete_action";
    public static final String INQUIRY_FOLLOWUP_LIST = BASE_URL + "inquiry/show_followup_list";
    public static final String INQUIRY_FOLLOWUPWITHDATE = BASE_URL + "inquiry/date_range_followup";
    public static final String INQUIRY_BY_FILTER = BASE_URL + "inquiry/inquiry_list_new";
    public static final String INQUIRY_SEND_BULK_SMS = BASE_URL + "inquiry/send_bulk_inquiry_sms";
    public static final String INQUIRY_SEND_BULK_SMS_LIST = BASE_URL + "inquiry/sent_sms_list";
    public static final String INQUIRY_SAVE_CONFIRMED_INQUIRY = BASE_URL + "inquiry/save_confirmed_inquiry";
    public static final String INQUIRY_SEARCH_USER = BASE_URL + "inquiry/inquiry_createdby_user";
    public static final String GET_CLASS_ROOMS = BASE_URL + "get_class_rooms";
    /**
     * The four fee constants here share the "wv/feemanager/" prefix under BASE, outside the api
     * path. Each ends in '?' so the caller can append query parameters directly. Their prefix
     * equals the private WEB_VIEW_BASE followed by "feemanager/".
     */
    public static final String FEES_HISTORY = BASE + "wv/feemanager/parentfeehistory?";
    public static final String PAY_FEES = BASE + "wv/feemanager/takefee?";
    public static final String FEES_REPORTS = BASE + "wv/feemanager/report?";
    public static final String TAKE_FEES = BASE + "wv/feemanager/payment?";
    public static final String FEES_GET_STUDENT_ID = BASE_URL + "getStudentId";
    public static final String VEHICLE_LISTING = BASE_URL + "gps_vehicles";
    /**
     * Under result/ at the portal root, not under api/v2. It ends in '?' like the other addresses
     * meant to take a query string.
     */
    public static final String EXAM_RESULT_REPORT = BASE + "result/getTemplates?";
    public static final String EXAM_RESULT_SUBJECTWISE_SUMMERY = BASE_URL + "profile_v2/exam_result";
    public static final String GET_LIKE_DISLIKE_DISCUSSION = BASE_URL + "discussion_like_unlike";
    public static final String DISCUSSION_DELETE_COMMENT = BASE_URL + "delete_comment";
    public static final String DISCUSSION_EDIT = BASE_URL + "edit_discussion";
    public static final String GET_LIKE_DISLIKE_COMMENT = BASE_URL + "discussion_comment_like_unlike";
    public static final String CREATE_MULTIPLE_STORE = BASE_URL + "create_multiple_store ";
    /**
     * Ends in the same get_exam_result segment as EXAM_RESULT, but under examscheduler_new/
     * instead of examscheduler/. They are two different addresses.
     */
    public static final String EXAM_SCHEDULER_RESULT = BASE_URL + "examscheduler_new/get_exam_result";
    public static final String EXAM_SCHEDULER_RESULT_CARD = BASE_URL + "get_resultcard";
    public static final String GET_DISCCUSION_LIST = BASE_URL + "get_discussion";
    public static final String GET_DISCUSSION_VIEWS = BASE_URL + "get_discussion_view";
    public static final String DISCUSSION_ADD_WATCHLIST = BASE_URL + "add_remove_to_watchlist";
    public static final String GET_VIEW_LIKED_USER = BASE_URL + "view_liked_user";
    public static final String DISCUSSION_GET_WATCHLIST = BASE_URL + "get_watchlist_discussion";
    public static final String DISCUSSION_ADD_COMMENT = BASE_URL + "add_comment";
    /**
     * A root-level address under complaint_webview/. Its trailing '?' lets query parameters follow
     * directly.
     */
    public static final String COMPLAINT = BASE + "complaint_webview/add_grievance?";
    public static final String DISCUSSION_ADD_NEW = BASE_URL + "add_discussion";
    public static final String HOMEWORK_LIST = BASE_URL + "homework/list_homework";
    public static final String HOMEWORK_ADD_DATA = BASE_URL + "homework/storehomework";
    public static final String HOMEWORK_EDIT_DATA = BASE_URL + "homework/edithomework";
    public static final String HOMEWORK_DELETE_DATA = BASE_URL + "homework/deleteMedia";
    public static final String HOMEWORK_STATUS_LIST = BASE_URL + "homework/homework_status";
    public static final String HOMEWORK_STUDENT_LIST = BASE_URL + "homework/homework_users";
    public static final String HOMEWORK_STUDENT_STATUS_SUBMIT = BASE_URL + "homework/change_homework_status";
    public static final String CLASSWISE_ATTENDANCE = BASE_URL + "attendance/classwise_attendance";
    public static final String CLASSWISE_TAKE_ATTENDANCE = BASE_URL + "attendance/classwise_take_attendance";
    /**
     * The attendance constants in this run are built from BASE plus a literal
     * "api/v2/calendar/..." instead of BASE_URL + "calendar/...". Today the texts match, but these
     * follow only BASE if BASE_URL's path is changed.
     */
    public static final String ATTENDANCE_CLASS_LIST1 = BASE + "api/v2/calendar/get_class_attendance_list";
    public static final String ATTENDANCE_CLASS_LIST2 = BASE + "api/v2/calendar/get_class_attendance_list2";
    public static final String SYNC_ATTENDANCE_DATA = BASE + "api/v2/calendar/updated_attendance2_data";
    public static final String VEHICLE_ROUTE_INFO = BASE_URL + "parent_track";
    public static final String ATTENDANCE_EDIT_ADMIN = BASE + "api/v2/calendar/view_attendance_admin";
    public static final String ATTENDANCE_EDIT_ADMIN2 = BASE + "api/v2/calendar/view_attendance_admin2";
    public static final String ATTENDANCE_REMOVE = BASE + "api/v2/calendar/remove_attendance2";
    public static final String ATTENDANCE_ANALYSIS = BASE + "api/v2/calendar/view_user_attendance_analysis2";
    /**
     * Holds only a relative path with no scheme or host, unlike most constants here. On its own it
     * is not a complete address. It resolves only against whatever base the caller joins it to.
     */
    public static final String ATTENDANCE_CHECK_LEAVE_STATUS = "attendance/setting";
    public static final String DELETE_ATTENDANCE_ATTACHMENT = BASE + "api/v2/calendar/remove_attendance_doc";
    public static final String ATTENDANCE_ABSENT_PRESENT = BASE + "api/v2/attendance_absent_present";
    public static final String ATTENDANCE = BASE + "api/v2/calendar/takeattendance2";
    /**
     * The private prefixes from here down are visible only inside this class.
     * VOICE_MESSAGE_BASE_URL and CALENDAR_BASE_URL hold identical text, BASE_URL + "calendar/".
     * The public constants above write their own full suffixes rather than building on these
     * prefixes.
     */
    private static final String VOICE_MESSAGE_BASE_URL = BASE_URL + "calendar/";
    private static final String LESSON_PLANNER_BASE_URL = BASE_URL + "lessonplanning/";
    private static final String CALENDAR_BASE_URL = BASE_URL + "calendar/";
    private static final String WALLET_BASE_URL = BASE_URL + "user_wallet/";
    private static final String INQUIRY_BASE_URL = BASE_URL + "inquiry/";
    private static final String OT_ONDUTY_BASE_URL = BASE_URL + "ot-onduty/";
    private static final String TARGET_BASE_URL = BASE_URL + "target/";
    /**
     * Not joined to BASE, so the CHAT_ constants built from it hold relative paths such as
     * "chat/config". A caller must supply the host itself when using them.
     */
    private static final String BASE_CHAT = "chat/";
    /**
     * Resolves to the same prefix as BASE_URL + "timetable/", which the TIMETABLE_ constants above
     * build directly from BASE_URL. This one, though, is tied only to BASE.
     */
    private static final String BASE_TIMETABLE = BASE + "" + "api/v2/timetable/";
    /**
     * Its text equals the start of the fee addresses above, which are written out in full from
     * BASE rather than built on this prefix.
     */
    private static final String WEB_VIEW_BASE = BASE + "wv/";
    public static final String CHAT_CONFIGURATION = BASE_CHAT + "config";
    public static final String CHAT_SEARCH_USER = BASE_CHAT + "search_users";
    public static final String CHAT_TOPIC_CATEGORY = BASE_CHAT + "topic_category";
    public static final String CHAT_UPLOAD_ATTACHMENT = BASE_CHAT + "topic/upload";
    /**
     * A complete address with its own host, port 4000 and query string, not built from BASE.
     * Moving the portal host leaves this value unchanged.
     */
    public static final String SOCKET_URL = "https://chat.example:4000/chooseServer?det=other";
    /**
     * Under attendance/ at the portal root, not under the api path. The trailing '?' lets report
     * parameters be appended directly.
     */
    public static final String WEB_VIEW_ATTENDANCE_REPORT = BASE + "attendance/getReportDashboard?";
    public static final String MEMBER_DETAIL = BASE_URL + "get_class_details";
    public static final String TEST_QUESTIONS = BASE_URL + "test_question_list";
    public static final String TEST_SOLLUTIONS = BASE_URL + "test_solution";
    public static final String TEST_RESULT = BASE_URL + "final_result";
    public static final String TEST_RETEST_ANSWER_ADD = BASE_URL + "retest_ans";
    public static final String TEST_CHECK_IN_TIME = BASE_URL + "check_in_time";
    public static final String TEST_IN_TIME_PERCENTILE = BASE_URL + "in_time_percentile";
    public static final String TEST_ANSWER_ADD = BASE_URL + "test_answer";
    public static final String TEST_LIST = BASE_URL + "test";
    public static final String UPDATE_RETEST = BASE_URL + "update_retest";

    /**
     * The GPS and vehicle tracking constants here all hang directly off BASE_URL with no module
     * subfolder. They sit at the same path level as GET_TRANSPORTATION_DASHBOARD and
     * VEHICLE_LISTING above.
     */
    public static final String SET_NOTIFICATION_WAYPOINT = BASE_URL + "gps_set_waypoint";
    public static final String VEHICLE_LIVE_TREKKING = BASE_URL + "live_track";
    public static final String VEHICLE_WAYPOINTS = BASE_URL + "gps_route_waypoints";
    public static final String CONTACT_SUBMIT = BASE_URL + "contact_us";
    public static final String VEHICLE_ROUTE_PLAYBACK = BASE_URL + "routes_replay";
    public static final String LOCATION_SHARING_LIVE_STATUS = BASE_URL + "vehicles_status_update";
    /**
     * Combines the institute_hostel/ module with a web_view/ segment at the portal root rather
     * than under api/v2. It ends in '?' for appended query parameters.
     */
    public static final String IN_OUT_REPORT = BASE + "institute_hostel/web_view/in_out_report?";
    /**
     * The faculty_leave/ group continues from here. HRMS_FACULTY_ALL_COMMENTS_IN_LEAVE and the
     * related constants further up also use the faculty_leave/ prefix even though their names
     * start with HRMS.
     */
    public static final String FACULTY_LEAVE_MANAGEMANT_LIST = BASE_URL + "faculty_leave/faculty_management_list2";
    public static final String FACULTY_LEAVE_MY_LEAVE__LIST = BASE_URL + "faculty_leave/faculty_leave_list";
    public static final String FACULTY_LEAVE_APPROVE_LEAVE = BASE_URL + "faculty_leave/leave_approve";
    public static final String FACULTY_LEAVE_REJECT_LEAVE = BASE_URL + "faculty_leave/leave_reject";
    public static final String FACULTY_LEAVE_REMOVE_LEAVE = BASE_URL + "faculty_leave/remove_leave";
    public static final String FACULTY_LEAVE_MANAGEMANT_CHECK_SETTING = BASE_URL + "faculty_leave/check_setting";
    public static final String FACULTY_LEAVE_MANAGEMANT_CREATE = BASE_URL + "faculty_leave/create";
    public static final String FACULTY_LEAVE_EDIT_LEAVE = BASE_URL + "faculty_leave/edit";
    public static final String FACULTY_LEAVE_FETCH_REASON = BASE_URL + "faculty_leave/leave_reason";
    public static final String FACULTY_LEAVE_CANCLE_FINAL_LEAVE = BASE_URL + "faculty_leave/cancel_final";
    public static final String FACULTY_LEAVE_LEAVE_BALANCE = BASE_URL + "faculty_leave/leave_balance";
    public static final String FACULTY_LEAVE_SANDWICH_RULE = BASE_URL + "faculty_leave/check_sandwitch_rules";
    /**
     * These two share the student_leave/ prefix with the LEAVE_MANAGEMANT_MY_LEAVE_ constants
     * further up.
     */
    public static final String LEAVE_MANAGEMANT_STUDENT_LEAVE_LIST = BASE_URL + "student_leave/student_management_list";
    public static final String LEAVE_MANAGEMANT_STUDENT_LEAVE_CHANGE_STATUS = BASE_URL + "student_leave/change_status";
    public static final String GET_RIGHTS = BASE_URL + "get_user_rights";
    /**
     * Belongs with the expense/ group that starts at EXPENSE_BASE_URL. Like that group, it writes
     * the full "expense/" suffix onto BASE_URL itself.
     */
    public static final String EXPENSE_VOUCHER_LIST = BASE_URL + "expense/expense_vouchers";
    public static final String EXPENSE_DUE_VOUCHER_LIST = BASE_URL + "expense/due_vouchers";
}
