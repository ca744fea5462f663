/*
 * A user's profile: picture, name, role and contact numbers, the parents with call buttons, and
 * cards for the user's details, classes, exams, attendance, fees and (for staff) classes taught,
 * each shown when the viewer's rights (the can_check_* flags of the reply) allow it. The user
 * comes in the extras: STUDENT_ID and STUDENT_NAME (CommonUtils.openStudentProfile and the lists
 * that open it, OPEN_AS_A_PARENT "1" when a parent looks at a child), STUDENT_ID_FROM_QR and
 * STUDENT_NAME_FROM_QR (the QR scanner), or STUDENT MODEL (a row of the user search). The profile
 * comes from user_profile_2 and is parsed into UserProfile.
 */
package com.dordazo.userDirectoryModule.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dordazo.hrmsModule.activity.FacultyAttendanceDetailsActivity;
import com.dordazo.hrmsModule.activity.FacultyLeaveDetailSummaryActivity;
import com.dordazo.hrmsModule.activity.FacultySalaryStructureDetailsActivity;
import com.dordazo.R;
import com.dordazo.Utils.APIClass;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.SearchUserProfile;
import com.dordazo.model.UserProfile;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userDirectoryModule.adapters.AttendanceAnalysisListAdapter;
import com.dordazo.userDirectoryModule.adapters.ClassDetailsListAdapter;
import com.dordazo.userDirectoryModule.adapters.ExamDetailsListAdapter;
import com.dordazo.userDirectoryModule.adapters.FacultyClassSubjectDetailsAdapter;
import com.dordazo.walletModule.activity.WalletTransactionListingActivity;
import com.dordazo.userDirectoryModule.adapters.FeeManagerListAdapter;
import com.dordazo.webview.AllWebViewUrlClass;
import com.dordazo.webserviceConstant.MyApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Screen state is the user id and name from the extras, the parsed profile once the reply arrives,
 * and the chat prompt currently shown. fillProfile sets every card's visibility from that profile.
 */
public class UserProfileActivity extends ParentAppCompatActivity {

    private static final String TAG = "UserProfileActivity";
    /**
     * Request code for the gallery chooser; onActivityResult matches it to start cropping.
     */
    private static final int GALLERY_PICK = 1;

    /**
     * Views that fillProfile fills, then shows or hides from the profile reply.
     */
    ProgressBar progressbar;
    TextView txtName, txtStudentPhoneNumber, txtParentDetails;
    CircleImageView civProfilePic;
    AppBarLayout mAppBarLayout;
    CoordinatorLayout profileContainer;
    NestedScrollView include;
    CardView constraintCard1, constraintCard2, constraintCard3, constraintCard4, constraintCard5, constraintCard6;
    TextView txtParent1Name, txtParent1Contact, txtParent2Name, txtParent2Contact, txtEmail, txtGrNumber;
    CardView parent1ContectCard, parent2ContectCard;
    RecyclerView rvAttendanceAnalysis, rvExamAnalysis, rvClassDetails;
    TextView txtUserDetails;
    CardView cardViewUserDetails, cardViewExamDetails;
    AppCompatImageView imgCallDoubleContact, imgCallSingleContact;
    LinearLayout contactLinerCard;
    RecyclerView rvFeeManager;
    ConstraintLayout contactCard;
    TextView txtAttendanceAnalysisDetails, txtRoleName, txtExamAnalysis, txtFeeManager, txtOtherDetails;
    ImageView imgQRCode;
    CardView cardViewQRCode;
    ImageView imgBarCode;
    RecyclerView recyclerViewClassTeacherDetails;
    LinearLayout linearFacultyClassTeacherContainer;
    RecyclerView recyclerViewSubjectTeacherDetails;
    LinearLayout linearFacultySubjectTeacherContainer;
    CardView cardViewFacultyDetails;
    TextView txtChangeProfilePicture, remarkCount, txtStudentUniqueNumber;
    LinearLayout linearGRNumberContainer;
    CardView cardRemark;
    TextView txtWalletTransaction;
    CardView cardViewWalletTransaction;
    TextView txtResultAnalysis;
    CardView cardViewResultAnalysis;
    TextView txtGPSInfo;
    CardView cardViewGPSInfo;
    TextView txtLeaveAnalysis;
    CardView cardViewLeaveAnalysis;
    TextView txtAttendanceAnalysisPunchInPunchOutWebView;
    CardView cardViewAttendanceAnalysisPunchInPunchOutWebView;
    TextView txtFeesWebView;
    CardView cardViewFeesWebView;
    TextView txtFeeManagerDetails;
    ImageView parent1Chat, parent2Chat, imgStudentChatButton, parent1Call, parent2Call;
    CardView cardViewHostelProfile;
    TextView txtExamDetails, txtFacultyLeave;
    CardView cardFacultyLeaveDetails;
    TextView txtFacultySalary;
    CardView cardFacultySalaryDetails;
    TextView txtFacultyAttendance;
    CardView cardFacultyAttendanceDetail;
    LinearLayout llFacultyDetail;

