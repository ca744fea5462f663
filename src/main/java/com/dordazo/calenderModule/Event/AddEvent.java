package com.dordazo.calenderModule.Event;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.OfflineClassTeachers;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineOwnerResponse;
import com.dordazo.DataUtils.OfflineStandardResponse;
import com.dordazo.DataUtils.OfflineSubjectResponse;
import com.dordazo.DataUtils.OfflineSubjectTeachers;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.AudienceObj;
import com.dordazo.calenderModule.CustomizeAudience1;
import com.dordazo.calenderModule.EventDetails;
import com.dordazo.calenderModule.GooglePlaces;
import com.dordazo.calenderModule.adapter.AdapterCustomiseUploadData;
import com.dordazo.calenderModule.templetModule.TemplateListingActivity;
import com.dordazo.calenderModule.utill.AlarmReceiver;
import com.dordazo.calenderModule.utill.AlarmUtil;
import com.dordazo.calenderModule.utill.DataBaseHelper;
import com.dordazo.calenderModule.utill.MultipartRequestJson;
import com.dordazo.calenderModule.utill.RealPathUtil;
import com.dordazo.calenderModule.utill.SyncProcess;
import com.dordazo.classroom.utill.Constants;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.utils.Utils;
import com.dordazo.webservice.OnResponseListener;
import com.dordazo.webservice.WebServices;
import com.dordazo.webserviceConstant.MyApplication;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * Activity for creating and editing events, notes, homework, advertisements and targets.
 */
public class AddEvent extends ParentAppCompatActivity implements View.OnClickListener, TextWatcher, Response.Listener<JSONObject>, Response.ErrorListener, OnResponseListener {
    //request codes
    public static final int LOCATION_SETTING_PAGE_REQUEST_CODE = 434;
    /**
     * Request code for the CustomizeAudience1 screen. onActivityResult reads "Selection",
     * "selectedUserIds", "selectedMemberCount" and "IsSortNameWise" from its result, replacing the
     * audience that setAudienceList computed.
     */
    public static final int AUDIENCE_SELECTION_REQUEST_CODE = 123;
    /**
     * Format of the machine date kept in the date field's tag and sent or stored with the item. It
     * is fixed to an English locale so its digits and separators do not follow the device
     * language. settingFormat produces the text the user sees.
     */
    public static final SimpleDateFormat SendDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Screen codes compared with the "note" and "schedule_type" intent extras. initializeDetail
     * turns them into rightType: NOTE_SCREEN gives "2", HOMEWORK_SCREEN "4", ADVERISE_SCREEN "5"
     * and TARGET_SCREEN "14". Any other value keeps the event default "1".
     */
    public static final int NOTE_SCREEN = 1,HOMEWORK_SCREEN=2, ADVERISE_SCREEN=5,TARGET_SCREEN=21;
    /**
     * The tvDialogClassOK branch of onClick clears this list and sets it to null when the class
     * selection text changes. Because it is static, a value survives across instances of this
     * activity until that happens.
     */
    public static List<AudienceObj> audienceList;
    /**
     * One type word per attachment ("image", "video", "document" or "audio"), appended by the
     * result handlers in the same order as uploadFileArray. uploadPhotos uses the size of this
     * list, not of uploadFileArray, to decide how many photos may still be picked. It is reset in
     * onCreate.
     */
    public static ArrayList<String> tempArraySelectFile;
    /**
     * Attachments removed while editing. saveAndCreate joins them into one string with the list
     * brackets stripped, e.g. [a.jpg, b.pdf] becomes "a.jpg, b.pdf". The list is reset to empty in
     * onCreate.
     */
    public static ArrayList<String> deletedFiles;
    /**
     * Pending attachments as JSON objects with "type", "file_path" and "file_name". The attachment
     * buttons refuse new picks once it holds 5 entries. onCreate replaces it with an empty array,
     * and saveAndCreate stores its string form when it is not empty.
     */
    public static JSONArray uploadFileArray;
    /**
     * Audience rows rebuilt by setAudienceList from the Realm query. It is static and created only
     * in the create-mode branch of onCreate, so in edit mode it keeps whatever an earlier instance
     * left.
     */
    public static List<AudienceObj> audienceObjList;
    /**
     * Marker values stored in forConstantTime before Time() opens a picker. updateTime uses them
     * to decide whether the chosen time belongs to the start field (1) or the end field (2).
     */
    private final int startTime = 1;
    private final int endTime = 2;
    /***
     * 1=event
     * 2=note
     * 3=homework
     * 4=advertise
     */
    private int scheduleType = 1;
    private int recipientCount = 0;
    /**
     * Sort flag exchanged with CustomizeAudience1: it is sent in the intent and read back from any
     * result. It is reset to false after updateAudienceList builds a list, because that list is
     * sorted by role_id.
     */
    public boolean IsSortNameWise;
    /**
     * Several of these fields also carry a tag holding the value actually saved: the date tag is
     * yyyy-MM-dd, the time tags are HH:mm:ss, the department tag is an Integer id, the class tag
     * holds ids, the location tag is "lat_long", and in edit mode the title tag is the schedule
     * id.
     */
    private EditText etAddEventTitle, etAddEventDate, etAddEventStartTime, etAddEventEndTime, etAddEventDescription,

            etAddEventAddURL, etAddEventLocation, etAddEventCustomizeAudience, etAddEventClass,
            etAddEventDepartment, etAddEventAssignFaculty, etAddEventSubject;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. They share
     * that switch with the FilePickerConst codes, AUDIENCE_SELECTION_REQUEST_CODE,
     * LOCATION_SETTING_PAGE_REQUEST_CODE and 9001, so a new code must not reuse any of those
     * values.
     */
    final int reqCodeForImage = 1, reqCodeForCaptureImage = 2,
            reqCodeForVideo = 3, reqCodeForCaptureVideo = 4, reqCodeForDocument = 5, reqCodeForMapImage = 6, reqCodeForAudio = 7;

    /**
     * File Uri of the photo the camera writes when "Take Photo" is chosen. onActivityResult
     * reads its path for reqCodeForCaptureImage, so it must be set before that result arrives.
     */
    private Uri outputFileURI;
    private Button btAddEventSaveLater,
            btAddEventImage, btAddeventVideo, btAddEventDocument, btAddEventAudio, btAddEventSave;
    private TextView tvAddEventStartTime, tvAddEventDescriptionCount, tvAddEventSms, tvAddEventTime;
    private LinearLayout llStartTime;
    private LinearLayout llNotificationLayout, llAddEventClassAudience, llAddEventLocation, llAddEventEndTime, llAddEventLastAll;
    private ImageView btnAddEventAttachmentImage, btnAddEventAttachmentVideo, btnAddEventAttachmentDocument,
            btnAddEventAttachmentAudio;
    private View viewBetweenTime;
    private ListView lvAddEventList, lvAddEvent;
    private AdapterCustomiseUploadData adapter;
    /**
     * Created by insertData each time it writes a row to the local "event" table.
     */
    private DataBaseHelper dbHelper;
    private CheckBox cbElementSendNonApp;
    /**
     * Number of SMS parts needed for title plus description, kept current by the text watchers
     * through countMsg. It starts at 1 because even an empty message counts as one part.
     */
    private int smsPartCount = 1;
    private CommonUtil commonUtil = new CommonUtil();
    /**
     * The selection dialog shown most recently. Every open*Dialog method and updateFacultyList
     * overwrite it, and the OK, Cancel and row-click handlers dismiss whatever it holds, so only
     * one selection dialog is expected to be open at a time.
     */
    private AlertDialog alert;
    /**
     * Set to 1 when the subject field reads "Class Wise" at the moment it is clicked, otherwise 0.
     */
    private int tag = 0;

    /**
     * Selected class ids as strings. updateClassList appends to it, the class dialog's OK replaces
     * it, and updateSubjectList, updateFacultyList, updateAudienceList and saveAndCreate read it.
     * It is created only in the create-mode branch of onCreate.
     */
    private List<String> selectedClassList;
    /**
     * Text name of the item kind, set by initializeDetail to "note", "homework", "advertise" or
     * "target"; "event" is the default.
     */
    public String schedualeType = "event";
    public String TAG = "AddEvent";
    private TextView txtChooseTemplate;
    private AdapterClass adapterStandards;
    private EditText etSelectStandard;
    private WebServices webServices;
    private JSONArray jsonArrayAudience;
    /**
     * Holds startTime or endTime. onClick sets it just before calling Time() so that updateTime
     * writes the picked time into the right field.
     */
    private int forConstantTime;
    /**
     * Right code that a classroom's "rights" string must contain for the class to be offered.
     * saveAndCreate also sends it as the schedule type of a new item. "1" is the event default.
     */
    private String rightType = "1";
    private SimpleDateFormat dateFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Display format of the date field. updateTime also formats the current time with it and
     * compares that text with the field to tell whether the chosen date is today.
     */
    public SimpleDateFormat settingFormat = new SimpleDateFormat("dd-MMM-yyyy");
    private List<OfflineDepartmentResponse> departmentResponseList;
    /**
     * Copies of every department of the institute, filled in onCreate. openStandardSelectionDialog
     * searches it by the department tag.
     */
    private RealmList<OfflineDepartmentResponse> departmentList;
    /**
     * The same department copies as departmentList, held as a list and shown as the rows of the
     * department dialog.
     */
    private ArrayList<OfflineDepartmentResponse> departmentResponseArrayList;
    /**
     * Parallel lists read by the tvDialogClassOK branch of onClick and matched by index: the first
     * holds the class names shown in the field, the second the ids stored in its tag.
     */
    private ArrayList<String> classSelectesValues, classSelectesValues1;
    private List<String> selectedSubjectList;
    private RealmResults<OfflineUserResponse> offlineUserResponses = null;
    private RealmQuery<OfflineUserResponse> offlineUserResponsesQuery = null;
    private RealmList<OfflineDepartmentResponse> departmentResponses = new RealmList<>();
    /**
     * Lengths of the title and the description, which the watchers add together to size the SMS.
     * totalMemberCount is the number of selected recipients, compared with the SMS balance on
     * save.
     */
    private int titleCount = 0, descriptionCount = 0, totalMemberCount = 0;
    /**
     * Comma-terminated list of selected institute user ids, e.g. "12,15,". saveAndCreate drops the
     * final character before storing it.
     */
    private StringBuilder selectedAudienceIdList;
    /**
     * Standard ids chosen in the standard dialog, as strings. updateClassList runs one classroom
     * query per entry.
     */
    private ArrayList<String> selectedStandardId = new ArrayList<>();
    /**
     * Adapter of the open class dialog. The dialog's OK handler reads the selection from it, so it
     * must be the adapter that openClassSelectionDialog attached.
     */
    AdapterClass classAdapter = null;
    private AdapterClass subjectAdapter;
    List<OfflineClassroomResponse> offlineClassList = new ArrayList<>();
    /**
     * The department currently chosen, set by updateDepartmentList or by a department row click.
     * openClassSelectionDialog and the standard dialog's OK read its classrooms.
     */
    private OfflineDepartmentResponse offlineDepartmentResponseSelected;
    private List<OfflineStandardResponse> offlineStandardResponseList;
    public EditText etAddEventNotifications, etAddEventSms;
    /**
     * Seeded with the clock so that generateRandomColor gives a different sequence on each launch.
     */
    final Random mRandom = new Random(System.currentTimeMillis());
    /**
     * Holds the chosen event date. It starts at the current moment, datePicker opens on it and
     * writes the picked day back, so reopening the picker shows the last choice.
     */
    final Calendar mCalendar = Calendar.getInstance();
    /**
     * Photo paths passed to and returned by the photo picker. uploadPhotos clears it before each
     * pick so earlier choices are not shown as preselected.
     */
    private ArrayList<String> photosPath = new ArrayList<>();

