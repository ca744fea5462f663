/*
 * Keeps a large set of settings as one Realm model: 81 int fields, 43 String fields and one
 * RealmList of AnnounceClassResponseObj. The no-argument constructor gives every field a non-null
 * starting value, toString writes all of them out on one line, and each field has a plain getter
 * and setter. mergeOldResponse reads every field of a second instance through its getters and
 * writes it into this one through the setters, so once it returns, this object holds the other
 * object's values. Nothing here checks or interprets a value; whatever reads a flag decides what
 * each number or string means.
 */
package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Because it extends RealmObject, each private field becomes a stored column, and an instance that
 * Realm manages may only be changed inside a write transaction. An instance built with new is
 * unmanaged and behaves as a plain Java object until it is saved into a Realm. The fields stay
 * private and are reached only through the accessors below, which is the usual pattern for Realm
 * models.
 */
public class RightsResponseObj extends RealmObject {

    /**
     * A count held as a plain int. The constructor starts it at 0. Nothing in this class adds to
     * it, subtracts from it or range-checks it, so setRemaining_sms or mergeOldResponse can store
     * a negative value or any other int unchanged.
     */
    private int remaining_sms;
    /**
     * Many values that read like switches are Strings rather than booleans or ints. Each String
     * starts as the empty string, not null, so calling equals on a freshly built object can't
     * throw. That holds only until some setter stores null.
     */
    private String edit_slider;
    private String default_album;
    private String can_edit_slider;
    private String institute_status;
    /**
     * The first of thirteen ad_ String fields, running through ad_quiz_result_back_button. They
     * default to empty strings and are copied as one block in mergeOldResponse, so a new ad_ field
     * must be added to that block as well.
     */
    private String ad_classroom_list;
    private String ad_discussion_detail_list;
    private String ad_gallary_list_adapter;
    private String ad_result_back_button;
    private String ad_image_view_pager;
    private String ad_material_list;
    private String ad_open_material_list;
    private String ad_event_detail;
    private String ad_notification_activity;
    private String ad_practice_qpage;
    private String ad_quiz_qpage;
    private String ad_discussion_detail_page_open;
    private String ad_quiz_result_back_button;
    private String city;
    private String is_practice;
    /**
     * i_code and i_line are stored exactly as given. No length or format check is made on them
     * here, and mergeOldResponse overwrites both with the new object's values, empty strings
     * included.
     */
    private String i_code;
    private String i_line;
    private String is_class_strip;
    private String is_premium_button;
    private String is_invite_button;
    private String default_class;
    /**
     * From here most flag_ fields are ints, not booleans. Any int can be stored in them, including
     * values other than 0 and 1. The constructor sets each one to 0, which is also Java's default
     * for an int field.
     */
    private int flag_announcement;
    private int flag_gallary;
    private int flag_attendance_history;
    private int flag_send_message;
    private int flag_fill_attendance;
    private int flag_my_attendance;
    private int flag_my_results;
    private int flag_fil_exam_mark;
    private int flag_pay_fee;
    /**
     * A lone String among the int flags. Like every String here, it starts empty, and
     * mergeOldResponse copies it near the end of the method rather than alongside the int flags
     * around it.
     */
    private String is_default;
    /**
     * The first of eleven drawer_ int fields. mergeOldResponse copies nine of them together in one
     * block and copies drawer_dashboard and drawer_notice later, next to is_default, so all eleven
     * end up overwritten.
     */
    private int drawer_add_users;
    private int drawer_dashboard;
    private int drawer_multi_institute;
    private int drawer_multi_student;
    private int drawer_notice;
    private int drawer_insti_profile;
    private int drawer_gallery;
    private int drawer_watchlist;
    private int drawer_institutecode;
    private int drawer_admin_parentdashboard;
    private int drawer_share_app;

    private int flag_about_us;
    private int flag_contact_us;

    private int flag_feedback_query;
    private int library_student_search;
    /**
     * pay_fee is its own column, separate from flag_pay_fee above. Each has its own getter, setter
     * and line in mergeOldResponse, so writing one never changes the other.
     */
    private int pay_fee;
    private int take_fee;
    private int fee_reports;
    private int flag_create_target;
    private int flag_progress_report;
    /**
     * The only field that isn't a scalar. The constructor gives it an empty list, so reads on a
     * fresh object return a list and not null. Two getters, getAnnounceClassList and
     * getAnnouncement_class, both return this same field.
     */
    private RealmList<AnnounceClassResponseObj> announcement_class;
    private int flag_exam_schedular;
    private int flag_developer_query;
    private int flag_classroom;
    private int flag_calendar;
    private int flag_create_event;
    private int flag_transportation;
    private int flag_admin_transportation;
    private int flag_user_profile;
    private int flag_inquiry_module;
    private int flag_student_leave_management;
    private int flag_student_leave;
    private int flag_holiday_management;
    private int flag_faculty_leave;
    private int flag_faculty_leave_management;
    private int flag_examscheduler_new_create;
    private int flag_canteen_module;
    private int flag_exam_result_report_card;
    private int flag_show_staff_members;
    private int flag_user_remark_create;
    private int flag_user_remark_list;
    private int flag_user_remark_institute_timeline;
    private int flag_user_remark_edit_delete;
    private int flag_user_remark_timeline;

    private int flag_change_user_wallet_amount;
    private int flag_check_user_wallet;
    private int flag_expense_list;
    private int can_access_qrcode_attendance;
    private int flag_material_store_view;
    private int flag_chat;
    private int flag_voice_call;
    private int flag_lesson_planning;
    private int flag_send_sms_gps;
    private int flag_driver_detail_gps;
    private int flag_route_info_page_gps;
    private int flag_route_replay_gps;
    private int flag_take_attendance_gps;
    private int flag_sliderimage_create_new;
    private int flag_institute_hostel_view;
    private int flag_pocket_study;
    private int can_display_quiz;
    private int flag_complaint_webview;
    private int flag_examscheduler_new_read;
    private int flag_timetable;
    private int flag_homework_management;
    private int flag_fee_history;
    private int flag_subject_enable;
    private int flag_holiday_enable;
    /**
     * material_title and new_ui are Strings placed among the int flags. Both start empty and are
     * copied by mergeOldResponse in the String block near the end.
     */
    private String material_title;
    private String new_ui;
    private int flag_attendance_machine_report;
    private String guest_student_classroom;
    private String promotion_material;
    /**
     * Nine colour Strings, made of three kinds (section, icon, icon text) for each of the sections
     * a, b and c. They are stored as raw text and never parsed here, so a malformed value only
     * shows up in whatever code parses it.
     */
    private String dashboard_clr_section_a;
    private String dashboard_clr_section_b;
    private String dashboard_clr_section_c;
    private String dashboard_icon_clr_section_a;
    private String dashboard_icon_clr_section_b;
    private String dashboard_icon_clr_section_c;
    private String dashboard_icon_text_clr_section_a;
    private String dashboard_icon_text_clr_section_b;
    private String dashboard_icon_text_clr_section_c;
    /**
     * Two more int flags added after the colour fields. mergeOldResponse copies them right after
     * the colour block, in the opposite order to the one they are declared in; the order has no
     * effect because each setter touches only its own field.
     */
    private int flag_hrms_ot_onduty_read;
    private int explore_other_courses;
    /**
     * Four Strings that sit next to flag_pocket_study by name. All start empty and are the last
     * fields that mergeOldResponse writes.
     */
    private String pocket_study_package_name;
    private String pocket_study_app_name;
    private String pocket_study_app_icon;
    private String pocket_study_app_description;


