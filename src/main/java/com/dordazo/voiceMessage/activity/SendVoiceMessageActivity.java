/*
 * Lets a staff user compose a voice message, choose its recipients from locally cached institute
 * data, and send it through the API. The department, standard, class and subject pickers form a
 * cascade. Each choice rewrites shared selection lists and then re-runs the next level, ending in
 * updateAudienceList, which queries the cached audience and rebuilds the recipient ids and counts.
 * A voice template picked on another screen comes back through onActivityResult, is downloaded if
 * missing, and is played through VoicePlayer, whose callbacks drive the seek bar and a tag-based
 * play button. Sending checks the form, posts every selection, and closes the screen after the
 * reply.
 */
package com.dordazo.voiceMessage.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineStandardResponse;
import com.dordazo.DataUtils.OfflineSubjectResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.adapter.CustomRoleListAdapter;
import com.dordazo.calenderModule.AudienceObj;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.CheckVoiceCallCreditModel;
import com.dordazo.model.ClassObjects;
import com.dordazo.model.RoleList;
import com.dordazo.model.SendVoiceMessage;
import com.dordazo.model.StandardObject;
import com.dordazo.model.SubjectData;
import com.dordazo.model.VoiceMessageListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.socket.fileUtils.ChatFileDownloadUtility;
import com.dordazo.socket.utils.FileOperation;
import com.dordazo.voiceMessage.player.VoicePlayer;
import com.dordazo.voiceMessage.player.playerinterface.OnPlayerEventListener;
import com.dordazo.voiceMessage.uiview.FillSeekBar;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click handler for the form controls and as the VoicePlayer event listener, so
 * playback callbacks arrive in onPlayerStart, onProgressUpdate and onPlayerComplete below.
 */
public class SendVoiceMessageActivity extends ParentAppCompatActivity implements View.OnClickListener, OnPlayerEventListener {

    private static final String TAG = SendVoiceMessageActivity.class.getSimpleName();

    @BindView(R.id.cardView2)
    CardView cardView2;

    @BindView(R.id.etVoiceMessageTitle)
    AppCompatEditText etVoiceMessageTitle;

    @BindView(R.id.etVoiceMessageDescription)
    AppCompatEditText etVoiceMessageDescription;

    @BindView(R.id.etSelectRole)
    EditText etSelectRole;

    @BindView(R.id.ivDeleteVoice)
    ImageView ivDeleteVoice;

    @BindView(R.id.tvVoiceTitle)
    TextView tvVoiceTitle;

    @BindView(R.id.ivVoicePlay)
    ImageView ivVoicePlay;

    @BindView(R.id.cvChooseVoice)
    CardView cvChooseVoice;

    @BindView(R.id.selectedVoice)
    RelativeLayout selectedVoice;

    @BindView(R.id.cardSendVoiceNote)
    CardView cardSendVoiceNote;

    @BindView(R.id.btnSendVoiceNote)
    Button btnSendVoiceNote;

    @BindView(R.id.txtDropDownDepartment)
    TextView txtDropDownDepartment;

    @BindView(R.id.txtDropDownStandard)
    TextView txtDropDownStandard;

    @BindView(R.id.txtDropDownClass)
    TextView txtDropDownClass;

    @BindView(R.id.txtDropDownSubject)
    TextView txtDropDownSubject;

    @BindView(R.id.txtChooseVoiceMessage)
    TextView txtChooseVoiceMessage;

    @BindView(R.id.txtAudienceData)
    TextView txtAudienceData;

    @BindView(R.id.linearCheckBoxContainer)
    LinearLayout linearCheckBoxContainer;

    @BindView(R.id.checkBoxStudent)
    CheckBox checkBoxStudent;

    @BindView(R.id.checkBoxParent1)
    CheckBox checkBoxParent1;

    @BindView(R.id.checkBoxParent2)
    CheckBox checkBoxParent2;

