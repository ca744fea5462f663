/*
 * Shows one calendar entry (event, note, exam, homework, advertise or target) whose id arrives in
 * the "eventId" extra, and lets the user act on it. onCreate reads the "compare" extra to pick
 * which sections are visible and sets event_type, then getEventList posts to the event_detail
 * endpoint. A successful reply is cached in shared preferences under "event_detail" plus the id,
 * kept in jsonObject and drawn by fillEventDetail; without a connection the cached copy is drawn
 * instead. The going buttons, the mark-status screen and the local "evetnt_upload" broadcast each
 * end by calling getEventList again, while delete finishes the screen. When the server returns a
 * status that checkJwtTokenStatus accepts, a fresh token is fetched and the same call is repeated
 * with the same arguments.
 */
package com.dordazo.calenderModule;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.ads.AdView;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.ChangeInstitute;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.Event.AddEvent;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.calenderModule.adapter.AdapterCustomiseUploadData;
import com.dordazo.calenderModule.target.TargetAudienceActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.utils.Utils;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webserviceConstant.WakeLocker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the buttons, radio buttons and image views, so onClick
 * dispatches on the view id. The "compare" extra chooses the kind of entry, and the "check" extra
 * controls whether going back opens the calendar.
 */
public class EventDetails extends ParentAppCompatActivity implements View.OnClickListener {
    private static final String TAG = "EventDetails";
    /**
     * Registered in onCreate for the local action "evetnt_upload" and unregistered in onDestroy.
     * It reads the JSON in the "evetnt_upload" extra and compares its schedule_id with this
     * screen's eventId to decide on a reload.
     */
    private final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Paired with WakeLocker.release at the end of onReceive. getEventList only queues the
            // request, so the network reply arrives after the lock is released.
            WakeLocker.acquire(context);
            // A null intent, a missing extra or an empty extra skip the JSON check, but they still
            // reach the reload after this block.
            if (!(intent == null || intent.getStringExtra("evetnt_upload") == null || intent.getStringExtra("evetnt_upload").equalsIgnoreCase(""))) {
                try {
                    // optString gives "" when schedule_id is absent, and equalsIgnoreCase ignores
                    // case. Malformed JSON lands in the catch and is only logged.
                    if (new JSONObject(intent.getStringExtra("evetnt_upload")).optString("schedule_id").equalsIgnoreCase(EventDetails.this.getIntent().getStringExtra("eventId"))) {
                        EventDetails.this.getEventList(EventDetails.this.getIntent().getStringExtra("eventId"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs after the check for every broadcast on this action, whether or not the
            // schedule_id matched. A matching broadcast therefore queues getEventList twice.
            EventDetails.this.getEventList(EventDetails.this.getIntent().getStringExtra("eventId"));
            WakeLocker.release();
        }
    };
    /**
     * Set only when onCreate decides ads are shown; otherwise it stays null when onDestroy hands
     * it to destroyAdview.
     */
    private AdView adView;
    private RelativeLayout ad_view_layout;
    private Button btnCancel, btnInstituteChange;
    private Button btnMarkStatus;
    private Button btnWebUrl;
    private CheckBox cbSMStoNonApp, cbSMStoStudent, cbSMStoParant;
    private ImageView cvEventDetails;
    /**
     * One of "note", "advertise", "target", "exam", "homework" or "event", fixed in onCreate from
     * the "compare" code and sent to DeliveryReport as "EventType".
     */
    private String event_type;
    private LinearLayout header;
    private Dialog instituteDialog;
    private LinearLayout llAssignedFaculty;
    private LinearLayout llDueDateLayout;
    private LinearLayout llEventDetailSMSText;
    private LinearLayout llEventDetailsAddImage;
    private LinearLayout llEventDetailsAttachment;
    private LinearLayout llEventDetailsGoing;
    private LinearLayout llEventDetailsPeopleGoing;
    private LinearLayout llEvetntDetailSmsStatus;
    private LinearLayout llPublishLayout;
    private LinearLayout llRating;
    private LinearLayout llStudentName;
    private LinearLayout llTargetDetail;
    private LinearLayout llTargetDetailaAdmin;
    private LinearLayout llTargetStatus;
    private LinearLayout llTimingLayout;
    private LinearLayout llWebUrlLayout;
    private ListView lvEventDetails;
    private RadioButton rbEventDetailsMaybe;
    private RadioButton rbEventDetailsNo;
    private RadioButton rbEventDetailsYes;
    private RatingBar rbTargetRating;
    /**
     * The delete menu item. It stays null until onCreateOptionsMenu runs, so each use in
     * fillEventDetail checks it first.
     */
    MenuItem register;
    private RadioGroup rgEventDetailsGroup;
    private ScrollView svEventDetails;
    private Toolbar tbcEventDetails;
    private TextView tvEventDetailsAddress;
    private TextView tvEventDetailsBy;
    private TextView tvEventDetailsCount;
    private TextView tvEventDetailsDate;
    private TextView tvEventDetailsDes;
    private TextView tvEventDetailsDescriptions;
    private ImageView tvEventDetailsMap;
    private TextView tvEventDetailsStartTime;
    private TextView tvEventDetailsTitle;
    private TextView tvEventPublishTime;
    private TextView tvPublishEventDetailsDate;
    private TextView tvSMSDeduction;
    private TextView tvStudentName;
    private TextView tvStudentName1;
    private TextView tvTargetAssingFaculty;
    private TextView tvTargetCompleteCount;
    private TextView tvTargetDueDate;
    private TextView tvTargetDueTime;
    private TextView tvTargetNotCompleteCount;
    private TextView tvTargetPartialCompleteCount;
    private TextView tvTargetPendingCount;
    private TextView tvTargetStatusMark;
    private TextView tvTimeText;
    private TextView txtMsg;
    private ImageView ivEventReport;

    private Random random = new Random();
    /**
     * Codes compared with the "compare" extra. event_display (1) is also the default passed to
     * getIntExtra, so a missing extra is treated as an event.
     */
    int event_display = 1;
    int note_display = 2;
    int exam_display = 3;
    int homework_display = 4;
    int advertise_display = 5;
    int target_display = 21;
    /**
     * Request code for TargetAudienceActivity; onActivityResult reloads the detail only for this
     * code combined with RESULT_OK.
     */
    public static final int TARGET_UPDATE_REQUEST_CODE =342;
    /**
     * Holds the last successful event_detail response or cached copy. It stays null until one is
     * loaded, so handlers that read it without a check must not run before then.
     */
    public JSONObject jsonObject;
    /**
     * Filled with the class_id strings from class_list on each render. Its toString, for example
     * "[12, 15]", is passed to DeliveryReport as "classId".
     */
    private List classIdsList = new ArrayList();
    /**
     * Class names from the same class_list, joined into the "by" line under the title.
     */
    private List <String> classNameList  = new ArrayList();
    /**
     * schedule_type of the last rendered detail, passed to DeliveryReport; it holds "" until the
     * first render.
     */
    private String scheduleType = "";

    /**
     * Binds every view, chooses the visible sections from "compare", tints the edit and toolbar
     * views, starts the first load and then registers the upload receiver. The views must be bound
     * before getEventList, because an offline cache hit renders synchronously inside that call.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_event_details);
        this.llRating = (LinearLayout) findViewById( R.id.llRating);
        this.cvEventDetails = (ImageView) findViewById( R.id.cvEventDetails);
        this.svEventDetails = (ScrollView) findViewById( R.id.svEventDetails);
        this.ad_view_layout = (RelativeLayout) findViewById( R.id.ad_view_container);
        this.btnMarkStatus = (Button)findViewById( R.id.btnMarkStatus);
        this.btnMarkStatus.setOnClickListener(this);
        this.tvTargetDueTime = (TextView) findViewById( R.id.tvTargetDueTime);
        this.tvTargetDueDate = (TextView) findViewById( R.id.tvTargetDueDate);
        this.tvTargetAssingFaculty = (TextView) findViewById( R.id.tvTargetAssingFaculty);
        this.tvTargetCompleteCount = (TextView) findViewById( R.id.tvTargetCompleteCount);
        this.tvTargetNotCompleteCount = (TextView) findViewById( R.id.tvTargetNotCompleteCount);
        this.tvTargetStatusMark = (TextView) findViewById( R.id.tvTargetStatusMark);
        this.rbTargetRating = (RatingBar) findViewById( R.id.rbTargetRating);
        this.tvStudentName1 = (TextView) findViewById( R.id.tvStudentName1);
        this.llStudentName = (LinearLayout) findViewById( R.id.llStudentName);
        this.tvStudentName = (TextView) findViewById( R.id.tvStudentName);
        this.tvTargetPartialCompleteCount = (TextView) findViewById( R.id.tvTargetPartialCompleteCount);
        this.tvTargetPendingCount = (TextView) findViewById( R.id.tvTargetPendingCount);
        // Ads appear only when a rights record exists and its ad_event_detail is "0"; with no
        // rights record no ad is created.
        RightsResponseObj rightsResponseObj = new DatabaseUtils().getCurrentRights();
        if (rightsResponseObj != null && rightsResponseObj.getAd_event_detail().equalsIgnoreCase("0")) {
            this.adView = CommonUtil.facebookAdLayout(this.ad_view_layout, this, getString(R.string.event_detail_page_bottom_id));
        }
        this.llTargetDetailaAdmin = (LinearLayout) findViewById( R.id.llTargetDetailaAdmin);
        this.llTargetDetail = (LinearLayout) findViewById( R.id.llTargetDetail);
        this.llPublishLayout = (LinearLayout) findViewById( R.id.llPublishLayout);
        // Stays hidden unless fillEventDetail finds can_sms 1, an SMS flag and isPublished "0".
        this.llPublishLayout.setVisibility(View.GONE);
        this.tvEventPublishTime = (TextView) findViewById( R.id.tvEventPublishTime);
        this.tvPublishEventDetailsDate = (TextView) findViewById( R.id.tvPublishEventDetailsDate);
        this.svEventDetails.setFocusableInTouchMode(true);
        // Together with focusable-in-touch-mode, the ScrollView takes focus before its children,
        // so no child field grabs focus and scrolls the view when the screen opens.
        this.svEventDetails.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        this.tvEventDetailsDescriptions = (TextView) findViewById( R.id.tvEventDetailsDescriptions);
        this.tvEventDetailsStartTime = (TextView) findViewById( R.id.tvEventDetailsStartTime);
        this.llDueDateLayout = (LinearLayout) findViewById( R.id.llDueDateLayout);
        this.llAssignedFaculty = (LinearLayout) findViewById( R.id.llAssignedFaculty);
        this.llTargetStatus  = (LinearLayout) findViewById( R.id.llTargetStatus);
        this.tvEventDetailsAddress = (TextView) findViewById( R.id.tvEventDetailsAddress);
        this.tvEventDetailsDes = (TextView) findViewById( R.id.tvEventDetailsDes);
        this.tvEventDetailsDate = (TextView) findViewById( R.id.tvEventDetailsDate);
        this.tvEventDetailsTitle = (TextView) findViewById( R.id.tvEventDetailsTitle);
        this.tvEventDetailsBy = (TextView) findViewById( R.id.tvEventDetailsBy);
        this.tvTimeText = (TextView) findViewById( R.id.tvTimeText);
        this.llTimingLayout = (LinearLayout) findViewById( R.id.llTimingLayout);
        this.lvEventDetails = (ListView) findViewById( R.id.lvEventDetails);
        this.tvEventDetailsCount = (TextView) findViewById( R.id.tvEventDetailsCount);
        this.rbEventDetailsYes = (RadioButton) findViewById( R.id.rbEventDetailsYes);
        this.rbEventDetailsNo = (RadioButton) findViewById( R.id.rbEventDetailsNo);
        this.rgEventDetailsGroup = (RadioGroup) findViewById( R.id.rgEventDetailsGroup);
        this.rbEventDetailsMaybe = (RadioButton) findViewById( R.id.rbEventDetailsMaybe);
        this.tvEventDetailsMap = (ImageView) findViewById( R.id.tvEventDetailsMap);
        this.llWebUrlLayout = (LinearLayout) findViewById( R.id.llWebUrlLayout);
        this.btnWebUrl = (Button) findViewById( R.id.btnWebUrl);
        this.btnWebUrl.setOnClickListener(this);
        this.llEventDetailsPeopleGoing = (LinearLayout) findViewById( R.id.llEventDetailsPeopleGoing);
        this.header = (LinearLayout) findViewById( R.id.header);
        this.tbcEventDetails = (Toolbar) findViewById( R.id.tbcEventDetails);
        this.llEventDetailsGoing = (LinearLayout) findViewById( R.id.llEventDetailsGoing);
        this.llEventDetailsAttachment = (LinearLayout) findViewById( R.id.llEventDetailsAttachment);
        this.llEventDetailsAddImage = (LinearLayout) findViewById( R.id.llEventDetailsAddImage);
        this.llEvetntDetailSmsStatus = (LinearLayout) findViewById( R.id.llEvetntDetailSmsStatus);
        this.llEventDetailSMSText = (LinearLayout) findViewById( R.id.llEventDetailSMSText);
        // The SMS status, SMS text and three checkboxes start hidden. fillEventDetail may later
        // show the checkboxes, but it keeps both layouts GONE.
        this.llEvetntDetailSmsStatus.setVisibility(View.GONE);
        this.ivEventReport = (ImageView) findViewById( R.id.iv_event_report);
        this.ivEventReport.setOnClickListener(this);
        // Hidden until a response carries can_sms 1; exam events keep it hidden even then.
        this.ivEventReport.setVisibility(View.GONE);
        this.llEventDetailSMSText.setVisibility(View.GONE);
        this.tvSMSDeduction = (TextView) findViewById( R.id.tvSMSDeduction);
        this.cbSMStoStudent = (CheckBox) findViewById( R.id.cbSMStoStud);
        this.cbSMStoStudent.setVisibility(View.GONE);
        this.cbSMStoParant = (CheckBox) findViewById( R.id.cbSMSParants);
        this.cbSMStoParant.setVisibility(View.GONE);
        this.cbSMStoNonApp = (CheckBox) findViewById( R.id.cbSMSnonApp);
        this.cbSMStoNonApp.setVisibility(View.GONE);
        // The toolbar becomes the action bar with an up arrow. Its title is cleared, and the
        // entry's title goes to tvEventDetailsTitle.
        setSupportActionBar(this.tbcEventDetails);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // The first branch covers note, exam, homework, advertise and target. Any unknown code
        // falls to the else below and is shown as an event.
        if (getIntent().getIntExtra("compare", this.event_display) == this.note_display || getIntent().getIntExtra("compare", this.event_display) == this.exam_display || getIntent().getIntExtra("compare", this.event_display) == this.homework_display || getIntent().getIntExtra("compare", this.event_display) == this.advertise_display || getIntent().getIntExtra("compare", this.event_display) == this.target_display) {
            // Every non-event kind first hides the image, map, going bar, faculty, target status
            // and due-date sections. The target and exam branches then show faculty and due date
            // again.
            this.llEventDetailsAddImage.setVisibility(View.GONE);
            this.tvEventDetailsMap.setVisibility(View.GONE);
            this.llEventDetailsGoing.setVisibility(View.GONE);
            this.llAssignedFaculty.setVisibility(View.GONE);
            this.llTargetStatus.setVisibility(View.GONE);
            this.llDueDateLayout.setVisibility(View.GONE);
            if (getIntent().getIntExtra("compare", this.event_display) == this.note_display) {
                this.tvEventDetailsDes.setText( R.string.note_description);
                this.header.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
                this.event_type = "note";
                CommonUtil.eventCall("Note detail  page");
            } else if (getIntent().getIntExtra("compare", this.event_display) == this.advertise_display) {
                this.tvEventDetailsDes.setText( R.string.advertise);
                this.header.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
                this.event_type = "advertise";
                this.llWebUrlLayout.setVisibility(View.VISIBLE);
            } else if (getIntent().getIntExtra("compare", this.event_display) == this.target_display) {
                this.tvEventDetailsDes.setText( R.string.target);
                this.header.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
                this.event_type = "target";
                this.llAssignedFaculty.setVisibility(View.VISIBLE);
                this.llDueDateLayout.setVisibility(View.VISIBLE);
                this.llWebUrlLayout.setVisibility(View.GONE);
            } else if (getIntent().getIntExtra("compare", this.event_display) == this.exam_display) {
                this.tvEventDetailsDes.setText( R.string.exam_summery);
                this.header.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
                this.event_type = "exam";
                this.llAssignedFaculty.setVisibility(View.VISIBLE);
                this.llDueDateLayout.setVisibility(View.VISIBLE);
                this.ivEventReport.setVisibility(View.GONE);
                this.llWebUrlLayout.setVisibility(View.GONE);
            } else {
                this.header.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
                this.tvEventDetailsDes.setText( R.string.homework);
                this.event_type = "homework";
                CommonUtil.eventCall("Homework detail");
            }
        } else {
            this.llAssignedFaculty.setVisibility(View.GONE);
            this.llDueDateLayout.setVisibility(View.GONE);
            this.llTimingLayout.setVisibility(View.VISIBLE);
            this.event_type = "event";
            this.llTargetStatus.setVisibility(View.GONE);
            this.llEventDetailsGoing.setVisibility(View.GONE);
            this.header.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
            CommonUtil.eventCall("Event detail page");
        }
        this.llEventDetailsPeopleGoing.setOnClickListener(this);
        this.rbEventDetailsMaybe.setOnClickListener(this);
        this.rbEventDetailsYes.setOnClickListener(this);
        this.rbEventDetailsNo.setOnClickListener(this);
        this.cvEventDetails.setOnClickListener(this);
        // Every branch above sets the header with setBackgroundColor, so its background is a
        // ColorDrawable and this cast holds. cvEventDetails must have a GradientDrawable
        // background for the next cast.
        int color = ((ColorDrawable) this.header.getBackground()).getColor();
        ((GradientDrawable) this.cvEventDetails.getBackground()).setColor(color);
        this.llEventDetailsGoing.setBackgroundColor(color);
        this.tbcEventDetails.setBackgroundColor(color);
        this.cvEventDetails.setImageDrawable(ContextCompat.getDrawable(this,  R.drawable.ic_editor_border_color));
        // First load. On a connection the views fill later when the reply arrives; offline with a
        // cached copy they fill before this line returns.
        getEventList(getIntent().getStringExtra("eventId"));
        // Clears ViewConfiguration's private sHasPermanentMenuKey by reflection, so the action bar
        // shows its overflow menu even on devices with a hardware menu key. A missing field or
        // denied access throws and is only logged.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Registered after the first load request; onDestroy unregisters it through the same
        // LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.uploadReceiver, new IntentFilter("evetnt_upload"));
    }

    /**
     * Compares the given institute id with the stored "institute_id". A null id, or one equal to
     * the stored id ignoring case, does nothing; otherwise a non-cancelable, title-less,
     * full-width dialog offers to switch institutes.
     */
    public void checkInstituteIsValid(String I_id) {
        if (I_id != null && !I_id.equalsIgnoreCase(SharedPreferenceUtil.getString("institute_id", ""))) {
            this.instituteDialog = new Dialog(this);
            this.instituteDialog.requestWindowFeature(1);
            this.instituteDialog.setContentView( R.layout.dialog_intitute_change);
            this.instituteDialog.setCancelable(false);
            this.instituteDialog.getWindow().setLayout(-1, -2);
            mapDialogWidget(I_id);
            this.instituteDialog.show();
        }
    }

    /**
     * Fills the switch dialog. The message names the current institute, read from prefs, and the
     * target institute, looked up by I_id, and the two buttons either switch institutes or close
     * this screen.
     */
    private void mapDialogWidget(final String I_id) {
        final String instName = new DatabaseUtils().getInstituteName(I_id);
        this.btnCancel = (Button) this.instituteDialog.findViewById( R.id.btnCancel);
        this.btnInstituteChange = (Button) this.instituteDialog.findViewById( R.id.btnInstituteChange);
        this.txtMsg = (TextView) this.instituteDialog.findViewById( R.id.txtMsg);
        this.txtMsg.setText(getString( R.string.you_are_currently_logged_into) + " " + new DatabaseUtils().getInstituteName(SharedPreferenceUtil.getString("institute_id", "")) + " " + getString( R.string.you_want_change_to) + instName + "?");
        this.btnInstituteChange.setOnClickListener(new View.OnClickListener() {

            // After a successful switch, copies the new rights and institute data into prefs and
            // restarts at the dashboard. It reads the first year and that year's first department,
            // so each list must have at least one entry and both records must be non-null.
            class InstituteChangeCallback extends ChangeInstitute {
                InstituteChangeCallback() {
                }

                protected void changeInstituteStatus(boolean isChangeInstitute, String studentId) {
                    if (isChangeInstitute) {
                        RightsResponseObj rightObject = new DatabaseUtils().getCurrentRights();
                        InstituteResponseObj instituteObjectAll = new DatabaseUtils().getCurrentInstitute();
                        SharedPreferenceUtil.putValue("remainingBalance", rightObject.getRemaining_sms());
                        SharedPreferenceUtil.putValue("institute_user_id", instituteObjectAll.getInstitute_user_id());
                        SharedPreferenceUtil.putValue("role", instituteObjectAll.getRole_id());
                        SharedPreferenceUtil.putValue("selected_year_id", instituteObjectAll.getYears().get(0).getId());
                        SharedPreferenceUtil.putValue("selected_year_name", instituteObjectAll.getYears().get(0).getName());
                        SharedPreferenceUtil.putValue("selected_dept_id", instituteObjectAll.getYears().get(0).getDepartments().get(0).getId());
                        SharedPreferenceUtil.putValue("selected_dept_name", instituteObjectAll.getYears().get(0).getDepartments().get(0).getName());
                        // Commits the preference writes before the dashboard starts, so the
                        // dashboard reads the new institute values.
                        SharedPreferenceUtil.save();
                        EventDetails.this.instituteDialog.dismiss();
                        // Passes IsOfflineDataCalled 0 to the dashboard; this screen then
                        // finishes, because the entry belongs to the previous institute context.
                        EventDetails.this.startActivity(new Intent(EventDetails.this, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0));
                        EventDetails.this.finish();
                    }
                }
            }

            public void onClick(View v) {
                new InstituteChangeCallback().changeInstitute(EventDetails.this, instName, I_id, "1", null, null);
            }
        });
        // Declining the switch also finishes this screen, so it is never shown under the wrong
        // institute.
        this.btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EventDetails.this.instituteDialog.dismiss();
                EventDetails.this.finish();
            }
        });
    }