    /**
     * Both start as empty strings, so a screen opened without any known extra still sends user_id
     * "" and shows an empty name.
     */
    private String studentId = "";
    private String studentName = "";
    /**
     * Null until the first reply with status 0; getClassDetailsFlag and onViewClicked check it
     * first, so taps before loading do nothing.
     */
    private UserProfile mUserProfile;
    /**
     * Set while a chat prompt is on screen and cleared when it finishes or is dismissed;
     * showChatTooltip uses it to show at most one prompt at a time.
     */
    private MaterialTapTargetPrompt toolTipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        // handleIntent must run before the name is shown and the request is sent, since both read
        // studentId and studentName.
        handleIntent();
        txtName.setText(studentName);
        // The dummy picture stays until the reply, and the change-picture link stays hidden until
        // the reply's flag allows it.
        civProfilePic.setImageResource(R.drawable.pic_dummy);
        txtChangeProfilePicture.setVisibility(View.GONE);
        callWebServiceUserProfile();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // The extras are checked in this order and the first one present wins: STUDENT_ID, then
        // STUDENT_ID_FROM_QR, then STUDENT MODEL. A model row's numeric user_id is sent as text,
        // e.g. 42 becomes "42".
        if (intent.hasExtra("STUDENT_ID")) {
            studentId = intent.getStringExtra("STUDENT_ID");
            studentName = intent.getStringExtra("STUDENT_NAME");
        } else if (intent.hasExtra("STUDENT_ID_FROM_QR")) {
            studentId = intent.getStringExtra("STUDENT_ID_FROM_QR");
            studentName = intent.getStringExtra("STUDENT_NAME_FROM_QR");
        } else if (intent.hasExtra("STUDENT MODEL")) {
            SearchUserProfile.DataBean model = (SearchUserProfile.DataBean) intent.getSerializableExtra("STUDENT MODEL");
            if (model != null) {
                studentId = String.valueOf(model.getUser_id());
                studentName = model.getName();
            }
        }
        // getStringExtra gives null when the name extra is absent; "" keeps setText and the chat
        // prompt text from showing null.
        if (studentName == null) {
            studentName = "";
        }
    }

    /**
     * Whether the viewer may open a class of the profile (read by ClassDetailsListAdapter).
     */
    public int getClassDetailsFlag() {
        // Returns 0 before the profile loads, so class rows count as not allowed until then.
        return mUserProfile != null ? mUserProfile.getCan_check_class_details() : 0;
    }

    private void callWebServiceUserProfile() {
        // Without a connection nothing is sent and no message is shown; the screen keeps the name
        // from the extras.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        progressbar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", studentId);
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("year_id", CommonUtils.GetData.getYearId());
        params.put("role_id", CommonUtils.GetData.getRoleId());
        // Sends "0" unless the opener passed OPEN_AS_A_PARENT, whose string is sent as it stands.
        params.put("open_as_a_parent", getIntent().hasExtra("OPEN_AS_A_PARENT") ? getIntent().getStringExtra("OPEN_AS_A_PARENT") : "0");

        CommonUtils.logDebug(TAG, APIClass.USER_PROFILE_NEW, params);
        DataRequest request = new DataRequest(Request.Method.POST, APIClass.USER_PROFILE_NEW, params,
                response -> {
                    progressbar.setVisibility(View.GONE);
                    // A reply with no status reads as 1, a failure, so it never reaches the
                    // parser; only 0 fills the screen.
                    int status = response.optInt("status", 1);
                    if (status == 0) {
                        // Gson maps the whole reply, including the can_check flags and lists, onto
                        // UserProfile.
                        mUserProfile = new Gson().fromJson(response.toString(), UserProfile.class);
                        fillProfile();
                    } else if (Constant.checkJwtTokenStatus(status)) {
                        // After the token is refreshed, the same request is sent again through
                        // this method reference, so the spinner shows again.
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(this::callWebServiceUserProfile, status);
                    } else {
                        CommonUtils.showToast(response.optString("msg"));
                    }
                }, error -> {
                    progressbar.setVisibility(View.GONE);
                    // A network or server error only hides the spinner and shows the generic
                    // toast, leaving the extras' name on screen.
                    CommonUtils.showSomethingWentWrongToast();
                });
        // A 30000 ms timeout with 0 retries means a slow server produces one error toast rather
        // than a repeated POST.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag names the request in the shared application queue.
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceUserProfile");
    }

    private void fillProfile() {
        UserProfile.UserBean user = mUserProfile.getUser();
        // A reply without a user object leaves the screen as onCreate set it: the extras' name,
        // the dummy picture and the cards at their layout defaults.
        if (user == null) {
            return;
        }
        txtName.setText(user.getStudent_name());
        txtRoleName.setText(user.getRoleName());
        // The picture load and the tap that opens it full screen are set up only when a path
        // exists; otherwise the dummy picture stays.
        if (!TextUtils.isEmpty(user.getProfile_pic_path())) {
            Picasso.with(mContext).load(user.getProfile_pic_path()).placeholder(R.drawable.pic_dummy).error(R.drawable.pic_dummy).into(civProfilePic);
            civProfilePic.setOnClickListener(v -> startActivity(new Intent(mContext, ProfilePicOrVideoActivity.class)
                    .putExtra("URL", user.getProfile_pic_path()).putExtra("Type", "image")));
        }
        // Each flag shows its view only when it equals 1; 0 or any other value hides it.
        txtChangeProfilePicture.setVisibility(user.getCan_change_profile_picture() == 1 ? View.VISIBLE : View.GONE);

        txtStudentPhoneNumber.setText(user.getStudent_mobile());
        // Each contact line is hidden when its value is empty or null, so no blank rows show.
        txtStudentPhoneNumber.setVisibility(TextUtils.isEmpty(user.getStudent_mobile()) ? View.GONE : View.VISIBLE);
        txtEmail.setText(user.getStudent_email());
        txtEmail.setVisibility(TextUtils.isEmpty(user.getStudent_email()) ? View.GONE : View.VISIBLE);
        txtGrNumber.setText(user.getGr_no());
        linearGRNumberContainer.setVisibility(TextUtils.isEmpty(user.getGr_no()) ? View.GONE : View.VISIBLE);
        txtStudentUniqueNumber.setText(user.getUnique_code());
        txtStudentUniqueNumber.setVisibility(TextUtils.isEmpty(user.getUnique_code()) ? View.GONE : View.VISIBLE);
        // The QR card is hidden on every load, whatever the reply holds.
        cardViewQRCode.setVisibility(View.GONE);
        remarkCount.setText(String.valueOf(user.getRemarks_count()));
        cardRemark.setVisibility(mUserProfile.getCan_check_remark_timeline() == 1 ? View.VISIBLE : View.GONE);

        // Parents: a card for each parent with a number; the section goes when there is none.
        boolean parent1 = !TextUtils.isEmpty(user.getParent1_mobile());
        // For example, an empty parent1 mobile and a set parent2 mobile give parent1 false and
        // parent2 true. Only the second card shows, while the section and its heading stay
        // visible. Names are set even on hidden cards.
        boolean parent2 = !TextUtils.isEmpty(user.getParent2_mobile());
        txtParent1Name.setText(user.getParent1());
        txtParent1Contact.setText(user.getParent1_mobile());
        txtParent2Name.setText(user.getParent2());
        txtParent2Contact.setText(user.getParent2_mobile());
        parent1ContectCard.setVisibility(parent1 ? View.VISIBLE : View.GONE);
        parent2ContectCard.setVisibility(parent2 ? View.VISIBLE : View.GONE);
        contactCard.setVisibility(parent1 || parent2 ? View.VISIBLE : View.GONE);
        txtParentDetails.setVisibility(parent1 || parent2 ? View.VISIBLE : View.GONE);

        // A missing chat object hides all three chat buttons; each button needs its own value of
        // 1.
        UserProfile.CanSenderReceiverChatBean chat = mUserProfile.getCan_sender_receiver_chat();
        imgStudentChatButton.setVisibility(chat != null && chat.getReceiver() == 1 ? View.VISIBLE : View.GONE);
        parent1Chat.setVisibility(chat != null && chat.getParent1() == 1 ? View.VISIBLE : View.GONE);
        parent2Chat.setVisibility(chat != null && chat.getParent2() == 1 ? View.VISIBLE : View.GONE);

        cardViewUserDetails.setVisibility(mUserProfile.getCan_check_user_detail() == 1 ? View.VISIBLE : View.GONE);
        constraintCard2.setVisibility(mUserProfile.getCan_check_other_detail() == 1 ? View.VISIBLE : View.GONE);

        // Classes, attendance and fees also need their can_check flag, but exams pass true, so
        // they show whenever the list has rows.
        showList(constraintCard3, rvClassDetails, mUserProfile.getClass_details(), mUserProfile.getCan_check_class_details() == 1,
                () -> new ClassDetailsListAdapter(this, mContext, mUserProfile.getClass_details()));
        showList(cardViewExamDetails, rvExamAnalysis, mUserProfile.getExam_details(), true,
                () -> new ExamDetailsListAdapter(mContext, mUserProfile.getExam_details()));
        showList(constraintCard4, rvAttendanceAnalysis, mUserProfile.getAttendance_details(), mUserProfile.getCan_check_attendance_details() == 1,
                () -> new AttendanceAnalysisListAdapter(mContext, mUserProfile.getAttendance_details()));
        showList(constraintCard5, rvFeeManager, mUserProfile.getFee_manager(), mUserProfile.getCan_check_fee_details() == 1,
                () -> new FeeManagerListAdapter(mContext, mUserProfile.getFee_manager()));

        // The class-teacher and subject-teacher lists are shown separately; the faculty card stays
        // visible when either has rows and hides only when both are empty.
        boolean classTeacher = showList(linearFacultyClassTeacherContainer, recyclerViewClassTeacherDetails, mUserProfile.getClass_teacher(), true,
                () -> new FacultyClassSubjectDetailsAdapter(mContext, mUserProfile.getClass_teacher()));
        boolean subjectTeacher = showList(linearFacultySubjectTeacherContainer, recyclerViewSubjectTeacherDetails, mUserProfile.getSubject_teacher(), true,
                () -> new FacultyClassSubjectDetailsAdapter(mContext, mUserProfile.getSubject_teacher()));
        cardViewFacultyDetails.setVisibility(classTeacher || subjectTeacher ? View.VISIBLE : View.GONE);

        cardViewResultAnalysis.setVisibility(mUserProfile.getCan_check_result_card() == 1 ? View.VISIBLE : View.GONE);
        cardViewWalletTransaction.setVisibility(mUserProfile.getCan_check_user_wallet() == 1 ? View.VISIBLE : View.GONE);
        cardViewGPSInfo.setVisibility(mUserProfile.getCan_check_transportation() == 1 ? View.VISIBLE : View.GONE);
        cardViewLeaveAnalysis.setVisibility(mUserProfile.getCan_check_leave_details() == 1 ? View.VISIBLE : View.GONE);
        cardViewAttendanceAnalysisPunchInPunchOutWebView.setVisibility(mUserProfile.getFlag_attendance_machine_report() == 1 ? View.VISIBLE : View.GONE);
        // The fees web card depends on the reply carrying a fee_url rather than on a flag; the
        // txtFeeManagerDetails tap opens that same url.
        cardViewFeesWebView.setVisibility(!TextUtils.isEmpty(mUserProfile.getFee_url()) ? View.VISIBLE : View.GONE);
        cardViewHostelProfile.setVisibility(mUserProfile.getHostel_profile_flag() == 1 ? View.VISIBLE : View.GONE);

        // A missing hrms object hides all three HRMS cards and their container; when it is present
        // the container shows even if all three flags are 0.
        UserProfile.HrmsDetails hrms = mUserProfile.getHrms_details();
        cardFacultyLeaveDetails.setVisibility(hrms != null && hrms.getLeave_details() == 1 ? View.VISIBLE : View.GONE);
        cardFacultySalaryDetails.setVisibility(hrms != null && hrms.getSalary_details() == 1 ? View.VISIBLE : View.GONE);
        cardFacultyAttendanceDetail.setVisibility(hrms != null && hrms.getAttendance_details() == 1 ? View.VISIBLE : View.GONE);
        llFacultyDetail.setVisibility(hrms != null ? View.VISIBLE : View.GONE);

        // The chat prompt is scheduled only while the chat_module_tooltips preference is true
        // (true when never stored) and the chat button is visible. ChatTooltipRunnable is posted
        // 1000 ms later on the current thread's looper.
        if (SharedPreferenceUtil.getBoolean("chat_module_tooltips", true) && imgStudentChatButton.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new ChatTooltipRunnable(this), 1000);
        }
    }

    /**
     * An adapter is built only when showList decides to show the card, so no adapter is made for a
     * hidden or empty list.
     */
    private interface AdapterFactory {
        RecyclerView.Adapter<?> create();
    }

    /**
     * Shows the card with its list when allowed and the list has rows; otherwise hides the card.
     */
    private boolean showList(View card, RecyclerView recyclerView, List<?> list, boolean allowed, AdapterFactory factory) {
        // For example, allowed true with an empty list hides the card and returns false, and
        // allowed false hides it even with rows. A null list counts as empty.
        if (allowed && list != null && !list.isEmpty()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The list does not scroll on its own inside the nested scroll view, so the page
            // scrolls as one.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(factory.create());
            card.setVisibility(View.VISIBLE);
            return true;
        }
        card.setVisibility(View.GONE);
        return false;
    }

    public void onViewClicked(View view) {
        // Every tap is ignored until a profile with a user has loaded.
        if (mUserProfile == null || mUserProfile.getUser() == null) {
            return;
        }
        UserProfile.UserBean user = mUserProfile.getUser();
        switch (view.getId()) {
            // Each case maps one view id to one action; unmatched ids fall to default and are only
            // logged.
            case R.id.txtStudentPhoneNumber:
                dial(user.getStudent_mobile());
                break;
            case R.id.parent1Call:
                dial(user.getParent1_mobile());
                break;
            case R.id.parent2Call:
                dial(user.getParent2_mobile());
                break;
            case R.id.cardViewUserDetails:
                // Both detail cards open the same screen with the whole profile, differing only in
                // the extra's key: userDetails or otherDetails.
                startActivity(new Intent(mContext, UserProfileDetailsActivity.class).putExtra("userDetails", mUserProfile));
                break;
            case R.id.constraintCard2:
                startActivity(new Intent(mContext, UserProfileDetailsActivity.class).putExtra("otherDetails", mUserProfile));
                break;
            case R.id.cardViewAttendanceAnalysisPunchInPunchOutWebView:
                new AllWebViewUrlClass().callWebIntent(mActivity, new AllWebViewUrlClass().FLAG_ATTENDANCE_REPORT);
                break;
            case R.id.txtFeeManagerDetails:
                // The web view receives the fee_url from the reply along with the fees flag.
                new AllWebViewUrlClass().callWebIntent(mActivity, new AllWebViewUrlClass().FLAG_FEES_SUMMERY, mUserProfile.getFee_url());
                break;
            case R.id.cardViewResultAnalysis:
                // The report card opens with the reply's responsecard_url.
                new AllWebViewUrlClass().callWebIntent(mActivity, new AllWebViewUrlClass().FLAG_EXAM_RESULT_REPORT_CARD, mUserProfile.getResponsecard_url());
                break;
            case R.id.cardViewWalletTransaction:
                startActivity(new Intent(mContext, WalletTransactionListingActivity.class)
                        .putExtra(WalletTransactionListingActivity.WALLET_USER_Id, mUserProfile.getUser().getInstitute_user_id())
                        .putExtra("studentName", mUserProfile.getUser().getStudent_name()));
                break;
            case R.id.cardFacultyLeaveDetails:
                // The three HRMS screens share hrmsIntent and differ only in the target class.
                startActivity(hrmsIntent(FacultyLeaveDetailSummaryActivity.class));
                break;
            case R.id.cardFacultySalaryDetails:
                startActivity(hrmsIntent(FacultySalaryStructureDetailsActivity.class));
                break;
            case R.id.cardFacultyAttendanceDetail:
                startActivity(hrmsIntent(FacultyAttendanceDetailsActivity.class));
                break;
            case R.id.txtChangeProfilePicture:
                // Picking from the gallery is the first of two steps; the chosen image comes back
                // in onActivityResult under GALLERY_PICK.
                Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                galleryIntent.setType("image/*");
                startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), GALLERY_PICK);
                break;
            default:
                // The resource entry name puts the id's text name in the log instead of its
                // number.
                Logger.i(TAG, "onViewClicked: no screen for " + getResources().getResourceEntryName(view.getId()));
                break;
        }
    }

    /**
     * Empty or null numbers are ignored. ACTION_DIAL only fills in the dialer, so no call
     * permission is needed and the user still presses call.
     */
    private void dial(String number) {
        if (!TextUtils.isEmpty(number)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }

    /** A staff member's HRMS record screen, for the profile's user (extras "hrmsId" and "institute_user_id"). */
    private Intent hrmsIntent(Class<?> screen) {
        // Both ids are sent as strings, e.g. an hrms id of 7 becomes "7".
        return new Intent(mContext, screen)
                .putExtra("hrmsId", String.valueOf(mUserProfile.getHrms_details().getHrms_id()))
                .putExtra("institute_user_id", String.valueOf(mUserProfile.getUser().getInstitute_user_id()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In step one, a picked image goes to the cropper with a 1:1 ratio, and its result returns
        // here under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (requestCode == GALLERY_PICK && resultCode == RESULT_OK && data != null) {
            CropImage.activity(data.getData()).setAspectRatio(1, 1).start(mActivity);
        }
        // In step two, the cropped file's path becomes the File that is uploaded; a cancelled crop
        // does not match RESULT_OK, so nothing is uploaded.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            uploadProfilePicture(new File(result.getUri().getPath()));
        }
    }

    private void uploadProfilePicture(File file) {
        // Offline, the cropped picture is dropped without a message.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        UserProfile.UserBean user = mUserProfile.getUser();
        showProgressDialog();
        // The part is named image, with the file name prefixed by the current time in ms (a time
        // of 1234 and crop.jpg give 1234crop.jpg), and typed image/jpeg.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", System.currentTimeMillis() + file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        // The four ids come from the profile being shown, not from the viewer, so the picture
        // changes for that user.
        ApiController.getAPIInterface().uploadInstituteUserProfilePicture(image,
                ApiController.getRequestBody(String.valueOf(user.getInstitute_id())),
                ApiController.getRequestBody(String.valueOf(user.getInstitute_user_id())),
                ApiController.getRequestBody(String.valueOf(user.getRole_id())),
                ApiController.getRequestBody(String.valueOf(user.getSubrole_id())))
                .enqueue(new Callback<GenericAPIResponse>() {
                    @Override
                    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                        hideProgressDialog();
                        GenericAPIResponse body = response.body();
                        // A null body, as Retrofit gives for an unsuccessful HTTP code, closes the
                        // dialog with no message.
                        if (body == null) {
                            return;
                        }
                        if (body.getStatus() == 0) {
                            // The reply's msg is the new picture's address.
                            if (String.valueOf(user.getUser_id()).equals(CommonUtils.GetData.getUserId())) {
                                SharedPreferenceUtil.putValue("pic111", body.getMsg());
                                SharedPreferenceUtil.save();
                            }
                            // The screen shows the local cropped file at once instead of
                            // downloading from the new address.
                            Picasso.with(mContext).load(file).into(civProfilePic);
                        } else {
                            CommonUtils.showToast(body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                        hideProgressDialog();
                        // A network failure closes the dialog first, then hands the throwable to
                        // the shared failure handler.
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /**
     * The three entry points build the same text from studentName and share showChatTooltip;
     * targetId is the view the prompt points at.
     */
    void showTooltipViewChatModule(int targetId) {
        showChatTooltip(targetId, getString(R.string.chat_tooltip_message, studentName));
    }

    void showTooltipViewChatModuleFromSearch(int targetId) {
        showChatTooltip(targetId, getString(R.string.chat_tooltip_message, studentName));
    }

    void showTooltipViewChatModuleFromQRCode(int targetId) {
        showChatTooltip(targetId, getString(R.string.chat_tooltip_message, studentName));
    }

    private void showChatTooltip(int targetId, String text) {
        // While a prompt is showing, further calls do nothing until it finishes or is dismissed.
        if (toolTipView != null) {
            return;
        }
        toolTipView = new MaterialTapTargetPrompt.Builder(mActivity)
                .setTarget(findViewById(targetId))
                .setPrimaryText(getString(R.string.chat))
                .setSecondaryText(text)
                .setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot))
                .setPromptStateChangeListener((prompt, state) -> {
                    // Clearing the field on either end state lets a later call show a new prompt.
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        toolTipView = null;
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button goes through onBackPressed, so the screen closes the same way as with the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