    /**
     * Binds views and listeners, then runs initializeDetail before anything reads rightType. It
     * then requests the SMS balance, fills today's date and the current time as defaults, and
     * either loads the edited item or preselects the saved department. The title and description
     * watchers are added last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        departmentList = new RealmList<>();
        departmentResponseArrayList = new ArrayList<>();
        classSelectesValues = new ArrayList<>();
        classSelectesValues1 = new ArrayList<>();
        tempArraySelectFile = new ArrayList<>();
        departmentResponseList = new ArrayList<>();
        deletedFiles = new ArrayList<>();
        btAddEventSaveLater = (Button) findViewById(R.id.btAddEventSaveLater);

        etAddEventDate = (EditText) findViewById(R.id.etAddEventDate);
        etAddEventTitle = (EditText) findViewById(R.id.etAddEventTitle);
        tvAddEventStartTime = (TextView) findViewById(R.id.tvAddEventStartTime);
        etAddEventDescription = (EditText) findViewById(R.id.etAddEventDescription);
        llStartTime = (LinearLayout) findViewById(R.id.llStartTime);
        etAddEventStartTime = (EditText) findViewById(R.id.etAddEventStartTime);
        etAddEventEndTime = (EditText) findViewById(R.id.etAddEventEndTime);
        etAddEventNotifications = (EditText) findViewById(R.id.etAddEventNotifications);
        etAddEventSms = (EditText) findViewById(R.id.etAddEventSms);
        btnAddEventAttachmentImage = (ImageView) findViewById(R.id.btnAddEventAttachmentImage);
        btnAddEventAttachmentImage.setOnClickListener(this);
        btnAddEventAttachmentVideo = (ImageView) findViewById(R.id.btnAddEventAttachmentVideo);
        btnAddEventAttachmentVideo.setOnClickListener(this);
        etAddEventAssignFaculty = (EditText) findViewById(R.id.etAddEventAssignFaculty);
        etAddEventAssignFaculty.setOnClickListener(this);
        etAddEventAssignFaculty.setVisibility(View.GONE);
        btnAddEventAttachmentDocument = (ImageView) findViewById(R.id.btnAddEventAttachmentDocument);
        btnAddEventAttachmentDocument.setOnClickListener(this);
        btnAddEventAttachmentAudio = (ImageView) findViewById(R.id.btnAddEventAttachmentAudio);
        btnAddEventAttachmentAudio.setOnClickListener(this);
        llNotificationLayout = (LinearLayout) findViewById(R.id.llNotificationLayout);
        llAddEventClassAudience = (LinearLayout) findViewById(R.id.llAddEventClassAudience);
        etAddEventLocation = (EditText) findViewById(R.id.etAddEventLocation);
        etAddEventAddURL = (EditText) findViewById(R.id.etAddEventAddURL);
        etAddEventCustomizeAudience = (EditText) findViewById(R.id.etAddEventCustomizeAudience);
        btAddEventSave = (Button) findViewById(R.id.btAddEventSave);
        viewBetweenTime = findViewById(R.id.viewBetweenTime);
        llAddEventLocation = (LinearLayout) findViewById(R.id.llAddEventLocation);
        llAddEventEndTime = (LinearLayout) findViewById(R.id.llAddEventEndTime);
        llAddEventLastAll = (LinearLayout) findViewById(R.id.llAddEventLastAll);
        tvAddEventTime = (TextView) findViewById(R.id.tvAddEventTime);
        tvAddEventDescriptionCount = (TextView) findViewById(R.id.tvAddEventDescriptionCount);
        tvAddEventSms = (TextView) findViewById(R.id.tvAddEventSms);
        lvAddEventList = (ListView) findViewById(R.id.lvAddEventList);
        lvAddEvent = (ListView) findViewById(R.id.lvAddEvent);
        btAddEventImage = (Button) findViewById(R.id.btAddEventImage);
        btAddeventVideo = (Button) findViewById(R.id.btAddEventVideo);
        btAddEventDocument = (Button) findViewById(R.id.btAddEventDocument);
        btAddEventAudio = (Button) findViewById(R.id.btAddEventAudio);
        cbElementSendNonApp = (CheckBox) findViewById(R.id.cbElementSendNonApp);
        etSelectStandard = (EditText) findViewById(R.id.etSelectStandard);
        // Tag 0 marks "no standard chosen". updateStandard resets the tag the same way whenever
        // the department changes.
        etSelectStandard.setTag(0);
        etSelectStandard.setOnClickListener(this);

        webServices = new WebServices(this);
        // Both tags start as "0", so the (String) casts in notificationTime, isBalanceSufficient
        // and saveAndCreate find a value even if the user never opens these dialogs.
        etAddEventNotifications.setTag("0");
        etAddEventSms.setTag("0");
        btAddEventImage.setOnClickListener(this);
        btAddeventVideo.setOnClickListener(this);
        btAddEventDocument.setOnClickListener(this);
        btAddEventAudio.setOnClickListener(this);
        etAddEventDate.setOnClickListener(this);
        btAddEventSaveLater.setOnClickListener(this);
        etAddEventStartTime.setOnClickListener(this);
        etAddEventEndTime.setOnClickListener(this);
        etAddEventNotifications.setOnClickListener(this);
        etAddEventSms.setOnClickListener(this);
        etAddEventLocation.setOnClickListener(this);
        cbElementSendNonApp.setVisibility(View.GONE);
        tvAddEventTime.setText(getString(R.string.event_date_time));
        llAddEventEndTime.setVisibility(View.GONE);
        tvAddEventStartTime.setText(getString(R.string.event_time));
        btAddEventSave.setOnClickListener(this);

        etAddEventClass = (EditText) findViewById(R.id.etAddEventClass);
        etAddEventDepartment = (EditText) findViewById(R.id.etAddEventDepartment);
        etAddEventSubject = (EditText) findViewById(R.id.etAddEventSubject);
        etAddEventSubject.setOnClickListener(this);
        // In announcement mode the class and audience fields are not made clickable here.
        // initializeDetail re-enables them only when "isMessage" is also set; otherwise the class
        // comes fixed from the intent.
        if (!getIntent().getBooleanExtra("isForAnnounce", false)) {
            etAddEventClass.setOnClickListener(this);
            etAddEventCustomizeAudience.setOnClickListener(this);
        }

        // The static array is replaced rather than cleared, so each screen starts with no
        // attachments.
        uploadFileArray = new JSONArray();
        // Must run before the department preselection below, because it sets rightType, which
        // updateClassList uses to filter classrooms by their rights.
        initializeDetail();
        // The balance request is asynchronous. Its reply arrives in onResponse(Object, ApiType,
        // ...), which rewrites the label from preferences; until then the next line shows the
        // cached "remainingBalance".
        webServices.getBalance(WebServices.ApiType.api_sms_email_balance);
        tvAddEventSms.setText(getString(R.string.balance_sms) + " " + SharedPreferenceUtil.getInt("remainingBalance", 0));
        // This activity's own watcher and the anonymous one added below both fire on every
        // description change. TextView calls watchers in the order they were added, so the later
        // one writes last and the label and smsPartCount end up based on title plus description.
        etAddEventDescription.addTextChangedListener(this);
        // The tag gets yyyy-MM-dd and the text gets dd-MMM-yyyy, both from the same instant.
        etAddEventDate.setTag(SendDateFormat.format(mCalendar.getTime()));
        etAddEventDate.setText(settingFormat.format(mCalendar.getTime()));
        etAddEventStartTime.setText(new SimpleDateFormat("hh:mm aa").format(mCalendar.getTime()));
        try {
            // The tag is derived by parsing the displayed 12-hour text back into 24-hour form with
            // seconds fixed at 00, e.g. "02:07 PM" becomes "14:07:00". A parse failure only logs
            // and leaves the tag unset.
            etAddEventStartTime.setTag(new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new SimpleDateFormat("hh:mm aa").parse(etAddEventStartTime.getText().toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // "check" marks edit mode. The item arrives as JSON and no department data is loaded.
        if (getIntent().getBooleanExtra("check", false)) {
            fillEditEventDetail();
        } else {
            // Create mode. "institute_id" must hold an integer string, because Integer.valueOf
            // throws NumberFormatException on an empty or non-numeric value.
            String instituteId = SharedPreferenceUtil.getString("institute_id", "");
            String yearId = String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0));
            int deptId = SharedPreferenceUtil.getInt("selected_dept_id", 0);
            selectedClassList = new ArrayList<>();
            selectedSubjectList = new ArrayList<>();
            selectedAudienceIdList = new StringBuilder();
            audienceObjList = new ArrayList<>();
            offlineUserResponses = new DatabaseUtils().getDepartmentFromInstituteIdResult(Integer.valueOf(instituteId));
            // Each department of each user record is copied into a new object and added to both
            // department lists, so a department listed under two users is added twice.
            for (int k = 0; k < offlineUserResponses.size(); k++) {
                departmentResponses = offlineUserResponses.get(k).getDepartments();
                for (int i = 0; i < departmentResponses.size(); i++) {
                    OfflineDepartmentResponse sub = new OfflineDepartmentResponse();

                    sub.setAudience(departmentResponses.get(i).getAudience());
                    sub.setClassrooms(departmentResponses.get(i).getClassrooms());
                    sub.setId(departmentResponses.get(i).getId());
                    sub.setName(departmentResponses.get(i).getName());
                    sub.setOwner(departmentResponses.get(i).getOwner());
                    sub.setStandards(departmentResponses.get(i).getStandards());
                    departmentList.add(sub);
                    departmentResponseArrayList.add(sub);
                    Logger.e(TAG, "onCreate: department name : " + departmentResponses.get(i).getName());
                    // The department saved as "selected_dept_id" is preselected by matching on id
                    // only. Preselecting it resets the standard and subject fields and fills the
                    // class list.
                    if (departmentResponses.get(i).getId() == deptId) {
                        updateDepartmentList(departmentResponses.get(i));
                    }
                }
            }
            // An announcement from a class card is for the class it came with, in that class's
            // department: the preselection above empties the class field, which has no tap
            // handler in this mode.
            String announcedClassId = getIntent().getStringExtra("class_id");
            for (int i = 0; announcedClassId != null && i < departmentList.size(); i++) {
                if (departmentList.get(i).getClassrooms().where().equalTo("class_id", Integer.parseInt(announcedClassId)).findAll().size() > 0) {
                    updateDepartmentList(departmentList.get(i));
                    selectedClassList.add(announcedClassId);
                    etAddEventClass.setText(getIntent().getStringExtra("class_name"));
                    updateSubjectList();
                    break;
                }
            }

            // Target mode also needs a default faculty. setFacultyList reads the department tag,
            // which the preselection above has set when a saved department matched.
            if (getIntent().getIntExtra("note", 0) == TARGET_SCREEN
                    && (etAddEventDepartment.getTag() != null || !SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1"))) {
                setFacultyList();
            }
        }

        txtChooseTemplate = (TextView) findViewById(R.id.txtChooseTemplate);
        txtChooseTemplate.setPaintFlags(txtChooseTemplate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtChooseTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddEvent.this, TemplateListingActivity.class);
                // Request code 9001 returns a template; onActivityResult copies its "title" and
                // "description" into the fields.
                startActivityForResult(intent, 9001);
            }
        });


        etAddEventDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label shows the combined length over the number of parts, e.g. 20 title
                // characters and 130 description characters give "150/2". Emptying this field
                // resets the label to "0/1" even if the title still has text.
                if (s.length() > 0) {
                    descriptionCount = s.length();
                    tvAddEventDescriptionCount.setText((descriptionCount + titleCount) + "/" + countMsg(descriptionCount + titleCount));
                    smsPartCount = countMsg(descriptionCount + titleCount);
                } else {
                    descriptionCount = 0;
                    tvAddEventDescriptionCount.setText("0/1");
                    smsPartCount = 1;
                }
            }
        });

        etAddEventTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the description watcher for the title: each watcher stores its own
                // length and recomputes the label from the sum.
                if (s.length() > 0) {
                    titleCount = s.length();
                    tvAddEventDescriptionCount.setText((descriptionCount + titleCount) + "/" + countMsg(descriptionCount + titleCount));
                    smsPartCount = countMsg(descriptionCount + titleCount);
                } else {
                    titleCount = 0;
                    tvAddEventDescriptionCount.setText("0/1");
                    smsPartCount = 1;
                }
            }
        });

    }

    /**
     * Chooses the mode from "note" or "schedule_type". Note, homework and advertisement hide the
     * date, time, notification and location fields; target keeps them and shows the faculty
     * picker. Each branch sets schedualeType, scheduleType and rightType, which later decide the
     * queries and the saved fields.
     */
    private void initializeDetail() {
        // Either extra can carry the code, so the same screen codes are tested on both.
        if (getIntent().getIntExtra("note", 0) == HOMEWORK_SCREEN || getIntent().getIntExtra("note", 0) == NOTE_SCREEN || getIntent().getIntExtra("note", 0) == ADVERISE_SCREEN ||
                getIntent().getIntExtra("schedule_type", 0) == HOMEWORK_SCREEN || getIntent().getIntExtra("schedule_type", 0) == NOTE_SCREEN || getIntent().getIntExtra("schedule_type", 0) == ADVERISE_SCREEN) {
            tvAddEventStartTime.setVisibility(View.GONE);
            llStartTime.setVisibility(View.GONE);
            llAddEventEndTime.setVisibility(View.GONE);
            etAddEventDate.setVisibility(View.GONE);
            llNotificationLayout.setVisibility(View.GONE);
            viewBetweenTime.setVisibility(View.GONE);
            tvAddEventTime.setVisibility(View.GONE);
            llAddEventLocation.setVisibility(View.GONE);

            // scheduleType 2 also tells insertData and the upload paths to use today's date and
            // the current time, since these screens hide the pickers.
            if (getIntent().getIntExtra("note", 0) == NOTE_SCREEN || getIntent().getIntExtra("schedule_type", 0) == NOTE_SCREEN) {
                schedualeType = "note";
                scheduleType = 2;
                rightType = "2";
                // An announcement takes its title from the "title" extra. With "isMessage" the
                // class and audience pickers are enabled; otherwise the class name and id come
                // from "class_name" and "class_id" and the class field stays fixed.
                if(getIntent().getBooleanExtra("isForAnnounce", false)){
                    getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
                    if(getIntent().getBooleanExtra("isMessage",false)){
                        etAddEventClass.setOnClickListener(this);
                        etAddEventCustomizeAudience.setOnClickListener(this);
                    }
                    else{
                        etAddEventClass.setText(getIntent().getStringExtra("class_name"));
                        etAddEventClass.setTag(getIntent().getStringExtra("class_id"));
                    }
                }
                else {
                    getSupportActionBar().setTitle(getString(R.string.add_note));
                }
            } else if (getIntent().getIntExtra("note", 0) == HOMEWORK_SCREEN || getIntent().getIntExtra("schedule_type", 0) == HOMEWORK_SCREEN) {
                getSupportActionBar().setTitle(getString(R.string.add_homework));
                scheduleType = 3;
                rightType = "4";
                schedualeType = "homework";
            } else if (getIntent().getIntExtra("note", 0) == ADVERISE_SCREEN || getIntent().getIntExtra("schedule_type", 0) == ADVERISE_SCREEN) {
                getSupportActionBar().setTitle(getString(R.string.add_advertise));
                etAddEventAddURL.setVisibility(View.VISIBLE);
                schedualeType = "advertise";
                scheduleType = 4;
                rightType = "5";
            }
            etAddEventStartTime.setHint(getString(R.string.select_time));
        } else if (getIntent().getIntExtra("note", 0) == TARGET_SCREEN) {
            getSupportActionBar().setTitle(getString(R.string.add_target));
            schedualeType = "target";
            rightType = "14";
            etAddEventAssignFaculty.setVisibility(View.VISIBLE);
            tvAddEventTime.setText(getString(R.string.due_date_time));
            tvAddEventStartTime.setText(getString(R.string.due_time));
            llNotificationLayout.setVisibility(View.VISIBLE);
            llAddEventEndTime.setVisibility(View.GONE);
            llAddEventLocation.setVisibility(View.GONE);
            btAddEventSaveLater.setVisibility(View.GONE);
        }
    }

    /**
     * Edit mode. Reads the "json" extra and fills every field with its display text and its tag
     * value. Class and audience are hidden and are not validated on save, and "save later" is
     * hidden. The title bar text follows "schedule_type".
     */
    private void fillEditEventDetail() {
        try {
            llAddEventClassAudience.setVisibility(View.GONE);
            JSONObject object = new JSONObject(getIntent().getStringExtra("json"));
            etAddEventTitle.setText(object.optString("title"));
            btAddEventSaveLater.setVisibility(View.GONE);
            // The schedule id is kept on the title's tag; saveAndCreate reads it back as the id of
            // the item being edited.
            etAddEventTitle.setTag(object.optString("schedule_id"));
            etAddEventDescription.setText(object.optString("description"));
            etAddEventLocation.setText(object.optString("address"));
            // Stored as "lat_long" so that saveAndCreate can split it on "_" into latitude and
            // longitude.
            etAddEventLocation.setTag(object.optString("e_lat") + "_" + object.optString("e_long"));
            // The server date is parsed with one CommonUtil format and shown with another, while
            // the tag keeps the raw server string.
            etAddEventDate.setText(com.dordazo.classroom.utill.CommonUtil.settingFormat.format(com.dordazo.classroom.utill.CommonUtil.gettingFormat.parse(object.optString("schedule_date"))));
            etAddEventDate.setTag(object.optString("schedule_date"));
            etAddEventAddURL.setText(object.optString("web_url"));
            // Times arrive as HH:mm:ss and are shown as hh:mm aa.
            etAddEventStartTime.setText(new SimpleDateFormat("hh:mm aa").format(new SimpleDateFormat("HH:mm:ss").parse(object.optString("start_time"))));
            etAddEventStartTime.setTag(object.optString("start_time"));//09:20:00
            etAddEventNotifications.setTag(object.optString("notify_at"));

            // These are the same codes that notificationTime turns into alarm offsets: 1 is 5
            // minutes, 2 is 15 minutes, 3 is one hour, 4 is one day and 5 is fifteen days. Any
            // other code leaves the text empty while the tag keeps the raw value.
            switch (object.optInt("notify_at")) {
                case 2:
                    etAddEventNotifications.setText("15 min Before");
                    break;
                case 1:
                    etAddEventNotifications.setText("5 min Before");
                    break;
                case 3:
                    etAddEventNotifications.setText("1 hour Before");
                    break;
                case 4:
                    etAddEventNotifications.setText("1 day Before");
                    break;
                case 5:
                    etAddEventNotifications.setText("15 day Before");
                    break;

            }

            etAddEventEndTime.setTag(object.optString("end_time"));
            etAddEventEndTime.setText(new SimpleDateFormat("hh:mm aa").format(new SimpleDateFormat("HH:mm:ss").parse(object.optString("end_time"))));
            // Existing attachments go into lvAddEvent, which is separate from lvAddEventList, the
            // list of attachments picked during this session.
            JSONArray array = object.optJSONArray("attachment");
            AdapterCustomiseUploadData savedFiles = new AdapterCustomiseUploadData(this, array, false, "AddEvent");
            lvAddEvent.setVisibility(View.VISIBLE);
            lvAddEvent.setAdapter(savedFiles);
            // Here the "schedule_type" screen codes label note, homework, advertisement and
            // target; any other value is treated as an event.
            if (getIntent().getIntExtra("schedule_type", 0) == NOTE_SCREEN) {
                getSupportActionBar().setTitle("Edit Note");
            } else if (getIntent().getIntExtra("schedule_type", 0) == HOMEWORK_SCREEN) {
                getSupportActionBar().setTitle("Edit Homework");
            } else if (getIntent().getIntExtra("schedule_type", 0) == ADVERISE_SCREEN) {
                getSupportActionBar().setTitle("Edit Advertise");
            } else if (getIntent().getIntExtra("schedule_type", 0) == TARGET_SCREEN) {
                getSupportActionBar().setTitle("Edit Target");
                llNotificationLayout.setVisibility(View.GONE);
                tvAddEventTime.setText("Due Date and Time");
                tvAddEventStartTime.setText("Due Time");
                llNotificationLayout.setVisibility(View.GONE);
                llAddEventEndTime.setVisibility(View.GONE);
                llAddEventLocation.setVisibility(View.GONE);
                btAddEventSaveLater.setVisibility(View.GONE);
            } else {
                getSupportActionBar().setTitle("Edit Event");
            }
        } catch (JSONException | ParseException e) {
            // A JSON or date parse failure stops filling at that point, so the fields after it
            // keep the defaults set in onCreate.
            e.printStackTrace();
        }
    }

    /**
     * A null department is ignored. The department tag is set to the Integer id:
     * openStandardSelectionDialog and the adapter cast it back to Integer, while the other methods
     * parse its string form.
     */
    private void updateDepartmentList(OfflineDepartmentResponse department) {
        if (department != null) {
            offlineDepartmentResponseSelected = department;
            etAddEventDepartment.setText(department.getName());
            etAddEventDepartment.setTag(department.getId());
            // The department field gets its click listener only here, so it stays inert until a
            // department has been preselected.
            etAddEventDepartment.setOnClickListener(this);
            updateStandard(department);
        }
    }

    /**
     * A department change clears the standard and subject choices, shows the standard picker only
     * if the department has standards, and then refreshes the class list.
     */
    private void updateStandard(OfflineDepartmentResponse departmentResponseSelected) {
        if (departmentResponseSelected != null) {
            RealmList<OfflineStandardResponse> offlineStandardResponses = departmentResponseSelected.getStandards();

            // With no standards the picker is hidden. Later code then reads subjects instead of
            // subjects2, and the class lookup skips the standard filter.
            if (offlineStandardResponses == null || offlineStandardResponses.size() == 0) {
                Logger.i(TAG, "updateStandard: >>>>>>  Standard is empty");
                etSelectStandard.setVisibility(View.GONE);
                etSelectStandard.setText("");
                etSelectStandard.setTag(0);
            } else {
                etAddEventClass.setHint(getString(R.string.select_class));
                etSelectStandard.setVisibility(View.VISIBLE);
                etSelectStandard.setText("");
                etSelectStandard.setTag(0);
            }
            etAddEventSubject.setText("");
            etAddEventSubject.setHint(getString(R.string.select_subject));
            etAddEventSubject.setTag(0);
            updateClassList(departmentResponseSelected);
        }
    }

    /**
     * Looks up the classrooms for each selected standard id, optionally narrows them, and appends
     * their ids to selectedClassList; the class field then shows "all classes" if anything was
     * found. With no standard selected, nothing is queried.
     */
    private void updateClassList(OfflineDepartmentResponse departmentObject) {
        if (departmentResponseList != null) {
            RealmList<OfflineClassroomResponse> listStandard = new RealmList<>();
            RealmList<OfflineClassroomResponse> listStandard1 = new RealmList<>();
            Intent intent = getIntent();
            if (intent.getIntExtra("note", 0) == TARGET_SCREEN) {
                for (int j = 0; j < selectedStandardId.size(); j++) {
                    // Each query matches the standard id or the standard id -999 and keeps rooms
                    // whose "rights" contain rightType. A second query on those results keeps only
                    // positive class ids.
                    RealmResults<OfflineClassroomResponse> offlineClassroomResponses = departmentObject.getClassrooms().where()
                            .equalTo("standard_id", Integer.parseInt(selectedStandardId.get(j))).or()
                            .equalTo("standard_id", Integer.parseInt(-999 + ""))
                            .contains("rights", rightType)
                            .findAll().where().greaterThan("class_id", 0).findAll();
                    listStandard.addAll(offlineClassroomResponses);
                }
            } else {
                for (int j = 0; j < selectedStandardId.size(); j++) {
                    RealmResults<OfflineClassroomResponse> offlineClassroomResponses = departmentObject.getClassrooms().where()
                            .equalTo("standard_id", Integer.parseInt(selectedStandardId.get(j))).or()
                            .equalTo("standard_id", Integer.parseInt(-999 + ""))
                            .contains("rights", rightType)
                            .findAll().where().greaterThan("class_id", 0).findAll();
                    listStandard.addAll(offlineClassroomResponses);
                }
            }

            // When the standard picker is visible, rooms matched only through -999 are dropped.
            // For example, a selection of {"3"} with results for standards 3 and -999 keeps only
            // the first.
            if (etSelectStandard.getVisibility() == View.VISIBLE) {
                for (int j = 0; j < listStandard.size(); j++) {
                    if (selectedStandardId.contains(listStandard.get(j).getStandard_id() + "")) {
                        listStandard1.add(listStandard.get(j));
                    }
                }
                listStandard.clear();
                listStandard.addAll(listStandard1);
            }
            // The list is cleared first, so only ids of the current selection stay in
            // selectedClassList.
            selectedClassList.clear();
            for (int i = 0; i < listStandard.size(); i++) {
                selectedClassList.add("" + listStandard.get(i).getId());
            }

            // Any id gives the "all classes" label. No id clears the field, which blocks saving
            // until a class is picked.
            if (selectedClassList.size() > 0) {
                etAddEventClass.setText(getString(R.string.all_classes));
            } else {
                etAddEventClass.setText("");
            }
        }
    }