    /**
     * Realm requires a public no-argument constructor on model classes. This one also replaces
     * Java's null default for the Strings and the list with empty values. The int assignments to 0
     * only restate Java's default and make the starting state explicit.
     */
    public RightsResponseObj() {
        this.remaining_sms = 0;
        this.edit_slider = "";
        this.default_album = "";
        this.can_edit_slider = "";
        this.institute_status = "";
        this.ad_classroom_list = "";
        this.ad_discussion_detail_list = "";
        this.ad_gallary_list_adapter = "";
        // This line and the others without a this. prefix assign the same fields as the prefixed
        // ones, because no parameter or local variable in the constructor shadows them.
        ad_result_back_button = "";
        this.ad_image_view_pager = "";
        this.ad_material_list = "";
        this.ad_open_material_list = "";
        this.ad_event_detail = "";
        this.ad_notification_activity = "";
        this.ad_practice_qpage = "";
        this.ad_quiz_qpage = "";
        ad_discussion_detail_page_open = "";
        ad_quiz_result_back_button = "";
        this.city = "";
        this.is_practice = "";
        this.i_code = "";
        this.i_line = "";
        this.is_class_strip = "";
        this.is_premium_button = "";
        this.is_invite_button = "";
        this.default_class = "";
        this.flag_announcement = 0;
        this.flag_gallary = 0;
        this.flag_attendance_history = 0;
        this.flag_send_message = 0;
        this.flag_fill_attendance = 0;
        this.flag_my_attendance = 0;
        this.flag_my_results = 0;
        this.flag_fil_exam_mark = 0;
        this.flag_pay_fee = 0;
        is_default = "";
        drawer_add_users = 0;
        drawer_dashboard = 0;
        drawer_multi_institute = 0;
        drawer_multi_student = 0;
        drawer_notice = 0;
        drawer_insti_profile = 0;
        drawer_gallery = 0;
        drawer_watchlist = 0;
        drawer_institutecode = 0;
        drawer_admin_parentdashboard = 0;
        drawer_share_app = 0;
        flag_about_us = 0;
        flag_contact_us = 0;
        flag_feedback_query = 0;
        library_student_search = 0;
        pay_fee = 0;
        take_fee = 0;
        fee_reports = 0;
        flag_create_target = 0;
        flag_progress_report = 0;
        // A RealmList made with new is unmanaged, like this object when it is constructed. The
        // list and its elements become stored data only when the owning object is saved into a
        // Realm.
        announcement_class = new RealmList<>();
        flag_exam_schedular = 0;
        flag_developer_query = 0;
        flag_classroom = 0;
        flag_calendar = 0;
        flag_create_event = 0;
        flag_transportation = 0;
        flag_admin_transportation = 0;
        flag_user_profile = 0;
        flag_inquiry_module = 0;
        flag_student_leave_management = 0;
        flag_student_leave = 0;
        flag_holiday_management = 0;
        flag_faculty_leave = 0;
        flag_faculty_leave_management = 0;
        flag_examscheduler_new_create = 0;
        flag_canteen_module = 0;
        flag_exam_result_report_card = 0;
        flag_show_staff_members = 0;
        flag_user_remark_create = 0;
        flag_user_remark_list = 0;
        flag_user_remark_institute_timeline = 0;
        flag_user_remark_edit_delete = 0;
        flag_user_remark_timeline = 0;
        flag_change_user_wallet_amount = 0;
        flag_check_user_wallet = 0;
        flag_expense_list = 0;
        can_access_qrcode_attendance = 0;
        flag_material_store_view = 0;
        flag_chat = 0;
        flag_voice_call = 0;
        flag_lesson_planning = 0;
        flag_send_sms_gps = 0;
        flag_driver_detail_gps = 0;
        flag_route_info_page_gps = 0;
        flag_route_replay_gps = 0;
        flag_take_attendance_gps = 0;
        flag_sliderimage_create_new = 0;
        flag_institute_hostel_view = 0;
        flag_pocket_study = 0;
        can_display_quiz = 0;
        flag_complaint_webview = 0;
        flag_examscheduler_new_read = 0;
        flag_timetable = 0;
        flag_homework_management = 0;
        flag_fee_history = 0;
        flag_subject_enable = 0;
        flag_holiday_enable = 0;
        material_title = "";
        new_ui = "";
        flag_attendance_machine_report = 0;
        guest_student_classroom = "";
        promotion_material = "";
        dashboard_clr_section_a = "";
        dashboard_clr_section_b = "";
        dashboard_clr_section_c = "";
        dashboard_icon_clr_section_a = "";
        dashboard_icon_clr_section_b = "";
        dashboard_icon_clr_section_c = "";
        dashboard_icon_text_clr_section_a = "";
        dashboard_icon_text_clr_section_b = "";
        dashboard_icon_text_clr_section_c = "";
        flag_hrms_ot_onduty_read = 0;
        explore_other_courses = 0;
        pocket_study_package_name = "";
        pocket_study_app_name = "";
        pocket_study_app_icon = "";
        pocket_study_app_description = "";
    }