    @BindView(R.id.txtCreditOfVoiceCall)
    TextView txtCreditOfVoiceCall;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.llPublishLater)
    LinearLayout llPublishLater;

    @BindView(R.id.llPublishRadioGroup)
    LinearLayout llPublishRadioGroup;

    @BindView(R.id.edtSmsPublishDate)
    EditText edtSmsPublishDate;

    @BindView(R.id.edtSmsPublishTime)
    EditText edtSmsPublishTime;

    @BindView(R.id.rbPublishLaterYes)
    RadioButton rbPublishLaterYes;

    @BindView(R.id.rbPublishLaterNo)
    RadioButton rbPublishLaterNo;

    @BindView(R.id.seekbarVoice)
    FillSeekBar seekbarVoice;

    @BindView(R.id.tvCurrentDuration)
    TextView tvCurrentDuration;

    @BindView(R.id.tvTotalDuration)
    TextView tvTotalDuration;

    @BindView(R.id.tvSeprater)
    TextView tvSeprater;

    /**
     * Adapters for the class, standard and subject dialogs. Each is replaced when its dialog opens
     * and holds the in-dialog selection until OK copies it out.
     */
    private AdapterClass classAdapter = null;
    private AdapterClass adapterStandards;
    private AdapterClass subjectAdapter;

    /**
     * Scratch list rebuilt every time the class dialog opens. After deduplication it holds the
     * rows shown in that dialog, and the OK handler matches against it to build the class label.
     */
    private List<OfflineClassroomResponse> offlineClassList = new ArrayList<>();
    /**
     * Filled with the individually ticked subjects when the subject dialog is confirmed; left
     * empty when the class-wise choice is confirmed.
     */
    private List<SubjectData> finalSubjectList = new ArrayList<>();


    /**
     * Roles returned by the role request, and the subrole ids (as strings) ticked in the role
     * dialog.
     */
    private ArrayList<RoleList.DataBean> arrayRoleList = new ArrayList<>();
    private ArrayList<String> arrayListSelectedRole = new ArrayList<>();

    private List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    /**
     * The dialog currently shown. Every picker stores its dialog here so its buttons and rows can
     * close it, so only the most recently opened dialog can be reached through this field.
     */
    public AlertDialog alert;
    /**
     * The department every cascade step reads from. It is set at start to the user's stored
     * department and changed by a row tap in the department dialog.
     */
    private OfflineDepartmentResponse offlineDepartmentResponseSelected;
    /**
     * Standard ids kept as strings. They are sent to the server as is and parsed to int when
     * classrooms are filtered by standard_id.
     */
    private ArrayList<String> selectedStandardId = new ArrayList<>();

    /**
     * Class ids and subject ids as strings. The subject list may instead hold only the class-wise
     * marker, which means no subject filter.
     */
    private List<String> selectedClassList = new ArrayList<>();
    private List<String> selectedSubjectList = new ArrayList<>();

    private List<AudienceObj> audienceObjList = new ArrayList<>();
    private CustomRoleListAdapter mCustomRoleListAdapter;


    /**
     * Formats the publish date sent to the server as year-month-day. Locale.US keeps the digits
     * ASCII whatever the device locale.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private int flag = 2;
    private String selectedFromDate = "";
    private String selectedToDate = "";
    /**
     * Publish date and time stay empty unless publish later is on, and they are cleared again when
     * it is turned off.
     */
    private String selectedPublishDate = "";
    private String selectedPublishTime = "";
    private int totalMemberCount = 0;
    /**
     * Id of the chosen voice template. Empty means none has been chosen, and sending is blocked
     * until setData fills it.
     */
    private String strVoiceMessageId = "";
    private Calendar datePublishon;
    private DatePickerDialog publishDateDialog;
    /**
     * Recipient institute user ids built by setAudienceList. It stays null until the first
     * audience query has run.
     */
    private ArrayList<Integer> selectedAudienceIdList;
    /**
     * 1 when publish later is chosen, else 0. It is sent to the server as a string.
     */
    private int intPublishLater = 0;
    /**
     * Recreated on every setData call, so it always belongs to the template currently shown.
     */
    VoicePlayer voicePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_voice_message);
        // Views must be bound before initialization, because every step there reads or wires the
        // bound fields.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.sendVoiceNote));

        linearCheckBoxContainer.setVisibility(View.GONE);
        // Loads the cached user records for the institute and collects all their departments into
        // one list. The institute id is stored as text and parsed here.
        RealmResults<OfflineUserResponse> departmentFromInstituteIdResult = new DatabaseUtils().getDepartmentFromInstituteIdResult(Integer.parseInt(CommonUtils.GetData.getInstituteId()));
        for (int i = 0; i < departmentFromInstituteIdResult.size(); i++) {
            departmentResponseList.addAll(departmentFromInstituteIdResult.get(i).getDepartments());
        }

        // Preselects the department whose id matches the stored department id.
        // updateDepartmentList then cascades into standards, classes, subjects and audience, so
        // the form opens already scoped to that department.
        if (departmentResponseList != null && departmentResponseList.size() > 0) {
            for (int i = 0; i < departmentResponseList.size(); i++) {
                if (departmentResponseList.get(i).getId() == Integer.parseInt(CommonUtils.GetData.getDepartmentId())) {
                    offlineDepartmentResponseSelected = departmentResponseList.get(i);
                    updateDepartmentList(offlineDepartmentResponseSelected);
                }
            }
        }

        // Both requests run asynchronously and return silently when there is no network, leaving
        // the role list empty and the credit text unchanged.
        callWebServiceInstituteProfile();
        callWebServiceCheckCredit();

        // The listeners must be attached here because the publish-later group and the recipient
        // checkboxes drive state that the send request reads later.
        initPublishLater();
        initAudienceCheckBox();

        etSelectRole.setOnClickListener(this);
        cvChooseVoice.setOnClickListener(this);
        btnSendVoiceNote.setOnClickListener(this);
        txtDropDownDepartment.setOnClickListener(this);
        txtDropDownStandard.setOnClickListener(this);
        txtDropDownClass.setOnClickListener(this);
        txtDropDownSubject.setOnClickListener(this);
    }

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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSendVoiceNote:
                // Checks run in this order and stop at the first failure, so only one toast
                // appears. Standard and class are required only while their dropdowns are visible,
                // and a subject is never required.
                if (etVoiceMessageTitle.getText().toString().length() == 0){
                    Toast.makeText(mContext, "Please add title", Toast.LENGTH_SHORT).show();
                }else if (etVoiceMessageDescription.getText().toString().length() == 0){
                    Toast.makeText(mContext, "Please add description", Toast.LENGTH_SHORT).show();
                }else if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.selectDepartment), Toast.LENGTH_SHORT).show();
                } else if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (txtDropDownClass.getVisibility() == View.VISIBLE && txtDropDownClass.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else if (strVoiceMessageId.length() == 0){
                    Toast.makeText(mContext, "Please select voice template", Toast.LENGTH_SHORT).show();
                } else {
                    callWebServiceSendVoiceMessage();
                }
                break;
            case R.id.cvChooseVoice:
                // Request code 999 is matched in onActivityResult to receive the chosen template.
                startActivityForResult(new Intent(mActivity, VoiceMessageListActivity.class), 999);
                break;
            case R.id.etSelectRole:
                openRoleSelectionDialog();
                break;
            case R.id.txtDropDownClass:
                CommonUtils.hideSoftKeyboard(mActivity);
                // A class depends on the department and, when standards exist, on the standards,
                // so both must be chosen before the class dialog can list anything.
                if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else {
                    openClassSelectionDialog();
                }
                break;
            case R.id.txtDropDownDepartment:
                openDepartmentSelectionDialog();
                break;
            case R.id.txtDropDownStandard:
                // Standards belong to a department, so one must be chosen before the standard
                // dialog opens.
                if (txtDropDownDepartment.getText().length() == 0) {
                    Toast.makeText(mContext, "Please select Department first", Toast.LENGTH_SHORT).show();
                } else {
                    openStandardSelectionDialog();
                }
                break;

            case R.id.txtDropDownSubject:
                CommonUtils.hideSoftKeyboard(mActivity);
                if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (txtDropDownClass.getVisibility() == View.VISIBLE && txtDropDownClass.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else {
                    openSubjectSelectionDialog();
                }
                break;
        }
    }

    private void initAudienceCheckBox() {

        // Any change to the three recipient checkboxes re-runs the audience query, so the counts
        // and recipient ids always follow the current ticks.
        checkBoxStudent.setOnCheckedChangeListener((buttonView, isChecked) -> updateAudienceList());

        checkBoxParent1.setOnCheckedChangeListener((buttonView, isChecked) -> updateAudienceList());

        checkBoxParent2.setOnCheckedChangeListener((buttonView, isChecked) -> updateAudienceList());
    }

    private void initPublishLater() {
        // Yes shows the date and time fields. Unchecking it, which happens when No is picked in
        // the same group, hides them and clears both the visible text and the values sent to the
        // server.
        rbPublishLaterYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llPublishLater.setVisibility(View.VISIBLE);
                intPublishLater = 1;
            } else {
                intPublishLater = 0;
                edtSmsPublishDate.setText("");
                edtSmsPublishTime.setText("");
                selectedPublishTime = "";
                selectedPublishDate = "";
                llPublishLater.setVisibility(View.GONE);
            }
        });

        // TYPE_NULL stops the soft keyboard from editing the field. The date comes only from the
        // picker, which opens on focus or on click.
        edtSmsPublishDate.setInputType(InputType.TYPE_NULL);
        edtSmsPublishDate.clearFocus();
        edtSmsPublishDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                CommonUtils.hideSoftKeyboard(mActivity);
                if (hasFocus) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    smsPublishDateMethod();
                }
            }
        });

        edtSmsPublishDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                // Clearing the field before opening makes smsPublishDateMethod start the picker at
                // today instead of at the previous choice. The focus path does not clear it, so
                // there the previous date is preselected.
                edtSmsPublishDate.setText("");
                smsPublishDateMethod();
            }
        });


        edtSmsPublishTime.setInputType(InputType.TYPE_NULL);
        edtSmsPublishTime.clearFocus();
        edtSmsPublishTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                CommonUtils.hideSoftKeyboard(mActivity);
                if (hasFocus) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    // The old time is cleared before the picker opens. The picker always starts at
                    // the current clock time, whatever was shown before.
                    edtSmsPublishTime.setText("");
                    publishTimePicker();
                }
            }
        });

        edtSmsPublishTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtSmsPublishTime.setText("");
                publishTimePicker();
            }
        });
    }

    /**
     * Clock values captured when the time picker opens, used as its initial hour and minute. mDay
     * is never set here.
     */
    private int mHour, mMinute, mSecond, mDay;

    private void smsPublishDateMethod() {
        Calendar calendar = Calendar.getInstance();
        // The picker starts at today, or at the date already shown in the field when there is one.
        if (!edtSmsPublishDate.getText().toString().isEmpty()) {
            // The field holds the date as dd-MM-yyyy.
            String[] splitDate = edtSmsPublishDate.getText().toString().split("-");

            int month = 0;
            try {
                // Parsing the month part through SimpleDateFormat and then reading Calendar.MONTH
                // turns text such as 03 into month index 2. If parsing fails, the month stays 0.
                Date date = new SimpleDateFormat("MM").parse(splitDate[1]);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                month = cal.get(Calendar.MONTH);//Calendar months are zero-based.
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Takes the year from the third part and the day from the first. It relies on the
            // three dash-separated parts that onDateSet writes into the field.
            calendar.set(Integer.parseInt(splitDate[2]), month, Integer.parseInt(splitDate[0]));
        }

        publishDateDialog = new DatePickerDialog(SendVoiceMessageActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

                Calendar dateAndTime = Calendar.getInstance();
                dateAndTime.set(year, monthOfYear, dayOfMonth);
                // The chosen date is kept as a Calendar and as a yyyy-MM-dd string for the server.
                // It is then reformatted to dd-MM-yyyy for display, which is the form the
                // reopening code above splits.
                datePublishon = dateAndTime;

                selectedPublishDate = dateFormatter.format(dateAndTime.getTime());
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

                String inputString = selectedPublishDate;
                try {
                    String outputString = outputFormat.format(inputFormat.parse(inputString));
                    edtSmsPublishDate.setText(outputString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Days before today cannot be picked; today itself stays selectable.
        publishDateDialog.getDatePicker().setMinDate(System.currentTimeMillis());

        publishDateDialog.show();
    }

    private void publishTimePicker() {

        final Calendar c1 = Calendar.getInstance();
        mHour = c1.get(Calendar.HOUR_OF_DAY);
        mMinute = c1.get(Calendar.MINUTE);
        mSecond = c1.get(Calendar.SECOND);

        // The picker shows a 12-hour clock (last argument false), but the callback still reports
        // hourOfDay in the 0 to 23 range.
        TimePickerDialog mTimePicker = new TimePickerDialog(SendVoiceMessageActivity.this, (view, hourOfDay, minute) -> {
            try {
                String datetime = hourOfDay + ":" + minute;
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:SS");
                Date dt = sdf.parse(datetime);
                // The server value is not padded, so nine hours and five minutes is sent as 9:5,
                // while the field shows the padded form. In HH:mm:SS the SS part is milliseconds,
                // which are zero after parsing, so the field reads 09:05:00.
                selectedPublishTime = hourOfDay + ":" + minute;
                edtSmsPublishTime.setText(sdf1.format(dt) + "");
                System.out.println(sdf1.format(dt));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, mHour, mMinute, false);
        mTimePicker.show();
    }

    /**
     * Method to open Select Role Dialog.
     */
    private void openRoleSelectionDialog() {
        // A new CustomRoleListAdapter is built from arrayRoleList on each open. If the role
        // request has not returned yet the list is empty, and it fills later through the
        // notifyDataSetChanged call in the response handler.
        CommonUtils.hideSoftKeyboard(mActivity);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null, false);
        alertDialog.setView(convertView);

        convertView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(convertedView -> {
            alert.cancel();
        });

        ((TextView) convertView.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok).toUpperCase());
        convertView.findViewById(R.id.tvDialogClassOK).setOnClickListener(v -> {
            // The adapter's ticks replace the previous role selection entirely rather than adding
            // to it.
            arrayListSelectedRole.clear();
            arrayListSelectedRole.addAll(mCustomRoleListAdapter.getSelectedRoleList());


            // Shows All Roles when every role is ticked. Otherwise it lists the ticked names in
            // server order, matched by subrole id, each followed by a comma and a space.
            if (arrayListSelectedRole.size() == arrayRoleList.size())
                etSelectRole.setText("All Roles");
            else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < arrayRoleList.size(); i++) {
                    if (arrayListSelectedRole.contains(String.valueOf(arrayRoleList.get(i).getSubrole_id())))
                        stringBuilder.append(arrayRoleList.get(i).getName() + ", ");
                }

                etSelectRole.setText(stringBuilder.toString());
            }


            alert.cancel();
        });

        ((TextView) convertView.findViewById(R.id.tvDialogClass)).setText(R.string.select_role);
        ListView listView = (ListView) convertView.findViewById(R.id.lvDialogClass);

        mCustomRoleListAdapter = new CustomRoleListAdapter(mContext, arrayRoleList);
        listView.setAdapter(mCustomRoleListAdapter);
        CommonUtil.setListViewHeightBasedOnChildren(listView);
        alertDialog.setCancelable(true);
        alert = alertDialog.create();
        alert.show();
    }

    /**
     * Call Web Service to get the Role List.
     */
    private void callWebServiceInstituteProfile() {

        // Returns silently without a network connection, so the role dialog then shows an empty
        // list.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        ApiController.getAPIInterface().getRoleList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getInstituteUserId())
                .enqueue(new Callback<RoleList>() {
                    @Override
                    public void onResponse(Call<RoleList> call, Response<RoleList> response) {
                        if (response.body() == null) {
                            return;
                        }

                        RoleList roleList = response.body();

                        // For this endpoint, status 0 means success; the credit and send requests
                        // in this class treat 1 as success.
                        if (roleList.getStatus() == 0) {

                            // Roles are appended, so each successful call adds to whatever the
                            // list already holds.
                            arrayRoleList.addAll(roleList.getData());
                            if (mCustomRoleListAdapter != null)
                                mCustomRoleListAdapter.notifyDataSetChanged();

                        } else if (Constant.checkJwtTokenStatus(roleList.getStatus())) {
                            JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                            jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                callWebServiceInstituteProfile();
                            }, roleList.getStatus());
                        } else {
                            CommonUtils.showSomethingWentWrongToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<RoleList> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    VoiceMessageListModel.DataBean dataBean = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the template picker launched with code 999 is handled;
        // cancelling the picker changes nothing.
        if (requestCode == 999 && resultCode == RESULT_OK && data != null) {

            if (data.hasExtra("voiceData")) {
                String voiceData = data.getStringExtra("voiceData");
                // The template arrives as JSON and is turned back into a DataBean with Gson. It is
                // kept in dataBean so onStop can rebuild the player.
                dataBean = new Gson().fromJson(voiceData, VoiceMessageListModel.DataBean.class);
                Logger.i(TAG, "<<<VoiceData>>> selected : " + dataBean.toString());

                selectedVoice.setVisibility(View.VISIBLE);
                setData(dataBean);
            }

        }
    }

    public void setData(VoiceMessageListModel.DataBean voiceData) {
        // A new player is built on every call, replacing any previous one, and this activity is
        // registered as its event listener.
        voicePlayer = new VoicePlayer(mActivity);
        voicePlayer.setPlayer(SendVoiceMessageActivity.this);

        tvVoiceTitle.setText(voiceData.getAnnouncement_name());
        strVoiceMessageId = String.valueOf(voiceData.getId());

        tvCurrentDuration.setText("00:00");
        tvTotalDuration.setText("00:00");

        // The local file name is the text after the last slash of the server path, for example
        // c.mp3 for a/b/c.mp3. It is used both to check the local voice folder and as the download
        // target name.
        String strFileName = voiceData.getAnnouncement_path().substring(voiceData.getAnnouncement_path().lastIndexOf('/') + 1);

        // When the file is not yet in the voice folder, the button shows a download icon (tag 0)
        // and no duration is read. Otherwise the local path is stored on the bean, the player is
        // prepared at position 0, and its duration fills the total time and the seek bar maximum.
        if (FileOperation.getInstance().needToDownload(FileOperation.getInstance().getVoicePath(mContext), strFileName)) {
            ivVoicePlay.setTag("0");
            ivVoicePlay.setImageResource(R.drawable.ic_download);
        } else {
            ivVoicePlay.setTag("1");
            ivVoicePlay.setImageResource(R.drawable.ic_voice_play);

            voiceData.setFolderPath(FileOperation.getInstance().getVoicePath(mContext) + strFileName);
            voicePlayer.init(voiceData.getFolderPath(), 0);

            try {
                int duration = voicePlayer.getDuration();

                Logger.i(TAG, "<<<Duration>>> : " + String.valueOf(duration));

                // For example, a duration of 65,000 ms shows as 01:05.
                tvTotalDuration.setText("" + convertMillieToHMmSs(duration));
                seekbarVoice.setMaxVal(duration);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Tag "0": needs download, "1": ready to play, "2": playing.
        ivVoicePlay.setOnClickListener((View view) -> {

            // Tag 2 means playing: a tap stops playback, zeroes the progress display and returns
            // the button to the ready state (tag 1).
            if (ivVoicePlay.getTag().toString().equalsIgnoreCase("2")) {

                if (seekbarVoice != null)
                    seekbarVoice.setProgress(0L);
                if (tvCurrentDuration != null)
                    tvCurrentDuration.setText("00:00");

                voicePlayer.stop();

                ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
                ivVoicePlay.setTag("1");

            } else if (ivVoicePlay.getTag().toString().equalsIgnoreCase("1")) {

                // Tag 1 means ready: the player is stopped and prepared again before play, so
                // every play starts from the beginning instead of resuming.
                try {
                    if (seekbarVoice != null)
                        seekbarVoice.setProgress(0L);
                    if (tvCurrentDuration != null)
                        tvCurrentDuration.setText("00:00");

                    voicePlayer.stop();
                    voicePlayer.init(voiceData.getFolderPath(), 0);
                    voicePlayer.play();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Any other tag means the file is missing: it is downloaded into the voice folder
                // under the derived name. On success setData runs again, now finds the file and
                // moves the button to the ready state. The progress and failure callbacks do
                // nothing.
                ChatFileDownloadUtility.downloadFile(4588, voiceData.getAnnouncement_path(),
                        FileOperation.getInstance().getVoicePath(mContext), strFileName, new ChatFileDownloadUtility.OnDownloadFileListener() {
                            @Override
                            public void onSuccess(File downloadFile, String messageId) {

                                setData(voiceData);
                            }

                            @Override
                            public void onProgress(String messageId, int percent) {

                            }

                            @Override
                            public void onFailure(Exception e, String messageId) {

                            }
                        });
            }
        });
    }


    /**
     * Call After Player Completed.
     */
    @Override
    public void onPlayerComplete() {
        if (seekbarVoice != null)
            seekbarVoice.setProgress(0L);
        if (tvCurrentDuration != null)
            tvCurrentDuration.setText("00:00");

        ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
        ivVoicePlay.setTag("1");
    }

    /**
     * Check For Player Start to Pause Status.
     */
    @Override
    public void onPlayerStart(String Title, int songDuration) {

        // Tag 2 marks playback as running, so the next tap on the button stops it instead of
        // restarting it.
        if (seekbarVoice != null)
            seekbarVoice.setProgress(0L);
        if (tvCurrentDuration != null)
            tvCurrentDuration.setText("00:00");

        ivVoicePlay.setImageResource(R.drawable.ic_voice_pause);
        ivVoicePlay.setTag("2");
    }

    /**
     * Update Time to UI while Running.
     */
    @Override
    public void onProgressUpdate(int currentDuration, int currentPosition) {

        // currentDuration drives both the seek bar, whose maximum was set from the total duration
        // in setData, and the elapsed-time text.
        if (seekbarVoice != null)
            seekbarVoice.setProgress(currentDuration);

        if (tvCurrentDuration != null)
            tvCurrentDuration.setText(convertMillieToHMmSs(currentDuration));
    }

    /**
     * Method to convert millie to HH:MM:SS format.
     */
    public static String convertMillieToHMmSs(long millie) {

        // Example: 3,725,000 ms gives 3725 s, which is 1 h 2 min 5 s, shown as 01:02:05. The hour
        // part appears only when it is non-zero, and hours wrap at 24.
        long seconds = (millie / 1000);
        long second = seconds % 60;
        long minute = (seconds / 60) % 60;
        long hour = (seconds / (60 * 60)) % 24;

        String result;
        if (hour > 0) {
            result = String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            result = String.format("%02d:%02d", minute, second);
        }

        return result;
    }

    /**
     * Method to open Select Class Dialog.
     */
    private void openClassSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);
        // Collects the classrooms of every selected standard from the chosen department's cached
        // classrooms, one Realm query per standard id.
        OfflineDepartmentResponse currentSelectedDepartment = offlineDepartmentResponseSelected;
        offlineClassList.clear();
        for (int i = 0; i < selectedStandardId.size(); i++) {
            List<OfflineClassroomResponse> offlineClassroomResponses = new ArrayList<>();
            RealmResults<OfflineClassroomResponse> offlineClassroomResponseList = currentSelectedDepartment.getClassrooms().where().equalTo("standard_id", Integer.parseInt(selectedStandardId.get(i))).findAll();
            if (offlineClassroomResponseList != null) {
                offlineClassList.addAll(offlineClassroomResponseList);
            }
        }
        if (txtDropDownStandard.getVisibility() != View.VISIBLE) {
            offlineClassList.addAll(currentSelectedDepartment.getClassrooms());
        }
        // Copying into a HashSet of ClassObjects collapses entries that ClassObjects treats as
        // equal, so a class reached through several standards is listed once. The set order, not
        // the cached order, decides the row order.
        Set<ClassObjects> objectSet = new HashSet<>();
        for (int i = 0; i < offlineClassList.size(); i++) {
            ClassObjects classObjects = new ClassObjects();
            classObjects.setClassId(offlineClassList.get(i).getId());
            classObjects.setClassName(offlineClassList.get(i).getName());
            classObjects.setSubjects2(offlineClassList.get(i).getSubjects2());
            objectSet.add(classObjects);
        }
        // offlineClassList is reused: it is cleared and refilled with new rows carrying only the
        // class id, name and subjects, which the adapter shows and the OK handler matches against.
        offlineClassList.clear();
        List<ClassObjects> classObjectsList = new ArrayList<>(objectSet);

        for (int i = 0; i < classObjectsList.size(); i++) {
            Logger.i(TAG, "openSubjectSelectionDialog: id >> " + classObjectsList.get(i).getClassId());
            Logger.i(TAG, "openSubjectSelectionDialog: name >> " + classObjectsList.get(i).getClassName());

            OfflineClassroomResponse offlineClassroomData = new OfflineClassroomResponse();
            offlineClassroomData.setClass_id(classObjectsList.get(i).getClassId());
            offlineClassroomData.setClass_name(classObjectsList.get(i).getClassName());
            offlineClassroomData.setSubjects2(classObjectsList.get(i).getSubjects2());
            offlineClassList.add(offlineClassroomData);
        }

        // When the chosen standards have no classes, a separate no-class dialog is shown instead
        // of an empty checklist.
        if (offlineClassList != null && offlineClassList.size() > 0) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null, false);
            alertDialog.setView(convertView);
            convertView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                }
            });
            convertView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedClassList.clear();
                    // After OK, the activity's class selection refers to the adapter's own working
                    // list. An empty selection shows a toast and keeps the dialog open.
                    selectedClassList = classAdapter.getSelectedClassList();
                    if (selectedClassList.size() == 0) {
                        Toast.makeText(mActivity, "Please Select " + "Class", Toast.LENGTH_SHORT).show();
                    } else {
                        alert.dismiss();
                        // Shows All Class when every row is ticked; otherwise the ticked class
                        // names are joined with commas.
                        if (offlineClassList.size() == selectedClassList.size()) {
                            txtDropDownClass.setText("All Class");
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < offlineClassList.size(); i++) {
                                if (selectedClassList.contains("" + offlineClassList.get(i).getId())) {
                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.append(",");
                                    }
                                    stringBuilder.append(offlineClassList.get(i).getName());
                                }
                            }
                            txtDropDownClass.setText(stringBuilder.toString());
                        }
                        updateSubjectListData();
                    }
                }
            });
            ((TextView) convertView.findViewById(R.id.tvDialogClass)).setText("Select Class");
            ListView listView = (ListView) convertView.findViewById(R.id.lvDialogClass);
            // Type 3 turns AdapterClass into a class checklist with a Select All row, seeded from
            // the current class selection.
            classAdapter = new AdapterClass(3, offlineClassList);
            listView.setAdapter(classAdapter);
            CommonUtil.setListViewHeightBasedOnChildren(listView);
            alertDialog.setCancelable(true);
            alert = alertDialog.create();
            alert.show();
        } else {
            Utility.openNoClassDialog(mActivity);
        }
    }

    /**
     * Returns true as soon as any subject of the classroom has no audience record linked to both
     * that class and that subject. A classroom with no subjects gives false.
     */
    private boolean needToDisableClass(OfflineClassroomResponse mOfflineClassroomResponse) {
        RealmList<OfflineSubjectResponse> subjectList = mOfflineClassroomResponse.getSubjects2();
        for (int i = 0; i < subjectList.size(); i++) {
            if (getAudienceCount(mOfflineClassroomResponse.getId(), subjectList.get(i).getId()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the cached audience records whose classrooms include this class id and, through
     * subjects2, this subject id. Returns 0 when no department is selected.
     */
    private int getAudienceCount(int classId, int subjectId) {
        if (offlineDepartmentResponseSelected != null) {
            RealmResults<OfflineAudienceResponse> audienceResponseList = offlineDepartmentResponseSelected.getAudience().where().equalTo("classrooms.class_id", classId).equalTo("classrooms.subjects2.subject_id", subjectId).findAll();
            return audienceResponseList.size();
        } else {
            return 0;
        }
    }

    private void updateDepartmentList(OfflineDepartmentResponse currentSelectedDepartment) {
        // A null department hides the department dropdown, and the later cascade steps do not run.
        if (currentSelectedDepartment != null) {
            txtDropDownDepartment.setText(currentSelectedDepartment.getName());
            // The id kept in the tag lets the department dialog highlight the current choice.
            txtDropDownDepartment.setTag(currentSelectedDepartment.getId());
            updateStandard(currentSelectedDepartment);
        } else {
            txtDropDownDepartment.setVisibility(View.GONE);
        }
    }

    /**
     * Runs whenever the department or the standards change. It drops any class choice, blanks the
     * class label, and then refreshes the subject and audience state from the emptied selection.
     */
    private void updateClassList(OfflineDepartmentResponse currentSelectedDepartment) {
        if (departmentResponseList != null) {

            selectedClassList.clear();

            RealmList<OfflineClassroomResponse> classroomRealmResults = new RealmList<>();
            RealmList<OfflineClassroomResponse> classroomRealmResultsNew = new RealmList<>();
            List<OfflineClassroomResponse> mClassroomResponseList = new ArrayList<>();
            // Gathers, for each selected standard, the department's classrooms in that standard
            // that have a positive class_id.
            for (int i = 0; i < selectedStandardId.size(); i++) {
                RealmResults<OfflineClassroomResponse> offlineClassroomRealmResults = currentSelectedDepartment.getClassrooms().where()
                        .equalTo("standard_id", Integer.parseInt(selectedStandardId.get(i))).findAll();
                classroomRealmResults.addAll(offlineClassroomRealmResults.where().greaterThan("class_id", 0).findAll());
            }

            if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < classroomRealmResults.size(); i++) {
                    if (selectedStandardId.contains("" + classroomRealmResults.get(i).getStandard_id())) {
                        classroomRealmResultsNew.add(classroomRealmResults.get(i));
                    }
                }
                classroomRealmResults.clear();
                classroomRealmResults.addAll(classroomRealmResultsNew);
            }

            if (selectedClassList.size() > 0) {
                txtDropDownClass.setText(getString(R.string.all_classes));
            } else {
                txtDropDownClass.setText("");
            }


            updateSubjectListData();
        }
    }

    private void updateSubjectListData() {
        // The subject choice is reset before the subjects of the selected classes are collected.
        // With no class selected, the query keeps every classroom of the department.
        selectedSubjectList.clear();
        Logger.e(TAG, "updateSubjectList currentSelectedDepartment: " + offlineDepartmentResponseSelected.toString());
        if (offlineDepartmentResponseSelected != null) {
            RealmQuery<OfflineClassroomResponse> mQuery = offlineDepartmentResponseSelected.getClassrooms().where();

            Logger.e(TAG, "updateSubjectList mQuery: " + mQuery.toString());

            if (selectedClassList.size() > 0) {
                // For class ids 5, 8 and 9, the loop adds class_id==5 OR class_id==8 OR, and the
                // line after it closes the chain with class_id==9. Stopping the loop one short
                // avoids a dangling or().
                for (int i = 0; i < selectedClassList.size() - 1; i++) {
                    mQuery = mQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(i))).or();

                }
                mQuery = mQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(selectedClassList.size() - 1)));
            }
            Logger.e(TAG, "updateSubjectList: " + mQuery.toString());
            RealmResults<OfflineClassroomResponse> classroomResponses = mQuery.findAll();
            List<OfflineSubjectResponse> subjectRealmList = new ArrayList<>();

            if (classroomResponses != null && classroomResponses.size() > 0) {

                for (OfflineClassroomResponse mOfflineClassroomResponse : classroomResponses) {
                    subjectRealmList.addAll(mOfflineClassroomResponse.getSubjects2());
                }

                if (subjectRealmList.size() > 0 && selectedSubjectList.size() == subjectRealmList.size()) {
                    txtDropDownSubject.setVisibility(View.VISIBLE);
                    txtDropDownSubject.setText("All Subjects");
                } else if (subjectRealmList.size() == 0) {
                    txtDropDownSubject.setVisibility(View.GONE);
                } else {
                    txtDropDownSubject.setVisibility(View.VISIBLE);
                    txtDropDownSubject.setText("");
                    txtDropDownSubject.setHint(getString(R.string.select_subject));
                }
                // The audience refresh runs only when the department has at least one matching
                // classroom.
                updateAudienceList();
            }
        } else {
            txtDropDownSubject.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the recipient query over the department's cached audience: an OR of the selected
     * class ids, narrowed by an OR of the selected subject ids unless the subject choice is empty
     * or is the class-wise marker. With no class selected, only the audience label is cleared.
     */
    private void updateAudienceList() {
        if (offlineDepartmentResponseSelected != null) {
            RealmQuery<OfflineAudienceResponse> audienceQuery = offlineDepartmentResponseSelected.getAudience().where();

            if (selectedClassList.size() > 0) {
                for (int i = 0; i < selectedClassList.size() - 1; i++) {
                    audienceQuery = audienceQuery.equalTo("classrooms.class_id", Integer.valueOf(selectedClassList.get(i))).or();

                }
                audienceQuery = audienceQuery.equalTo("classrooms.class_id", Integer.valueOf(selectedClassList.get(selectedClassList.size() - 1)));

                if (selectedSubjectList.size() > 0 && !selectedSubjectList.get(0).equals("Class Wise")) {
                    // findAll().where() runs the class query first and starts a new query over its
                    // results. The subject OR chain is therefore applied on top of the class
                    // filter instead of being merged into its OR chain.
                    RealmQuery<OfflineAudienceResponse> audienceQuery1 = audienceQuery.findAll().where();

                    for (int i = 0; i < selectedSubjectList.size() - 1; i++) {
                        // The subject link is read through subjects2 while the standard dropdown
                        // is shown, and through subjects when the department has no standards.
                        if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                            audienceQuery1 = audienceQuery1.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(selectedSubjectList.get(i))).or();
                        } else {
                            audienceQuery1 = audienceQuery1.equalTo("classrooms.subjects.subject_id", Integer.valueOf(selectedSubjectList.get(i))).or();
                        }
                    }
                    if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                        audienceQuery1 = audienceQuery1.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(selectedSubjectList.get(selectedSubjectList.size() - 1)));
                    } else {
                        audienceQuery1 = audienceQuery1.equalTo("classrooms.subjects.subject_id", Integer.valueOf(selectedSubjectList.get(selectedSubjectList.size() - 1)));
                    }

                    audienceQuery = audienceQuery1;

                }
                // Results are sorted by role_id before the recipient list and the counts are built
                // from them.
                RealmResults<OfflineAudienceResponse> audienceList = audienceQuery.findAllSorted("role_id");
                setAudienceList(audienceList);
            } else {
                txtAudienceData.setText("");
            }
        }
    }

    public void setAudienceObjList(List<AudienceObj> audienceObj) {
        audienceObjList = audienceObj;
    }

    /**
     * Walks the audience result once. It builds the id list sent with the message and an
     * AudienceObj for each person, and counts the students and parents who can be reached, for the
     * label.
     */
    private void setAudienceList(RealmResults<OfflineAudienceResponse> mAudienceList) {
        audienceObjList.clear();

        int studentCount = 0, parent1Count = 0, parent2Count = 0;

        selectedAudienceIdList = new ArrayList<>();

        for (OfflineAudienceResponse response : mAudienceList) {

            // Skips the record whose name equals the stored user_name, so the sender is left out.
            // The match is by name only.
            if (SharedPreferenceUtil.getString("user_name", "0").equals(response.getName()))
                continue;

            // A student id is added only when a mobile number is present. Parent ids come from
            // string fields parsed to int, and only when that parent's number is present.
            if (checkBoxStudent.isChecked())
                if (response.getMobile() != null && !response.getMobile().equalsIgnoreCase(""))
                    selectedAudienceIdList.add(response.getInstitute_user_id());

            if (checkBoxParent1.isChecked())
                if (response.getParent1_number() != null && !response.getParent1_number().equalsIgnoreCase(""))
                    selectedAudienceIdList.add(Integer.parseInt(response.getParent1_institute_user_id()));

            if (checkBoxParent2.isChecked())
                if (response.getParent2_number() != null && !response.getParent2_number().equalsIgnoreCase(""))
                    selectedAudienceIdList.add(Integer.parseInt(response.getParent2_institute_user_id()));

            AudienceObj audienceObj = new AudienceObj();
            audienceObj.setUserName(response.getName());
            audienceObj.setMobileNo(response.getMobile());
            audienceObj.setCity(response.getCity_name());
            audienceObj.setRoleId(response.getRole_id());
            audienceObj.setRoleName(response.getRole_name());
            audienceObj.setUserId(response.getInstitute_user_id() + "");
            audienceObj.setParent1_id(response.getParent1_institute_user_id() + "");
            audienceObj.setParent2_id(response.getParent2_institute_user_id() + "");
            audienceObj.setProfilePic(response.getProfile_pic());

            // The selection flags and counts follow the ticked checkboxes. A record without the
            // relevant number is kept in the list but marked unselected and not counted.
            if (checkBoxStudent.isChecked()) {
                if (response.getMobile() != null && !response.getMobile().trim().equalsIgnoreCase("")) {
                    audienceObj.setMemberSelectionStatus(true);
                    studentCount += 1;
                } else {
                    audienceObj.setMemberSelectionStatus(false);
                }
            }

            if (checkBoxParent1.isChecked()) {
                audienceObj.setParent1MoNo(response.getParent1_number());
                if (response.getParent1_number() != null && !response.getParent1_number().trim().equalsIgnoreCase("")) {
                    audienceObj.setParent1SelectionStatus(true);
                    parent1Count += 1;
                } else {
                    audienceObj.setParent1SelectionStatus(false);
                }
            }

            if (checkBoxParent2.isChecked()) {
                audienceObj.setParent2MoNo(response.getParent2_number());
                if (response.getParent2_number() != null && !response.getParent2_number().trim().equalsIgnoreCase("")) {
                    audienceObj.setParent2SelectionStatus(true);
                    parent2Count += 1;
                } else {
                    audienceObj.setParent2SelectionStatus(false);
                }
            }

            audienceObjList.add(audienceObj);
            setAudienceObjList(audienceObjList);
        }

        // Example: student and parent 1 ticked, three records, two with a mobile and one with a
        // parent 1 number. That gives 2 + 1 = 3 members, and a label reading 2 Member Selected & 1
        // Parent Selected.
        totalMemberCount = studentCount + parent1Count + parent2Count;
        Logger.i(TAG, "setAudienceList: totalMemberCount >> " + totalMemberCount);

        StringBuilder sbAudienceCount = new StringBuilder();

        if (checkBoxStudent.isChecked())
            sbAudienceCount.append(studentCount + " Member Selected ");


        // The ampersand separator appears only when both a student part and a parent part are
        // shown.
        if (checkBoxStudent.isChecked() && (checkBoxParent1.isChecked() || checkBoxParent2.isChecked()))
            sbAudienceCount.append(" & ");

        if (checkBoxParent1.isChecked() || checkBoxParent2.isChecked())
            sbAudienceCount.append((parent1Count + parent2Count) + " Parent Selected");


        txtAudienceData.setText(sbAudienceCount.toString());
        txtAudienceData.setEnabled(true);
        // The recipient checkboxes stay hidden until the first audience result has been shown.
        linearCheckBoxContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Method to open Select Department Dialog.
     */
    private void openDepartmentSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null, false);
        alertDialog.setView(convertView);
        alertDialog.setCancelable(true);
        // There is no OK or Cancel here. Tapping a department row (AdapterClass type 1) selects
        // it, reruns the cascade and closes the dialog.
        convertView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        convertView.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.tvDialogClass)).setText(getString(R.string.select_department));
        ListView listView = (ListView) convertView.findViewById(R.id.lvDialogClass);
        AdapterClass adapterDepartment = new AdapterClass(1, departmentResponseList);
        listView.setAdapter(adapterDepartment);
        CommonUtil.setListViewHeightBasedOnChildren(listView);
        alert = alertDialog.create();
        alert.show();
    }

    /**
     * Method to open Select Standard Dialog.
     */
    private void openStandardSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);
        // StandardObject copies give the id and name needed to build the label in the department's
        // standard order.
        List<StandardObject> standardObjectList = new ArrayList<>();
        RealmList<OfflineStandardResponse> offlineStandardResponseArrayList = offlineDepartmentResponseSelected.getStandards();
        if (offlineStandardResponseArrayList != null && offlineStandardResponseArrayList.size() > 0) {
            for (int i = 0; i < offlineStandardResponseArrayList.size(); i++) {
                StandardObject standardObject = new StandardObject();
                standardObject.setStandardId("" + offlineStandardResponseArrayList.get(i).getStandard_id());
                standardObject.setStandardName(offlineStandardResponseArrayList.get(i).getStandard_name());
                standardObjectList.add(standardObject);
            }
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null, false);
        alertDialog.setView(convertView);
        convertView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(convertedView -> {
            alert.cancel();
        });

        ((TextView) convertView.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok));
        convertView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty selection replaces selectedStandardId and sets the label. An empty
                // one shows a toast and leaves the dialog open.
                if (adapterStandards != null) {
                    if (adapterStandards.getUpdatedStandardList() != null) {
                        if (adapterStandards.getUpdatedStandardList().size() > 0) {
                            selectedStandardId.clear();
                            selectedStandardId.addAll(adapterStandards.getUpdatedStandardList());
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < standardObjectList.size(); i++) {
                                if (selectedStandardId.contains("" + standardObjectList.get(i).getStandardId())) {
                                    // Each name gets a comma and space in front. replace(0, 2)
                                    // strips the first one, so ticking the first and third of A,
                                    // B, C gives A, C.
                                    stringBuilder.append(", ");
                                    stringBuilder.append(standardObjectList.get(i).getStandardName());
                                }
                            }
                            // When every standard is ticked, the label shows the all-standards
                            // text instead of the names.
                            if (selectedStandardId.size() >= standardObjectList.size()) {
                                txtDropDownStandard.setText(getString(R.string.allStandard));
                            } else {
                                stringBuilder.replace(0, 2, "");
                                txtDropDownStandard.setText(stringBuilder.toString());
                            }
                            alert.cancel();
                        } else {
                            Toast.makeText(mActivity, getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after both branches, so pressing OK always clears the class
                        // selection and refreshes the later levels.
                        updateClassList(offlineDepartmentResponseSelected);
                    }
                }
            }
        });
        ((TextView) convertView.findViewById(R.id.tvDialogClass)).setText(R.string.selectStandard);
        ListView listView = (ListView) convertView.findViewById(R.id.lvDialogClass);
        // Type 2 makes a standard checklist with a Select All row, seeded from selectedStandardId.
        adapterStandards = new AdapterClass(2, offlineStandardResponseArrayList);
        listView.setAdapter(adapterStandards);
        CommonUtil.setListViewHeightBasedOnChildren(listView);
        alertDialog.setCancelable(true);
        alert = alertDialog.create();
        alert.show();
    }

    /**
     * Method to open Select Subject Dialog.
     */
    private void openSubjectSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);
        if (offlineDepartmentResponseSelected != null) {


            // Restricts the classrooms to the selected classes; with none selected, every
            // classroom of the department supplies subjects.
            RealmQuery<OfflineClassroomResponse> mQuery = offlineDepartmentResponseSelected.getClassrooms().where();

            if (selectedClassList.size() > 0) {
                for (int i = 0; i < selectedClassList.size(); i++) {
                    mQuery = mQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(i))).or();

                }
                mQuery = mQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(0)));
            }

            RealmResults<OfflineClassroomResponse> classroomResponses = mQuery.findAll();
            List<OfflineSubjectResponse> mOfflineSubjectList = new ArrayList<>();
            if (classroomResponses != null) {
                for (OfflineClassroomResponse mOfflineClassroomResponse : classroomResponses) {
                    mOfflineSubjectList.addAll(mOfflineClassroomResponse.getSubjects2());
                }
            }

            // Copying into a HashSet of SubjectData collapses subjects that SubjectData treats as
            // equal, so a subject shared by several classes is listed once.
            Set<SubjectData> objectSet = new HashSet<>();
            for (int i = 0; i < mOfflineSubjectList.size(); i++) {
                SubjectData subjectData = new SubjectData();
                subjectData.setId(mOfflineSubjectList.get(i).getId());
                subjectData.setSubjectName(mOfflineSubjectList.get(i).getName());
                objectSet.add(subjectData);
            }
            mOfflineSubjectList.clear();
            List<SubjectData> subjectDataList = new ArrayList<>(objectSet);

            for (int i = 0; i < subjectDataList.size(); i++) {
                Logger.i(TAG, "openSubjectSelectionDialog: id >> " + subjectDataList.get(i).getId());
                Logger.i(TAG, "openSubjectSelectionDialog: name >> " + subjectDataList.get(i).getSubjectName());

                // The deduplicated subjects are rebuilt as OfflineSubjectResponse rows holding
                // only an id and a name, which is all the adapter and the OK handler read.
                OfflineSubjectResponse offlineSubjectResponse = new OfflineSubjectResponse();
                offlineSubjectResponse.setSubject_id(subjectDataList.get(i).getId());
                offlineSubjectResponse.setSubject_name(subjectDataList.get(i).getSubjectName());
                mOfflineSubjectList.add(offlineSubjectResponse);
            }


            // With no subjects, only a toast is shown and no dialog opens.
            if (mOfflineSubjectList.size() == 0) {
                Toast.makeText(mContext, "No subjects found", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
                View convertView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_select_class, null, false);
                alertDialog.setView(convertView);


                convertView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                    }
                });

                ((TextView) convertView.findViewById(R.id.tvDialogClass)).setHint(getString(R.string.select_subject));

                convertView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        selectedSubjectList.clear();
                        // After this, the activity's subject selection refers to the adapter's own
                        // list. An empty selection shows a toast but keeps the dialog open, and
                        // updateAudienceList still runs at the end.
                        selectedSubjectList = subjectAdapter.getSelectedSubjectList();
                        if (selectedSubjectList.size() == 0) {
                            Toast.makeText(mActivity, "Please Select " + "Subject", Toast.LENGTH_SHORT).show();
                        } else {
                            alert.dismiss();
                            finalSubjectList.clear();

                            // The class-wise choice shows only that label and leaves
                            // finalSubjectList empty. Otherwise the ticked subjects are named in
                            // the label and copied into finalSubjectList.
                            if (selectedSubjectList.get(0).contains(getResources().getString(R.string.class_wise))) {
                                txtDropDownSubject.setText(getResources().getString(R.string.class_wise));
                            } else {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < mOfflineSubjectList.size(); i++) {
                                    if (selectedSubjectList.contains("" + mOfflineSubjectList.get(i).getId())) {
                                        if (stringBuilder.length() > 0) {
                                            stringBuilder.append(",");
                                        }
                                        stringBuilder.append(mOfflineSubjectList.get(i).getName());
                                        SubjectData subjectData = new SubjectData();
                                        subjectData.setId(mOfflineSubjectList.get(i).getId());
                                        subjectData.setSubjectName(mOfflineSubjectList.get(i).getName());
                                        finalSubjectList.add(subjectData);
                                    }
                                }
                                txtDropDownSubject.setText(stringBuilder.toString());

                            }
                        }
                        updateAudienceList();
                    }
                });
                ListView listView = (ListView) convertView.findViewById(R.id.lvDialogClass);
                ((TextView) convertView.findViewById(R.id.tvDialogClass)).setText("Select Subject");
                // Type 4 makes a subject checklist whose row 0 is the class-wise choice, seeded
                // from the current subject selection.
                subjectAdapter = new AdapterClass(4, mOfflineSubjectList);
                listView.setAdapter(subjectAdapter);
                CommonUtil.setListViewHeightBasedOnChildren(listView);
                alertDialog.setCancelable(true);
                alert = alertDialog.create();
                alert.show();
            }
        }
    }

    /**
     * Update Standard of Current Selected Department.
     */
    private void updateStandard(OfflineDepartmentResponse currentSelectedDepartment) {
        // A department without standards hides the standard dropdown. That makes the onClick
        // checks skip it and switches the audience subject path to subjects. Otherwise the
        // dropdown is shown empty. Either way the tag is reset to 0 and the class list is
        // refreshed.
        if (currentSelectedDepartment != null) {
            RealmList<OfflineStandardResponse> offlineStandardResponseArrayList = currentSelectedDepartment.getStandards();
            if (offlineStandardResponseArrayList == null || offlineStandardResponseArrayList.size() == 0) {
                Logger.i(TAG, "updateStandard: >>>>>>  Standard is empty");
                txtDropDownStandard.setVisibility(View.GONE);
                txtDropDownStandard.setText("");
                txtDropDownStandard.setTag(0);
            } else {
                txtDropDownClass.setHint(getString(R.string.select_class));
                txtDropDownStandard.setVisibility(View.VISIBLE);
                txtDropDownStandard.setText("");
                txtDropDownStandard.setTag(0);
            }
            updateClassList(currentSelectedDepartment);
        }

    }

    /**
     * Fetches the remaining voice-call credit and shows it. Status 1 is success here, and an
     * expired-token status triggers a token refresh and a retry.
     */
    private void callWebServiceCheckCredit() {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        ApiController.getAPIInterface().getCreditCheckOfVoiceCall(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getInstituteUserId(),
                CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(), CommonUtils.GetData.getYearId())
                .enqueue(new Callback<CheckVoiceCallCreditModel>() {
                    @Override
                    public void onResponse(Call<CheckVoiceCallCreditModel> call, Response<CheckVoiceCallCreditModel> response) {
                        if (response == null) {
                            return;
                        }
                        CheckVoiceCallCreditModel checkVoiceCallCreditModel = response.body();
                        if (checkVoiceCallCreditModel == null) {
                            return;
                        }

                        if (checkVoiceCallCreditModel.getStatus() == 1) {
                            txtCreditOfVoiceCall.setText(checkVoiceCallCreditModel.getData().getVoice_credit() + "");
                        } else if (Constant.checkJwtTokenStatus(checkVoiceCallCreditModel.getStatus())) {
                            JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                            jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                callWebServiceCheckCredit();
                            }, checkVoiceCallCreditModel.getStatus());
                        } else {
                            CommonUtils.showToast(checkVoiceCallCreditModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckVoiceCallCreditModel> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    private void callWebServiceSendVoiceMessage() {

        // Returns silently without a network connection, leaving the form unchanged and no
        // progress dialog shown.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        // The progress dialog is hidden again in both the response and the failure callback.
        showProgressDialog();
        // The API takes department ids as an array; it always holds just the one selected
        // department.
        Integer[] departmentId = new Integer[]{offlineDepartmentResponseSelected.getId()};
        Logger.i(TAG, "callWebServiceSendVoiceMessage: departmentId >> " + departmentId);
        Logger.i(TAG, "callWebServiceSendVoiceMessage: selectedStandardId >> " + selectedClassList.toString());
        Logger.i(TAG, "callWebServiceSendVoiceMessage: selectedAudienceIdList >> " + selectedAudienceIdList.toString());


        // Class wise selection sends an empty subject list.
        List<String> subInserList = new ArrayList<>();
        if (!selectedSubjectList.isEmpty() && selectedSubjectList.get(0).contains(getResources().getString(R.string.class_wise))) {

            subInserList = subInserList;

        } else {
            subInserList = selectedSubjectList;
        }

        Logger.i(TAG, "callWebServiceSendVoiceMessage: selectedSubjectList >> " + subInserList.toString());

        // Sends every selection as it stands: standards, classes, the subject list (empty for
        // class-wise), template id, recipient ids, the publish-later flag as 0 or 1, and the date
        // and time strings, which are empty when publishing now.
        ApiController.getAPIInterface().sendVoiceMessage(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getInstituteUserId(), departmentId, selectedStandardId, selectedClassList, subInserList, strVoiceMessageId,
                selectedAudienceIdList, "" + intPublishLater, selectedPublishDate, selectedPublishTime,etVoiceMessageTitle.getText().toString(),
                etVoiceMessageDescription.getText().toString()).enqueue(new Callback<SendVoiceMessage>() {

            @Override
            public void onResponse(Call<SendVoiceMessage> call, Response<SendVoiceMessage> response) {
                hideProgressDialog();
                SendVoiceMessage sendVoiceMessage = response.body();
                if (sendVoiceMessage == null) {
                    return;
                }
                // On success the form is reset and the default department is selected again. That
                // reruns the cascade and clears the class, subject and audience state.
                if (sendVoiceMessage.getStatus() == 1) {
                    etVoiceMessageTitle.setText("");
                    etVoiceMessageDescription.setText("");
                    strVoiceMessageId = "";
                    selectedStandardId.clear();
                    selectedClassList.clear();
                    selectedVoice.setVisibility(View.GONE);
                    if (departmentResponseList != null && departmentResponseList.size() > 0) {
                        for (int i = 0; i < departmentResponseList.size(); i++) {
                            if (departmentResponseList.get(i).getId() == Integer.parseInt(CommonUtils.GetData.getDepartmentId())) {
                                offlineDepartmentResponseSelected = departmentResponseList.get(i);
                                updateDepartmentList(offlineDepartmentResponseSelected);
                            }
                        }
                    }
                } else if (Constant.checkJwtTokenStatus(sendVoiceMessage.getStatus())) {
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                        callWebServiceSendVoiceMessage();
                    }, sendVoiceMessage.getStatus());
                    return;
                } else {
                    CommonUtils.showSomethingWentWrongToast();
                }
                // After a reply with a body, the server message is shown; only a success closes
                // the screen. A null body returns early, with the dialog hidden and the screen left open.
                Toast.makeText(mContext, sendVoiceMessage.getMsg(), Toast.LENGTH_SHORT).show();
                if (sendVoiceMessage.getStatus() == 1) finish();
            }

            @Override
            public void onFailure(Call<SendVoiceMessage> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * One adapter serves all four pickers, switched by adapterType: 1 departments, 2 standards, 3
     * classes, 4 subjects. Types 2 to 4 reserve row 0 for Select All or the class-wise choice, and
     * shift data rows down by one.
     */
    public class AdapterClass extends BaseAdapter {
        private LayoutInflater inflater = null;
        private List<OfflineDepartmentResponse> offlineDepartmentList = new ArrayList<>();
        private List<OfflineStandardResponse> offlineStandardResponseArrayList = new ArrayList<>();
        private List<OfflineSubjectResponse> offlineSubjectList = new ArrayList<>();
        private List<OfflineClassroomResponse> offlineClassroomResponseList = new ArrayList<>();
        private int adapterType;

        /**
         * Working copies of the selection, seeded in the constructor from the activity's lists.
         * Ticking or unticking in a dialog closed by Cancel therefore leaves the activity's
         * selection unchanged.
         */
        private List<String> tempSelectedClassList = new ArrayList<>();
        private List<String> tempSelectedSubjectList = new ArrayList<>();
        private List<String> selectedStandardList = new ArrayList<>();

        /**
         * The data list is assigned without copying, and the unchecked cast assumes the caller
         * passes elements of the type that matches adapterType.
         */
        public AdapterClass(int adapterType, List<?> data) {
            this.adapterType = adapterType;
            if (adapterType == 1) {
                this.offlineDepartmentList = (List<OfflineDepartmentResponse>) data;
            } else if (adapterType == 2) {
                this.offlineStandardResponseArrayList = (List<OfflineStandardResponse>) data;
                selectedStandardList = new ArrayList<>();
                selectedStandardList.addAll(selectedStandardId);
            } else if (adapterType == 3) {
                this.offlineClassroomResponseList = (List<OfflineClassroomResponse>) data;
                tempSelectedClassList.addAll(selectedClassList);
            } else if (adapterType == 4) {
                this.offlineSubjectList = (List<OfflineSubjectResponse>) data;
                tempSelectedSubjectList.addAll(selectedSubjectList);
            }
            inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Example: five standards give six rows, the extra first row being Select All.
            // Departments have no extra row.
            if (adapterType == 1) {
                return offlineDepartmentList.size();
            } else if (adapterType == 2) { /* Here We have added 1 to standard Size i.e. 1 add for Select All Button. */
                return offlineStandardResponseArrayList.size() + 1;
            } else if (adapterType == 3) { /* Here We have added 1 to class Size i.e. 1 add for Select All Button. */
                return offlineClassroomResponseList.size() + 1;
            } else if (adapterType == 4) {
                return offlineSubjectList.size() + 1;
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (adapterType == 1) {
                return offlineDepartmentList.get(position);
            } else if (adapterType == 2) {
                return offlineStandardResponseArrayList.get(position);
            } else if (adapterType == 3) {
                return offlineClassroomResponseList.get(position);
            } else if (adapterType == 4) {
                return offlineSubjectList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Rows are reused. Each call first resets the label and checkbox visibility, so a
            // recycled row starts from a known state.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.element_select_class, parent, false);
            }
            TextView txtStandard = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
            txtStandard.setVisibility(View.VISIBLE);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cbElementClassName);
            checkBox.setVisibility(View.GONE);
            if (adapterType == 1) {
                // Highlights the department whose id matches the id stored in the department
                // dropdown's tag.
                if (txtDropDownDepartment.getTag() != null && offlineDepartmentList.get(position).getId() == (int) txtDropDownDepartment.getTag()) {
                    txtStandard.setTextColor(mActivity.getResources().getColor(R.color.primary));
                }
                txtStandard.setText(offlineDepartmentList.get(position).getName());
                convertView.setOnClickListener(view -> {
                        // Selecting a department updates the label and tag, makes it the cascade's
                        // department, reruns standards and classes, and closes the dialog.
                        txtDropDownDepartment.setText(offlineDepartmentList.get(position).getName());
                        txtDropDownDepartment.setTag(offlineDepartmentList.get(position).getId());
                        selectedStandardId.clear();
                        offlineDepartmentResponseSelected = offlineDepartmentList.get(position);
                        updateStandard(offlineDepartmentResponseSelected);
                        alert.dismiss();
                });
            } else if (adapterType == 2) {
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0) {
                    txtStandard.setText("Select All");
                } else {
                    txtStandard.setText(offlineStandardResponseArrayList.get(position - 1).getStandard_name());
                }
                // Both the checkbox and the label go to the label's handler, so a tap on either
                // toggles the same selection.
                checkBox.setOnClickListener(v ->
                {
                    txtStandard.performClick();
                });
                txtStandard.setOnClickListener(view -> {
                    // For row 0, if its checkbox is checked at click time, every standard id is
                    // selected; otherwise the selection is emptied. notifyDataSetChanged then
                    // redraws all the ticks from the list.
                    if (position == 0) {
                        selectedStandardList.clear();
                        if (checkBox.isChecked()) {
                            for (int i = 0; i < offlineStandardResponseArrayList.size(); i++) {
                                selectedStandardList.add("" + offlineStandardResponseArrayList.get(i).getStandard_id());
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        // Other rows toggle their standard id in the working list, compared as
                        // strings.
                        if (selectedStandardList.contains("" + offlineStandardResponseArrayList.get(position - 1).getStandard_id())) {
                            selectedStandardList.remove("" + offlineStandardResponseArrayList.get(position - 1).getStandard_id());
                        } else {
                            selectedStandardList.add("" + offlineStandardResponseArrayList.get(position - 1).getStandard_id());
                        }
                        notifyDataSetChanged();
                    }

                });
                // Row 0 is ticked only when the selection size equals the number of standards.
                if (position == 0) {
                    if (selectedStandardList.size() == offlineStandardResponseArrayList.size()) {
                        checkBox.setChecked(true);
                    } else if (selectedStandardList.size() < offlineStandardResponseArrayList.size()) {
                        checkBox.setChecked(false);
                    }
                } else {
                    if (selectedStandardList.contains("" + offlineStandardResponseArrayList.get(position - 1).getStandard_id())) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            } else if (adapterType == 3) {
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0) {
                    txtStandard.setText("Select All");
                } else {
                    txtStandard.setText(offlineClassroomResponseList.get(position - 1).getName());
                }
                checkBox.setOnClickListener(v ->
                {
                    txtStandard.performClick();
                });
                txtStandard.setOnClickListener(view -> {
                    if (position == 0) {
                        // The same Select All and toggle rules as the standard picker, applied to
                        // class ids.
                        tempSelectedClassList.clear();
                        if (checkBox.isChecked()) {
                            for (int i = 0; i < offlineClassroomResponseList.size(); i++) {
                                tempSelectedClassList.add("" + offlineClassroomResponseList.get(i).getId());
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        if (tempSelectedClassList.contains("" + offlineClassroomResponseList.get(position - 1).getId())) {
                            tempSelectedClassList.remove("" + offlineClassroomResponseList.get(position - 1).getId());
                        } else {
                            tempSelectedClassList.add("" + offlineClassroomResponseList.get(position - 1).getId());
                        }
                        notifyDataSetChanged();
                    }

                });
                if (position == 0) {
                    if (tempSelectedClassList.size() == offlineClassroomResponseList.size()) {
                        checkBox.setChecked(true);
                    } else if (tempSelectedClassList.size() < offlineClassroomResponseList.size()) {
                        checkBox.setChecked(false);
                    }
                } else {
                    if (tempSelectedClassList.contains("" + offlineClassroomResponseList.get(position - 1).getId())) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            } else if (adapterType == 4) {
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0) {
                    txtStandard.setText(getResources().getString(R.string.class_wise));
                } else {
                    txtStandard.setText(offlineSubjectList.get(position - 1).getName());
                }

                checkBox.setOnClickListener(v ->
                {
                    txtStandard.performClick();
                });
                txtStandard.setOnClickListener(view -> {
                    if (position == 0) {
                        // The class-wise row toggles alone. Choosing it drops any individually
                        // ticked subjects, and choosing it again empties the selection.
                        if (tempSelectedSubjectList.contains(getResources().getString(R.string.class_wise))) {
                            tempSelectedSubjectList.clear();
                        } else {
                            tempSelectedSubjectList.clear();
                            tempSelectedSubjectList.add(getResources().getString(R.string.class_wise));
                        }
                        notifyDataSetChanged();
                    } else {
                        // Ticking a single subject first drops the class-wise marker, so the two
                        // kinds of choice never mix.
                        if (tempSelectedSubjectList.contains(getResources().getString(R.string.class_wise))) {
                            tempSelectedSubjectList.clear();
                        }
                        if (tempSelectedSubjectList.contains("" + offlineSubjectList.get(position - 1).getId())) {
                            tempSelectedSubjectList.remove("" + offlineSubjectList.get(position - 1).getId());
                        } else {
                            tempSelectedSubjectList.add("" + offlineSubjectList.get(position - 1).getId());
                        }
                        notifyDataSetChanged();
                    }

                });
                if (position == 0) {
                    if (tempSelectedSubjectList.contains(getResources().getString(R.string.class_wise))) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }

                } else {
                    if (tempSelectedSubjectList.contains("" + offlineSubjectList.get(position - 1).getId())) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            }
            return convertView;
        }

        /**
         * These getters return the adapter's live working lists, not copies, so later changes in
         * the same dialog show through.
         */
        public List<String> getUpdatedStandardList() {
            return selectedStandardList;
        }

        public List<String> getSelectedClassList() {
            return tempSelectedClassList;
        }

        public List<String> getSelectedSubjectList() {
            return tempSelectedSubjectList;
        }


    }

    @Override
    protected void onStop() {
        // Stops playback when the screen leaves the foreground and zeroes the progress display.
        // When a template is chosen, setData runs again to build a fresh player in the ready
        // state. Exceptions during this are caught and printed.
        super.onStop();
        try {
            if (voicePlayer != null) {
                voicePlayer.stop();
            }
            if (seekbarVoice != null)
                seekbarVoice.setProgress(0L);
            if (tvCurrentDuration != null)
                tvCurrentDuration.setText("00:00");

            if (dataBean != null)
                setData(dataBean);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