    /**
     * Rebuilds selectedSubjectList from the classes in selectedClassList, shows the subject field
     * set to "Class Wise" when those classes have subjects, and then refreshes the audience. The
     * department is found by parsing the department tag.
     */
    private void updateSubjectList() {
        selectedSubjectList.clear();
        // Only name, owner, id, classrooms and audience are copied; standards are not read here.
        OfflineDepartmentResponse currentSelectedDepartment = new OfflineDepartmentResponse();
        for (int i = 0; i < offlineUserResponses.size(); i++) {
            departmentResponses = offlineUserResponses.get(i).getDepartments();
            for (int j = 0; j < departmentResponses.size(); j++) {

                if (departmentResponses.get(j).getId() == Integer.parseInt(etAddEventDepartment.getTag().toString())) {
                    currentSelectedDepartment.setName(departmentResponses.get(j).getName());

                    currentSelectedDepartment.setOwner(departmentResponses.get(j).getOwner());

                    currentSelectedDepartment.setId(departmentResponses.get(j).getId());

                    currentSelectedDepartment.setClassrooms(departmentResponses.get(j).getClassrooms());

                    currentSelectedDepartment.setAudience(departmentResponses.get(j).getAudience());

                }
            }

        }
        Logger.e(TAG, "updateSubjectList currentSelectedDepartment: " + currentSelectedDepartment.toString());
        RealmQuery<OfflineClassroomResponse> mQuery = currentSelectedDepartment.getClassrooms().where();
        Logger.e(TAG, "updateSubjectList mQuery: " + mQuery.toString());
        // Builds class_id = a OR b OR ... over selectedClassList, e.g. ["4","7"] gives class_id 4
        // or class_id 7. An empty list leaves the query unfiltered.
        if (selectedClassList.size() > 0) {
            for (int i = 0; i < selectedClassList.size() - 1; i++) {
                mQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(i))).or();

            }
            mQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(selectedClassList.size() - 1)));
        }
        Logger.e(TAG, "updateSubjectList: " + mQuery.toString());
        // Running a new query on the results ANDs the rights filter with the whole OR chain
        // instead of joining it to the chain's last term.
        RealmResults<OfflineClassroomResponse> offlineClassroomResponseList = mQuery.findAll()
                .where()
                .contains("rights", rightType)
                .findAll();
        if (offlineClassroomResponseList != null && offlineClassroomResponseList.size() > 0) {
            for (OfflineClassroomResponse responses : offlineClassroomResponseList) {
                // When standards are in use, subjects2 holds the relevant subjects; otherwise
                // subjects does.
                List<OfflineSubjectResponse> offlineSubjectResponses = etSelectStandard.getVisibility() == View.VISIBLE ? responses.getSubjects2() : responses.getSubjects();
                for (int j = 0; j < offlineSubjectResponses.size(); j++) {
                    // Only the "Class Wise" marker is added, once per subject, so afterwards the
                    // list holds that marker or nothing.
                    selectedSubjectList.add("Class Wise");
                }
            }
            if (selectedSubjectList.contains("Class Wise") && selectedSubjectList.size() > 0) {
                etAddEventSubject.setVisibility(View.VISIBLE);
                etAddEventSubject.setText("Class Wise");
            } else {
                etAddEventSubject.setVisibility(View.GONE);
            }
            // Reached only when some selected classroom matched; otherwise the audience from the
            // previous selection is kept.
            updateAudienceList();
        }
    }

    /**
     * Lists the standards of the department named by the department tag in a multi-select dialog
     * whose row 0 selects all. OK copies the picks into selectedStandardId, labels the field and
     * recomputes the classes. Cancel leaves the previous selection untouched because the adapter
     * works on a copy.
     */
    private void openStandardSelectionDialog() {
        final List<StandardObject> standardObjectList = new ArrayList<>();
        OfflineDepartmentResponse selectedDepartment = new OfflineDepartmentResponse();
        if (departmentList != null && departmentList.size() > 0) {
            for (int i = 0; i < departmentList.size(); i++) {
                if (departmentList.get(i).getId() == ((Integer) etAddEventDepartment.getTag()).intValue()) {
                    selectedDepartment = departmentList.get(i);
                    break;
                }
            }
        }
        // If no department matches the tag, this is the fresh object created above.
        RealmList<OfflineStandardResponse> standards = selectedDepartment.getStandards();
        if (standards != null && standards.size() > 0) {
            for (int i = 0; i < standards.size(); i++) {
                StandardObject standardObject = new StandardObject();
                standardObject.setStandardId("" + standards.get(i).getStandard_id());
                standardObject.setStandardName(standards.get(i).getStandard_name());
                standardObjectList.add(standardObject);
            }
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });
        ((TextView) view.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok));
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The adapter holds a copy seeded from selectedStandardId, so the activity's
                // selection changes only here, on OK.
                if (adapterStandards != null && adapterStandards.getUpdatedStandardList() != null) {
                    if (adapterStandards.getUpdatedStandardList().size() > 0) {
                        selectedStandardId.clear();
                        selectedStandardId.addAll(adapterStandards.getUpdatedStandardList());
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < standardObjectList.size(); i++) {
                            if (selectedStandardId.contains("" + standardObjectList.get(i).getStandardId())) {
                                sb.append(", ");
                                sb.append(standardObjectList.get(i).getStandardName());
                            }
                        }
                        // Choosing as many standards as exist shows the "all standards" label
                        // instead of the names.
                        if (selectedStandardId.size() >= standardObjectList.size()) {
                            etSelectStandard.setText(getString(R.string.allStandard));
                        } else {
                            // Each name was prefixed with ", ", so the first two characters are
                            // cut, e.g. ", A, C" becomes "A, C".
                            sb.replace(0, 2, "");
                            etSelectStandard.setText(sb.toString());
                        }
                        alert.cancel();
                    } else {
                        Toast.makeText(AddEvent.this, getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
                    }
                    // Runs on both paths inside the adapter check, including after the "select a
                    // standard" toast.
                    updateClassList(offlineDepartmentResponseSelected);
                }
            }
        });
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText(R.string.selectStandard);
        ListView lvDialogClass = (ListView) view.findViewById(R.id.lvDialogClass);
        // Adapter type 4 is the standard list; its constructor copies selectedStandardId.
        lvDialogClass.setAdapter(adapterStandards = new AdapterClass(this, standards, 4));
        CommonUtil.setListViewHeightBasedOnChildren(lvDialogClass);
        builder.setCancelable(true);
        alert = builder.create();
        alert.show();

    }

    /**
     * The field is shown only in target mode. Role "1" may pick a faculty and defaults to the
     * department owner. Other roles are locked to the signed-in user, read from "user_name" and
     * "institute_user_id".
     */
    private void setFacultyList() {
        if (getIntent().getIntExtra("note", 0) == TARGET_SCREEN) {
            etAddEventAssignFaculty.setVisibility(View.VISIBLE);
        } else {
            etAddEventAssignFaculty.setVisibility(View.GONE);
        }
        if (SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1")) {
            OfflineDepartmentResponse currentSelectedDepartment = new OfflineDepartmentResponse();
            for (int i = 0; i < offlineUserResponses.size(); i++) {
                departmentResponses = offlineUserResponses.get(i).getDepartments();
                for (int j = 0; j < departmentResponses.size(); j++) {

                    if (departmentResponses.get(j).getId() == Integer.parseInt(etAddEventDepartment.getTag().toString())) {
                        currentSelectedDepartment.setName(departmentResponses.get(j).getName());

                        currentSelectedDepartment.setOwner(departmentResponses.get(j).getOwner());

                        currentSelectedDepartment.setId(departmentResponses.get(j).getId());

                        currentSelectedDepartment.setClassrooms(departmentResponses.get(j).getClassrooms());

                        currentSelectedDepartment.setAudience(departmentResponses.get(j).getAudience());

                    }
                }

            }
            // If the department has no owner, the field keeps its previous text and tag.
            OfflineOwnerResponse offlineOwnerResponse = currentSelectedDepartment.getOwner();
            if (offlineOwnerResponse != null) {
                etAddEventAssignFaculty.setText(offlineOwnerResponse.getName());
                etAddEventAssignFaculty.setTag(String.valueOf(offlineOwnerResponse.getInstitute_user_id()));
            }
            etAddEventAssignFaculty.setEnabled(true);
            etAddEventAssignFaculty.setOnClickListener(this);
        } else {
            etAddEventAssignFaculty.setEnabled(false);
            etAddEventAssignFaculty.setText(SharedPreferenceUtil.getString("user_name", ""));
            etAddEventAssignFaculty.setTag(SharedPreferenceUtil.getString("institute_user_id", ""));
        }
    }

    /**
     * Builds the faculty candidates for a target in this order: the department owner, then the
     * class teachers of the selected classes, then the subject teachers of the selected subjects,
     * skipping ids already present. Choosing a row sets the field's text and tag and closes the
     * dialog.
     */
    private void updateFacultyList() {
        List<FacultyModel> facultyModelList = new ArrayList<>();
        FacultyModel model = new FacultyModel();
        OfflineDepartmentResponse currentSelectedDepartment = new OfflineDepartmentResponse();
        for (int i = 0; i < offlineUserResponses.size(); i++) {
            departmentResponses = offlineUserResponses.get(i).getDepartments();
            for (int j = 0; j < departmentResponses.size(); j++) {

                if (departmentResponses.get(j).getId() == Integer.parseInt(etAddEventDepartment.getTag().toString())) {
                    currentSelectedDepartment.setName(departmentResponses.get(j).getName());

                    currentSelectedDepartment.setOwner(departmentResponses.get(j).getOwner());

                    currentSelectedDepartment.setId(departmentResponses.get(j).getId());

                    currentSelectedDepartment.setClassrooms(departmentResponses.get(j).getClassrooms());

                    currentSelectedDepartment.setAudience(departmentResponses.get(j).getAudience());

                }
            }

        }

        // Department Head
        if (currentSelectedDepartment.getOwner() != null) {
            model.setFacultyId("" + currentSelectedDepartment.getOwner().getInstitute_user_id());
            // The owner, when present, is added first, so it is then the top row.
            model.setFacultyName(currentSelectedDepartment.getOwner().getName());
            facultyModelList.add(model);
        }


        // Teachers are added only when classes are selected; otherwise the dialog offers just the
        // owner.
        if (currentSelectedDepartment.getClassrooms() != null) {
            // class Teacher head
            if (selectedClassList != null && selectedClassList.size() > 0) {

                RealmQuery<OfflineClassroomResponse> mQuery = currentSelectedDepartment.getClassrooms().where();
                for (int i = 0; i < selectedClassList.size() - 1; i++) {
                    mQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(i))).or();

                }
                mQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(selectedClassList.size() - 1)));
                RealmResults<OfflineClassroomResponse> offlineClassroomResponseList;
                // In target mode only positive class ids count, as in updateClassList.
                if (getIntent().getIntExtra("note", 0) == TARGET_SCREEN) {
                    offlineClassroomResponseList = mQuery.findAll()
                            .where()
                            .contains("rights", rightType)
                            .findAll().where()
                            .greaterThan("class_id", 0).findAll();
                } else {
                    offlineClassroomResponseList = mQuery.findAll()
                            .where()
                            .contains("rights", rightType)
                            .findAll();
                }
                if (offlineClassroomResponseList != null) {
                    for (int k = 0; k < offlineClassroomResponseList.size(); k++) {
                        RealmList<OfflineClassTeachers> offlineClassTeachers = offlineClassroomResponseList.get(k).getClass_teachers();
                        if (offlineClassTeachers != null) {
                            for (int l = 0; l < offlineClassTeachers.size(); l++) {
                                FacultyModel facultyModel = new FacultyModel();
                                facultyModel.setFacultyName(offlineClassTeachers.get(l).getClassteacher_name());
                                facultyModel.setFacultyId("" + offlineClassTeachers.get(l).getInstitute_user_id());
                                if (!checkContainFaculty(facultyModelList, facultyModel))
                                    facultyModelList.add(facultyModel);
                            }
                        }

                        /*Subject Teacher Head*/
                        RealmList<OfflineSubjectResponse> offlineSubjectResponseList = offlineClassroomResponseList.get(k).getSubjects();
                        if (offlineSubjectResponseList != null) {
                            RealmQuery<OfflineSubjectResponse> query = offlineSubjectResponseList.where();
                            // The "Class Wise" marker counts with or without a leading or trailing
                            // space. With the marker, every subject of the class contributes
                            // teachers; without it, only the subject_id values in
                            // selectedSubjectList do, e.g. ["4","9"] gives subject 4 or subject 9.
                            if (!selectedSubjectList.contains("Class Wise") && !selectedSubjectList.contains(" Class Wise") && !selectedSubjectList.contains(" Class Wise ") && !selectedSubjectList.contains("Class Wise ")) {
                                if (selectedSubjectList != null && selectedSubjectList.size() > 0) {
                                    for (int i = 0; i < selectedSubjectList.size() - 1; i++) {
                                        query.equalTo("subject_id", Integer.valueOf(selectedSubjectList.get(i))).or();

                                    }
                                    query.equalTo("subject_id", Integer.valueOf(selectedSubjectList.get(selectedSubjectList.size() - 1)));
                                }
                            }

                            RealmResults<OfflineSubjectResponse> offlineSubjectResponses = query.findAll();
                            if (offlineSubjectResponses != null) {
                                for (int m = 0; m < offlineSubjectResponses.size(); m++) {
                                    RealmList<OfflineSubjectTeachers> offlineSubjectTeachersList = offlineSubjectResponses.get(m).getSubject_teachers();
                                    if (offlineSubjectTeachersList != null) {
                                        for (int n = 0; n < offlineSubjectTeachersList.size(); n++) {
                                            FacultyModel facultyModel = new FacultyModel();
                                            facultyModel.setFacultyName(offlineSubjectTeachersList.get(n).getSubjectteacher_name());
                                            facultyModel.setFacultyId("" + offlineSubjectTeachersList.get(n).getInstitute_user_id());
                                            // checkContainFaculty compares ids ignoring case, so a
                                            // teacher of several classes or subjects appears only
                                            // once.
                                            if (!checkContainFaculty(facultyModelList, facultyModel))
                                                facultyModelList.add(facultyModel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText("Select Faculty");
        ListView lvDialogClass = (ListView) view.findViewById(R.id.lvDialogClass);
        // Type 3 rows have no checkboxes; tapping a row selects it.
        lvDialogClass.setAdapter(new AdapterClass(facultyModelList, this, true));
        CommonUtil.setListViewHeightBasedOnChildren(lvDialogClass);
        builder.setCancelable(true);
        alert = builder.create();
        alert.show();
    }

    /**
     * Single-choice dialog with no OK button; a row click in the adapter sets the department and
     * closes the dialog.
     */
    private void openDepartmentSelectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText("Select Department");
        ListView lvDialogClass = (ListView) view.findViewById(R.id.lvDialogClass);
        lvDialogClass.setAdapter(new AdapterClass(this, departmentResponseArrayList));
        CommonUtil.setListViewHeightBasedOnChildren(lvDialogClass);
        builder.setCancelable(true);
        alert = builder.create();
        alert.show();
    }

    /**
     * Collects the classrooms allowed by rightType (and by the selected standards when the
     * standard picker is visible), removes duplicates, and shows a multi-select dialog with a
     * "Select All" row. OK requires at least one class, labels the field, then refreshes subjects
     * (which also refreshes the audience) and then the faculty.
     */
    private void openClassSelectionDialog() {
        OfflineDepartmentResponse currentSelectedDepartment = offlineDepartmentResponseSelected;
        offlineClassList.clear();
        RealmResults<OfflineClassroomResponse> offlineClassList1;
        // Unlike updateClassList, no positive class_id filter is applied here, so classes with
        // non-positive ids can be offered. checkWheterAllGuestClassOrNot handles a pick made only
        // of those.
        if (getIntent().getIntExtra("note", 0) == TARGET_SCREEN) {
            if (etSelectStandard.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < selectedStandardId.size(); i++) {
                    offlineClassList1 = currentSelectedDepartment.getClassrooms().where()
                            .equalTo("standard_id", Integer.parseInt(selectedStandardId.get(i))).or()
                            .equalTo("standard_id", Integer.parseInt("-999"))
                            .contains("rights", rightType)
                            .findAll();

                    if (offlineClassList1 != null) {
                        offlineClassList.addAll(offlineClassList1);
                    }
                }
            } else {
                offlineClassList1 = currentSelectedDepartment.getClassrooms().where()
                        .contains("rights", rightType)
                        .findAll();
                if (offlineClassList1 != null) {
                    offlineClassList.addAll(offlineClassList1);
                }
            }
        } else {

            if (etSelectStandard.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < selectedStandardId.size(); i++) {
                    offlineClassList1 = currentSelectedDepartment.getClassrooms().where()
                            .equalTo("standard_id", Integer.parseInt(selectedStandardId.get(i))).or()
                            .equalTo("standard_id", Integer.parseInt("-999"))
                            .contains("rights", rightType)
                            .findAll();
                    if (offlineClassList1 != null) {
                        offlineClassList.addAll(offlineClassList1);
                    }
                }
            } else {
                offlineClassList1 = currentSelectedDepartment.getClassrooms().where()
                        .contains("rights", rightType)
                        .findAll();
                if (offlineClassList1 != null) {
                    offlineClassList.addAll(offlineClassList1);
                }
            }

        }

        // A class returned for several standards would appear twice; ClassObj equality on id and
        // name folds such duplicates.
        Set<ClassObj> set = new HashSet<>();
        for (int i = 0; i < offlineClassList.size(); i++) {
            ClassObj classObj = new ClassObj();
            classObj.setClassId(offlineClassList.get(i).getId());
            classObj.setClassName(offlineClassList.get(i).getName());
            set.add(classObj);
        }
        offlineClassList.clear();
        // HashSet order is unspecified, so the dialog rows need not follow the query order.
        List list = new ArrayList(set);
        for (int i = 0; i < list.size(); i++) {
            Logger.i(TAG, "openSubjectSelectionDialog: id >> " + ((ClassObj) list.get(i)).getClassId());
            Logger.i(TAG, "openSubjectSelectionDialog: name >> " + ((ClassObj) list.get(i)).getClassName());
            OfflineClassroomResponse res = new OfflineClassroomResponse();
            res.setClass_id((((ClassObj) list.get(i)).getClassId()));
            res.setClass_name(((ClassObj) list.get(i)).getClassName());
            offlineClassList.add(res);
        }

        if (offlineClassList != null && offlineClassList.size() > 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(view);
            view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                }
            });
            view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);


            view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter worked on a copy of selectedClassList; only OK replaces the
                    // activity's list.
                    selectedClassList = classAdapter.getSelectedClassList();
                    if (selectedClassList.size() == 0) {
                        Toast.makeText(AddEvent.this, "Please Select Class", Toast.LENGTH_SHORT).show();
                    } else {
                        alert.dismiss();
                        // Picking every offered class shows "All Class" instead of the names.
                        if (offlineClassList.size() == selectedClassList.size()) {
                            etAddEventClass.setText("All Class");
                        } else {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < offlineClassList.size(); i++) {
                                if (selectedClassList.contains("" + offlineClassList.get(i).getId())) {
                                    if (sb.length() > 0) {
                                        sb.append(",");
                                    }
                                    sb.append(offlineClassList.get(i).getName());
                                }
                            }
                            etAddEventClass.setText(sb.toString());
                        }
                        // Subjects are refreshed first: updateSubjectList resets
                        // selectedSubjectList and refreshes the audience before setFacultyList
                        // runs.
                        updateSubjectList();
                        setFacultyList();
                    }
                }
            });

            ((TextView) view.findViewById(R.id.tvDialogClass)).setText("Select Class");
            ListView lvDialogClass = (ListView) view.findViewById(R.id.lvDialogClass);
            // Kept in classAdapter so that the OK handler above can read its selection.
            lvDialogClass.setAdapter(classAdapter = new AdapterClass(offlineClassList, this));
            CommonUtil.setListViewHeightBasedOnChildren(lvDialogClass);

            builder.setCancelable(true);
            alert = builder.create();
            alert.show();
        } else {
            // When nothing is offered for this rights code and standard choice, a notice dialog is
            // shown instead.
            Utility.openNoClassDialog(this);
        }
    }

    /**
     * Uses the same department lookup and class query as updateSubjectList, but collects the real
     * subject rows, folds duplicates through SubjectData and shows them under a "Class Wise" row.
     * selectedClassList must hold at least one id, because reading its last element throws on an
     * empty list.
     */
    private void openSubjectSelectionDialog() {

        OfflineDepartmentResponse currentSelectedDepartment = new OfflineDepartmentResponse();
        for (int i = 0; i < offlineUserResponses.size(); i++) {
            departmentResponses = offlineUserResponses.get(i).getDepartments();
            for (int j = 0; j < departmentResponses.size(); j++) {

                if (departmentResponses.get(j).getId() == Integer.parseInt(etAddEventDepartment.getTag().toString())) {
                    currentSelectedDepartment.setName(departmentResponses.get(j).getName());

                    currentSelectedDepartment.setOwner(departmentResponses.get(j).getOwner());

                    currentSelectedDepartment.setId(departmentResponses.get(j).getId());

                    currentSelectedDepartment.setClassrooms(departmentResponses.get(j).getClassrooms());

                    currentSelectedDepartment.setAudience(departmentResponses.get(j).getAudience());

                }
            }

        }
        RealmQuery<OfflineClassroomResponse> mQuery = currentSelectedDepartment.getClassrooms().where();
        for (int i = 0; i < selectedClassList.size() - 1; i++) {
            mQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(i))).or();

        }
        mQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(selectedClassList.size() - 1)));
        RealmResults<OfflineClassroomResponse> offlineClassroomResponseList1;
        if (getIntent().getIntExtra("note", 0) == TARGET_SCREEN) {
            offlineClassroomResponseList1 = mQuery.findAll()
                    .where()
                    .contains("rights", rightType)
                    .findAll().where()
                    .greaterThan("class_id", 0).findAll();
        } else {
            offlineClassroomResponseList1 = mQuery.findAll()
                    .where()
                    .contains("rights", rightType)
                    .findAll();
        }

        // Takes subjects2 or subjects depending on whether the standard picker is visible, as in
        // updateSubjectList.
        List<OfflineSubjectResponse> subjectList = new ArrayList<>();

        if (offlineClassroomResponseList1 != null) {
            for (OfflineClassroomResponse responses : offlineClassroomResponseList1) {
                List<OfflineSubjectResponse> offlineSubjectResponses = etSelectStandard.getVisibility() == View.VISIBLE ? responses.getSubjects2() : responses.getSubjects();
                subjectList.addAll(offlineSubjectResponses);
            }
        }

        // The same subject from several classes collapses to one row, because SubjectData equality
        // is on id and name.
        Set<SubjectData> set = new HashSet<>();
        for (int i = 0; i < subjectList.size(); i++) {
            SubjectData subjectData = new SubjectData();
            subjectData.setId(subjectList.get(i).getId());
            subjectData.setSubjectName(subjectList.get(i).getName());
            set.add(subjectData);
        }

        subjectList.clear();
        List list = new ArrayList(set);
        for (int i = 0; i < list.size(); i++) {
            Logger.i(TAG, "openSubjectSelectionDialog: id >> " + ((SubjectData) list.get(i)).getId());
            Logger.i(TAG, "openSubjectSelectionDialog: name >> " + ((SubjectData) list.get(i)).getSubjectName());
            OfflineSubjectResponse res = new OfflineSubjectResponse();
            res.setSubject_id(((SubjectData) list.get(i)).getId());
            res.setSubject_name(((SubjectData) list.get(i)).getSubjectName());
            subjectList.add(res);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);


        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's copy becomes selectedSubjectList only on OK.
                selectedSubjectList = subjectAdapter.getSelectedSubjectList();
                if (selectedSubjectList.size() == 0) {
                    Toast.makeText(AddEvent.this, "Please select subject", Toast.LENGTH_SHORT).show();
                } else {
                    alert.dismiss();

                    // A list that starts with "Class Wise" holds only that marker, because the
                    // adapter clears everything else when the marker is chosen.
                    if (selectedSubjectList.get(0).equals("Class Wise")) {
                        etAddEventSubject.setText("Class Wise");

                    } else {

                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < subjectList.size(); i++) {
                            if (selectedSubjectList.contains("" + subjectList.get(i).getId())) {
                                if (sb.length() > 0) {
                                    sb.append(",");
                                }
                                sb.append(subjectList.get(i).getName());
                            }
                        }
                        etAddEventSubject.setText(sb.toString());
                    }
                    // The audience depends on the subjects, so it is recomputed after every
                    // accepted change.
                    updateAudienceList();
                }
            }
        });

        ((TextView) view.findViewById(R.id.tvDialogClass)).setText("Select Subject");
        ListView lvDialogClass = (ListView) view.findViewById(R.id.lvDialogClass);
        // The constructor's third argument becomes the adapter type, so 2 makes this a subject
        // list.
        lvDialogClass.setAdapter(subjectAdapter = new AdapterClass(subjectList, this, 2));
        CommonUtil.setListViewHeightBasedOnChildren(lvDialogClass);
        builder.setCancelable(true);
        alert = builder.create();
        alert.show();
    }

    /**
     * Finds the selected department's audience records whose classrooms include any selected
     * class, narrows them to the chosen subjects unless "Class Wise" is chosen, sorts them by
     * role_id and passes them to setAudienceList. With no class selected, the audience text is
     * cleared instead.
     */
    private void updateAudienceList() {

        OfflineDepartmentResponse currentSelectedDepartment = new OfflineDepartmentResponse();
        for (int i = 0; i < offlineUserResponses.size(); i++) {
            departmentResponses = offlineUserResponses.get(i).getDepartments();
            for (int j = 0; j < departmentResponses.size(); j++) {

                if (departmentResponses.get(j).getId() == Integer.parseInt(etAddEventDepartment.getTag().toString())) {
                    currentSelectedDepartment.setName(departmentResponses.get(j).getName());

                    currentSelectedDepartment.setOwner(departmentResponses.get(j).getOwner());

                    currentSelectedDepartment.setId(departmentResponses.get(j).getId());

                    currentSelectedDepartment.setClassrooms(departmentResponses.get(j).getClassrooms());

                    currentSelectedDepartment.setAudience(departmentResponses.get(j).getAudience());

                }
            }

        }
        RealmQuery<OfflineAudienceResponse> mQuery = currentSelectedDepartment.getAudience().where();
        if (selectedClassList.size() > 0) {
            for (int i = 0; i < selectedClassList.size() - 1; i++) {
                // Dotted paths match through the audience record's classrooms list, so a record
                // passes if any of its classrooms has the id.
                mQuery.equalTo("classrooms.class_id", Integer.valueOf(selectedClassList.get(i))).or();

            }
            mQuery.equalTo("classrooms.class_id", Integer.valueOf(selectedClassList.get(selectedClassList.size() - 1)));

            if (selectedSubjectList.size() > 0) {
                if (!selectedSubjectList.get(0).equals("Class Wise")) {
                    // A new query on the class results ANDs the subject OR chain with the class
                    // filter instead of extending the class OR chain.
                    RealmQuery<OfflineAudienceResponse> mQuery1 = mQuery.findAll().where();
                    for (int i = 0; i < selectedSubjectList.size() - 1; i++) {
                        if (etSelectStandard.getVisibility() == View.VISIBLE) {
                            mQuery1.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(selectedSubjectList.get(i))).or();
                        } else {
                            mQuery1.equalTo("classrooms.subjects.subject_id", Integer.valueOf(selectedSubjectList.get(i))).or();
                        }

                    }
                    if (etSelectStandard.getVisibility() == View.VISIBLE) {
                        mQuery1.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(selectedSubjectList.get(selectedSubjectList.size() - 1)));
                    } else {
                        mQuery1.equalTo("classrooms.subjects.subject_id", Integer.valueOf(selectedSubjectList.get(selectedSubjectList.size() - 1)));
                    }
                    // From here on, mQuery applies the class and subject filters together.
                    mQuery = mQuery1;

                }
            }


            // The list is sorted by role_id, which is why IsSortNameWise is reset to false right
            // after.
            RealmResults<OfflineAudienceResponse> audienceList = mQuery.findAllSorted("role_id");
            IsSortNameWise = false;
            setAudienceList(audienceList);
        } else {

            // Clearing the text makes the save check ask for an audience.
            etAddEventCustomizeAudience.setText("");
        }
    }

    /**
     * Writes the static list through this, so the assignment is shared by all instances.
     */
    public void setAudienceObjList(List<AudienceObj> audienceObjList) {
        this.audienceObjList = audienceObjList;
    }


    /**
     * Rebuilds audienceObjList and selectedAudienceIdList from the query and counts recipients.
     * For non-target items, a member and each parent are selected only if they have a phone
     * number; for targets every member is selected and parents are ignored. totalMemberCount is
     * the sum, e.g. 3 members with numbers, 2 first parents and no second parents give 5.
     */
    private void setAudienceList(RealmResults<OfflineAudienceResponse> mAudienceList) {

        audienceObjList.clear();
        selectedAudienceIdList = new StringBuilder();
        int totalMembers = 0;
        int totalParent1 = 0;
        int totalParent2 = 0;
        for (OfflineAudienceResponse audienceResponse : mAudienceList) {
            // the logged in user is not added to the audience
            if (SharedPreferenceUtil.getString("user_name", "0").equals(audienceResponse.getName()))
                continue;
            // Target items select every member regardless of phone number; other items check each
            // number separately.
            if (getIntent().getIntExtra("note", 0) != TARGET_SCREEN) {
                if (audienceResponse.getMobile() != null && !audienceResponse.getMobile().equalsIgnoreCase("")) {
                    selectedAudienceIdList.append(audienceResponse.getInstitute_user_id() + ",");
                }
                if (audienceResponse.getParent1_number() != null && !audienceResponse.getParent1_number().equalsIgnoreCase("")) {
                    selectedAudienceIdList.append(audienceResponse.getParent1_institute_user_id() + ",");

                }
                if (audienceResponse.getParent2_number() != null && !audienceResponse.getParent2_number().equalsIgnoreCase("")) {
                    selectedAudienceIdList.append(audienceResponse.getParent2_institute_user_id() + ",");

                }
            } else {
                // Target recipients are added by user id alone.
                selectedAudienceIdList.append(audienceResponse.getInstitute_user_id() + ",");
            }
            // Every row keeps both parent ids; the selection flags set below decide who is
            // actually addressed.
            AudienceObj stu = new AudienceObj();
            stu.setUserName(audienceResponse.getName());
            stu.setMobileNo(audienceResponse.getMobile());
            stu.setCity(audienceResponse.getCity_name());
            stu.setRoleId(audienceResponse.getRole_id());
            stu.setRoleName(audienceResponse.getRole_name());
            stu.setUserId("" + audienceResponse.getInstitute_user_id());
            stu.setParent1_id("" + audienceResponse.getParent1_institute_user_id());
            stu.setParent2_id("" + audienceResponse.getParent2_institute_user_id());
            stu.setProfilePic(audienceResponse.getProfile_pic());
            if (getIntent().getIntExtra("note", 0) != TARGET_SCREEN) {
                if (audienceResponse.getMobile() != null && !audienceResponse.getMobile().trim().equalsIgnoreCase("")) {
                    stu.setMemberSelectionStatus(true);
                    totalMembers++;
                } else {
                    stu.setMemberSelectionStatus(false);
                }
                stu.setParent1MoNo(audienceResponse.getParent1_number());
                if (audienceResponse.getParent1_number() != null && !audienceResponse.getParent1_number().trim().equalsIgnoreCase("")) {
                    stu.setParent1SelectionStatus(true);
                    totalParent1++;
                } else {
                    stu.setParent1SelectionStatus(false);
                }

                stu.setParent2MoNo(audienceResponse.getParent2_number());
                if (audienceResponse.getParent2_number() != null && !audienceResponse.getParent2_number().trim().equalsIgnoreCase("")) {
                    stu.setParent2SelectionStatus(true);
                    totalParent2++;
                } else {
                    stu.setParent2SelectionStatus(false);
                }

            } else {
                stu.setMemberSelectionStatus(true);
                totalMembers++;
            }
            audienceObjList.add(stu);
            setAudienceObjList(audienceObjList);
        }

        // The save check compares this count, not the label, with the SMS balance.
        totalMemberCount = totalMembers + totalParent1 + totalParent2;
        Logger.i(TAG, "setAudienceList: totalMemberCount >> " + (totalMemberCount));
        // When every selected class id is non-positive, the audience is fixed and its field is
        // disabled. Otherwise the field shows the member and parent counts, e.g. "3 Member
        // Selected 2, Parent Selected".
        if (checkWheterAllGuestClassOrNot(selectedClassList)) {
            etAddEventCustomizeAudience.setText("All guest members selected");
            etAddEventCustomizeAudience.setEnabled(false);
        } else {
            etAddEventCustomizeAudience.setText("" + totalMembers + " Member Selected "
                    + ((getIntent().getIntExtra("note", 0) != TARGET_SCREEN) ? ((totalParent1 + totalParent2) + ", Parent Selected") : ""));
            etAddEventCustomizeAudience.setEnabled(true);
        }
    }

    // true only when every selected class id is not positive (guest classes)
    private Boolean checkWheterAllGuestClassOrNot(List<String> selectedClassList) {
        // An empty list gives false. For example, ["-3","0"] gives true, and ["-3","12"] gives
        // false as soon as the positive id is reached.
        if (selectedClassList.size() > 0) {
            for (int i = 0; i < selectedClassList.size(); i++) {
                if (Integer.valueOf(selectedClassList.get(i)) > 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Error path of the DataRequest sent by AddEvent(boolean, String): closes the progress dialog
     * and shows the connection error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtil.cancelProgressDialog();
        CommonUtil.internetError(this);
    }

    /**
     * Reply to that request. Status 0 means success, and only API_key 123, the key that request
     * sends, continues to notificationTime.
     */
    @Override
    public void onResponse(JSONObject response) {
        if (response.optInt("status") == 0) {
            CommonUtil.cancelProgressDialog();
            switch (response.optInt("API_key")) {
                case 123:
                    notificationTime(response);
                    break;
            }
        } else {
            CommonUtil.noDataFound(AddEvent.this);
        }
    }

    /**
     * Runs after a successful save. It schedules a local reminder when a notification code is set,
     * shows the server message, opens EventDetails for the returned schedule_id and schedule_type,
     * and finishes. The reminder time is the event start, built from the date and start-time tags,
     * minus the offset for the code.
     */
    public void notificationTime(JSONObject response) {
        if (!TextUtils.isEmpty(((String) etAddEventNotifications.getTag()).trim())) {
            Intent intent = new Intent(getApplicationContext(), AlarmReceiver.class);
            Calendar calAlarm = Calendar.getInstance();
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // For example, a start of "10:00:00" with code 2 sets the alarm for 09:45:00 on the
            // same day, and code 4 sets it for 10:00:00 on the day before.
            String notificationEventTime = etAddEventDate.getTag() + " " + etAddEventStartTime.getTag();
            try {
                // A tag that is not a number throws NumberFormatException, which the
                // ParseException catch does not handle. Codes outside 1 to 5 add no offset.
                switch (Integer.valueOf((String) etAddEventNotifications.getTag())) {
                    case 1:
                        calAlarm.setTime(format.parse(notificationEventTime));
                        calAlarm.add(Calendar.MINUTE, -5);
                        break;
                    case 2:
                        calAlarm.setTime(format.parse(notificationEventTime));
                        calAlarm.add(Calendar.MINUTE, -15);

                        break;
                    case 3:
                        calAlarm.setTime(format.parse(notificationEventTime));
                        calAlarm.add(Calendar.HOUR, -1);

                        break;
                    case 4:
                        calAlarm.setTime(format.parse(notificationEventTime));
                        calAlarm.add(Calendar.DATE, -1);

                        break;

                    case 5:
                        calAlarm.setTime(format.parse(notificationEventTime));
                        calAlarm.add(Calendar.DATE, -15);

                        break;

                }
            } catch (ParseException e) {

                e.printStackTrace();
            }
            // The schedule_id doubles as the alarm id given to AlarmUtil.
            AlarmUtil.setAlarm(getApplicationContext(), intent, response.optInt("schedule_id"), response, calAlarm);
        }
        Toast.makeText(this, response.optString("msg"), Toast.LENGTH_SHORT).show();
        // EventDetails receives the new item's id and type so it can show what was just saved.
        startActivity(new Intent(this, EventDetails.class)
                .putExtra("eventId", response.optString("schedule_id"))
                .putExtra("compare", response.optInt("schedule_type")));
        finish();
    }

    /**
     * Click dispatcher for every view that registered this activity as its listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.btAddEventImage:
                // All attachment kinds share uploadFileArray, so the 5-item limit covers the item
                // as a whole, e.g. 3 images leave room for 2 videos.
                if (uploadFileArray.length() < 5) {
                    imageUploadDialog(true);
                } else {
                    Toast.makeText(this, "Can't Add More Image", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btAddEventVideo:
                if (uploadFileArray.length() < 5) {
                    imageUploadDialog(false);
                } else {
                    Toast.makeText(this, "Can't Add More Video", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btAddEventDocument:
                if (uploadFileArray.length() < 5) {
                    uploadDocument();
                } else {
                    Toast.makeText(this, "Can't Add More Document", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btAddEventAudio:
                if (uploadFileArray.length() < 5) {
                    uploadAudio();
                } else {
                    Toast.makeText(this, "Can't Add More Audio", Toast.LENGTH_SHORT).show();
                }
                break;
            // Save now. The checks run in order and only the first failure is shown: title; then,
            // in create mode only, department, class, and subject if its field is visible; then
            // advertisement URL, target faculty, audience, event date and time, SMS choice and SMS
            // balance. If all pass, saveAndCreate is called without a publish time.
            case R.id.btAddEventSave:
                if (TextUtils.isEmpty(etAddEventTitle.getText().toString())) {
                    Toast.makeText(this, "Please Enter Title", Toast.LENGTH_SHORT).show();
                } else if (!getIntent().getBooleanExtra("check", false) && TextUtils.isEmpty(etAddEventDepartment.getText().toString())) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (!getIntent().getBooleanExtra("check", false) && TextUtils.isEmpty(etAddEventClass.getText())) {
                    Toast.makeText(this, "Please select class", Toast.LENGTH_SHORT).show();
                } else if (!getIntent().getBooleanExtra("check", false) && etAddEventSubject.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etAddEventSubject.getText())) {
                    Toast.makeText(this, "Please select subject", Toast.LENGTH_SHORT).show();
                } else if (rightType.equalsIgnoreCase("5") && !URLUtil.isValidUrl(etAddEventAddURL.getText().toString())) {
                    Toast.makeText(this, "Please enter valid advertise url", Toast.LENGTH_SHORT).show();
                } else if (getIntent().getIntExtra("note", 0) == TARGET_SCREEN && TextUtils.isEmpty(etAddEventAssignFaculty.getText().toString())) {
                    Toast.makeText(this, "Please Select Faculty", Toast.LENGTH_SHORT).show();
                } else if (!getIntent().getBooleanExtra("check", false) && TextUtils.isEmpty(etAddEventCustomizeAudience.getText().toString())) {
                    Toast.makeText(this, "Please Select Audience", Toast.LENGTH_SHORT).show();
                } else if (getIntent().getIntExtra("note", 0) == NOTE_SCREEN && rightType.equalsIgnoreCase("1") && TextUtils.isEmpty(etAddEventDate.getText().toString())) {
                    Toast.makeText(this, "Please select event date", Toast.LENGTH_SHORT).show();
                } else if (getIntent().getIntExtra("note", 0) == NOTE_SCREEN && rightType.equalsIgnoreCase("1") && llStartTime.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etAddEventStartTime.getText().toString())) {
                    Toast.makeText(this, "Please select event time", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etAddEventSms.getText().toString())) {
                    Toast.makeText(this, "Please select Sms", Toast.LENGTH_SHORT).show();
                } else if (etAddEventSms.getText().toString().equalsIgnoreCase(getString(R.string.Yes)) && getSMSBalance() < totalMemberCount) {
                    // With SMS on, the balance must cover every selected recipient, e.g. a balance
                    // of 40 with 55 recipients blocks the save.
                    Toast.makeText(this, "Due to insufficient SMS balance you can not send SMS to selected Audience", Toast.LENGTH_LONG).show();
                } else {
                    // A separate check from the count above: an SMS tag that is null, or "1" with
                    // a zero balance, also blocks the save.
                    if (!isBalanceSufficient()) {
                        Toast.makeText(this, "Due to insufficient SMS balance you can not send SMS.", Toast.LENGTH_SHORT).show();
                    } else {
                        saveAndCreate(false, null, getIntent().getBooleanExtra("check", false));
                    }
                }
                break;
            // Save later runs almost the same checks, without the faculty and recipient-count
            // checks, then asks for a publish date and time in datePicker1 instead of saving at
            // once.
            case R.id.btAddEventSaveLater:
                if (TextUtils.isEmpty(etAddEventTitle.getText().toString())) {
                    Toast.makeText(this, "Please Enter Title", Toast.LENGTH_SHORT).show();
                } else if (!getIntent().getBooleanExtra("check", false) && TextUtils.isEmpty(etAddEventDepartment.getText().toString())) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (!getIntent().getBooleanExtra("check", false) && TextUtils.isEmpty(etAddEventClass.getText())) {
                    Toast.makeText(this, "Please select class", Toast.LENGTH_SHORT).show();
                } else if (!getIntent().getBooleanExtra("check", false) && etAddEventSubject.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etAddEventSubject.getText())) {
                    Toast.makeText(this, "Please select subject", Toast.LENGTH_SHORT).show();
                } else if (rightType.equalsIgnoreCase("5") && !URLUtil.isValidUrl(etAddEventAddURL.getText().toString())) {
                    Toast.makeText(this, "Please enter valid advertise url", Toast.LENGTH_SHORT).show();
                } else if (!getIntent().getBooleanExtra("check", false) && TextUtils.isEmpty(etAddEventCustomizeAudience.getText().toString())) {
                    Toast.makeText(this, "Please Select Audience", Toast.LENGTH_SHORT).show();
                } else if (rightType.equalsIgnoreCase("1") && TextUtils.isEmpty(etAddEventDate.getText().toString())) {
                    Toast.makeText(this, "Please select event date", Toast.LENGTH_SHORT).show();
                } else if (rightType.equalsIgnoreCase("1") && llStartTime.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etAddEventStartTime.getText().toString())) {
                    Toast.makeText(this, "Please select event time", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etAddEventSms.getText().toString())) {
                    Toast.makeText(this, "Please select Sms", Toast.LENGTH_SHORT).show();
                } else {
                    if (!isBalanceSufficient()) {
                        Toast.makeText(this, "Due to insufficient SMS balance you can not send SMS.", Toast.LENGTH_SHORT).show();
                    } else {
                        datePicker1();
                    }
                }
                break;
            // Hides the keyboard before opening the SMS choice dialog; the last flag marks target
            // mode.
            case R.id.etAddEventSms:
                com.dordazo.common.utils.Utils.Keyboard(this);
                CommonUtil.openDialogs(this, etAddEventSms, R.layout.dialog_add_event_sms, R.id.lvAddEventSMS, false, false, cbElementSendNonApp, getIntent().getIntExtra("note", 0) == TARGET_SCREEN);
                break;
            // The icons forward to the matching buttons, so the 5-attachment limit is checked in
            // one place.
            case R.id.btnAddEventAttachmentImage:
                btAddEventImage.performClick();
                break;
            case R.id.btnAddEventAttachmentVideo:
                btAddeventVideo.performClick();
                break;
            case R.id.btnAddEventAttachmentDocument:
                btAddEventDocument.performClick();
                break;
            case R.id.btnAddEventAttachmentAudio:
                btAddEventAudio.performClick();
                break;
            case R.id.etAddEventDate:
                datePicker();
                break;

            // Classes depend on the department and, when standards exist, on a chosen standard.
            case R.id.etAddEventClass:
                com.dordazo.common.utils.Utils.Keyboard(this);
                if (etAddEventDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (etSelectStandard.getVisibility() == View.VISIBLE && etSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else {
                    openClassSelectionDialog();
                }
                break;
            case R.id.etAddEventStartTime:
                // Clearing the end time first stops an end time that may now precede the new start
                // from being kept.
                etAddEventEndTime.setText("");
                etAddEventEndTime.setTag("");
                if (TextUtils.isEmpty(etAddEventDate.getText().toString())) {
                    Toast.makeText(this, "First Select Date", Toast.LENGTH_SHORT).show();
                } else {
                    // Tells updateTime which field the next pick belongs to.
                    forConstantTime = startTime;
                    Time();
                }
                break;

            case R.id.etAddEventEndTime:
                // An end time requires a start time, because updateTime compares the two.
                if (TextUtils.isEmpty(etAddEventStartTime.getText().toString())) {
                    Toast.makeText(this, "First Select Start Time", Toast.LENGTH_SHORT).show();
                } else {
                    forConstantTime = endTime;
                    Time();
                }
                break;

            case R.id.etAddEventLocation:
                // With permission, GooglePlaces opens at once. Otherwise the request flow ends in
                // onRequestPermissionsResult, which opens it when permission is granted.
                if (checkLocationPermission()) {
                    startActivityForResult(new Intent(this, GooglePlaces.class), reqCodeForMapImage);
                } else {
                    requestLocationPermission();
                }
                break;

            case R.id.etAddEventSubject:
                if (TextUtils.isEmpty(etAddEventDepartment.getText().toString())) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (etSelectStandard.getVisibility() == View.VISIBLE && etSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etAddEventClass.getText().toString())) {
                    Toast.makeText(this, "Please select class", Toast.LENGTH_SHORT).show();
                } else {
                    // Records whether "Class Wise" was showing before the subject dialog opens.
                    if (etAddEventSubject.getText().toString().equalsIgnoreCase("Class Wise")) {
                        tag = 1;
                    } else {
                        tag = 0;
                    }
                    openSubjectSelectionDialog();
                }
                break;
            case R.id.etAddEventNotifications:
                com.dordazo.common.utils.Utils.Keyboard(this);
                CommonUtil.openNotificationDialog(this, getIntent().getIntExtra("note", 0) == TARGET_SCREEN, etAddEventNotifications);
                break;
            case R.id.etAddEventDepartment:
                openDepartmentSelectionDialog();
                break;
            case R.id.etSelectStandard:
                if (etAddEventDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else {
                    openStandardSelectionDialog();
                }
                break;
            // After the department and standard checks, builds and shows the faculty list from the
            // current class and subject choices.
            case R.id.etAddEventAssignFaculty:
                com.dordazo.common.utils.Utils.preventDoubleClick(view);
                if (TextUtils.isEmpty(etAddEventDepartment.getText().toString())) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (etSelectStandard.getVisibility() == View.VISIBLE && etSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etAddEventClass.getText().toString())) {
                    Toast.makeText(this, "Please select class", Toast.LENGTH_SHORT).show();
                } else if (etAddEventSubject.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etAddEventSubject.getText().toString())) {
                    Toast.makeText(this, "Please select subject", Toast.LENGTH_SHORT).show();
                } else {
                    updateFacultyList();
                }
                break;
            case R.id.etAddEventCustomizeAudience:
                if (TextUtils.isEmpty(etAddEventDepartment.getText().toString())) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (etSelectStandard.getVisibility() == View.VISIBLE && etSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etAddEventClass.getText().toString())) {
                    Toast.makeText(this, "Please select class", Toast.LENGTH_SHORT).show();
                } else if (etAddEventSubject.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etAddEventSubject.getText().toString())) {
                    Toast.makeText(this, "Please select subject", Toast.LENGTH_SHORT).show();
                } else {
                    // CustomizeAudience1 receives the sort flag and, for targets, "target". Its
                    // result replaces the computed audience in onActivityResult.
                    Intent mIntentCustomizeAudience = new Intent(this, CustomizeAudience1.class);
                    mIntentCustomizeAudience.putExtra("IsSortNameWise", IsSortNameWise);
                    if (getIntent().getIntExtra("note", 0) == TARGET_SCREEN)
                        mIntentCustomizeAudience.putExtra("target", true);
                    startActivityForResult(mIntentCustomizeAudience, AUDIENCE_SELECTION_REQUEST_CODE);
                }

                break;
            case R.id.tvDialogClassCancel:
                alert.dismiss();
                break;

            // Builds the class field from classSelectesValues: the names are joined by newlines
            // with a white background span, and the tag holds the ids from classSelectesValues1
            // with the list brackets removed, e.g. [4, 7] becomes "4, 7". An entry is used only
            // when its random colour differs from the previous entry's.
            case R.id.tvDialogClassOK:
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                String[] selecteuserid = new String[classSelectesValues.size()];

                int prev = 0;
                for (int i = 0; i < classSelectesValues.size(); i++) {
                    int ss = generateRandomColor();
                    if (prev != ss) {
                        selecteuserid[i] = classSelectesValues1.get(i).trim() + "@_" + ss;
                        SpannableString txt1 = new SpannableString(i == 0 ? classSelectesValues.get(i).trim() : "\n" + classSelectesValues.get(i).trim());
                        txt1.setSpan(new BackgroundColorSpan(Color.WHITE), 0, txt1.length(), 0);
                        stringBuilder.append(txt1);
                        prev = ss;
                    }
                }

                // When the text differs, the static audienceList is dropped so it has to be
                // rebuilt for the new classes.
                if (!etAddEventClass.getText().toString().equals(stringBuilder)) {
                    if (audienceList != null) {
                        audienceList.clear();
                        audienceList = null;
                    }
                }

                etAddEventClass.setText(stringBuilder, TextView.BufferType.SPANNABLE);
                String mSelecteuserid = classSelectesValues1.toString().replace("[", "").replace("]", "");
                etAddEventClass.setTag(mSelecteuserid);
                alert.dismiss();
                break;
        }
    }

    // Check whether the location permission is granted
    private boolean checkLocationPermission() {
        // Below Android 6.0 permissions are granted at install time, so only newer versions are
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    private void requestLocationPermission() {

        // If the user denied the permission before, a message explains the need and request code
        // 100 is used. Otherwise the system prompt is shown directly with code 22.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            //show dialog
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
            alertDialogBuilder.setMessage("You need to give location permission.");
            alertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {

                    arg0.dismiss();
                }
            });
            alertDialogBuilder.create();
            alertDialogBuilder.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 22);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 22 comes from the direct request: a grant opens GooglePlaces and a denial offers
        // the app settings page. Code 100 comes from the rationale dialog and only acts on a
        // grant.
        if (requestCode == 22) {
            if (grantResults.length > 0) {
                boolean result = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (result) {
                    startActivityForResult(new Intent(this, GooglePlaces.class), reqCodeForMapImage);
                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(AddEvent.this);

                            // set dialog message
                            alertDialogBuilder.setMessage("You need to give location permissions.");

                            alertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                    // Returning from settings arrives in onActivityResult with
                                    // LOCATION_SETTING_PAGE_REQUEST_CODE, which clicks the
                                    // location field again to recheck.
                                    openAppInfoPage();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            });

                            alertDialogBuilder.create();
                            alertDialogBuilder.show();
                        }
                    });
                }
            }
        } else if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, GooglePlaces.class), reqCodeForMapImage);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens this app's details page so the user can grant the permission. If no activity handles
     * that, the general app list opens with the same request code.
     */
    private void openAppInfoPage() {
        String packageName = getPackageName();

        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + packageName));
            startActivityForResult(intent, LOCATION_SETTING_PAGE_REQUEST_CODE);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivityForResult(intent, LOCATION_SETTING_PAGE_REQUEST_CODE);
        }
    }

    /**
     * Quick check on the SMS tag: null fails, "1" (send SMS) with a balance of 0 or less fails,
     * and anything else passes; e.g. tag "0" with a balance of 0 passes.
     */
    private boolean isBalanceSufficient() {
        int balance = SharedPreferenceUtil.getInt("remainingBalance", 0);
        if ((String) etAddEventSms.getTag() == null) {
            return false;
        } else if (((String) etAddEventSms.getTag()).equalsIgnoreCase("1") && balance <= 0) {
            return false;
        }
        return true;
    }

    private int getSMSBalance() {
        return SharedPreferenceUtil.getInt("remainingBalance", 0);
    }

    /**
     * Counts parts of 140 characters, with at least one part: 0 and 139 give 1, 140 gives 2, and
     * 281 gives 3.
     */
    public int countMsg(int i) {
        int count = i;
        return (count / 140) + 1;
    }

    /**
     * Value holder used only to fold duplicate classes in a HashSet. equals and hashCode both use
     * the name and the id, so className must not be null.
     */
    public class ClassObj {

        private int classId;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        private String className;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        /**
         * The hash is the name's hash plus the id times 20, so equal objects get equal hashes, as
         * HashSet requires.
         */
        @Override
        public int hashCode() {
            System.out.println("In hashcode");
            return (className.hashCode() + (classId * 20));
        }

        @Override
        public boolean equals(Object o) {
            System.out.println("In equals");
            if (o instanceof ClassObj) {
                ClassObj other = (ClassObj) o;
                return (other.className.equals(className) && other.classId == classId);
            } else {
                return false;
            }
        }
    }

    /**
     * Plays the same role as ClassObj for subjects in openSubjectSelectionDialog; equality uses
     * name and id.
     */
    private class SubjectData {
        int id;
        String subjectName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        @Override
        public int hashCode() {
            System.out.println("In hashcode");
            return (subjectName.hashCode() + (id * 20));
        }

        @Override
        public boolean equals(Object o) {
            System.out.println("In equals");
            if (o instanceof SubjectData) {
                SubjectData other = (SubjectData) o;
                return (other.subjectName.equals(subjectName) && other.id == id);
            } else {
                return false;
            }
        }
    }

    /**
     * Mixes white with a random colour. Each channel is (255 + r) / 2 with r from 0 to 255, giving
     * 127 to 255, so the colours are always light; e.g. r = 51 gives 153. The catch falls back to
     * a fixed colour.
     */
    public int generateRandomColor() {
        int color;
        try {
            int whiteColor = Color.WHITE;
            int c1red = Color.red(whiteColor);
            int c1green = Color.green(whiteColor);
            int c1blue = Color.blue(whiteColor);

            int c3red = (c1red + mRandom.nextInt(256)) / 2;
            int c3green = (c1green + mRandom.nextInt(256)) / 2;
            int c3blue = (c1blue + mRandom.nextInt(256)) / 2;
            color = Color.rgb(c3red, c3green, c3blue);
        } catch (Exception e) {
            e.printStackTrace();
            color = Color.rgb(204, 229, 255);
        }
        return color;
    }

    /**
     * Date picker that opens on mCalendar's date; picking a day writes both the tag and the text.
     */
    public void datePicker() {
        final DatePickerDialog mDatePickerDialog = new DatePickerDialog(AddEvent.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, day);
                etAddEventDate.setTag(SendDateFormat.format(mCalendar.getTime()));
                etAddEventDate.setText(settingFormat.format(mCalendar.getTime()));

            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before now, so earlier days cannot be picked.
        mDatePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        mDatePickerDialog.show();


    }

    /**
     * Opens a 12-hour picker at the current time. onClick sets forConstantTime before calling
     * this.
     */
    public void Time() {

        final Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(AddEvent.this, TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                updateTime(hourOfDay, minute);
            }

        }, hour, minute, false);

        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();


    }

    /**
     * Converts a picked 24-hour time to 12-hour text in the given field, e.g. 18:05 becomes "06:05
     * PM".
     */
    private void showTimePicker(final EditText etDate, final int arrayPosition) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(AddEvent.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                try {
                    String time24 = String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute);
                    SimpleDateFormat f24Hours = new SimpleDateFormat("HH:mm");
                    SimpleDateFormat f12Hours = new SimpleDateFormat("hh:mm a");
                    Date date = f24Hours.parse(time24);
                    etDate.setText(f12Hours.format(date));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, hour, minute, false);

        mTimePicker.show();
    }

    /**
     * Turns a 24-hour pick into "hh:mm AM/PM" text and an H:m:00 tag for the start or end field. A
     * start on today's date must be later than now, and an end must be later than the start.
     */
    private void updateTime(int hours, int mins) {

        String timeSet = "";
        int hours1 = hours;
        // Hour 0 becomes 12 AM, 12 stays 12 PM, and 13 to 23 become 1 to 11 PM. For example, 14:30
        // shows "02:30 PM" and is stored as "14:30:00".
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 12)
            timeSet = "PM";
        else if (hours == 0) {
            hours = hours + 12;
            timeSet = "AM";
        } else
            timeSet = "AM";


        String minutes = "";
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);

        String hours2 = (hours < 10) ? "0" + hours : String.valueOf(hours);

        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR, Integer.parseInt(hours2));
        c.set(Calendar.MINUTE, Integer.parseInt(minutes));
        c.set(Calendar.AM_PM, timeSet.equalsIgnoreCase("AM") ? Calendar.AM : Calendar.PM);
        SimpleDateFormat ss = new SimpleDateFormat("hh:mm aa");
        String selectedTime = ss.format(c.getTime());
        if (forConstantTime == startTime) {
            try {
                // The past-time check applies only when the date text equals today's date in the
                // same display format; later dates accept any time.
                if (etAddEventDate.getText().toString().equalsIgnoreCase("" + settingFormat.format(Long.parseLong("" + System.currentTimeMillis())))) {
                    // Both sides become HHmm integers, e.g. a current time of 1415 and a pick of
                    // 14:10 (1410) is earlier and is rejected. An equal minute is rejected by the
                    // next branch.
                    if (Integer.valueOf(new SimpleDateFormat("HHmm").format(Long.parseLong("" + System.currentTimeMillis()))) > Integer.valueOf(new SimpleDateFormat("HHmm").format(new SimpleDateFormat("HHm").parse(String.format(Locale.ENGLISH, "%02d%02d", hours1, mins))))) {
                        Toast.makeText(AddEvent.this, "Select Time Should be Greater than current Time", Toast.LENGTH_SHORT).show();
                    } else if (new SimpleDateFormat("HHmm").format(Long.parseLong("" + System.currentTimeMillis())).equalsIgnoreCase(new SimpleDateFormat("HHmm").format(new SimpleDateFormat("HHm").parse(String.format(Locale.ENGLISH, "%02d%02d", hours1, mins))))) {
                        Toast.makeText(AddEvent.this, "Select Time Should be Greater than current Time", Toast.LENGTH_SHORT).show();
                    } else {

                        etAddEventStartTime.setTag(hours1 + ":" + mins + ":00");
                        etAddEventStartTime.setText("" + hours2 + ":" + minutes + " " + timeSet);
                    }
                } else {
                    etAddEventStartTime.setTag(hours1 + ":" + mins + ":00");
                    etAddEventStartTime.setText("" + hours2 + ":" + minutes + " " + timeSet);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (forConstantTime == endTime) {
            long s = 0, l = 0;
            try {

                // The start is read back from the field's display text. On API levels above 22,
                // "AM" and "PM" are rewritten as "a.m." and "p.m." before parsing with the default
                // locale.
                String timzone = etAddEventStartTime.getText().toString().trim();
                if (timzone.contains("AM") && android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    timzone = timzone.replace("AM", "a.m.");
                } else if (timzone.contains("PM") && android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    timzone = timzone.replace("PM", "p.m.");
                }

                // Both times are parsed without a date, so they are compared as times of the same
                // day; e.g. a start of 09:30 AM rejects a pick of 09:15.
                s = new SimpleDateFormat("hh:mm aa").parse(timzone).getTime();
                l = new SimpleDateFormat("HH:mm").parse(hours1 + ":" + mins).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If either parse fails, that side stays 0 in this comparison.
            if (s >= l) {
                etAddEventEndTime.setText("");
                Toast.makeText(AddEvent.this, "Select Time Should be Greater than Start Time", Toast.LENGTH_SHORT).show();
            } else {
                etAddEventEndTime.setTag(hours1 + ":" + mins + ":00");
                etAddEventEndTime.setText("" + hours2 + ":" + minutes + " " + timeSet);
            }
        }

    }

    /**
     * The picker may return at most the remaining slots, e.g. 2 existing attachments leave 3.
     */
    private void uploadDocument() {
        FilePickerBuilder.getInstance().setMaxCount((5 - (uploadFileArray.length()))).setSelectedFiles(new ArrayList<String>()).setActivityTheme(R.style.FilePickerTheme).pickFile(this);
    }

    /**
     * The remaining photo slots come from tempArraySelectFile, e.g. 3 entries allow 2 more. Camera
     * capture is off here because the dialog offers it as a separate option.
     */
    private void uploadPhotos() {

        Toast.makeText(this, "You can select upto " + (5 - tempArraySelectFile.size()) + " images.", Toast.LENGTH_SHORT).show();
        photosPath.clear();
        FilePickerBuilder.getInstance().setMaxCount((5 - (tempArraySelectFile.size()))).setSelectedFiles(photosPath).setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false).pickPhoto(this);
    }

    /**
     * API 18 and below use ACTION_GET_CONTENT, and newer versions use ACTION_OPEN_DOCUMENT; both
     * return with reqCodeForAudio.
     */
    public void uploadAudio() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Intent audioIntent = new Intent(Intent.ACTION_GET_CONTENT);
            audioIntent.setType("audio/*");
            audioIntent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(audioIntent, reqCodeForAudio);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/*");
            startActivityForResult(intent, reqCodeForAudio);
        }
    }

    /**
     * Offers capture, gallery or cancel for images (true) or videos (false). The chosen item is
     * matched by its label text.
     */
    public void imageUploadDialog(final Boolean forImage) {
        final CharSequence options[];

        if (forImage) {
            options = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        } else {
            options = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (forImage) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }


        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {

                    // The photo is written to a new timestamp-named file in the app's files
                    // folder, and its Uri is kept in outputFileURI for onActivityResult.
                    final File ex = getFilesDir();
                    File file = new File(ex, "MyCC_" + System.currentTimeMillis() + ".jpg");
                    outputFileURI = Uri.fromFile(file);

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the app's file through its FileProvider: a file:// Uri
                    // handed to another app throws from Android 7.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddEvent.this, getPackageName() + ".provider", file));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(Intent.createChooser(intent, "Select Camera Picture"), reqCodeForCaptureImage);
                } else if (options[item].equals(getString(R.string.take_video))) {

                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), reqCodeForCaptureVideo);

                } else if (options[item].equals(getString(R.string.choose_from_gallery))) {
                    // Gallery images go through the multi-select photo picker. Gallery videos use
                    // the system picker: ACTION_GET_CONTENT up to API 18 and ACTION_OPEN_DOCUMENT
                    // after.
                    if (forImage) {
                        uploadPhotos();
                    } else {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            Intent videoIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            videoIntent.setType("video/*");
                            videoIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(videoIntent, reqCodeForVideo);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("video/*");
                            startActivityForResult(intent, reqCodeForVideo);
                        }
                    }
                } else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Records a document by its Uri string as type 3 and notes "document" in the type list.
     */
    public void addData(Uri uri) {
        addJsonObject(String.valueOf(uri), 3);
        tempArraySelectFile.add("document");
    }

    /**
     * Classifies by substring, and the first match wins: ".doc" (which also matches ".docx") gives
     * 1, ".ppt" 2, ".xls" 3, ".pdf" 4, and anything else 0; e.g. "notes.pdf" gives 4.
     */
    public static int checkFile(String data) {
        if (data.contains(".doc") || data.contains(".docx")) {
            // Document
            return 1;
        } else if (data.contains(".ppt") || data.contains(".pptx")) {
            // Presentation
            return 2;
        } else if (data.contains(".xls") || data.contains(".xlsx")) {
            // Spreadsheet
            return 3;
        } else if (data.contains(".pdf")) {
            // PDF
            return 4;
        }
        return 0;
    }

    public void addJsonObject(String realPath, int status) {
        // The size is checked in whole megabytes by integer division: 25 MiB minus one byte gives
        // 24 and is accepted, while exactly 25 MiB gives 25 and is refused. A path that names no
        // existing file has length 0 and passes.
        try {
            // only files smaller than 25 MB are accepted
            if (new File(realPath).length() / 1024 / 1024 < 25) {
                JSONObject object = new JSONObject();
                try {
                    object.put("type", tempArraySelectFile);
                    object.put("type", status);
                    object.put("file_path", realPath);
                    // The file name is the text after the last "/", e.g. "/x/y/photo.jpg" gives
                    // "photo.jpg"; a string without "/" is used whole.
                    object.put("file_name", realPath.substring(realPath.lastIndexOf("/") + 1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                uploadFileArray.put(object);
                // The list adapter is rebuilt from uploadFileArray on every add.
                adapter = new AdapterCustomiseUploadData(this, uploadFileArray, true, "AddEvent");
                lvAddEventList.setAdapter(adapter);
            } else {
                Toast.makeText(this, "Can't Add More Then 25 mb Video", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the item as a row of the local "event" table together with its audience JSON, then
     * starts SyncProcess if online and finishes. For non-event screens, the date and start time
     * become today and now; the end time is always the current time.
     */
    public void insertData(boolean isPublishLater, String publishTime) {
        // The current time in whole seconds serves as the row's event id.
        String eventId = Long.valueOf(System.currentTimeMillis() / 1000).toString();
        dbHelper = new DataBaseHelper(this);
        ContentValues values = new ContentValues();
        values.put("addevent_id", com.dordazo.classroom.utill.CommonUtil.getID());
        values.put("addevent_userid", SharedPreferenceUtil.getString("user_id", new MyCC_Login(AddEvent.this).getUserId()));
        // Uses the same screen-to-type mapping as the request builders: note 2, homework 4,
        // advertisement 5, anything else 1.
        if (getIntent().getIntExtra("note", 0) == NOTE_SCREEN) {
            values.put("schdual_type", "2");
        } else if (getIntent().getIntExtra("note", 0) == HOMEWORK_SCREEN) {
            values.put("schdual_type", "4");
        } else if (getIntent().getIntExtra("note", 0) == ADVERISE_SCREEN || getIntent().getIntExtra("schedule_type", 0) == ADVERISE_SCREEN) {
            values.put("schdual_type", "5");
        } else {
            values.put("schdual_type", "1");
        }
        if (scheduleType == 1) {
            values.put("addevent_date_id", (String) etAddEventDate.getTag());
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Calendar months count from 0, so 1 is added.
            etAddEventDate.setTag(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            values.put("addevent_date_id", (String) etAddEventDate.getTag());
        }
        values.put("addevent_tital", etAddEventTitle.getText().toString());
        values.put("addevent_description", etAddEventDescription.getText().toString());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String time = new SimpleDateFormat("HH:mm:ss").format(calendar.getTime());
        etAddEventEndTime.setTag(time);
        values.put("addevent_enddate_id", (String) etAddEventEndTime.getTag());
        if (scheduleType == 1) {
            values.put("addevent_startdate_id", (String) etAddEventStartTime.getTag());
        } else {
            etAddEventStartTime.setTag(time);
            values.put("addevent_startdate_id", (String) etAddEventStartTime.getTag());
        }
        values.put("isPublishLater", "" + isPublishLater);
        values.put("later_publish_time", "" + publishTime);
        if (getIntent().getIntExtra("note", 0) == ADVERISE_SCREEN || getIntent().getIntExtra("schedule_type", 0) == ADVERISE_SCREEN) {
            values.put("add_event_advertise_url", "" + etAddEventAddURL.getText().toString());
        }
        values.put("addevent_startdate_id", (String) etAddEventStartTime.getTag());
        values.put("addevenet_send_sms", etAddEventSms.getTag().toString());
        values.put("addevenet_send_sms_non", cbElementSendNonApp.isChecked() ? "1" : "0");
        // The location is saved only when "note" is 0 (a plain event) and a "lat_long" tag exists.
        if (getIntent().getIntExtra("note", 0) == 0 && !TextUtils.isEmpty((String) etAddEventLocation.getTag())) {
            String[] latLng = ((String) etAddEventLocation.getTag()).split("_");
            values.put("addevent_location_latitute", latLng[0]);
            values.put("addevent_location_longitute", latLng[1]);
            values.put("address", etAddEventLocation.getText().toString());
        }
        values.put("column_event_id", eventId);
        // Only events keep a notification code; other kinds store "0".
        if (scheduleType == 1 && !TextUtils.isEmpty((String) etAddEventNotifications.getTag())) {
            values.put("addevent_notification_id", (String) etAddEventNotifications.getTag());
        } else {
            values.put("addevent_notification_id", "0");
        }
        if (uploadFileArray.length() > 0) {
            values.put("attechment", uploadFileArray.toString());
            String attachmentTypes = tempArraySelectFile.toString().replace("[", "").replace("]", "");
            values.put("att_type", attachmentTypes);
        }
        values.put("edit", "0");
        values.put("addevenet_class_id", (String) etAddEventClass.getTag());
        values.put("addevent_class_name", etAddEventClass.getText().toString());
        values.put("event_creator", SharedPreferenceUtil.getString("user_name", ""));
        // The audience field's tag is cast to JSONArray and stored under "info". "send_sms_non" is
        // "1" only when the checkbox is ticked and SMS is on.
        JSONArray audienceJsonArray = (JSONArray) etAddEventCustomizeAudience.getTag();
        JSONObject object = new JSONObject();
        try {
            object.put("info", audienceJsonArray);
            object.put("send_sms", (String) etAddEventSms.getTag());
            object.put("send_sms_non", cbElementSendNonApp.isChecked() && ((String) etAddEventSms.getTag()).equalsIgnoreCase("1") ? "1" : "0");
            if (cbElementSendNonApp.isChecked()) {
                com.dordazo.classroom.utill.CommonUtil.eventCall("Dont send app sms checkbox");
            }
            values.put("data", "" + object);
            // The SMS total is the number of parts times recipientCount.
            values.put("total_sms", "" + smsPartCount * recipientCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commonUtil.insert(dbHelper, "event", values);
        // Sync runs only when the device is online; otherwise the row waits for a later sync.
        if (CommonUtil.isInternetAvailabel(this)) {
            new SyncProcess(this, false).execute(this);
        }
        // In edit mode this path reports RESULT_CANCELED to the caller.
        if (getIntent().getBooleanExtra("check", false)) {
            setResult(RESULT_CANCELED, new Intent());
        }
        finish();
    }

    /**
     * Sends the item as a POST with a parameter map: to edit_schedule.php in edit mode, otherwise
     * to the create or create-with-publish endpoint. "api_key" 123 routes the reply through
     * onResponse to notificationTime. Edit mode sends the schedule id and the deleted attachments;
     * create mode sends the class ids and the audience JSON.
     */
    public void AddEvent(boolean isPublishLater, String publishTime) {
        String url = (getIntent().getBooleanExtra("check", false)) ?
                Constants.BASE_URL_CALENDER + "edit_schedule.php" :
                isPublishLater ? Constants.BASE_URL_CALENDER + "create_event_notes_with_publish.php" : Constants.BASE_URL_CALENDER + "create_event_notes.php";
        Map<String, String> req = new HashMap<>();
        req.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(AddEvent.this).getUserId()));
        req.put("api_key", "123");
        if (getIntent().getIntExtra("note", 0) == NOTE_SCREEN) {
            req.put("schedule_type", "2");
        } else if (getIntent().getIntExtra("note", 0) == HOMEWORK_SCREEN) {
            req.put("schedule_type", "4");
        } else if (getIntent().getIntExtra("note", 0) == ADVERISE_SCREEN || getIntent().getIntExtra("schedule_type", 0) == ADVERISE_SCREEN) {
            req.put("schedule_type", "5");
            req.put("web_url", etAddEventAddURL.getText().toString());
        } else {
            req.put("schedule_type", "1");
        }
        if (scheduleType == 1) {
            req.put("schedule_date", (String) etAddEventDate.getTag());
            if (!TextUtils.isEmpty((String) etAddEventNotifications.getTag())) {
                req.put("notify_at", (String) etAddEventNotifications.getTag());
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            etAddEventDate.setTag(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            req.put("schedule_date", (String) etAddEventDate.getTag());
            req.put("notify_at", "0");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        etAddEventEndTime.setTag(calendar.get(Calendar.HOUR) + ":" + calendar.get(Calendar.MINUTE) + ":00");
        req.put("end_time", (String) etAddEventEndTime.getTag());
        if (scheduleType == 1) {
            req.put("start_time", (String) etAddEventStartTime.getTag());
        } else {
            etAddEventStartTime.setTag(calendar.get(Calendar.HOUR) + ":" + calendar.get(Calendar.MINUTE) + ":00");
            req.put("start_time", (String) etAddEventStartTime.getTag());
        }
        req.put("send_sms", (String) etAddEventSms.getTag());
        req.put("send_sms_non", cbElementSendNonApp.isChecked() ? "1" : "0");
        if (isPublishLater) {
            req.put("published_at", publishTime);
        }
        // schedule_date is put again after the branch above, so the date tag at this point is what
        // gets sent.
        req.put("schedule_date", (String) etAddEventDate.getTag());
        req.put("title", etAddEventTitle.getText().toString());
        req.put("description", etAddEventDescription.getText().toString());
        if (getIntent().getIntExtra("note", 0) == 0 && !TextUtils.isEmpty((String) etAddEventLocation.getTag())) {
            String[] latLng = ((String) etAddEventLocation.getTag()).split("_");
            req.put("e_lat", latLng[0]);
            req.put("e_long", latLng[1]);
            req.put("address", etAddEventLocation.getText().toString());
        }
        req.put("timestamp_key", com.dordazo.classroom.utill.CommonUtil.getID());
        if (getIntent().getBooleanExtra("check", false)) {
            req.put("del_attachments", deletedFiles.toString().replace("[", "").replace("]", "").trim());
            req.put("schedule_id", (String) etAddEventTitle.getTag());
            setResult(RESULT_OK, new Intent());
        } else {
            req.put("class_id", (String) etAddEventClass.getTag());
            JSONArray audienceJsonArray = (JSONArray) etAddEventCustomizeAudience.getTag();
            JSONObject object = new JSONObject();
            try {
                object.put("info", audienceJsonArray);
                object.put("send_sms", (String) etAddEventSms.getTag());
                object.put("send_sms_non", cbElementSendNonApp.isChecked() && ((String) etAddEventSms.getTag()).equalsIgnoreCase("1") ? "1" : "0");
                req.put("data", "" + object);
                req.put("total_sms", "" + smsPartCount * recipientCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        CommonUtil.showProgressDialogNotDismiss(this, "get data...");
        // Method 1 is the value Volley defines as POST; this activity receives both the success
        // and the error callbacks.
        DataRequest request = new DataRequest(Request.Method.POST, url, req, this, this);
        // 60 s timeout and no retries, because a retried POST would send the item again.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "Add Event");
    }

    /**
     * Routes each returning screen by its request code. super is called at the end so fragments
     * still receive their results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // Back from the app settings page: clicking the location field again rechecks the
            // permission and opens GooglePlaces if it is granted.
            case LOCATION_SETTING_PAGE_REQUEST_CODE:
                etAddEventLocation.performClick();
                break;
            case AUDIENCE_SELECTION_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    etAddEventCustomizeAudience.setText(intent.getStringExtra("Selection"));
                    // The selection screen's ids and count replace those from setAudienceList.
                    selectedAudienceIdList = new StringBuilder(intent.getStringExtra("selectedUserIds"));
                    totalMemberCount = intent.getIntExtra("selectedMemberCount", 0);
                    IsSortNameWise = intent.getBooleanExtra("IsSortNameWise", false);
                    Logger.e(TAG, "onActivityResult:etAddEventCustomizeAudience == " + intent.getStringExtra("Selection"));
                    Logger.e(TAG, "onActivityResult:selectedAudienceIdList == " + intent.getStringExtra("selectedUserIds"));
                } else {
                    IsSortNameWise = intent.getBooleanExtra("IsSortNameWise", false);
                    Logger.e(TAG, "onActivityResult: Not Ok");
                }
                break;
            case reqCodeForMapImage:
                if (resultCode == RESULT_OK) {
                    if (intent.getStringExtra("displayLocation") != null) {
                        // The display text goes into a keyed tag, separate from the plain tag that
                        // holds "lat_long"; saveAndCreate reads both.
                        etAddEventLocation.setTag(R.mipmap.ic_launcher, "" + intent.getStringExtra("displayLocation"));
                        etAddEventLocation.setText("" + intent.getStringExtra("displayLocation"));
                    }


                    // A "name" result overrides the text set above and supplies the "lat_long"
                    // tag.
                    if (intent.getStringExtra("name") != null) {
                        etAddEventLocation.setText("" + intent.getStringExtra("name"));
                        etAddEventLocation.setTag(intent.getStringExtra("latlong"));
                    }
                }
                break;
            case reqCodeForCaptureImage:
                if (resultCode == RESULT_OK) {
                    // The camera wrote to outputFileURI; that file's path becomes a type 1
                    // attachment.
                    File file = new File(outputFileURI.getPath());
                    String path = file.getAbsolutePath();
                    addJsonObject(path, 1);
                    tempArraySelectFile.add("image");
                }
                break;
            case reqCodeForVideo:
                if (resultCode == RESULT_OK) {
                    String path;
                    // The Uri is turned into a file path by a helper chosen by API level (below
                    // 11, 11 to 18, and 19 and up), because addJsonObject needs a path to check
                    // the size.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
                        path = RealPathUtil.getRealPathFromURI_BelowAPI11(this, intent.getData(), false);
                    else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                        path = RealPathUtil.getRealPathFromURI_API11to18(this, intent.getData(), false);
                    else
                        path = com.dordazo.classroom.utill.CommonUtil.getPathFromURI(AddEvent.this, intent.getData());
                    addJsonObject(path, 2);
                    tempArraySelectFile.add("video");
                }
                break;
            case reqCodeForCaptureVideo:
                if (resultCode == RESULT_OK) {
                    // The path of a captured video comes from CommonUtil.localStorageDataVideo,
                    // not from the intent.
                    String selectedVideoPath = com.dordazo.classroom.utill.CommonUtil.localStorageDataVideo(AddEvent.this);
                    addJsonObject(selectedVideoPath, 2);
                    tempArraySelectFile.add("video");
                }
                break;
            case reqCodeForDocument:
                if (resultCode == RESULT_OK) {
                    Uri sourceUri = intent.getData();
                    try {
                        String data = com.dordazo.classroom.utill.CommonUtil.getPathFromURI(this, sourceUri);
                        // Only the four known kinds are added, each as a document; anything else
                        // shows "Wrong file".
                        switch (checkFile(data)) {
                            case 1:
                                //Document
                                Toast.makeText(AddEvent.this, "Doc file", Toast.LENGTH_SHORT).show();
                                addData(sourceUri);
                                break;
                            case 2:
                                //Presentation
                                Toast.makeText(AddEvent.this, "PPT file", Toast.LENGTH_SHORT).show();
                                addData(sourceUri);
                                break;
                            case 3:
                                //Spreadsheet
                                Toast.makeText(AddEvent.this, "Exel file", Toast.LENGTH_SHORT).show();
                                addData(sourceUri);
                                break;
                            case 4:
                                //PDF
                                Toast.makeText(AddEvent.this, "PDF file", Toast.LENGTH_SHORT).show();
                                addData(sourceUri);
                                break;
                            default:
                                Toast.makeText(AddEvent.this, "Wrong file", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case reqCodeForAudio:
                if (resultCode == RESULT_OK) {
                    Uri audioUri = intent.getData();
                    String audioPath = com.dordazo.classroom.utill.CommonUtil.getPathFromURI(this, audioUri);
                    addJsonObject(audioPath, 4);
                    tempArraySelectFile.add("audio");
                }
                break;
            // Each picked document path is appended as type 3 with "document". The adapter is
            // created on first use and updated afterwards.
            case FilePickerConst.REQUEST_CODE_DOC:
                if (resultCode == RESULT_OK && intent != null) {
                    ArrayList<String> docPaths = intent.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS);
                    for (int i = 0; i < docPaths.size(); i++) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("type", 3);
                            object.put("file_path", docPaths.get(i));
                            object.put("file_name", docPaths.get(i).substring(docPaths.get(i).lastIndexOf("/") + 1));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        uploadFileArray.put(object);
                        tempArraySelectFile.add("document");


                    }
                }

                if (adapter == null) {
                    adapter = new AdapterCustomiseUploadData(AddEvent.this, uploadFileArray, true, "AddEvent");
                    lvAddEventList.setAdapter(adapter);
                } else {
                    adapter.updateAdapter(uploadFileArray);
                }
                break;
            // Each picked path that looks like an image by its name becomes a type 1 "image";
            // anything else goes through addData as a document.
            case FilePickerConst.REQUEST_CODE_PHOTO:
                if (resultCode == RESULT_OK) {
                    photosPath = intent.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS);
                    if (photosPath != null && photosPath.size() > 0) {
                        for (int i = 0; i < photosPath.size(); i++) {
                            if (isImageFile(photosPath.get(i))) {
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("type", 1);
                                    object.put("file_path", photosPath.get(i));
                                    object.put("file_name", photosPath.get(i).substring(photosPath.get(i).lastIndexOf("/") + 1));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                uploadFileArray.put(object);
                                tempArraySelectFile.add("image");
                            } else {
                                addData(Uri.parse(photosPath.get(i)));
                            }
                        }
                        if (adapter == null) {
                            adapter = new AdapterCustomiseUploadData(AddEvent.this, uploadFileArray, true, "AddEvent");
                            lvAddEventList.setAdapter(adapter);
                        } else {
                            adapter.updateAdapter(uploadFileArray);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            // Template screen result: fills the description and title.
            case 9001:
                if (resultCode == RESULT_OK) {
                    etAddEventDescription.setText(intent.getStringExtra("description"));
                    etAddEventTitle.setText(intent.getStringExtra("title"));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Guesses the MIME type from the file name, e.g. "a.jpg" gives image/jpeg and true. Unknown
     * extensions give null and false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Counts the description only. The anonymous watcher registered after this one in onCreate
     * overwrites the label and smsPartCount with the title-plus-description count.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            tvAddEventDescriptionCount.setText(s.length() + "/" + countMsg(s.length()));
            smsPartCount = countMsg(s.length());
        } else {
            tvAddEventDescriptionCount.setText("0/1");
            smsPartCount = 1;
        }
    }


    /**
     * Sends the item and its files as one multipart request to the same endpoints as
     * AddEvent(boolean, String), with the files under "attachment[]" and their names in
     * "file_name_list". A reply with status 0 goes to notificationTime.
     */
    private void doUpload(boolean isPublishLater, String numberOfPublishLate) {
        int fileCount = uploadFileArray.length();
        File[] files = new File[fileCount];


        for (int i = 0; i < uploadFileArray.length(); i++) {
            files[i] = new File(uploadFileArray.optJSONObject(i).optString("file_path"));
        }
        List<String> fileList = new ArrayList<>();
        for (int i = 0; i < fileCount; i++) {
            fileList.add(files[i].getName());
        }
        // The names are joined by ", " once the list brackets are removed, e.g. "a.jpg, b.pdf".
        String sendAttachmentArray = fileList.toString().replace("[", "").replace("]", "");
        CommonUtil.showProgressDialogNotDismiss(this, "Wait...");
        Map<String, String> req = new HashMap<>();
        req.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(AddEvent.this).getUserId()));
        req.put("api_key", "123");
        req.put("send_sms", (String) etAddEventSms.getTag());
        req.put("send_sms_non", cbElementSendNonApp.isChecked() ? "1" : "0");
        req.put("file_name_list", sendAttachmentArray);
        if (getIntent().getIntExtra("note", 0) == NOTE_SCREEN) {
            req.put("schedule_type", "2");
        } else if (getIntent().getIntExtra("note", 0) == HOMEWORK_SCREEN) {
            req.put("schedule_type", "4");
        } else if (getIntent().getIntExtra("note", 0) == ADVERISE_SCREEN || getIntent().getIntExtra("schedule_type", 0) == ADVERISE_SCREEN) {
            req.put("schedule_type", "5");
            req.put("web_url", etAddEventAddURL.getText().toString());
        } else {
            req.put("schedule_date", (String) etAddEventDate.getTag());
        }
        if (scheduleType == 1) {
            req.put("notify_at", (String) etAddEventNotifications.getTag());
            req.put("schedule_type", "1");
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            etAddEventDate.setTag(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            req.put("schedule_type", "1");
            req.put("notify_at", "0");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String time = simpleDateFormat.format(calendar.getTime());
        etAddEventEndTime.setTag(time);
        req.put("end_time", (String) etAddEventEndTime.getTag());
        if (scheduleType == 1) {
            req.put("start_time", (String) etAddEventStartTime.getTag());
        } else {
            etAddEventStartTime.setTag(time);
            req.put("start_time", (String) etAddEventStartTime.getTag());
        }

        req.put("title", etAddEventTitle.getText().toString());
        req.put("description", etAddEventDescription.getText().toString());
        if (isPublishLater) {
            req.put("published_at", numberOfPublishLate);
        }
        if (getIntent().getIntExtra("note", 0) == 0 && !TextUtils.isEmpty((String) etAddEventLocation.getTag())) {
            String lat = ((String) etAddEventLocation.getTag()).split("_")[0];
            String lng = ((String) etAddEventLocation.getTag()).split("_")[1];
            req.put("e_lat", lat);
            req.put("e_long", lng);
            req.put("address", etAddEventLocation.getText().toString());
        }
        // Types are sent in the same order as the files, because both lists are appended together.
        req.put("types", tempArraySelectFile.toString().replace("[", "").replace("]", ""));
        req.put("timestamp_key", com.dordazo.classroom.utill.CommonUtil.getID());

        if (getIntent().getBooleanExtra("check", false)) {
            req.put("schedule_id", (String) etAddEventTitle.getTag());
            setResult(RESULT_OK, new Intent());
        } else {
            req.put("class_id", (String) etAddEventClass.getTag());
            JSONArray audienceJsonArray = (JSONArray) etAddEventCustomizeAudience.getTag();
            JSONObject object = new JSONObject();

            try {
                object.put("info", audienceJsonArray);
                object.put("send_sms", (String) etAddEventSms.getTag());
                object.put("send_sms_non", cbElementSendNonApp.isChecked() && ((String) etAddEventSms.getTag()).equalsIgnoreCase("1") ? "1" : "0");
                req.put("data", "" + object);
                req.put("total_sms", "" + recipientCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String url = (getIntent().getBooleanExtra("check", false)) ?
                Constants.BASE_URL_CALENDER + "edit_schedule.php" :
                isPublishLater ? Constants.BASE_URL_CALENDER + "create_event_notes_with_publish.php" : Constants.BASE_URL_CALENDER + "create_event_notes.php";
        MultipartRequestJson mReq = new MultipartRequestJson(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        setResult(RESULT_OK);
                        CommonUtil.cancelProgressDialog();
                        try {
                            if (response.getInt("status") == 0) {
                                notificationTime(response);
                            } else {
                                Toast.makeText(AddEvent.this, "Fail", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonUtil.cancelProgressDialog();
                        CommonUtil.internetError(AddEvent.this);
                    }
                }, files, req, "attachment[]");
        // 60 s timeout and no retries.
        mReq.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(mReq, "doUpload");
    }

    /**
     * Returning false shows no options menu; only the home arrow is handled.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * The home arrow goes through onBackPressed so that it gets the same quit confirmation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Publish-later picker for a date and time from now up to 10*365 days ahead (315,360,000,000
     * ms). The picked instant is passed to saveAndCreate in whole seconds.
     */
    private void datePicker1() {
        com.jzxiang.pickerview.TimePickerDialog mDialogAll = new com.jzxiang.pickerview.TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millseconds) {
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(millseconds);
                        String text = dateFormate.format(mCalendar.getTime());
                        // Division truncates, e.g. 90,500 ms gives "90".
                        String seconds = "" + millseconds / 1000;
                        saveAndCreate(true, seconds, getIntent().getBooleanExtra("check", false));

                    }
                })
                .setCancelStringId("CANCEL")
                .setSureStringId(getString(R.string.ok))
                .setTitleStringId("Select Date and Time")
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setHourText("")
                .setMinuteText("")
                .setCyclic(true)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + (10 * 365 * 24 * 3600 * 1000L))
                .setMinMillseconds(System.currentTimeMillis())
                .setThemeColor(ActivityCompat.getColor(this, R.color.primary))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ActivityCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ActivityCompat.getColor(this, R.color.primary))
                .setWheelItemTextSize(12)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    /**
     * Asks before leaving; confirming finishes with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                setResult(RESULT_CANCELED);
                finish();
                dialog.cancel();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Main save path for both save now and save later. Builds an EventObj from the fields and
     * tags, writes it to Realm, starts SyncProcess when online, returns RESULT_OK and finishes.
     * With isPublishLater, the item is marked unpublished with mPublishLater (seconds) as its
     * timestamp. isEDit decides whether the ids of the existing item or the full audience are
     * stored.
     */
    private void saveAndCreate(boolean isPublishLater, String mPublishLater, boolean isEDit) {
        // The toast only reports connectivity; the Realm write below happens either way.
        if (CommonUtil.isInternetAvailabel(this))
            Toast.makeText(this, "Data uploading in background", Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this, "Data Saved when network connected it will sync automatically.", Toast.LENGTH_LONG).show();

        EventObj eventObj = new EventObj();

        eventObj.setUser_id(SharedPreferenceUtil.getString("user_id", ""));
        // Targets store the date as dd-MM-yyyy, converted from the yyyy-MM-dd tag, plus the user's
        // institute user id.
        if (getIntent().getIntExtra("note", 0) == TARGET_SCREEN || getIntent().getIntExtra("schedule_type", 0) == TARGET_SCREEN) {
            eventObj.setTarget(true);
            String mDate = (String) etAddEventDate.getTag();
            Date date = null;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd").parse(mDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            eventObj.setSchedule_date(new SimpleDateFormat("dd-MM-yyyy").format(date));
            eventObj.setInstitute_userId(SharedPreferenceUtil.getString("institute_user_id", ""));
        } else {
            eventObj.setTarget(false);
            // Notes keep neither a date nor a start time, matching their hidden pickers.
            if (getIntent().getIntExtra("note", 0) != NOTE_SCREEN)
                eventObj.setSchedule_date(((String) etAddEventDate.getTag()));
        }
        eventObj.setTitle(etAddEventTitle.getText().toString());
        eventObj.setSend_sms((String) etAddEventSms.getTag());
        eventObj.setSend_sms_none(cbElementSendNonApp.isChecked() && ((String) etAddEventSms.getTag()).equalsIgnoreCase("1") ? "1" : "0");
        if (getIntent().getIntExtra("note", 0) != NOTE_SCREEN)
            eventObj.setStart_time(((String) etAddEventStartTime.getTag()));
        eventObj.setFaculty_id((String) etAddEventAssignFaculty.getTag());
        eventObj.setStandardAdded(etSelectStandard.getVisibility() == View.VISIBLE);
        eventObj.setTimestamp_key((System.currentTimeMillis() / 1000) + "");

        // "lat_long" is split into latitude and longitude.
        if (!TextUtils.isEmpty((String) etAddEventLocation.getTag())) {
            String[] latLng = ((String) etAddEventLocation.getTag()).split("_");
            if (latLng.length > 0) {
                eventObj.setE_lat(latLng[0]);
                eventObj.setE_long(latLng[1]);
                eventObj.setAddress(etAddEventLocation.getText().toString());
            }
        }
        // The display address comes from the keyed tag set by the location screen.
        if (etAddEventLocation.getTag(R.mipmap.ic_launcher) != null)
            eventObj.setDisplay_address((String) etAddEventLocation.getTag(R.mipmap.ic_launcher));

        if (uploadFileArray.length() > 0) {
            eventObj.setAttachment(uploadFileArray.toString());
        }

        if (!etAddEventDescription.getText().toString().equalsIgnoreCase("")) {
            eventObj.setDescription(etAddEventDescription.getText().toString());
        }

        eventObj.setDeleteAttachments(deletedFiles.toString().replace("[", "").replace("]", "").trim());
        String webUrl = etAddEventAddURL.getText().toString();
        if (webUrl != null && !webUrl.equalsIgnoreCase("")) {
            eventObj.setWeb_url(webUrl);
        }
        eventObj.setEdit(isEDit);
        // In edit mode, targets are identified by the "targetId" extra and the institute, other
        // kinds by the schedule id on the title tag.
        if (isEDit) {

            if (getIntent().getIntExtra("schedule_type", 0) == TARGET_SCREEN) {
                eventObj.setTargetId("" + getIntent().getIntExtra("targetId", 0));
                eventObj.setI_id(SharedPreferenceUtil.getString("institute_id", ""));
            } else {
                eventObj.setSchedule_id((String) etAddEventTitle.getTag());
            }
        } else {
            eventObj.setSchedule_type(rightType);
            // When creating, class ids such as ["4","7"] become "4, 7"; subject ids are stored the
            // same way below.
            eventObj.setClass_id(selectedClassList.toString().replace("[", "").replace("]", ""));

            try {
                if (selectedAudienceIdList != null && selectedAudienceIdList.length() > 0) {
                    // The trailing comma is dropped, e.g. "12,15," becomes "12,15". An empty
                    // builder stores null.
                    eventObj.setData(selectedAudienceIdList.toString().trim().substring(0, selectedAudienceIdList.length() - 1));
                } else {
                    eventObj.setData(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            eventObj.setNotify_at((String) etAddEventNotifications.getTag());
            eventObj.setSend_sms_parent("1");
            eventObj.setI_id(SharedPreferenceUtil.getString("institute_id", ""));
            eventObj.setYear_id(String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
            // The department tag must be an Integer; any other type makes the cast throw
            // ClassCastException.
            eventObj.setDepartment_ids(String.valueOf((Integer) etAddEventDepartment.getTag()));
            // "0" means wait for the publish timestamp, and "1" means publish now.
            eventObj.setIs_published(isPublishLater ? "0" : "1");
            if (isPublishLater)
                eventObj.setPublish_timestamp(mPublishLater);

            if (selectedSubjectList != null && selectedSubjectList.size() > 0) {
                eventObj.setSubject_ids(selectedSubjectList.toString().replace("[", "").replace("]", ""));
            }
        }


        // A transaction is begun only if none is already open; the object is then copied into
        // Realm and committed.
        Realm realmm = Realm.getDefaultInstance();
        if (!realmm.isInTransaction())
            realmm.beginTransaction();
        realmm.copyToRealm(eventObj);
        realmm.commitTransaction();
        realmm.close();
        if (CommonUtil.isInternetAvailabel(this)) {
            new SyncProcess(this, false).execute(this);
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Copies the listed fields of each entry, marks it with student_send_status "1", and keeps
     * only entries whose "mobile" is not blank; e.g. three entries with one empty mobile give two.
     */
    private JSONArray defaultSelectedList(JSONArray selectedList) {
        JSONObject object;
        JSONArray sendingListArray = new JSONArray();
        if (selectedList != null) {
            for (int i = 0; i < selectedList.length(); i++) {
                JSONObject jsonObject = selectedList.optJSONObject(i);
                object = new JSONObject();
                try {
                    object.put("class_id", jsonObject.optString("class_id"));
                    object.put("user_id", jsonObject.optString("user_id"));
                    object.put("parent_id", jsonObject.optString("parent_id"));
                    object.put("role_id", jsonObject.optString("role_id"));
                    object.put("user_name", jsonObject.optString("user_name"));

                    object.put("parent_mobile", jsonObject.optString("parent_mobile"));
                    object.put("mobile", jsonObject.optString("mobile"));
                    object.put("profile_pic", jsonObject.optString("profile_pic"));
                    object.put("city", jsonObject.optString("city"));
                    object.put("role_no", jsonObject.optString("role_no"));
                    object.put("student_send_status", "1");

                    if (!(jsonObject.optString("mobile").toString().trim()).equalsIgnoreCase(""))
                        sendingListArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return sendingListArray;
    }

    /**
     * Linear search by id, ignoring case.
     */
    private boolean checkContainFaculty(List<FacultyModel> facultyModelList, FacultyModel model) {
        for (int i = 0; i < facultyModelList.size(); i++) {
            if (facultyModelList.get(i).getFacultyId().equalsIgnoreCase(model.getFacultyId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reply to the balance request made in onCreate; the label is reread from preferences.
     */
    @Override
    public void onResponse(Object response, WebServices.ApiType apiCode, boolean status, String message) {
        if (apiCode == WebServices.ApiType.api_sms_email_balance) {
            tvAddEventSms.setText(getString(R.string.balance_sms) + " " + SharedPreferenceUtil.getInt("remainingBalance", 0));
        }
    }

    /**
     * Name and id pair for one row of the faculty dialog; the id is the value a target stores.
     */
    private class FacultyModel {
        private String facultyName;
        private String facultyId;

        public String getFacultyName() {
            return facultyName;
        }

        public void setFacultyName(String facultyName) {
            this.facultyName = facultyName;
        }

        public String getFacultyId() {
            return facultyId;
        }

        public void setFacultyId(String facultyId) {
            this.facultyId = facultyId;
        }
    }

    /**
     * One adapter serves every selection dialog, switched by type. The multi-select types (1, 2
     * and 4) add a first row for "all" or "Class Wise", so row i shows list item i - 1. They also
     * edit a copy of the activity's selection, which the dialog's OK handler reads back.
     */
    private class AdapterClass extends BaseAdapter {

        private Context context;
        private ArrayList<OfflineDepartmentResponse> departmentResponseArrayList;
        List<OfflineStandardResponse> offlineStandardResponseArrayList = new ArrayList<>();
        private int type;//0 department, 1 class, 2 subject, 3 faculty, 4 standard
        private List<OfflineClassroomResponse> offlineClassroomResponseList;
        private List<String> tempSelectedClassList, selectedStandardList;
        private List<String> tempSelectedSubjectList;
        private List<OfflineSubjectResponse> subjectList;
        private List<FacultyModel> facultyList;

        /**
         * Department list, single choice.
         */
        public AdapterClass(Context context, ArrayList<OfflineDepartmentResponse> departmentResponseArrayList) {
            this.context = context;
            type = 0;
            this.departmentResponseArrayList = departmentResponseArrayList;
        }

        /**
         * Copies the standards and the current selectedStandardId, so unchecking a row here
         * changes nothing until OK.
         */
        public AdapterClass(Context context, List<OfflineStandardResponse> offlineStandardResponses, int type) {
            this.context = context;
            this.type = type;
            offlineStandardResponseArrayList.clear();
            offlineStandardResponseArrayList.addAll(offlineStandardResponses);
            selectedStandardList = new ArrayList<>();
            selectedStandardList.addAll(selectedStandardId);
        }

        /**
         * Copies selectedClassList, which must not be null.
         */
        public AdapterClass(List<OfflineClassroomResponse> offlineClassroomResponseList, Context context) {
            this.offlineClassroomResponseList = offlineClassroomResponseList;
            this.context = context;
            tempSelectedClassList = new ArrayList<>();
            tempSelectedClassList.addAll(selectedClassList);
            type = 1;
        }

        /**
         * Copies selectedSubjectList; the type comes from the caller.
         */
        public AdapterClass(List<OfflineSubjectResponse> offlineSubjectResponses, Context context, int tag) {
            this.subjectList = offlineSubjectResponses;
            this.context = context;
            tempSelectedSubjectList = new ArrayList<>();
            tempSelectedSubjectList.addAll(selectedSubjectList);
            type = tag;

        }

        public AdapterClass(List<FacultyModel> facultyModelList, Context context, boolean isFacultyList) {
            this.facultyList = facultyModelList;
            this.context = context;
            type = 3;

        }


        @Override
        public int getCount() {
            // Types 1, 2 and 4 get an extra first row, e.g. 3 classes give 4 rows. An unknown type
            // gives 0.
            return type == 0 ? departmentResponseArrayList.size() : type == 1 ? (offlineClassroomResponseList.size() + 1) : type == 2 ? (subjectList.size() + 1) : type == 3 ? facultyList.size() : type == 4 ? (offlineStandardResponseArrayList.size() + 1) : 0;
        }

        public List<String> getUpdatedStandardList() {
            return selectedStandardList;
        }

        @Override
        public Object getItem(int i) {
            return type == 0 ? departmentResponseArrayList.get(i) : type == 1 ? offlineClassroomResponseList.get(i) : type == 2 ? subjectList.get(i) : (type == 3 ? facultyList.get(i) : (type == 4 ? offlineStandardResponseArrayList.get(i) : null));
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public List<String> getSelectedClassList() {
            return tempSelectedClassList;
        }

        public List<String> getSelectedSubjectList() {
            return tempSelectedSubjectList;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            // Rows are reused and the holder caches their views, so every branch below must set
            // all the state it depends on.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.element_select_class, viewGroup, false);
                holder = new ViewHolder();
                holder.tvSelectionName = view.findViewById(R.id.tvElementFacultyName);
                holder.cbElementClassName = view.findViewById(R.id.cbElementClassName);
                holder.llElementDatePage = view.findViewById(R.id.llElementDatePage);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tvSelectionName.setVisibility(View.VISIBLE);
            // Department rows: a tap sets the text, the Integer tag and the selected department,
            // resets standards and classes through updateStandard, and closes the dialog.
            if (type == 0) {
                if (departmentResponseArrayList.get(i).getId() == (Integer) etAddEventDepartment.getTag()) {
                    holder.tvSelectionName.setTextColor(getResources().getColor(R.color.primary));
                }
                holder.tvSelectionName.setText(departmentResponseArrayList.get(i).getName());
                holder.tvSelectionName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etAddEventDepartment.setText(departmentResponseArrayList.get(i).getName());
                        etAddEventDepartment.setTag(departmentResponseArrayList.get(i).getId());
                        offlineDepartmentResponseSelected = departmentResponseArrayList.get(i);
                        updateStandard(departmentResponseArrayList.get(i));
                        alert.dismiss();

                    }
                });
            } else if (type == 1) {
                // Class rows: row 0 selects or clears all ids according to the checkbox state
                // after the tap, and other rows toggle one id. Every change redraws the list so
                // that row 0's check stays in step.
                holder.cbElementClassName.setVisibility(View.VISIBLE);
                if (i == 0) {
                    holder.tvSelectionName.setText("Select All");
                } else {
                    holder.tvSelectionName.setText(offlineClassroomResponseList.get(i - 1).getName());
                }
                holder.cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (i == 0) {
                            tempSelectedClassList.clear();
                            if (holder.cbElementClassName.isChecked()) {
                                for (int i = 0; i < offlineClassroomResponseList.size(); i++) {
                                    tempSelectedClassList.add("" + offlineClassroomResponseList.get(i).getId());
                                }
                            }
                            notifyDataSetChanged();
                        } else if (tempSelectedClassList.contains("" + offlineClassroomResponseList.get(i - 1).getId())) {
                            tempSelectedClassList.remove("" + offlineClassroomResponseList.get(i - 1).getId());
                            notifyDataSetChanged();
                        } else {
                            tempSelectedClassList.add("" + offlineClassroomResponseList.get(i - 1).getId());
                            notifyDataSetChanged();
                        }
                    }
                });

                holder.tvSelectionName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (i == 0) {
                            tempSelectedClassList.clear();
                            if (holder.cbElementClassName.isChecked()) {
                                for (int i = 0; i < offlineClassroomResponseList.size(); i++) {
                                    tempSelectedClassList.add("" + offlineClassroomResponseList.get(i).getId());
                                }
                            }
                            notifyDataSetChanged();
                        } else if (tempSelectedClassList.contains("" + offlineClassroomResponseList.get(i - 1).getId())) {
                            tempSelectedClassList.remove("" + offlineClassroomResponseList.get(i - 1).getId());
                            notifyDataSetChanged();
                        } else {
                            tempSelectedClassList.add("" + offlineClassroomResponseList.get(i - 1).getId());
                            notifyDataSetChanged();
                        }
                    }
                });

                // Row 0 is checked only while every offered class is selected.
                if (i == 0) {
                    if (tempSelectedClassList.size() == offlineClassroomResponseList.size()) {
                        holder.cbElementClassName.setChecked(true);
                    } else if (tempSelectedClassList.size() < offlineClassroomResponseList.size()) {
                        holder.cbElementClassName.setChecked(false);
                    }
                } else {
                    if (tempSelectedClassList.contains("" + offlineClassroomResponseList.get(i - 1).getId())) {
                        holder.cbElementClassName.setChecked(true);
                    } else {
                        holder.cbElementClassName.setChecked(false);
                    }
                }
            } else if (type == 2) {
                // Subject rows: "Class Wise" and specific subjects exclude each other. Choosing
                // "Class Wise" clears the rest, and choosing a subject clears "Class Wise" first;
                // e.g. ["Class Wise"] followed by subject 4 gives ["4"].
                holder.cbElementClassName.setVisibility(View.VISIBLE);
                if (i == 0) {
                    holder.tvSelectionName.setText("Class Wise");
                } else {
                    holder.tvSelectionName.setText(subjectList.get(i - 1).getName());
                }

                holder.cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (i == 0) {
                            if (tempSelectedSubjectList.contains("Class Wise")) {
                                tempSelectedSubjectList.clear();
                            } else {
                                tempSelectedSubjectList.clear();
                                tempSelectedSubjectList.add("Class Wise");
                            }
                            notifyDataSetChanged();
                        } else {
                            if (tempSelectedSubjectList.contains("Class Wise")) {
                                tempSelectedSubjectList.clear();
                            }
                            if (tempSelectedSubjectList.contains("" + subjectList.get(i - 1).getId())) {
                                tempSelectedSubjectList.remove("" + subjectList.get(i - 1).getId());
                                notifyDataSetChanged();
                            } else {
                                tempSelectedSubjectList.add("" + subjectList.get(i - 1).getId());
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                holder.tvSelectionName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (i == 0) {
                            if (tempSelectedSubjectList.contains("Class Wise")) {
                                tempSelectedSubjectList.clear();
                            } else {
                                tempSelectedSubjectList.clear();
                                tempSelectedSubjectList.add("Class Wise");
                            }
                            notifyDataSetChanged();
                        } else {
                            if (tempSelectedSubjectList.contains("Class Wise")) {
                                tempSelectedSubjectList.clear();
                            }
                            if (tempSelectedSubjectList.contains("" + subjectList.get(i - 1).getId())) {
                                tempSelectedSubjectList.remove("" + subjectList.get(i - 1).getId());
                                notifyDataSetChanged();
                            } else {
                                tempSelectedSubjectList.add("" + subjectList.get(i - 1).getId());
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                if (i == 0) {
                    if (tempSelectedSubjectList.contains("Class Wise")) {
                        holder.cbElementClassName.setChecked(true);

                    } else {
                        holder.cbElementClassName.setChecked(false);
                    }
                } else {
                    if (tempSelectedSubjectList.contains("" + subjectList.get(i - 1).getId())) {
                        holder.cbElementClassName.setChecked(true);
                    } else {
                        holder.cbElementClassName.setChecked(false);
                    }
                }
            } else if (type == 3) {

                // Faculty rows: the current faculty is highlighted, and a tap sets the name and id
                // and closes the dialog.
                if (facultyList.get(i).getFacultyId().equalsIgnoreCase((String) etAddEventAssignFaculty.getTag())) {
                    holder.tvSelectionName.setTextColor(getResources().getColor(R.color.primary));
                }
                holder.tvSelectionName.setText(facultyList.get(i).getFacultyName());
                holder.tvSelectionName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etAddEventAssignFaculty.setText(facultyList.get(i).getFacultyName());
                        etAddEventAssignFaculty.setTag(facultyList.get(i).getFacultyId());
                        alert.dismiss();
                    }
                });
            } else if (type == 4) {
                // Standard rows: a tap on the name is forwarded to the checkbox so that one
                // handler runs; row 0 toggles all standards.
                if (i == 0) {
                    holder.tvSelectionName.setText(getString(R.string.allStandard));

                } else {
                    holder.tvSelectionName.setText(offlineStandardResponseArrayList.get(i - 1).getStandard_name());
                }
                holder.tvSelectionName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.cbElementClassName.performClick();
                    }
                });
                holder.cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (i == 0) {
                            selectedStandardList.clear();
                            if (holder.cbElementClassName.isChecked()) {
                                for (int i = 0; i < offlineStandardResponseArrayList.size(); i++) {
                                    selectedStandardList.add("" + offlineStandardResponseArrayList.get(i).getStandard_id());
                                }
                            }
                            notifyDataSetChanged();
                        } else if (selectedStandardList.contains("" + offlineStandardResponseArrayList.get(i - 1).getStandard_id())) {
                            selectedStandardList.remove("" + offlineStandardResponseArrayList.get(i - 1).getStandard_id());
                            notifyDataSetChanged();
                        } else {
                            selectedStandardList.add("" + offlineStandardResponseArrayList.get(i - 1).getStandard_id());
                            notifyDataSetChanged();
                        }
                    }
                });

                // Row 0 counts as checked when the selection is at least as large as the list.
                if (i == 0) {
                    if (selectedStandardList.size() >= offlineStandardResponseArrayList.size()) {
                        holder.cbElementClassName.setChecked(true);
                    } else if (selectedStandardList.size() < offlineStandardResponseArrayList.size()) {
                        holder.cbElementClassName.setChecked(false);
                    }
                } else {
                    if (selectedStandardList.contains("" + offlineStandardResponseArrayList.get(i - 1).getStandard_id())) {
                        holder.cbElementClassName.setChecked(true);
                    } else {
                        holder.cbElementClassName.setChecked(false);
                    }
                }
                holder.cbElementClassName.setVisibility(View.VISIBLE);
            }


            return view;
        }

        /**
         * Cached views of one row.
         */
        private class ViewHolder {
            private TextView tvSelectionName;
            private CheckBox cbElementClassName;
            private LinearLayout llElementDatePage;
        }
    }

    /**
     * Holds the standard id as a string so it can be matched against the strings in
     * selectedStandardId.
     */
    public class StandardObject {
        private String standardName;
        private String standardId;

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String getStandardId() {
            return standardId;
        }

        public void setStandardId(String standardId) {
            this.standardId = standardId;
        }
    }
}