    /**
     * Overrides Object.toString so that every field appears in one string, for example in logs.
     * Strings are wrapped in single quotes, ints are written bare, and the list is written using
     * its own toString.
     */
    @Override
    public String toString() {
        // The label at the front is InstituteResponseObj rather than this class's name, so log
        // searches must match that text. For a freshly built object, the output begins
        // InstituteResponseObj{remaining_sms=0, edit_slider='', default_album='', and goes on in
        // the order the fields are declared.
        return "InstituteResponseObj{" +
                "remaining_sms=" + remaining_sms +
                ", edit_slider='" + edit_slider + '\'' +
                ", default_album='" + default_album + '\'' +
                ", can_edit_slider='" + can_edit_slider + '\'' +
                ", institute_status='" + institute_status + '\'' +
                ", ad_classroom_list='" + ad_classroom_list + '\'' +
                ", ad_discussion_detail_list='" + ad_discussion_detail_list + '\'' +
                ", ad_gallary_list_adapter='" + ad_gallary_list_adapter + '\'' +
                ", ad_result_back_button='" + ad_result_back_button + '\'' +
                ", ad_image_view_pager='" + ad_image_view_pager + '\'' +
                ", ad_material_list='" + ad_material_list + '\'' +
                ", ad_open_material_list='" + ad_open_material_list + '\'' +
                ", ad_event_detail='" + ad_event_detail + '\'' +
                ", ad_notification_activity='" + ad_notification_activity + '\'' +
                ", ad_practice_qpage='" + ad_practice_qpage + '\'' +
                ", ad_quiz_qpage='" + ad_quiz_qpage + '\'' +
                ", ad_discussion_detail_page_open='" + ad_discussion_detail_page_open + '\'' +
                ", ad_quiz_result_back_button='" + ad_quiz_result_back_button + '\'' +
                ", city='" + city + '\'' +
                ", is_practice='" + is_practice + '\'' +
                ", i_code='" + i_code + '\'' +
                ", i_line='" + i_line + '\'' +
                ", is_class_strip='" + is_class_strip + '\'' +
                ", is_premium_button='" + is_premium_button + '\'' +
                ", is_invite_button='" + is_invite_button + '\'' +
                ", default_class='" + default_class + '\'' +
                ", flag_announcement=" + flag_announcement +
                ", flag_gallary=" + flag_gallary +
                ", flag_attendance_history=" + flag_attendance_history +
                ", flag_send_message=" + flag_send_message +
                ", flag_fill_attendance=" + flag_fill_attendance +
                ", flag_my_attendance=" + flag_my_attendance +
                ", flag_my_results=" + flag_my_results +
                ", flag_fil_exam_mark=" + flag_fil_exam_mark +
                ", flag_pay_fee=" + flag_pay_fee +
                ", is_default='" + is_default + '\'' +
                ", drawer_add_users=" + drawer_add_users +
                ", drawer_dashboard=" + drawer_dashboard +
                ", drawer_multi_institute=" + drawer_multi_institute +
                ", drawer_multi_student=" + drawer_multi_student +
                ", drawer_notice=" + drawer_notice +
                ", drawer_insti_profile=" + drawer_insti_profile +
                ", drawer_gallery=" + drawer_gallery +
                ", drawer_watchlist=" + drawer_watchlist +
                ", drawer_institutecode=" + drawer_institutecode +
                ", drawer_admin_parentdashboard=" + drawer_admin_parentdashboard +
                ", drawer_share_app=" + drawer_share_app +
                ", flag_about_us=" + flag_about_us +
                ", flag_contact_us=" + flag_contact_us +
                ", flag_feedback_query=" + flag_feedback_query +
                ", library_student_search=" + library_student_search +
                ", pay_fee=" + pay_fee +
                ", take_fee=" + take_fee +
                ", fee_reports=" + fee_reports +
                ", flag_create_target=" + flag_create_target +
                ", flag_progress_report=" + flag_progress_report +
                ", announcement_class=" + announcement_class +
                ", flag_exam_schedular=" + flag_exam_schedular +
                ", flag_developer_query=" + flag_developer_query +
                ", flag_classroom=" + flag_classroom +
                ", flag_calendar=" + flag_calendar +
                ", flag_create_event=" + flag_create_event +
                ", flag_transportation=" + flag_transportation +
                ", flag_admin_transportation=" + flag_admin_transportation +
                ", flag_user_profile=" + flag_user_profile +
                ", flag_inquiry_module=" + flag_inquiry_module +
                ", flag_student_leave_management=" + flag_student_leave_management +
                ", flag_student_leave=" + flag_student_leave +
                ", flag_holiday_management=" + flag_holiday_management +
                ", flag_faculty_leave=" + flag_faculty_leave +
                ", flag_faculty_leave_management=" + flag_faculty_leave_management +
                ", flag_examscheduler_new_create=" + flag_examscheduler_new_create +
                ", flag_canteen_module=" + flag_canteen_module +
                ", flag_exam_result_report_card=" + flag_exam_result_report_card +
                ", flag_show_staff_members=" + flag_show_staff_members +
                ", flag_user_remark_create=" + flag_user_remark_create +
                ", flag_user_remark_list=" + flag_user_remark_list +
                ", flag_user_remark_institute_timeline=" + flag_user_remark_institute_timeline +
                ", flag_user_remark_edit_delete=" + flag_user_remark_edit_delete +
                ", flag_user_remark_timeline=" + flag_user_remark_timeline +
                ", flag_change_user_wallet_amount=" + flag_change_user_wallet_amount +
                ", flag_check_user_wallet=" + flag_check_user_wallet +
                ", flag_expense_list=" + flag_expense_list +
                ", can_access_qrcode_attendance=" + can_access_qrcode_attendance +
                ", flag_material_store_view=" + flag_material_store_view +
                ", flag_chat=" + flag_chat +
                ", flag_voice_call=" + flag_voice_call +
                ", flag_lesson_planning=" + flag_lesson_planning +
                ", flag_send_sms_gps=" + flag_send_sms_gps +
                ", flag_driver_detail_gps=" + flag_driver_detail_gps +
                ", flag_route_info_page_gps=" + flag_route_info_page_gps +
                ", flag_route_replay_gps=" + flag_route_replay_gps +
                ", flag_take_attendance_gps=" + flag_take_attendance_gps +
                ", flag_sliderimage_create_new=" + flag_sliderimage_create_new +
                ", flag_institute_hostel_view=" + flag_institute_hostel_view +
                ", flag_pocket_study=" + flag_pocket_study +
                ", can_display_quiz=" + can_display_quiz +
                ", flag_complaint_webview=" + flag_complaint_webview +
                ", flag_examscheduler_new_read=" + flag_examscheduler_new_read +
                ", flag_timetable=" + flag_timetable +
                ", flag_homework_management=" + flag_homework_management +
                ", flag_fee_history=" + flag_fee_history +
                ", flag_subject_enable=" + flag_subject_enable +
                ", flag_holiday_enable=" + flag_holiday_enable +
                ", material_title='" + material_title + '\'' +
                ", new_ui='" + new_ui + '\'' +
                ", flag_attendance_machine_report=" + flag_attendance_machine_report +
                ", guest_student_classroom='" + guest_student_classroom + '\'' +
                ", promotion_material='" + promotion_material + '\'' +
                ", dashboard_clr_section_a='" + dashboard_clr_section_a + '\'' +
                ", dashboard_clr_section_b='" + dashboard_clr_section_b + '\'' +
                ", dashboard_clr_section_c='" + dashboard_clr_section_c + '\'' +
                ", dashboard_icon_clr_section_a='" + dashboard_icon_clr_section_a + '\'' +
                ", dashboard_icon_clr_section_b='" + dashboard_icon_clr_section_b + '\'' +
                ", dashboard_icon_clr_section_c='" + dashboard_icon_clr_section_c + '\'' +
                ", dashboard_icon_text_clr_section_a='" + dashboard_icon_text_clr_section_a + '\'' +
                ", dashboard_icon_text_clr_section_b='" + dashboard_icon_text_clr_section_b + '\'' +
                ", dashboard_icon_text_clr_section_c='" + dashboard_icon_text_clr_section_c + '\'' +
                ", flag_hrms_ot_onduty_read=" + flag_hrms_ot_onduty_read +
                ", explore_other_courses=" + explore_other_courses +
                ", pocket_study_package_name='" + pocket_study_package_name + '\'' +
                ", pocket_study_app_name='" + pocket_study_app_name + '\'' +
                ", pocket_study_app_icon='" + pocket_study_app_icon + '\'' +
                ", pocket_study_app_description='" + pocket_study_app_description + '\'' +
                '}';
    }

    /**
     * Every getter and setter from here to mergeOldResponse reads or writes exactly one field and
     * applies no check and no default. mergeOldResponse depends on them, so any logic added to a
     * setter also changes how merging behaves.
     */
    public int getRemaining_sms() {
        return remaining_sms;
    }

    /**
     * If this instance is managed by Realm, this setter, like every setter here, must be called
     * inside a write transaction, or Realm throws an exception. On an unmanaged instance it is
     * just a field write.
     */
    public void setRemaining_sms(int remaining_sms) {
        this.remaining_sms = remaining_sms;
    }

    public String getEdit_slider() {
        return edit_slider;
    }

    /**
     * Accepts null. Unlike the constructor, no setter swaps null for an empty string, so a null
     * stored here is what later getters and toString will show.
     */
    public void setEdit_slider(String edit_slider) {
        this.edit_slider = edit_slider;
    }

    public String getDefault_album() {
        return default_album;
    }

    public void setDefault_album(String default_album) {
        this.default_album = default_album;
    }

    public String getCan_edit_slider() {
        return can_edit_slider;
    }

    public void setCan_edit_slider(String can_edit_slider) {
        this.can_edit_slider = can_edit_slider;
    }

    public String getInstitute_status() {
        return institute_status;
    }

    public void setInstitute_status(String institute_status) {
        this.institute_status = institute_status;
    }

    /**
     * Each ad_ getter returns the stored String as is, which is empty on a fresh object.
     * mergeOldResponse reads the other object's ad_ values through these getters.
     */
    public String getAd_classroom_list() {
        return ad_classroom_list;
    }

    public void setAd_classroom_list(String ad_classroom_list) {
        this.ad_classroom_list = ad_classroom_list;
    }

    public String getAd_discussion_detail_list() {
        return ad_discussion_detail_list;
    }

    public void setAd_discussion_detail_list(String ad_discussion_detail_list) {
        this.ad_discussion_detail_list = ad_discussion_detail_list;
    }

    public String getAd_gallary_list_adapter() {
        return ad_gallary_list_adapter;
    }