    /**
     * Unregisters the receiver registered in onCreate and destroys the ad view, which may be null
     * when ads were off.
     */
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.uploadReceiver);
        CommonUtil.destroyAdview(this.adView);
    }

    /**
     * Dispatches taps by view id. Each case returns, so no case falls through to the next.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.btnMarkStatus:
                // Opens the mark-status screen only when a detail with target_details is loaded.
                // It passes the title and the target_details JSON string inside a Bundle stored
                // under "bundle".
                if (this.jsonObject != null && this.jsonObject.optJSONObject("target_details") != null) {
                    Bundle b = new Bundle();
                    b.putString("targetTitle", this.jsonObject.optString("title"));
                    b.putString("targetDetail", this.jsonObject.optJSONObject("target_details").toString());
                    Intent in = new Intent(this, TargetAudienceActivity.class);
                    in.putExtra("bundle", b);
                    startActivityForResult(in, TARGET_UPDATE_REQUEST_CODE);
                    return;
                }
                return;
            case  R.id.cvEventDetails:
                // Opens the editor in edit mode ("check" set to true). schedule_type "1" passes no
                // type extra. "2" is sent as NOTE_SCREEN, "5" as ADVERISE_SCREEN, "21" as
                // TARGET_SCREEN with the target id, and anything else as HOMEWORK_SCREEN. A tap
                // before any detail is loaded is ignored.
                if (this.jsonObject == null) {
                    return;
                }
                if (this.jsonObject.optString("schedule_type", "0").equalsIgnoreCase("1")) {
                    startActivityForResult(new Intent(this, AddEvent.class).putExtra("json", this.jsonObject.toString()).putExtra("check", true), 1);
                    return;
                } else if (this.jsonObject.optString("schedule_type", "0").equalsIgnoreCase("2")) {
                    startActivityForResult(new Intent(this, AddEvent.class).putExtra("json", this.jsonObject.toString()).putExtra("check", true).putExtra("schedule_type", AddEvent.NOTE_SCREEN), 1);
                    return;
                } else if (this.jsonObject.optString("schedule_type", "0").equalsIgnoreCase("5")) {
                    startActivityForResult(new Intent(this, AddEvent.class).putExtra("json", this.jsonObject.toString()).putExtra("check", true).putExtra("schedule_type", AddEvent.ADVERISE_SCREEN), 1);
                    return;
                } else if (this.jsonObject.optString("schedule_type", "0").equalsIgnoreCase("21")) {
                    startActivityForResult(new Intent(this, AddEvent.class).putExtra("json", this.jsonObject.toString()).putExtra("check", true).putExtra("schedule_type", AddEvent.TARGET_SCREEN).putExtra("targetId", this.jsonObject.optJSONObject("target_details").optInt("target_id")), 1);
                    return;
                } else {
                    startActivityForResult(new Intent(this, AddEvent.class).putExtra("json", this.jsonObject.toString()).putExtra("check", true).putExtra("schedule_type", AddEvent.HOMEWORK_SCREEN), 1);
                    return;
                }
            // Going codes sent to the server are 1 yes, 2 maybe and 3 no, the same values
            // fillEventDetail reads from event_going_status. color() resets all three labels to
            // white, and the tapped one then takes the header color.
            case  R.id.rbEventDetailsMaybe:
                color();
                updateGoingStatus("2");
                this.rbEventDetailsMaybe.setTextColor(((ColorDrawable) this.header.getBackground()).getColor());
                return;
            case  R.id.rbEventDetailsNo:
                updateGoingStatus("3");
                color();
                this.rbEventDetailsNo.setTextColor(((ColorDrawable) this.header.getBackground()).getColor());
                return;
            case  R.id.rbEventDetailsYes:
                color();
                updateGoingStatus("1");
                this.rbEventDetailsYes.setTextColor(((ColorDrawable) this.header.getBackground()).getColor());
                return;
            case  R.id.btnWebUrl:
                try {
                    Animation anim = new AlphaAnimation(0.5f, 1.2f);
                    anim.setDuration(2500);
                    view.startAnimation(anim);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    if (this.jsonObject != null) {
                        String webUrl = this.jsonObject.optString("web_url");
                        if (!webUrl.contains("http")) {
                            webUrl = "http://" + webUrl;
                        }
                        intent.setData(Uri.parse(webUrl));
                        startActivity(intent);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Opens the audience list for the same eventId taken from this screen's intent.
            case  R.id.llEventDetailsPeopleGoing:
                startActivity(new Intent(this, AudienceVisit.class).putExtra("eventId", getIntent().getStringExtra("eventId")));
                return;
            // classId is sent as the list's toString with brackets, for example "[12, 15]",
            // together with the last rendered schedule_type.
            case  R.id.iv_event_report:
                startActivity(new Intent(this, DeliveryReport.class).putExtra("event_id", getIntent().getStringExtra("eventId")).putExtra("EventType", this.event_type).putExtra("classId", classIdsList.toString()).putExtra("scheduleType", scheduleType));
                return;
            default:
                return;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the target mark-status screen's success triggers a reload here; results from the
        // editor (request code 1) are passed to super without a reload.
        if (resultCode == RESULT_OK && requestCode == TARGET_UPDATE_REQUEST_CODE) {
            this.getEventList(this.getIntent().getStringExtra("eventId"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resets all three going labels to white so that only the selected one keeps the header color.
     */
    public void color() {
        this.rbEventDetailsYes.setTextColor(ContextCompat.getColor(this,  R.color.white));
        this.rbEventDetailsNo.setTextColor(ContextCompat.getColor(this,  R.color.white));
        this.rbEventDetailsMaybe.setTextColor(ContextCompat.getColor(this,  R.color.white));
    }

    /**
     * Loads a detail by id. With a connection it posts to event_detail, caches the reply and
     * renders it; without one it renders the cached copy if any exists. Offline with no cache
     * nothing happens, and the views keep their current content.
     */
    public void getEventList(String eventId) {
        if (com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(this)) {
            Map<String, String> map = new HashMap();
            // The stored "user_id" is used first, with the MyCC_Login user id as the fallback.
            map.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(this).getUserId()));
            map.put("event_id", eventId);
            // Only role "4" viewing a target sends the stored student_i_id. fillEventDetail shows
            // the student name under the same two conditions.
            if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4") && getIntent().getIntExtra("compare", this.event_display) == this.target_display) {
                map.put("student_id", SharedPreferenceUtil.getString("student_i_id", ""));
            }
            // The progress dialog is dismissed by both the success and the error listener.
            com.dordazo.classroom.utill.CommonUtil.showProgressDialog(this, "get data...");
            DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-app.example/api/v2/calendar/event_detail", map, new Response.Listener<JSONObject>() {

                class CancelProgressTask implements Runnable {
                    CancelProgressTask() {
                    }

                    public void run() {
                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                    }
                }

                // Status 0 means success. Any other status either triggers a token refresh
                // followed by the same getEventList(eventId), or shows the no-data message.
                public void onResponse(JSONObject response) {
                    EventDetails.this.runOnUiThread(new CancelProgressTask());
                    if (response == null || response.optInt("status") != 0) {
                        if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            JWTAuthorizationManager jwtManager = new JWTAuthorizationManager();
                            jwtManager.callWebServiceToFetchLatestToken(()-> EventDetails.this.getEventList(eventId),response.optInt("status"));
                        } else {
                            com.dordazo.classroom.utill.CommonUtil.noDataFound(EventDetails.this);
                        }
                    } else {
                        // jsonObject must be set before fillEventDetail, which reads some fields
                        // from it. The cache key uses the intent's eventId, the same id every
                        // caller passes in.
                        EventDetails.this.jsonObject = response;
                        SharedPreferenceUtil.putValue("event_detail" + EventDetails.this.getIntent().getStringExtra("eventId"), response.toString());
                        SharedPreferenceUtil.save();
                        EventDetails.this.fillEventDetail(response);
                    }
                }
            }, new Response.ErrorListener() {

                class CancelProgressTask implements Runnable {
                    CancelProgressTask() {
                    }

                    public void run() {
                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                    }
                }

                // A network error only dismisses the progress dialog. The cached copy is not used,
                // and the screen keeps whatever it showed before.
                public void onErrorResponse(VolleyError error) {
                    EventDetails.this.runOnUiThread(new CancelProgressTask());
                }
            });
            // Volley waits 20 s, makes no retries and uses a backoff multiplier of 1.0, so each
            // request is sent exactly once.
            dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
            MyApplication.getInstance().addToRequestQueue(dataRequest, "eventDetail");
        } else if (SharedPreferenceUtil.contains("event_detail" + eventId)) {
            try {
                this.jsonObject = new JSONObject(SharedPreferenceUtil.getString("event_detail" + eventId, ""));
                fillEventDetail(this.jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the chosen going status for this screen's eventId. Success reloads the detail, which
     * refreshes going_count and the radio buttons. A token status repeats the call with the same
     * status, and a network error shows the internet error message. There is no connectivity check
     * before sending.
     */
    public void updateGoingStatus(final String status) {
        Map<String, String> map = new HashMap();
        map.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(this).getUserId()));
        map.put("api_key", "124");
        map.put("status", status);
        map.put("event_id", getIntent().getStringExtra("eventId"));
        com.dordazo.classroom.utill.CommonUtil.showProgressDialog(this, getString( R.string.get_data));
        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-app.example/api/v2/calendar/event_going", map, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                if (response.optInt("status") == 0) {
                    EventDetails.this.getEventList(EventDetails.this.getIntent().getStringExtra("eventId"));
                }else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    JWTAuthorizationManager jwtManager = new JWTAuthorizationManager();
                    jwtManager.callWebServiceToFetchLatestToken(()-> EventDetails.this.updateGoingStatus(status),response.optInt("status"));
                } else {
                    com.dordazo.classroom.utill.CommonUtil.noDataFound(EventDetails.this);
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                com.dordazo.classroom.utill.CommonUtil.internetError(EventDetails.this);
            }
        });
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "eventGoing");
    }

    /**
     * Removes the loaded entry, using its schedule_id as event_id; optInt gives 0 when the key is
     * missing. On success it shows the server's msg, returns RESULT_OK to the starting activity
     * and finishes. A token status repeats delete().
     */
    public void delete() {
        Map<String, String> map = new HashMap();
        map.put("event_id", jsonObject.optInt("schedule_id") + "");
        com.dordazo.classroom.utill.CommonUtil.showProgressDialog(this, getString( R.string.get_data));
        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-app.example/api/v2/calendar/remove_event", map, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                if (response.optInt("status") == 0) {
                    Toast.makeText(EventDetails.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    EventDetails.this.setResult(RESULT_OK);
                    EventDetails.this.finish();
                }else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    JWTAuthorizationManager jwtManager = new JWTAuthorizationManager();
                    jwtManager.callWebServiceToFetchLatestToken(()-> delete(),response.optInt("status"));
                } else {
                    com.dordazo.classroom.utill.CommonUtil.noDataFound(EventDetails.this);
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                com.dordazo.classroom.utill.CommonUtil.internetError(EventDetails.this);
            }
        });
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "eventDelete");
    }


    /**
     * Renders a detail response. Some fields come from resultObject and others from jsonObject, so
     * both must hold the same response. Offline cache loads set jsonObject to the cached copy
     * first.
     */
    private void fillEventDetail(JSONObject resultObject) {
        Logger.e("Result", resultObject + "");
        // Read from jsonObject rather than resultObject, which is why both must hold the same
        // response.
        scheduleType = jsonObject.optString("schedule_type");
        Logger.i(TAG, "fillEventDetail: scheduleType >> "+scheduleType);
        this.tvEventDetailsTitle.setText(resultObject.optString("title"));
        this.tvEventDetailsDescriptions.setText(resultObject.optString("description"));
        this.tvEventDetailsAddress.setText(resultObject.optString("address"));
        // The map view's measured width at this moment becomes the static map's width; the height
        // is fixed at 300.
        int width = this.tvEventDetailsMap.getMeasuredWidth();
        // The report icon follows can_sms: 1 shows it, any other value hides it.
        if (resultObject.optInt("can_sms") == 1) {
            this.ivEventReport.setVisibility(View.VISIBLE);
        } else {
            this.ivEventReport.setVisibility(View.GONE);
        }
        // Exam events hide the delete item and report icon whatever can_sms says. The can_delete
        // check further down runs later and can show the delete item again for roles other than
        // "4".
        if (resultObject.has("is_exam_event") && resultObject.optInt("is_exam_event") == 1) {
            if(register != null){
                register.setVisible(false);
            }
            this.ivEventReport.setVisibility(View.GONE);
        }
        // Only target screens show the status block; other kinds keep the visibility onCreate gave
        // it.
        if (getIntent().getIntExtra("compare", this.event_display) == this.target_display) {
            this.llTargetStatus.setVisibility(View.VISIBLE);
        }
        // The SMS checkboxes are handled only when can_sms is 1 and at least one of the three send
        // flags is non-empty. For each flag, "" hides its checkbox, "1" shows it checked, and any
        // other value, such as "0", shows it unchecked.
        if (resultObject.optInt("can_sms") == 1 && (!resultObject.optString("send_sms").equalsIgnoreCase("") || !resultObject.optString("send_sms_parent").equalsIgnoreCase("") || !resultObject.optString("send_sms_none").equalsIgnoreCase(""))) {
            this.llEventDetailSMSText.setVisibility(View.GONE);
            this.tvSMSDeduction.setText(getString( R.string.sms_status_) + resultObject.optString("sms_deducted"));
            this.llEvetntDetailSmsStatus.setVisibility(View.GONE);
            if (resultObject.optString("send_sms").equalsIgnoreCase("")) {
                this.cbSMStoStudent.setVisibility(View.GONE);
            } else if (resultObject.optString("send_sms").equalsIgnoreCase("1")) {
                this.cbSMStoStudent.setChecked(true);
                this.cbSMStoStudent.setVisibility(View.VISIBLE);
            } else {
                this.cbSMStoStudent.setVisibility(View.VISIBLE);
                this.cbSMStoStudent.setChecked(false);
            }
            if (resultObject.optString("send_sms_parent").equalsIgnoreCase("")) {
                this.cbSMStoParant.setVisibility(View.GONE);
            } else if (resultObject.optString("send_sms_parent").equalsIgnoreCase("1")) {
                this.cbSMStoParant.setVisibility(View.VISIBLE);
                this.cbSMStoParant.setChecked(true);
            } else {
                this.cbSMStoParant.setVisibility(View.VISIBLE);
                this.cbSMStoParant.setChecked(false);
            }
            if (resultObject.optString("send_sms_none").equalsIgnoreCase("")) {
                this.cbSMStoNonApp.setVisibility(View.GONE);
            } else if (resultObject.optString("send_sms_none").equalsIgnoreCase("1")) {
                this.cbSMStoNonApp.setVisibility(View.VISIBLE);
                this.cbSMStoNonApp.setChecked(true);
            } else {
                this.cbSMStoNonApp.setVisibility(View.VISIBLE);
                this.cbSMStoNonApp.setChecked(false);
            }


            // An unpublished entry shows its future_publish_time, read as "yyyy-MM-dd HH:mm:ss",
            // split into a time label (HH:mm:ss) and a date label (day, full month name, year).
            // The layout is made visible before parsing, so a parse failure leaves it shown with
            // the labels' previous text.
            if (resultObject.optString("isPublished").trim().equalsIgnoreCase("0")) {
                String publish_time = resultObject.optString("future_publish_time");
                llPublishLayout.setVisibility(View.VISIBLE);
                SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date mainDate = null;
                try {
                    mainDate = spf.parse(publish_time);

                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    String stringDate = sdf.format(mainDate);
                    tvEventPublishTime.setText(stringDate);

                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMMM, yyyy");
                    String stringDate1 = sdf1.format(mainDate);
                    tvPublishEventDetailsDate.setText(stringDate1);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


        }
        // Both lists are cleared before refilling, so repeated reloads do not add duplicate
        // classes.
        JSONArray classJarray = resultObject.optJSONArray("class_list");
        classIdsList.clear();
        classNameList.clear();
        if (classJarray != null && classJarray.length() > 0) {
            for (int i = 0; i < classJarray.length(); i++) {
                classIdsList.add(classJarray.optJSONObject(i).optString("class_id"));
                classNameList.add(classJarray.optJSONObject(i).optString("class_name"));
            }
        }
        // The List toString "[A, B]" loses its brackets and becomes "A, B". replace removes every
        // bracket in the string, including any inside a class name.
        String className = classNameList.toString();
        if (className.contains("[")) {
            className = className.replace("[", "");
        }
        if (className.contains("]")) {
            className = className.replace("]", "");
        }
        this.tvEventDetailsBy.setText(className + " - " + getString( R.string.by_) + resultObject.optString("create_by"));
        // The due date and time show the raw schedule_date and start_time strings, without the
        // formatting applied further down.
        tvTargetDueDate.setText(jsonObject.optString("schedule_date"));
        tvTargetDueTime.setText(jsonObject.optString("start_time"));
        // show_mark_status 1 shows the counts with the Mark button (admin view). Otherwise
        // is_audience 1 shows the personal status, and any other value hides both. Without
        // target_details the due-date and faculty rows are hidden, even on target and exam
        // screens.
        if(jsonObject.optJSONObject("target_details")!=null){
            tvTargetAssingFaculty.setText(jsonObject.optJSONObject("target_details").optString("assigned_faculty"));
            tvTargetCompleteCount.setText(""+jsonObject.optJSONObject("target_details").optInt("completed"));
            tvTargetNotCompleteCount.setText(""+jsonObject.optJSONObject("target_details").optInt("not_completed"));
            tvTargetPartialCompleteCount.setText(""+jsonObject.optJSONObject("target_details").optInt("partial_completed"));
            tvTargetPendingCount.setText(""+jsonObject.optJSONObject("target_details").optInt("pending_count"));
            if(jsonObject.optJSONObject("target_details").optInt("show_mark_status")==1){
                btnMarkStatus.setVisibility(View.VISIBLE);
                llTargetDetailaAdmin.setVisibility(View.VISIBLE);
                llTargetDetail.setVisibility(View.GONE);
                llStudentName.setVisibility(View.GONE);
            }else {
                btnMarkStatus.setVisibility(View.GONE);
                if(jsonObject.optJSONObject("target_details").optInt("is_audience")==1){
                    llTargetDetail.setVisibility(View.VISIBLE);
                    llTargetDetailaAdmin.setVisibility(View.GONE);
                    String status = jsonObject.optJSONObject("target_details").optString("status");
                    // Status "0" means not updated, "1" completed and "2" partially completed; any
                    // other value, such as "3", shows as not completed.
                    String statusText = (status.equalsIgnoreCase("0") ?  getString(R.string.not_updated): (status.equalsIgnoreCase("1")?getString(R.string.completed):(status.equalsIgnoreCase("2")?  getString(R.string.partial_completed):  getString(R.string.not_completed))));
                    tvTargetStatusMark.setText( getString(R.string.status_)+ statusText);
                    // optString never returns null, so the empty-string test is the real check: an
                    // empty rating hides the rating row, and any other value is parsed as a float.
                    if(jsonObject.optJSONObject("target_details").optString("ratings")!=null&&!jsonObject.optJSONObject("target_details").optString("ratings").equalsIgnoreCase("")){
                        rbTargetRating.setVisibility(View.VISIBLE);
                        llRating.setVisibility(View.VISIBLE);
                        rbTargetRating.setRating(Float.valueOf(jsonObject.optJSONObject("target_details").optString("ratings")));
                    }else {
                        llRating.setVisibility(View.GONE);
                        rbTargetRating.setVisibility(View.GONE);
                    }

                    // Role "4" on a target screen shows the student name. The label depends on
                    // whether the rating row was just made visible above, so this block must stay
                    // after the rating block.
                    if(SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")&&getIntent().getIntExtra("compare", this.event_display)==this.target_display){
                        llStudentName.setVisibility(View.VISIBLE);
                        tvStudentName.setText(jsonObject.optJSONObject("target_details").optString("student_name"));
                        if(llRating.getVisibility()!=View.VISIBLE){
                            tvStudentName1.setText(R.string.s_status);
                        }else {
                            tvStudentName1.setText(R.string.s_status_rating);
                        }
                    } else {
                        llStudentName.setVisibility(View.GONE);
                    }
                }else {
                    llTargetDetail.setVisibility(View.GONE);
                }
            }

        }else {
            llDueDateLayout.setVisibility(View.GONE);
            llAssignedFaculty.setVisibility(View.GONE);


        }

        // Role "4" skips both updates, leaving the delete item and the edit icon as they were
        // before this render.
        if (!SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
            if (resultObject.optInt("can_delete") == 1) {
                // register is null until onCreateOptionsMenu has run; a response that arrives
                // first is applied there.
                if(register != null){
                    register.setVisible(true);
                }
            } else {
                if(register != null){
                    register.setVisible(false);
                }
            }
            if (resultObject.optInt("can_edit") == 1) {
                this.cvEventDetails.setVisibility(View.VISIBLE);
            } else {
                this.cvEventDetails.setVisibility(View.GONE);
            }
        }
        // schedule_type "22" hides the edit icon even after can_edit has made it visible, so this
        // check must follow the can_edit block.
        if(jsonObject.optString("schedule_type").equalsIgnoreCase("22")){
            cvEventDetails.setVisibility(View.GONE);
        }

        // Static map with a blue marker at e_lat,e_long and zoom 10. Picasso shows ic_user_class
        // while loading and when the load fails.
        String url = "https://maps.googleapis.com/maps/api/staticmap?size=" + width + "x300&zoom=10&markers=color:blue|" + resultObject.optString("e_lat") + "," + resultObject.optString("e_long") + "&key=" + "YOUR_GOOGLE_MAPS_API_KEY";
        Picasso.with(getApplicationContext()).load(url).error( R.drawable.ic_user_class).placeholder( R.drawable.ic_user_class).into(this.tvEventDetailsMap);
        // The tag stores "lat,long" for the click handler. It is rewritten on each render, so a
        // tap always uses the latest coordinates.
        this.tvEventDetailsMap.setTag(resultObject.optString("e_lat") + "," + resultObject.optString("e_long"));
        this.tvEventDetailsMap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EventDetails.this.tvEventDetailsMap.getTag() != null) {
                    // Splits the tag on commas. A tag of "12.9,77.6" becomes
                    // "google.navigation:q=12.9,77.6"; empty coordinates give the tag ",", which
                    // has no tokens and leaves only "google.navigation:q=".
                    StringTokenizer latLong = new StringTokenizer((String) EventDetails.this.tvEventDetailsMap.getTag(), ",");
                    StringBuilder sb = new StringBuilder();
                    sb.append("google.navigation:q=");
                    if (latLong.hasMoreElements()) {
                        sb.append(latLong.nextToken());
                    }
                    if (latLong.hasMoreTokens()) {
                        sb.append(",");
                        sb.append(latLong.nextToken());
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
                    // NEW_TASK starts the navigation app in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    EventDetails.this.startActivity(intent);
                }
            }
        });
        String dateString = null;
        String startString = null;
        String endTime = null;
        // schedule_date is parsed with CommonUtil.gettingFormat and shown as day, full month name
        // and year. Times go from 24-hour to 12-hour, so "14:30:00" becomes "02:30 PM". A parse
        // failure skips every later step in this try and leaves those strings null.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM, yyyy");
            dateString = sdf.format(CommonUtil.gettingFormat.parse(resultObject.optString("schedule_date")));
            SimpleDateFormat oldSdf = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat newSdf = new SimpleDateFormat("hh:mm aa");
            startString = newSdf.format(oldSdf.parse(resultObject.optString("start_time")));
            endTime = newSdf.format(oldSdf.parse(resultObject.optString("end_time")));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        this.tvEventDetailsDate.setText(dateString);
        // The tag holds "start to end" only on event screens, for example "02:30 PM to 04:00 PM";
        // the visible text is the start time alone.
        this.tvEventDetailsStartTime.setTag(startString + (getIntent().getIntExtra("compare", this.event_display) == this.event_display ? " to " + endTime : ""));
        this.tvEventDetailsStartTime.setText(startString + "");
        this.tvEventDetailsCount.setText(resultObject.optString("going_count"));
        // event_going_status 0 clears all three buttons. 1, 3 and 2 check yes, no and maybe and
        // give that label the header color. Labels from an earlier selection keep their color,
        // because color() is not called here.
        if (resultObject.optInt("event_going_status") == 0) {
            this.rbEventDetailsYes.setChecked(false);
            this.rbEventDetailsNo.setChecked(false);
            this.rbEventDetailsMaybe.setChecked(false);
        } else if (resultObject.optInt("event_going_status") == 1) {
            this.rbEventDetailsYes.setChecked(true);
            this.rbEventDetailsYes.setTextColor(((ColorDrawable) this.header.getBackground()).getColor());
        } else if (resultObject.optInt("event_going_status") == 3) {
            this.rbEventDetailsNo.setChecked(true);
            this.rbEventDetailsNo.setTextColor(((ColorDrawable) this.header.getBackground()).getColor());
        } else if (resultObject.optInt("event_going_status") == 2) {
            this.rbEventDetailsMaybe.setChecked(true);
            this.rbEventDetailsMaybe.setTextColor(((ColorDrawable) this.header.getBackground()).getColor());
        }
        // With no attachments the section is hidden and the method returns, so this step must stay
        // last in the method.
        JSONArray jaArray = resultObject.optJSONArray("attachment");
        if (jaArray == null || jaArray.length() <= 0) {
            this.llEventDetailsAttachment.setVisibility(View.GONE);
            return;
        }
        this.llEventDetailsAttachment.setVisibility(View.VISIBLE);
        // The adapter gets the attachment array directly, with false and the "EventDetails" screen
        // name. The list is sized after the adapter is set.
        AdapterCustomiseUploadData adapter = new AdapterCustomiseUploadData(this, jaArray, false, "EventDetails");
        this.lvEventDetails.setAdapter(adapter);
        com.dordazo.classroom.utill.CommonUtil.setListViewHeightBasedOnChildren(this.lvEventDetails);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inflates the menu and keeps the delete item in register so fillEventDetail can show or hide
     * it on each render.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate( R.menu.menu_event_details1, menu);
         register = menu.findItem(R.id.action_delete);
        // A detail that arrived before the menu decides the delete item as fillEventDetail does.
        if (jsonObject != null && !SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
            register.setVisible(jsonObject.optInt("can_delete") == 1);
        }
        return true;
    }

    /**
     * Up runs onBackPressed. Delete asks for confirmation before calling delete(). Share sends the
     * shown title and description with the current institute's store links. super is called for
     * every item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case  R.id.action_delete:
                // The dialog can be dismissed by touching outside it; only the positive button
                // calls delete().
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage( R.string.delete_msg);
                builder.setCancelable(true);
                builder.setPositiveButton(getString( R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        EventDetails.this.delete();
                        dialog.cancel();
                    }
                });
                builder.setNegativeButton(getString( R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
                break;
            case  R.id.action_share:
                // The Android and iOS links stay empty when no current institute record exists.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                InstituteResponseObj currentInstitute = new DatabaseUtils().getCurrentInstitute();
                String androidLink = "";
                String iosLink;
                if (currentInstitute != null) {
                    androidLink = currentInstitute.getAndroid_link();
                    iosLink = currentInstitute.getIos_link();
                } else {
                    iosLink = "";
                }
                shareIntent.putExtra("android.intent.extra.TEXT", getString(R.string.event_) + " " + tvEventDetailsTitle.getText().toString() + "\n\n" + tvEventDetailsDescriptions.getText().toString() + "\n\n" + getString(R.string.source_from_) + " " + getString(R.string.app_name) + " " + getString(R.string.app) + "\n\n" + getString(R.string.download_app_) + " \n" + getString(R.string.android_) + " " + androidLink + "\n" + getString(R.string.ios_) + " " + iosLink);
                // The launcher icon is attached as a JPEG in the app's files, which the chosen app
                // reads through the app's FileProvider.
                shareIntent.putExtra("android.intent.extra.STREAM", getShareImage());
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
                // Started with request code 0, which onActivityResult ignores, so sharing never
                // reloads the detail.
                startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.share_with)), 0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens CalendarActivity on the way out unless the intent had "check" set to true or
     * Utils.isCalendarOpen is set, then finishes this screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if (!getIntent().getBooleanExtra("check", false) && !Utils.isCalendarOpen) {
            startActivity(new Intent(this, CalendarActivity.class));
        }
        finish();
    }

    /**
     * Rewrites "MyCC App.JPEG" in the app's files with the launcher icon at quality 100 and returns
     * its FileProvider Uri: a file:// Uri handed to another app throws from Android 7. If writing
     * fails, null is returned.
     */
    private Uri getShareImage() {
        // The image goes to internal files storage, which the FileProvider exposes.
        File path = getFilesDir();
        FileOutputStream fOut = null;
        File file = new File(path,"MyCC App.JPEG");
        // Deletes any earlier copy so every share writes a fresh image.
        if(file.exists()){
            file.delete();
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The authority, package name plus ".provider", must match a FileProvider declared for the
        // app, or getUriForFile throws.
        return  FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
    }

}
