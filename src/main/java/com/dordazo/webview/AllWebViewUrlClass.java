/*
 * Builds the web addresses for pages shown inside the app and wraps them in intents that open
 * ChooseWebviewActivity with a "webUrl" and a "toolBarTitle" extra. A caller passes one of the
 * integer flag constants to callWebIntent (Activity) or callWebIntent1 (Context). The switch then
 * picks a URL builder, or keeps the caller's URL, plus a title string resource, usually starts the
 * activity, and returns the intent. Most builders read institute, department, year and user ids
 * from SharedPreferenceUtil or CommonUtils.GetData and append a token. That token comes either
 * from CommonUtils or from the local MD5 hex helper applied to the concatenated ids plus the
 * current date. Every builder writes its result into the shared webUrl field before returning it.
 */
package com.dordazo.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ChooseWebviewActivity;
import com.dordazo.common.Utility;
import com.dordazo.model.InquiryListModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * For Webview Intents
 */

public class AllWebViewUrlClass {
    /**
     * Holds the URL built most recently by this instance; each builder overwrites it and returns
     * the same value, so it stays empty until a builder runs.
     */
    public String webUrl = "";
    /**
     * Add user flag.
     */
    public final int FLAG_ADD_NEW_USER = 0;
    /**
     * Add Complaint flag.
     */
    public final int FLAG_ADD_COMPLAINT = 1;
    /**
     * Take Fees flag.
     */
    public final int FLAG_TAKE_FEES = 2;
    /**
     * Attendance Report
     */
    public final int FLAG_ATTENDANCE_REPORT = 3;
    /**
     * Library Flag
     */
    public final int FLAG_LIBRARY = 4;
    /**
     * Exam Result and Report Card
     */
    public final int FLAG_EXAM_RESULT_REPORT_CARD = 5;
    /**
     * Pay fees
     */
    public final int FLAG_PAY_FEES = 6;
    /**
     * Pay Student fees
     */
    public final int FLAG_STUDENT_PAY_FEES = 7;
    /**
     * Inquiry Detailed Add
     */
    public final int FLAG_DETAILED_INQUIRY = 8;
    /**
     * Inquiry Detailed Edit
     */
    public final int FLAG_EDIT_INQUIRY_LINK = 9;
    /**
     * Summery Fees
     */
    public final int FLAG_FEES_SUMMERY = 10;
    /**
     * Attendance Machine Summery
     */
    public final int FLAG_ATTEDANCE_SUMMERY_MACHINE = 11;
    /**
     * Fees Report
     */
    public final int FLAG_FEE_REPORT = 12;

    /**
     * Add user remarks flag
     */
    public final int FLAG_USER_REMARKS_FLAG = 13;
    /**
     * Edit user remarks flag
     */
    public final int FLAG_USER_EDIT_REMARKS_FLAG = 14;

    /**
     * Follow Us from Institute Profile
     */
    public final int FLAG_FOLLOW_US_FROM_INSTITUTE_PROFILE_FLAG = 15;
    /**
     * Pay student fees opened by the URL in Notification
     */
    public final int FLAG_NOTIFICATION_STUDENT_PAY_FEES = 16;

    /**
     * Call Web Intent with flag.
     *
     * @param mContext the activity
     * @param flag     the flag
     */
    public Intent callWebIntent(Activity mContext, int flag) {
        // Passes an empty URL. Flags whose case copies mUrl unchanged (detailed inquiry, edit
        // inquiry, fees summary, attendance summary machine, follow us) therefore get an empty
        // "webUrl" extra. Student pay fees falls back to building its own URL.
        return callWebIntent(mContext, flag, "");
    }

    /**
     * Same empty-URL default as the Activity overload, but it dispatches through the Context-based
     * variant below.
     */
    public Intent callWebIntent1(Context mContext, int flag) {
        return callWebIntent1(mContext, flag, "");
    }