    public void setAd_gallary_list_adapter(String ad_gallary_list_adapter) {
        this.ad_gallary_list_adapter = ad_gallary_list_adapter;
    }

    public String getAd_result_back_button() {
        return ad_result_back_button;
    }

    public void setAd_result_back_button(String ad_result_back_button) {
        this.ad_result_back_button = ad_result_back_button;
    }

    public String getAd_image_view_pager() {
        return ad_image_view_pager;
    }

    public void setAd_image_view_pager(String ad_image_view_pager) {
        this.ad_image_view_pager = ad_image_view_pager;
    }

    public String getAd_material_list() {
        return ad_material_list;
    }

    public void setAd_material_list(String ad_material_list) {
        this.ad_material_list = ad_material_list;
    }

    public String getAd_open_material_list() {
        return ad_open_material_list;
    }

    public void setAd_open_material_list(String ad_open_material_list) {
        this.ad_open_material_list = ad_open_material_list;
    }

    public String getAd_event_detail() {
        return ad_event_detail;
    }

    public void setAd_event_detail(String ad_event_detail) {
        this.ad_event_detail = ad_event_detail;
    }

    public String getAd_notification_activity() {
        return ad_notification_activity;
    }

    public void setAd_notification_activity(String ad_notification_activity) {
        this.ad_notification_activity = ad_notification_activity;
    }

    public String getAd_practice_qpage() {
        return ad_practice_qpage;
    }

    public void setAd_practice_qpage(String ad_practice_qpage) {
        this.ad_practice_qpage = ad_practice_qpage;
    }

    public String getAd_quiz_qpage() {
        return ad_quiz_qpage;
    }

    public void setAd_quiz_qpage(String ad_quiz_qpage) {
        this.ad_quiz_qpage = ad_quiz_qpage;
    }

    public String getAd_discussion_detail_page_open() {
        return ad_discussion_detail_page_open;
    }

    public void setAd_discussion_detail_page_open(String ad_discussion_detail_page_open) {
        this.ad_discussion_detail_page_open = ad_discussion_detail_page_open;
    }

    public String getAd_quiz_result_back_button() {
        return ad_quiz_result_back_button;
    }

    public void setAd_quiz_result_back_button(String ad_quiz_result_back_button) {
        this.ad_quiz_result_back_button = ad_quiz_result_back_button;
    }

    /**
     * A plain String with no trimming or validation. mergeOldResponse replaces it with the new
     * object's city even when that value is empty, so an old non-empty city is not kept.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIs_practice() {
        return is_practice;
    }

    public void setIs_practice(String is_practice) {
        this.is_practice = is_practice;
    }

    public String getI_code() {
        return i_code;
    }

    public void setI_code(String i_code) {
        this.i_code = i_code;
    }

    public String getI_line() {
        return i_line;
    }

    public void setI_line(String i_line) {
        this.i_line = i_line;
    }

    public String getIs_class_strip() {
        return is_class_strip;
    }

    public void setIs_class_strip(String is_class_strip) {
        this.is_class_strip = is_class_strip;
    }

    public String getIs_premium_button() {
        return is_premium_button;
    }

    public void setIs_premium_button(String is_premium_button) {
        this.is_premium_button = is_premium_button;
    }

    public String getIs_invite_button() {
        return is_invite_button;
    }

    public void setIs_invite_button(String is_invite_button) {
        this.is_invite_button = is_invite_button;
    }

    public String getDefault_class() {
        return default_class;
    }

    public void setDefault_class(String default_class) {
        this.default_class = default_class;
    }

    /**
     * Returns the raw int. On a fresh object this is 0, as it is for every int getter in the
     * class.
     */
    public int getFlag_announcement() {
        return flag_announcement;
    }

    public void setFlag_announcement(int flag_announcement) {
        this.flag_announcement = flag_announcement;
    }

    public int getFlag_gallary() {
        return flag_gallary;
    }

    public void setFlag_gallary(int flag_gallary) {
        this.flag_gallary = flag_gallary;
    }

    public int getFlag_attendance_history() {
        return flag_attendance_history;
    }

    public void setFlag_attendance_history(int flag_attendance_history) {
        this.flag_attendance_history = flag_attendance_history;
    }

    public int getFlag_send_message() {
        return flag_send_message;
    }

    public void setFlag_send_message(int flag_send_message) {
        this.flag_send_message = flag_send_message;
    }

    public int getFlag_fill_attendance() {
        return flag_fill_attendance;
    }

    public void setFlag_fill_attendance(int flag_fill_attendance) {
        this.flag_fill_attendance = flag_fill_attendance;
    }

    public int getFlag_my_attendance() {
        return flag_my_attendance;
    }

    public void setFlag_my_attendance(int flag_my_attendance) {
        this.flag_my_attendance = flag_my_attendance;
    }

    public int getFlag_my_results() {
        return flag_my_results;
    }

    public void setFlag_my_results(int flag_my_results) {
        this.flag_my_results = flag_my_results;
    }

    public int getFlag_fil_exam_mark() {
        return flag_fil_exam_mark;
    }

    public void setFlag_fil_exam_mark(int flag_fil_exam_mark) {
        this.flag_fil_exam_mark = flag_fil_exam_mark;
    }

    /**
     * Reads flag_pay_fee only. The separate pay_fee column is read through getPay_fee, and the two
     * can hold different values.
     */
    public int getFlag_pay_fee() {
        return flag_pay_fee;
    }