    /**
     * Context-based dispatcher. Unlike the Activity version, it has a case for
     * FLAG_NOTIFICATION_STUDENT_PAY_FEES. It also leaves the attendance report and notification
     * fee intents unstarted, so their callers must launch the returned intent themselves.
     */
    public Intent callWebIntent1(Context mContext, int flag, String mUrl) {
        Intent intent = new Intent(mContext, ChooseWebviewActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that
        // is not an Activity, which this method accepts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each known flag sets both extras. An unknown flag only clears mUrl, so the intent
        // carries no extras, yet it is still started by the else branch below and returned.
        switch (flag) {
            case FLAG_ADD_NEW_USER:
                mUrl = getWebViewUrlAddUser();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.add_new_user));
                break;
            case FLAG_ADD_COMPLAINT:
                mUrl = getWebViewUrlAddComplaint();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.add_complaint));
                break;
            case FLAG_TAKE_FEES:
                mUrl = getWebViewUrlTakeFees();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.collect_fees));
                break;
            case FLAG_ATTENDANCE_REPORT:
                mUrl = getWebViewUrlViewAttendanceMachineReport();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.attendance_machin_history));
                break;
            case FLAG_LIBRARY:
                mUrl = getWebViewUrlViewLibrary();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.library));
                break;
            case FLAG_EXAM_RESULT_REPORT_CARD:
                // A non-empty mUrl is treated here as a complete report-card URL; an empty one
                // makes the builder assemble the URL from the cached class list.
                mUrl = getWebViewUrlViewExamResultReportCard(mUrl);
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.result_and_report_card));
                // Only this flag adds the "examResultReportCard" extra, with the value "1".
                intent.putExtra("examResultReportCard", "1");
                break;
            case FLAG_PAY_FEES:
                mUrl = getWebViewUrlViewPayFees();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.pay_fees));
                break;
            // The notification and in-app fee flags share this case. A caller-supplied URL, such
            // as one from getWebViewUrlPayStudentFeesByNotification, is kept as is.
            case FLAG_NOTIFICATION_STUDENT_PAY_FEES:
            case FLAG_STUDENT_PAY_FEES:
                // Only an empty string triggers the built URL; mUrl must not be null, since
                // calling equalsIgnoreCase on null throws NullPointerException.
                if (mUrl.equalsIgnoreCase("")) {
                    mUrl = getWebViewUrlPayStudentFees();
                }
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.pay_online_fee));
                break;
            case FLAG_DETAILED_INQUIRY:
                // These four flags put mUrl into the intent untouched, so the caller must pass the
                // full page URL.
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.addDetailedInquiry));
                break;
            case FLAG_EDIT_INQUIRY_LINK:
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.editDetailedInquiry));
                break;
            case FLAG_FEES_SUMMERY:
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.fees_summery));
                break;
            case FLAG_ATTEDANCE_SUMMERY_MACHINE:
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.attedance_summery_machine));
                break;
            case FLAG_FEE_REPORT:
                mUrl = getWebViewUrlFeesReport();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.fee_report));
                break;
            case FLAG_USER_REMARKS_FLAG:
                // For both remark flags mUrl is a path placed after the host, not a complete URL.
                mUrl = getWebViewUrlViewUserRemarksFlag(mUrl);
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.AddUserRemarks));
                break;
            case FLAG_USER_EDIT_REMARKS_FLAG:
                mUrl = getWebViewUrlViewEditUserRemarksFlag(mUrl);
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.EditUserRemarks));
                break;
            case FLAG_FOLLOW_US_FROM_INSTITUTE_PROFILE_FLAG:
                // The institute-profile helper returns its argument unchanged, so the caller's URL
                // is used directly.
                mUrl = getWebviewUrlViewFromInstituteprofile(mUrl);
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.follow_us_));
                break;
            default:
                // Unknown flag; the reset value is not put into the intent.
                mUrl = "";
        }
        // The attendance report and notification fee intents are only returned, not started here
        if (flag == FLAG_ATTENDANCE_REPORT) {
        } else if (flag == FLAG_NOTIFICATION_STUDENT_PAY_FEES) {
        } else if (flag == FLAG_STUDENT_PAY_FEES) {
            // On API levels 21 and 22 (LOLLIPOP and LOLLIPOP_MR1), the student fee URL is handed
            // to CommonUtils.ChromeExtensionManager instead of the web view activity. The intent
            // is built and returned but not started.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                CommonUtils.ChromeExtensionManager.openChromeExtensionIntent(mContext, mUrl);
            } else {
                mContext.startActivity(intent);
            }
        } else {
            mContext.startActivity(intent);
        }
        // The intent is returned whether or not it was started, so callers can inspect or relaunch
        // it.
        return intent;
    }

    /**
     * Activity-based dispatcher. It has no case for FLAG_NOTIFICATION_STUDENT_PAY_FEES, so that
     * flag reaches the default and an intent without extras is started. The activity is started
     * for every flag except student pay fees on API 21–22.
     */
    public Intent callWebIntent(Activity mContext, int flag, String mUrl) {
        Intent intent = new Intent(mContext, ChooseWebviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (flag) {
            case FLAG_ADD_NEW_USER:
                mUrl = getWebViewUrlAddUser();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.add_new_user));
                break;
            case FLAG_ADD_COMPLAINT:
                mUrl = getWebViewUrlAddComplaint();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.add_complaint));
                break;
            case FLAG_TAKE_FEES:
                mUrl = getWebViewUrlTakeFees();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.collect_fees));
                break;
            case FLAG_ATTENDANCE_REPORT:
                mUrl = getWebViewUrlViewAttendanceMachineReport();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.attendance_machin_history));
                break;
            case FLAG_LIBRARY:
                mUrl = getWebViewUrlViewLibrary();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.library));
                break;
            case FLAG_EXAM_RESULT_REPORT_CARD:
                mUrl = getWebViewUrlViewExamResultReportCard(mUrl);
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.result_and_report_card));
                intent.putExtra("examResultReportCard", "1");
                break;
            case FLAG_PAY_FEES:
                mUrl = getWebViewUrlViewPayFees();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.pay_fees));
                break;
            case FLAG_STUDENT_PAY_FEES:
                // Same rule as in the Context version: only an empty mUrl is replaced, and null
                // input throws.
                if (mUrl.equalsIgnoreCase("")) {
                    mUrl = getWebViewUrlPayStudentFees();
                }
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.pay_online_fee));
                break;
            case FLAG_DETAILED_INQUIRY:
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.addDetailedInquiry));
                break;
            case FLAG_EDIT_INQUIRY_LINK:
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.editDetailedInquiry));
                break;
            case FLAG_FEES_SUMMERY:
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.fees_summery));
                break;
            case FLAG_ATTEDANCE_SUMMERY_MACHINE:
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.attedance_summery_machine));
                break;
            case FLAG_FEE_REPORT:
                mUrl = getWebViewUrlFeesReport();
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.fee_report));
                break;
            case FLAG_USER_REMARKS_FLAG:
                mUrl = getWebViewUrlViewUserRemarksFlag(mUrl);
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.AddUserRemarks));
                break;
            case FLAG_USER_EDIT_REMARKS_FLAG:
                mUrl = getWebViewUrlViewEditUserRemarksFlag(mUrl);
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.EditUserRemarks));
                break;
            case FLAG_FOLLOW_US_FROM_INSTITUTE_PROFILE_FLAG:
                mUrl = getWebviewUrlViewFromInstituteprofile(mUrl);
                intent.putExtra("webUrl", mUrl);
                intent.putExtra("toolBarTitle", mContext.getString(R.string.follow_us_));
                break;
            default:
                mUrl = "";
        }
        // Lollipop-only branch: on API 21–22 the fee URL opens through the Chrome helper and the
        // intent goes unstarted.
        if (flag == FLAG_STUDENT_PAY_FEES) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                CommonUtils.ChromeExtensionManager.openChromeExtensionIntent(mContext, mUrl);
            } else {
                mContext.startActivity(intent);
            }
        } else {
            mContext.startActivity(intent);
        }
        return intent;
    }

    public String getWebViewUrlAddUser() {
        // The hash input joins institute id, department id, year id, institute user id and the
        // current date with no separators. For example, "12" + 3 + 4 + "56" gives "123456"
        // followed by the date. The query lists the same ids in the same order, and the token
        // changes whenever Utility.getCurrentDate() returns a new value.
        String tokenSpaceString = SharedPreferenceUtil.getString("institute_id", "0") + "" + SharedPreferenceUtil.getInt("selected_dept_id", 0) + "" + SharedPreferenceUtil.getInt("selected_year_id", 0) + "" + SharedPreferenceUtil.getString("institute_user_id", "0") + Utility.getCurrentDate();
        // Missing preferences fall back to "0" for string ids and 0 for int ids, and those
        // defaults are hashed too.
        webUrl = "https://universal.edu-portal.example/webView/user?i_id=" + SharedPreferenceUtil.getString("institute_id", "0") + "&d_id=" + SharedPreferenceUtil.getInt("selected_dept_id", 0) + "&y_id=" + SharedPreferenceUtil.getInt("selected_year_id", 0) + "&i_user_id=" + SharedPreferenceUtil.getString("institute_user_id", "0") + "&token=" + generateToken(tokenSpaceString);
        return webUrl;
    }

    public String getWebViewUrlAddComplaint() {
        // Only user_name passes through Uri.encode, so spaces or '&' in a name cannot split the
        // query. Every other value is appended raw, and the token comes from the no-argument
        // CommonUtils.generateToken().
        webUrl = "https://universal.edu-portal.example/complaint_webview/add_grievance?institute_id=" + SharedPreferenceUtil.getString("institute_id", "0") + "&user_id=" + SharedPreferenceUtil.getString("user112", "") + "&year_id=" + SharedPreferenceUtil.getInt("selected_year_id", 0) + "&department_id=" + SharedPreferenceUtil.getInt("selected_dept_id", 0) + "&token=" + CommonUtils.generateToken() + "&country_id=" + SharedPreferenceUtil.getString("countryId", "") + "&institute_user_id=" + SharedPreferenceUtil.getString("institute_user_id", "0") + "&user_name=" + Uri.encode(CommonUtils.GetData.getInstituteUserName());
        return webUrl;
    }

    public String getWebViewUrlTakeFees() {
        // Same institute, user, year and department parameters as the complaint page, without
        // country, institute user or name.
        webUrl = "https://universal.edu-portal.example/wv/feemanager/payment?institute_id=" + SharedPreferenceUtil.getString("institute_id", "0") + "&user_id=" + SharedPreferenceUtil.getString("user112", "") + "&year_id=" + SharedPreferenceUtil.getInt("selected_year_id", 0) + "&department_id=" + SharedPreferenceUtil.getInt("selected_dept_id", 0) + "&token=" + CommonUtils.generateToken();
        return webUrl;
    }

    public String getWebViewUrlViewAttendanceMachineReport() {
        // Reads ids through the CommonUtils.GetData getters, including the AsParentCondition
        // variants, instead of raw preferences. It hashes with CommonUtils.generateMD5Token, and
        // the hash order (institute, institute user, user, year, department, date) matches the
        // query order.
        String tokenSpaceString = CommonUtils.GetData.getInstituteId() + "" + CommonUtils.GetData.getInstituteUserIdAsParentCondition() + "" + CommonUtils.GetData.getUserIdAsParentCondition() + "" + CommonUtils.GetData.getYearId() + "" + CommonUtils.GetData.getDepartmentId() + Utility.getCurrentDate();
        webUrl = "https://universal.edu-portal.example/attendance/getReportDashboard?i_id=" + CommonUtils.GetData.getInstituteId() + "&i_user_id=" + CommonUtils.GetData.getInstituteUserIdAsParentCondition() + "&user_id=" + CommonUtils.GetData.getUserIdAsParentCondition() + "&year_id=" + CommonUtils.GetData.getYearId() + "&department_id=" + CommonUtils.GetData.getDepartmentId() + "&token=" + CommonUtils.generateMD5Token(tokenSpaceString);
        return webUrl;
    }

    public String getWebViewUrlViewLibrary() {
        // The hash order is institute, department, year, institute user, "user112", then date. The
        // query sends the same values in a different order, starting with department_id.
        String tokenSpaceString = SharedPreferenceUtil.getString("institute_id", "0") + "" + SharedPreferenceUtil.getInt("selected_dept_id", 0) + "" + SharedPreferenceUtil.getInt("selected_year_id", 0) + "" + SharedPreferenceUtil.getString("institute_user_id", "0") + "" + SharedPreferenceUtil.getString("user112", "") + Utility.getCurrentDate();
        webUrl = "https://universal.edu-portal.example/librarymnt/book_request/app-request-book?department_id=" + SharedPreferenceUtil.getInt("selected_dept_id", 0) + "&i_id=" + SharedPreferenceUtil.getString("institute_id", "0") + "&i_user_id=" + SharedPreferenceUtil.getString("institute_user_id", "0") + "&token=" + generateToken(tokenSpaceString) + "&user_id=" + SharedPreferenceUtil.getString("user112", "0") + "&year_id=" + SharedPreferenceUtil.getInt("selected_year_id", 0);
        return webUrl;
    }

    /**
     * Despite its name, the parameter is treated as a complete URL whenever it is non-empty.
     */
    public String getWebViewUrlViewExamResultReportCard(String userID) {

        if (!userID.equalsIgnoreCase("")) {
            webUrl = userID;
        } else {
            // Builds two parallel lists with one entry per classroom, so a standard id repeats
            // when several classrooms share it.
            List<Integer> mClassroomIds = new ArrayList<>();
            List<Integer> mStandardIds = new ArrayList<>();
            List<OfflineClassroomResponse> mClassrooms = CommonUtils.GetData.getClassList();
            for (OfflineClassroomResponse mClassroom : mClassrooms) {
                mClassroomIds.add(mClassroom.getId());
                mStandardIds.add(mClassroom.getStandard_id());
            }
            // List.toString gives "[7, 9]"; removing the brackets leaves "7, 9", and
            // CommonUtils.removeWhiteSpace is then applied. An empty class list yields "[]", which
            // becomes an empty parameter.
            String mClassroomIdList = mClassroomIds.toString().trim().replace("[", "").replace("]", "");
            mClassroomIdList = CommonUtils.removeWhiteSpace(mClassroomIdList);
            String mStandardIdList = mStandardIds.toString().trim().replace("[", "").replace("]", "");
            mStandardIdList = CommonUtils.removeWhiteSpace(mStandardIdList);
            // Year and department come from GetData here, not from the "selected_" preferences the
            // other builders read.
            webUrl = genrateExamResultReportCardURL(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getInstituteUserIdAsParentCondition(), mStandardIdList, mClassroomIdList, CommonUtils.GetData.getYearId(), CommonUtils.GetData.getDepartmentId());
        }
        return webUrl;
    }

    public String genrateExamResultReportCardURL(String institute_id, String institute_user_id, String standard_ids, String classroom_ids, String year_id, String department_id) {
        // Values are joined into the query without encoding, so ids containing reserved characters
        // would change the parameters. The token comes from CommonUtils.generateToken().
        return "https://universal.edu-portal.example/result/getTemplates?institute_id=" + institute_id + "&institute_user_id=" + institute_user_id + "&standard_ids=" + standard_ids + "&classroom_ids=" + classroom_ids + "&year_id=" + year_id + "&department_id=" + department_id + "&token=" + CommonUtils.generateToken();
    }

    public String getWebViewUrlViewPayFees() {
        // Institute id and "userId1" go in as path segments with empty defaults. If both are
        // unset, the URL ends with ".../payment//".
        webUrl = "http://edu-portal.example/webview/payment/" + SharedPreferenceUtil.getString("institute_id", "") + "/" + SharedPreferenceUtil.getString("userId1", "");
        return webUrl;

    }

    public String getWebViewUrlEditInquiryLink(InquiryListModel inquiryCustomListModel, String mUrl) {
        // Appends mUrl as one more path segment after the model's edit link. For example, link
        // "…/edit" and mUrl "42" give "…/edit/42".
        webUrl = inquiryCustomListModel.getEdit_inquiry_link() + "/" + mUrl;
        return webUrl;
    }

    public String getWebViewUrlPayStudentFees() {
        // A logged-in parent pays for the child, so student_id is the child's institute user id;
        // otherwise it is the user's own institute user id.
        String student_id = CommonUtils.GetData.isParentLoggedIn() ? CommonUtils.GetData.getChildrenInstituteUserId() : CommonUtils.GetData.getInstituteUserId();
        webUrl = "https://universal.edu-portal.example/wv/feemanager/takefee?institute_id=" + CommonUtils.GetData.getInstituteId() + "&user_id=" + CommonUtils.GetData.getUserId() + "&year_id=" + CommonUtils.GetData.getYearId() + "&department_id=" + CommonUtils.GetData.getDepartmentId() + "&token=" + CommonUtils.generateToken() + "&student_id=" + student_id;
        return webUrl;
    }

    /**
     * Nothing is read from storage; every value, including the token, comes from the caller. A
     * non-empty result can be passed as mUrl with a student pay-fees flag, which keeps it
     * unchanged.
     */
    public String getWebViewUrlPayStudentFeesByNotification(String institute_id, String user_id, String yearId, String department_id, String token, String studentId) {
        String student_id = studentId;
        webUrl = "https://universal.edu-portal.example/wv/feemanager/takefee?institute_id=" + institute_id + "&user_id=" + user_id + "&year_id=" + yearId + "&department_id=" + department_id + "&token=" + token + "&student_id=" + student_id;
        return webUrl;
    }

    public String getWebViewUrlFeesReport() {
        // Same parameters and token source as the take-fees URL, only the report path differs.
        webUrl = "https://universal.edu-portal.example/wv/feemanager/report?institute_id=" + SharedPreferenceUtil.getString("institute_id", "0") + "&user_id=" + SharedPreferenceUtil.getString("user112", "") + "&year_id=" + SharedPreferenceUtil.getInt("selected_year_id", 0) + "&department_id=" + SharedPreferenceUtil.getInt("selected_dept_id", 0) + "&token=" + CommonUtils.generateToken();
        return webUrl;
    }

    public String getWebViewUrlViewUserRemarksFlag(String url) {
        webUrl = "https://universal.edu-portal.example/" + url + "?institute_id=" + SharedPreferenceUtil.getString("institute_id", "0") + "&user_id=" + SharedPreferenceUtil.getString("user112", "") + "&year_id=" + SharedPreferenceUtil.getInt("selected_year_id", 0) + "&department_id=" + SharedPreferenceUtil.getInt("selected_dept_id", 0) + "&token=" + CommonUtils.generateToken();
        return webUrl;

    }

    public String getWebViewUrlViewEditUserRemarksFlag(String url) {
        // Builds the same URL shape as the add-remarks builder; the two flags differ only in the
        // toolbar title the dispatcher sets.
        webUrl = "https://universal.edu-portal.example/" + url + "?institute_id=" + SharedPreferenceUtil.getString("institute_id", "0") + "&user_id=" + SharedPreferenceUtil.getString("user112", "") + "&year_id=" + SharedPreferenceUtil.getInt("selected_year_id", 0) + "&department_id=" + SharedPreferenceUtil.getInt("selected_dept_id", 0) + "&token=" + CommonUtils.generateToken();
        return webUrl;
    }

    /**
     * Pass-through used by the follow-us flag; it stores the caller's URL in webUrl and returns
     * it.
     */
    private String getWebviewUrlViewFromInstituteprofile(String url) {
        webUrl = url;
        return webUrl;
    }

    /**
     * Returns the MD5 digest of the input as 32 lowercase hex characters. getBytes() with no
     * argument encodes with the platform default charset.
     */
    private String generateToken(final String string) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes());
            byte messageDigest[] = md5.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0–255. For example, byte -1 becomes
                // 255 and gives "ff", while byte 10 gives "a", which the loop pads to "0a" so
                // every byte yields two characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; callers then build a URL whose token parameter is
        // empty.
        return "";
    }
}