    public void setFlag_pay_fee(int flag_pay_fee) {
        this.flag_pay_fee = flag_pay_fee;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    /**
     * The drawer_ accessors follow the same one-field pattern. Their values come only from setters
     * or from mergeOldResponse; nothing here derives one drawer_ value from another.
     */
    public int getDrawer_add_users() {
        return drawer_add_users;
    }

    public void setDrawer_add_users(int drawer_add_users) {
        this.drawer_add_users = drawer_add_users;
    }

    public int getDrawer_dashboard() {
        return drawer_dashboard;
    }

    public void setDrawer_dashboard(int drawer_dashboard) {
        this.drawer_dashboard = drawer_dashboard;
    }

    public int getDrawer_multi_institute() {
        return drawer_multi_institute;
    }

    public void setDrawer_multi_institute(int drawer_multi_institute) {
        this.drawer_multi_institute = drawer_multi_institute;
    }

    public int getDrawer_multi_student() {
        return drawer_multi_student;
    }

    public void setDrawer_multi_student(int drawer_multi_student) {
        this.drawer_multi_student = drawer_multi_student;
    }

    public int getDrawer_notice() {
        return drawer_notice;
    }

    public void setDrawer_notice(int drawer_notice) {
        this.drawer_notice = drawer_notice;
    }

    public int getDrawer_insti_profile() {
        return drawer_insti_profile;
    }

    public void setDrawer_insti_profile(int drawer_insti_profile) {
        this.drawer_insti_profile = drawer_insti_profile;
    }

    public int getDrawer_gallery() {
        return drawer_gallery;
    }

    public void setDrawer_gallery(int drawer_gallery) {
        this.drawer_gallery = drawer_gallery;
    }

    public int getDrawer_watchlist() {
        return drawer_watchlist;
    }

    public void setDrawer_watchlist(int drawer_watchlist) {
        this.drawer_watchlist = drawer_watchlist;
    }

    public int getDrawer_institutecode() {
        return drawer_institutecode;
    }

    public void setDrawer_institutecode(int drawer_institutecode) {
        this.drawer_institutecode = drawer_institutecode;
    }

    public int getDrawer_admin_parentdashboard() {
        return drawer_admin_parentdashboard;
    }

    public void setDrawer_admin_parentdashboard(int drawer_admin_parentdashboard) {
        this.drawer_admin_parentdashboard = drawer_admin_parentdashboard;
    }

    public int getDrawer_share_app() {
        return drawer_share_app;
    }

    public void setDrawer_share_app(int drawer_share_app) {
        this.drawer_share_app = drawer_share_app;
    }

    public int getFlag_about_us() {
        return flag_about_us;
    }

    public void setFlag_about_us(int flag_about_us) {
        this.flag_about_us = flag_about_us;
    }

    public int getFlag_contact_us() {
        return flag_contact_us;
    }

    public void setFlag_contact_us(int flag_contact_us) {
        this.flag_contact_us = flag_contact_us;
    }

    public int getFlag_feedback_query() {
        return flag_feedback_query;
    }

    public void setFlag_feedback_query(int flag_feedback_query) {
        this.flag_feedback_query = flag_feedback_query;
    }

    public int getLibrary_student_search() {
        return library_student_search;
    }

    public void setLibrary_student_search(int library_student_search) {
        this.library_student_search = library_student_search;
    }

    /**
     * Returns pay_fee, which is a different field from flag_pay_fee. mergeOldResponse copies the
     * two on separate lines, so each keeps its own value from the new object.
     */
    public int getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(int pay_fee) {
        this.pay_fee = pay_fee;
    }

    public int getTake_fee() {
        return take_fee;
    }

    public void setTake_fee(int take_fee) {
        this.take_fee = take_fee;
    }

    public int getFee_reports() {
        return fee_reports;
    }

    public void setFee_reports(int fee_reports) {
        this.fee_reports = fee_reports;
    }

    public int getFlag_create_target() {
        return flag_create_target;
    }

    public void setFlag_create_target(int flag_create_target) {
        this.flag_create_target = flag_create_target;
    }

    public int getFlag_progress_report() {
        return flag_progress_report;
    }

    public void setFlag_progress_report(int flag_progress_report) {
        this.flag_progress_report = flag_progress_report;
    }

    /**
     * Returns the same announcement_class field that getAnnouncement_class returns.
     * mergeOldResponse reads the other object's list through this name, so renaming or changing it
     * affects merging.
     */
    public RealmList<AnnounceClassResponseObj> getAnnounceClassList() {
        return announcement_class;
    }

    /**
     * Stores the given list as the field's value. Passing null makes both list getters return
     * null, which the constructor otherwise avoids. Nothing here empties or merges the old list
     * first.
     */
    public void setAnnouncement_class(RealmList<AnnounceClassResponseObj> announcement_class) {
        this.announcement_class = announcement_class;
    }

    public int getFlag_exam_schedular() {
        return flag_exam_schedular;
    }

    public void setFlag_exam_schedular(int flag_exam_schedular) {
        this.flag_exam_schedular = flag_exam_schedular;
    }

    public int getFlag_developer_query() {
        return flag_developer_query;
    }

    public void setFlag_developer_query(int flag_developer_query) {
        this.flag_developer_query = flag_developer_query;
    }

    public int getFlag_classroom() {
        return flag_classroom;
    }

    public void setFlag_classroom(int flag_classroom) {
        this.flag_classroom = flag_classroom;
    }

    public int getFlag_calendar() {
        return flag_calendar;
    }

    public void setFlag_calendar(int flag_calendar) {
        this.flag_calendar = flag_calendar;
    }

    public int getFlag_create_event() {
        return flag_create_event;
    }

    public void setFlag_create_event(int flag_create_event) {
        this.flag_create_event = flag_create_event;
    }

    public int getFlag_transportation() {
        return flag_transportation;
    }

    public void setFlag_transportation(int flag_transportation) {
        this.flag_transportation = flag_transportation;
    }

    public int getFlag_admin_transportation() {
        return flag_admin_transportation;
    }

    public void setFlag_admin_transportation(int flag_admin_transportation) {
        this.flag_admin_transportation = flag_admin_transportation;
    }

    public int getFlag_user_profile() {
        return flag_user_profile;
    }

    public void setFlag_user_profile(int flag_user_profile) {
        this.flag_user_profile = flag_user_profile;
    }

    public int getFlag_inquiry_module() {
        return flag_inquiry_module;
    }

    public void setFlag_inquiry_module(int flag_inquiry_module) {
        this.flag_inquiry_module = flag_inquiry_module;
    }

    public int getFlag_student_leave_management() {
        return flag_student_leave_management;
    }

    public void setFlag_student_leave_management(int flag_student_leave_management) {
        this.flag_student_leave_management = flag_student_leave_management;
    }

    public int getFlag_student_leave() {
        return flag_student_leave;
    }

    public void setFlag_student_leave(int flag_student_leave) {
        this.flag_student_leave = flag_student_leave;
    }

    public int getFlag_holiday_management() {
        return flag_holiday_management;
    }

    public void setFlag_holiday_management(int flag_holiday_management) {
        this.flag_holiday_management = flag_holiday_management;
    }

    public int getFlag_faculty_leave() {
        return flag_faculty_leave;
    }

    public void setFlag_faculty_leave(int flag_faculty_leave) {
        this.flag_faculty_leave = flag_faculty_leave;
    }

    public int getFlag_faculty_leave_management() {
        return flag_faculty_leave_management;
    }

    public void setFlag_faculty_leave_management(int flag_faculty_leave_management) {
        this.flag_faculty_leave_management = flag_faculty_leave_management;
    }

    public int getFlag_examscheduler_new_create() {
        return flag_examscheduler_new_create;
    }

    public void setFlag_examscheduler_new_create(int flag_examscheduler_new_create) {
        this.flag_examscheduler_new_create = flag_examscheduler_new_create;
    }

    public int getFlag_canteen_module() {
        return flag_canteen_module;
    }

    public void setFlag_canteen_module(int flag_canteen_module) {
        this.flag_canteen_module = flag_canteen_module;
    }

    public int getFlag_exam_result_report_card() {
        return flag_exam_result_report_card;
    }

    public void setFlag_exam_result_report_card(int flag_exam_result_report_card) {
        this.flag_exam_result_report_card = flag_exam_result_report_card;
    }

    public int getFlag_show_staff_members() {
        return flag_show_staff_members;
    }

    public void setFlag_show_staff_members(int flag_show_staff_members) {
        this.flag_show_staff_members = flag_show_staff_members;
    }

    public int getFlag_user_remark_create() {
        return flag_user_remark_create;
    }

    public void setFlag_user_remark_create(int flag_user_remark_create) {
        this.flag_user_remark_create = flag_user_remark_create;
    }

    public int getFlag_user_remark_list() {
        return flag_user_remark_list;
    }

    public void setFlag_user_remark_list(int flag_user_remark_list) {
        this.flag_user_remark_list = flag_user_remark_list;
    }

    public int getFlag_user_remark_institute_timeline() {
        return flag_user_remark_institute_timeline;
    }

    public void setFlag_user_remark_institute_timeline(int flag_user_remark_institute_timeline) {
        this.flag_user_remark_institute_timeline = flag_user_remark_institute_timeline;
    }

    public int getFlag_user_remark_edit_delete() {
        return flag_user_remark_edit_delete;
    }

    public void setFlag_user_remark_edit_delete(int flag_user_remark_edit_delete) {
        this.flag_user_remark_edit_delete = flag_user_remark_edit_delete;
    }

    public int getFlag_user_remark_timeline() {
        return flag_user_remark_timeline;
    }

    public void setFlag_user_remark_timeline(int flag_user_remark_timeline) {
        this.flag_user_remark_timeline = flag_user_remark_timeline;
    }

    public int getFlag_change_user_wallet_amount() {
        return flag_change_user_wallet_amount;
    }

    public void setFlag_change_user_wallet_amount(int flag_change_user_wallet_amount) {
        this.flag_change_user_wallet_amount = flag_change_user_wallet_amount;
    }

    public int getFlag_check_user_wallet() {
        return flag_check_user_wallet;
    }

    public void setFlag_check_user_wallet(int flag_check_user_wallet) {
        this.flag_check_user_wallet = flag_check_user_wallet;
    }

    public int getFlag_expense_list() {
        return flag_expense_list;
    }

    public void setFlag_expense_list(int flag_expense_list) {
        this.flag_expense_list = flag_expense_list;
    }

    /**
     * Named with a can_ prefix, but it is stored and copied exactly like the flag_ ints. It
     * defaults to 0 and is overwritten by mergeOldResponse.
     */
    public int getCan_access_qrcode_attendance() {
        return can_access_qrcode_attendance;
    }

    public void setCan_access_qrcode_attendance(int can_access_qrcode_attendance) {
        this.can_access_qrcode_attendance = can_access_qrcode_attendance;
    }

    public int getFlag_material_store_view() {
        return flag_material_store_view;
    }

    public void setFlag_material_store_view(int flag_material_store_view) {
        this.flag_material_store_view = flag_material_store_view;
    }

    public int getFlag_chat() {
        return flag_chat;
    }

    public void setFlag_chat(int flag_chat) {
        this.flag_chat = flag_chat;
    }

    public int getFlag_voice_call() {
        return flag_voice_call;
    }

    public void setFlag_voice_call(int flag_voice_call) {
        this.flag_voice_call = flag_voice_call;
    }

    public int getFlag_lesson_planning() {
        return flag_lesson_planning;
    }

    public void setFlag_lesson_planning(int flag_lesson_planning) {
        this.flag_lesson_planning = flag_lesson_planning;
    }

    public int getFlag_send_sms_gps() {
        return flag_send_sms_gps;
    }

    public void setFlag_send_sms_gps(int flag_send_sms_gps) {
        this.flag_send_sms_gps = flag_send_sms_gps;
    }

    public int getFlag_driver_detail_gps() {
        return flag_driver_detail_gps;
    }

    public void setFlag_driver_detail_gps(int flag_driver_detail_gps) {
        this.flag_driver_detail_gps = flag_driver_detail_gps;
    }

    public int getFlag_route_info_page_gps() {
        return flag_route_info_page_gps;
    }

    public void setFlag_route_info_page_gps(int flag_route_info_page_gps) {
        this.flag_route_info_page_gps = flag_route_info_page_gps;
    }

    public int getFlag_route_replay_gps() {
        return flag_route_replay_gps;
    }

    public void setFlag_route_replay_gps(int flag_route_replay_gps) {
        this.flag_route_replay_gps = flag_route_replay_gps;
    }

    public int getFlag_take_attendance_gps() {
        return flag_take_attendance_gps;
    }

    public void setFlag_take_attendance_gps(int flag_take_attendance_gps) {
        this.flag_take_attendance_gps = flag_take_attendance_gps;
    }

    public int getFlag_sliderimage_create_new() {
        return flag_sliderimage_create_new;
    }

    public void setFlag_sliderimage_create_new(int flag_sliderimage_create_new) {
        this.flag_sliderimage_create_new = flag_sliderimage_create_new;
    }

    public int getFlag_institute_hostel_view() {
        return flag_institute_hostel_view;
    }

    public void setFlag_institute_hostel_view(int flag_institute_hostel_view) {
        this.flag_institute_hostel_view = flag_institute_hostel_view;
    }

    /**
     * mergeOldResponse writes this field twice from the same source getter. Both writes store the
     * same value, so the result is the new object's flag_pocket_study.
     */
    public int getFlag_pocket_study() {
        return flag_pocket_study;
    }

    public void setFlag_pocket_study(int flag_pocket_study) {
        this.flag_pocket_study = flag_pocket_study;
    }

    /**
     * Another int with a can_ prefix, with no check on its value. It starts at 0 and is copied by
     * mergeOldResponse on a line of its own.
     */
    public int getCan_display_quiz() {
        return can_display_quiz;
    }

    public void setCan_display_quiz(int can_display_quiz) {
        this.can_display_quiz = can_display_quiz;
    }

    public int getFlag_complaint_webview() {
        return flag_complaint_webview;
    }

    public void setFlag_complaint_webview(int flag_complaint_webview) {
        this.flag_complaint_webview = flag_complaint_webview;
    }

    public int getFlag_examscheduler_new_read() {
        return flag_examscheduler_new_read;
    }

    public void setFlag_examscheduler_new_read(int flag_examscheduler_new_read) {
        this.flag_examscheduler_new_read = flag_examscheduler_new_read;
    }

    public int getFlag_timetable() {
        return flag_timetable;
    }

    public void setFlag_timetable(int flag_timetable) {
        this.flag_timetable = flag_timetable;
    }

    public int getFlag_homework_management() {
        return flag_homework_management;
    }

    public void setFlag_homework_management(int flag_homework_management) {
        this.flag_homework_management = flag_homework_management;
    }

    public int getFlag_fee_history() {
        return flag_fee_history;
    }

    public void setFlag_fee_history(int flag_fee_history) {
        this.flag_fee_history = flag_fee_history;
    }

    public int getFlag_subject_enable() {
        return flag_subject_enable;
    }

    public void setFlag_subject_enable(int flag_subject_enable) {
        this.flag_subject_enable = flag_subject_enable;
    }

    public int getFlag_holiday_enable() {
        return flag_holiday_enable;
    }

    public void setFlag_holiday_enable(int flag_holiday_enable) {
        this.flag_holiday_enable = flag_holiday_enable;
    }

    public String getMaterial_title() {
        return material_title;
    }

    public void setMaterial_title(String material_title) {
        this.material_title = material_title;
    }

    /**
     * new_ui is a String, not an int flag. It starts empty, so code that reads it without a null
     * check is fine on a fresh object.
     */
    public String getNew_ui() {
        return new_ui;
    }

    public void setNew_ui(String new_ui) {
        this.new_ui = new_ui;
    }

    public int getFlag_attendance_machine_report() {
        return flag_attendance_machine_report;
    }

    public void setFlag_attendance_machine_report(int flag_attendance_machine_report) {
        this.flag_attendance_machine_report = flag_attendance_machine_report;
    }

    public String getGuest_student_classroom() {
        return guest_student_classroom;
    }

    public void setGuest_student_classroom(String guest_student_classroom) {
        this.guest_student_classroom = guest_student_classroom;
    }

    public String getPromotion_material() {
        return promotion_material;
    }

    public void setPromotion_material(String promotion_material) {
        this.promotion_material = promotion_material;
    }

    /**
     * A second getter for announcement_class, with the same result as getAnnounceClassList. Either
     * name can be used for reading, but setAnnouncement_class is the only way to write the field.
     */
    public RealmList<AnnounceClassResponseObj> getAnnouncement_class() {
        return announcement_class;
    }

    /**
     * The colour getters return the raw String, which is empty on a fresh object. No parsing and
     * no fallback colour is applied in this class.
     */
    public String getDashboard_clr_section_a() {
        return dashboard_clr_section_a;
    }

    public void setDashboard_clr_section_a(String dashboard_clr_section_a) {
        this.dashboard_clr_section_a = dashboard_clr_section_a;
    }

    public String getDashboard_clr_section_b() {
        return dashboard_clr_section_b;
    }

    public void setDashboard_clr_section_b(String dashboard_clr_section_b) {
        this.dashboard_clr_section_b = dashboard_clr_section_b;
    }

    public String getDashboard_clr_section_c() {
        return dashboard_clr_section_c;
    }

    public void setDashboard_clr_section_c(String dashboard_clr_section_c) {
        this.dashboard_clr_section_c = dashboard_clr_section_c;
    }

    public String getDashboard_icon_clr_section_a() {
        return dashboard_icon_clr_section_a;
    }

    public void setDashboard_icon_clr_section_a(String dashboard_icon_clr_section_a) {
        this.dashboard_icon_clr_section_a = dashboard_icon_clr_section_a;
    }

    public String getDashboard_icon_clr_section_b() {
        return dashboard_icon_clr_section_b;
    }

    public void setDashboard_icon_clr_section_b(String dashboard_icon_clr_section_b) {
        this.dashboard_icon_clr_section_b = dashboard_icon_clr_section_b;
    }

    public String getDashboard_icon_clr_section_c() {
        return dashboard_icon_clr_section_c;
    }

    public void setDashboard_icon_clr_section_c(String dashboard_icon_clr_section_c) {
        this.dashboard_icon_clr_section_c = dashboard_icon_clr_section_c;
    }

    public String getDashboard_icon_text_clr_section_a() {
        return dashboard_icon_text_clr_section_a;
    }

    public void setDashboard_icon_text_clr_section_a(String dashboard_icon_text_clr_section_a) {
        this.dashboard_icon_text_clr_section_a = dashboard_icon_text_clr_section_a;
    }

    public String getDashboard_icon_text_clr_section_b() {
        return dashboard_icon_text_clr_section_b;
    }

    public void setDashboard_icon_text_clr_section_b(String dashboard_icon_text_clr_section_b) {
        this.dashboard_icon_text_clr_section_b = dashboard_icon_text_clr_section_b;
    }

    public String getDashboard_icon_text_clr_section_c() {
        return dashboard_icon_text_clr_section_c;
    }

    public void setDashboard_icon_text_clr_section_c(String dashboard_icon_text_clr_section_c) {
        this.dashboard_icon_text_clr_section_c = dashboard_icon_text_clr_section_c;
    }

    /**
     * An int flag placed after the colour fields. It defaults to 0 and mergeOldResponse copies it
     * after explore_other_courses.
     */
    public int getFlag_hrms_ot_onduty_read() {
        return flag_hrms_ot_onduty_read;
    }

    public void setFlag_hrms_ot_onduty_read(int flag_hrms_ot_onduty_read) {
        this.flag_hrms_ot_onduty_read = flag_hrms_ot_onduty_read;
    }

    public int getExplore_other_courses() {
        return explore_other_courses;
    }

    public void setExplore_other_courses(int explore_other_courses) {
        this.explore_other_courses = explore_other_courses;
    }

    /**
     * The pocket_study_ getters return Strings exactly as stored. They are empty until a setter or
     * mergeOldResponse writes a value.
     */
    public String getPocket_study_package_name() {
        return pocket_study_package_name;
    }

    public void setPocket_study_package_name(String pocket_study_package_name) {
        this.pocket_study_package_name = pocket_study_package_name;
    }

    public String getPocket_study_app_name() {
        return pocket_study_app_name;
    }

    public void setPocket_study_app_name(String pocket_study_app_name) {
        this.pocket_study_app_name = pocket_study_app_name;
    }

    public String getPocket_study_app_icon() {
        return pocket_study_app_icon;
    }

    public void setPocket_study_app_icon(String pocket_study_app_icon) {
        this.pocket_study_app_icon = pocket_study_app_icon;
    }

    public String getPocket_study_app_description() {
        return pocket_study_app_description;
    }

    public void setPocket_study_app_description(String pocket_study_app_description) {
        this.pocket_study_app_description = pocket_study_app_description;
    }


    /**
     * Overwrites all 125 fields of this object with the values from newResponseObj, one setter
     * call per field, so no old value survives. Empty strings, zeros and nulls in newResponseObj
     * replace what was here. For example, old flag_chat 1 and new flag_chat 0 leaves 0. A null
     * newResponseObj throws NullPointerException at the first getter, before any field changes. A
     * managed instance needs an open write transaction.
     */
    public void mergeOldResponse(boolean mergeInstitute, RightsResponseObj newResponseObj) {

        // Every line copies one field and does not depend on any other, so the order of the blocks
        // has no effect on the result. A field added to the class needs its own line here;
        // otherwise it keeps its old value after a merge.
        setFlag_announcement(newResponseObj.getFlag_announcement());
        setFlag_gallary(newResponseObj.getFlag_gallary());
        setFlag_attendance_history(newResponseObj.getFlag_attendance_history());
        setFlag_send_message(newResponseObj.getFlag_send_message());
        setFlag_fill_attendance(newResponseObj.getFlag_fill_attendance());
        setFlag_my_attendance(newResponseObj.getFlag_my_attendance());
        setFlag_my_results(newResponseObj.getFlag_my_results());
        setFlag_fil_exam_mark(newResponseObj.getFlag_fil_exam_mark());
        setFlag_pay_fee(newResponseObj.getFlag_pay_fee());
        setFlag_exam_schedular(newResponseObj.getFlag_exam_schedular());
        setFlag_exam_result_report_card(newResponseObj.getFlag_exam_result_report_card());
        setFlag_about_us(newResponseObj.getFlag_about_us());
        setFlag_contact_us(newResponseObj.getFlag_contact_us());
        setFlag_feedback_query(newResponseObj.getFlag_feedback_query());
        setFlag_classroom(newResponseObj.getFlag_classroom());
        setFlag_calendar(newResponseObj.getFlag_calendar());
        setFlag_create_event(newResponseObj.getFlag_create_event());
        setFlag_progress_report(newResponseObj.getFlag_progress_report());
        setFlag_inquiry_module(newResponseObj.getFlag_inquiry_module());
        setFlag_create_target(newResponseObj.getFlag_create_target());
        setFlag_transportation(newResponseObj.getFlag_transportation());
        setFlag_admin_transportation(newResponseObj.getFlag_admin_transportation());
        // Two String fields copied inside this int block. As with every copy here, an empty or
        // null source value is written without any fallback.
        setGuest_student_classroom(newResponseObj.getGuest_student_classroom());
        setPromotion_material(newResponseObj.getPromotion_material());
        setFlag_student_leave_management(newResponseObj.getFlag_student_leave_management());
        setFlag_student_leave(newResponseObj.getFlag_student_leave());
        setFlag_holiday_management(newResponseObj.getFlag_holiday_management());
        setFlag_faculty_leave_management(newResponseObj.getFlag_faculty_leave_management());
        setFlag_faculty_leave(newResponseObj.getFlag_faculty_leave());
        setFlag_homework_management(newResponseObj.getFlag_homework_management());
        setFlag_timetable(newResponseObj.getFlag_timetable());
        // The fee-related ints are copied one by one. pay_fee and flag_pay_fee are separate
        // fields, and each gets its own line here.
        setLibrary_student_search(newResponseObj.getLibrary_student_search());
        setPay_fee(newResponseObj.getPay_fee());
        setTake_fee(newResponseObj.getTake_fee());
        setFee_reports(newResponseObj.getFee_reports());
        setFlag_fee_history(newResponseObj.getFlag_fee_history());
        setFlag_attendance_machine_report(newResponseObj.getFlag_attendance_machine_report());

        // The two examscheduler_new_ flags are separate from flag_exam_schedular above, and each
        // is copied on its own line.
        setFlag_examscheduler_new_create(newResponseObj.getFlag_examscheduler_new_create());
        setFlag_examscheduler_new_read(newResponseObj.getFlag_examscheduler_new_read());
        setFlag_sliderimage_create_new(newResponseObj.getFlag_sliderimage_create_new());

        setFlag_developer_query(newResponseObj.getFlag_developer_query());
        setFlag_canteen_module(newResponseObj.getFlag_canteen_module());

        // The user_remark flags are copied here except flag_user_remark_create, which is written
        // later next to drawer_notice. All five remark flags still end up overwritten.
        setFlag_user_profile(newResponseObj.getFlag_user_profile());
        setFlag_user_remark_timeline(newResponseObj.getFlag_user_remark_timeline());
        setFlag_user_remark_edit_delete(newResponseObj.getFlag_user_remark_edit_delete());
        setFlag_user_remark_list(newResponseObj.getFlag_user_remark_list());
        setFlag_user_remark_institute_timeline(newResponseObj.getFlag_user_remark_institute_timeline());
        setFlag_change_user_wallet_amount(newResponseObj.getFlag_change_user_wallet_amount());
        setFlag_check_user_wallet(newResponseObj.getFlag_check_user_wallet());
        setFlag_expense_list(newResponseObj.getFlag_expense_list());
        setFlag_complaint_webview(newResponseObj.getFlag_complaint_webview());

        // Nine of the eleven drawer_ fields. drawer_dashboard and drawer_notice are copied further
        // down, next to is_default.
        setDrawer_add_users(newResponseObj.getDrawer_add_users());
        setDrawer_multi_institute(newResponseObj.getDrawer_multi_institute());
        setDrawer_multi_student(newResponseObj.getDrawer_multi_student());
        setDrawer_insti_profile(newResponseObj.getDrawer_insti_profile());
        setDrawer_gallery(newResponseObj.getDrawer_gallery());
        setDrawer_watchlist(newResponseObj.getDrawer_watchlist());
        setDrawer_institutecode(newResponseObj.getDrawer_institutecode());
        setDrawer_admin_parentdashboard(newResponseObj.getDrawer_admin_parentdashboard());
        setDrawer_share_app(newResponseObj.getDrawer_share_app());

        setFlag_show_staff_members(newResponseObj.getFlag_show_staff_members());
        setFlag_subject_enable(newResponseObj.getFlag_subject_enable());
        setFlag_holiday_enable(newResponseObj.getFlag_holiday_enable());
        setCan_access_qrcode_attendance(newResponseObj.getCan_access_qrcode_attendance());
        setFlag_material_store_view(newResponseObj.getFlag_material_store_view());

        // The chat and GPS-related flags. flag_voice_call is not in this group; it is copied later
        // among the String fields.
        setFlag_chat(newResponseObj.getFlag_chat());
        setFlag_lesson_planning(newResponseObj.getFlag_lesson_planning());
        setFlag_send_sms_gps(newResponseObj.getFlag_send_sms_gps());
        setFlag_driver_detail_gps(newResponseObj.getFlag_driver_detail_gps());
        setFlag_route_info_page_gps(newResponseObj.getFlag_route_info_page_gps());
        setFlag_route_replay_gps(newResponseObj.getFlag_route_replay_gps());
        setFlag_take_attendance_gps(newResponseObj.getFlag_take_attendance_gps());
        setFlag_institute_hostel_view(newResponseObj.getFlag_institute_hostel_view());

        setCan_display_quiz(newResponseObj.getCan_display_quiz());

        setFlag_pocket_study(newResponseObj.getFlag_pocket_study());

        // The thirteen ad_ Strings, copied in the order they are declared. Any ad_ field added
        // later must also be added to this block.
        setAd_classroom_list(newResponseObj.getAd_classroom_list());
        setAd_discussion_detail_list(newResponseObj.getAd_discussion_detail_list());
        setAd_gallary_list_adapter(newResponseObj.getAd_gallary_list_adapter());
        setAd_result_back_button(newResponseObj.getAd_result_back_button());
        setAd_image_view_pager(newResponseObj.getAd_image_view_pager());
        setAd_material_list(newResponseObj.getAd_material_list());
        setAd_open_material_list(newResponseObj.getAd_open_material_list());
        setAd_event_detail(newResponseObj.getAd_event_detail());
        setAd_notification_activity(newResponseObj.getAd_notification_activity());
        setAd_practice_qpage(newResponseObj.getAd_practice_qpage());
        setAd_quiz_qpage(newResponseObj.getAd_quiz_qpage());
        setAd_discussion_detail_page_open(newResponseObj.getAd_discussion_detail_page_open());
        setAd_quiz_result_back_button(newResponseObj.getAd_quiz_result_back_button());

        setDefault_class(newResponseObj.getDefault_class());
        // Takes the other object's list through getAnnounceClassList and stores it with
        // setAnnouncement_class. If the source list is null, this field becomes null too.
        setAnnouncement_class(newResponseObj.getAnnounceClassList());
        setDefault_album(newResponseObj.getDefault_album());
        setIs_practice(newResponseObj.getIs_practice());
        setIs_class_strip(newResponseObj.getIs_class_strip());
        setIs_premium_button(newResponseObj.getIs_premium_button());
        setIs_invite_button(newResponseObj.getIs_invite_button());
        setNew_ui(newResponseObj.getNew_ui());
        setMaterial_title(newResponseObj.getMaterial_title());
        // The count comes straight from the new object and is not added to or compared with the
        // old one. For example, old 40 and new 10 leaves 10.
        setRemaining_sms(newResponseObj.getRemaining_sms());
        setEdit_slider(newResponseObj.getEdit_slider());
        setCan_edit_slider(newResponseObj.getCan_edit_slider());
        setInstitute_status(newResponseObj.getInstitute_status());
        setCity(newResponseObj.getCity());
        setI_code(newResponseObj.getI_code());
        setI_line(newResponseObj.getI_line());
        // These remaining ints (flag_voice_call, the two drawer_ values and
        // flag_user_remark_create) are copied among the Strings. That placement has no effect on
        // the result.
        setFlag_voice_call(newResponseObj.getFlag_voice_call());
        setIs_default(newResponseObj.getIs_default());
        setDrawer_dashboard(newResponseObj.getDrawer_dashboard());
        setDrawer_notice(newResponseObj.getDrawer_notice());
        setFlag_user_remark_create(newResponseObj.getFlag_user_remark_create());
        // A second copy of flag_pocket_study, which was already written above. It writes the same
        // source value again, so the field ends up equal to newResponseObj's.
        setFlag_pocket_study(newResponseObj.getFlag_pocket_study());

        // All nine colour Strings are replaced, even when the new values are empty. An empty
        // string here overwrites a previously stored colour.
        setDashboard_clr_section_a(newResponseObj.getDashboard_clr_section_a());
        setDashboard_clr_section_b(newResponseObj.getDashboard_clr_section_b());
        setDashboard_clr_section_c(newResponseObj.getDashboard_clr_section_c());
        setDashboard_icon_clr_section_a(newResponseObj.getDashboard_icon_clr_section_a());
        setDashboard_icon_clr_section_b(newResponseObj.getDashboard_icon_clr_section_b());
        setDashboard_icon_clr_section_c(newResponseObj.getDashboard_icon_clr_section_c());
        setDashboard_icon_text_clr_section_a(newResponseObj.getDashboard_icon_text_clr_section_a());
        setDashboard_icon_text_clr_section_b(newResponseObj.getDashboard_icon_text_clr_section_b());
        setDashboard_icon_text_clr_section_c(newResponseObj.getDashboard_icon_text_clr_section_c());

        // The two int fields declared after the colours. Their order here is the reverse of the
        // order they are declared in, which makes no difference.
        setExplore_other_courses(newResponseObj.getExplore_other_courses());
        setFlag_hrms_ot_onduty_read(newResponseObj.getFlag_hrms_ot_onduty_read());

        // The pocket_study_ Strings are the last fields written. Once they are copied, every field
        // of this object matches newResponseObj.
        setPocket_study_package_name(newResponseObj.getPocket_study_package_name());
        setPocket_study_app_name(newResponseObj.getPocket_study_app_name());
        setPocket_study_app_icon(newResponseObj.getPocket_study_app_icon());
        setPocket_study_app_description(newResponseObj.getPocket_study_app_description());

    }
}
