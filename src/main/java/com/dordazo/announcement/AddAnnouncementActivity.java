/*
 * Holds the draft in fields and lists. onCreate resets the static attachment lists, preloads an
 * edited announcement and requests institutes and roles. Every change of institute, department or
 * role ends in callWebServiceUserCount, and only its latest reply is shown. Holding the microphone
 * drives a MediaRecorder, and the recorded file replaces the text card with a player. Publishing
 * checks the draft, then sends one Retrofit multipart call: the fields as text parts, and the new
 * local files and the recording as file parts. A JWT status refreshes the token and repeats the
 * request.
 */
package com.dordazo.announcement;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.Utils.LockableScrollView;
import com.dordazo.announcement.UtilsAudioPlayer.AudioWife;
import com.dordazo.announcement.UtilsHoldAndRecord.HoldingButtonLayout;
import com.dordazo.announcement.UtilsHoldAndRecord.SimpleHoldingButtonLayoutListener;
import com.dordazo.announcement.adapters.AdapterAnnouncementAttachment;
import com.dordazo.announcement.adapters.AdapterAnnouncementDepartmentList;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.announcement.adapters.AdapterAnnouncemetRoleCountList;
import com.dordazo.calenderModule.utill.NonScrollListView;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.AnnouncementInstituteDataModel;
import com.dordazo.model.AnnouncementListModel;
import com.dordazo.model.AnnouncementUserCountModel;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.RoleList;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.socket.utils.FileOperation;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates or edits an announcement (edit: the list's bean in EDIT_ANNOUNCEMENT): its text or a
 * recording made by holding the microphone, the institutes, departments and roles it goes to (with
 * the number of users each reaches), attachments, publishing now or at a chosen time, and an SMS
 * copy. Written from its binding, its callers, the attachment adapters and the endpoints.
 */
public class AddAnnouncementActivity extends ParentAppCompatActivity {

    /**
     * One JSON object per attachment, in the order shown.
     */
    public static JSONArray uploadFileArray;
    /**
     * The kind of each local file, at the same index as in uploadFileArray.
     */
    public static ArrayList<String> tempArraySelectFile;
    /**
     * attachment_id of each already uploaded file the user removed while editing.
     */
    public static ArrayList<String> deletedFiles;

    /**
     * Shown as the limit in the character counter; for example, 12 characters read 12/1000.
     */
    private static final int MAX_TEXT_LENGTH = 1000;
    /**
     * Request codes for the microphone permission and the audio file picker. They are kept apart
     * from the picker library's own photo and document codes checked in onActivityResult.
     */
    private static final int REQUEST_RECORD_AUDIO = 4101;
    private static final int REQUEST_AUDIO_FILE = 4102;

    AppCompatEditText edtAnnouncementText;
    CardView cardTextAnnouncement;
    TextView txtOR;
    LinearLayout mSlideToCancel;
    LinearLayout lytExpandText;
    ImageView startRecord;
    HoldingButtonLayout mHoldingButtonLayout;
    CardView cardAudio;
    TextView txtRoles;
    TextView txtSelectRole;
    ImageView btToggleText;
    RecyclerView rvSelectRole;
    CardView cardSelectRole;
    TextView txtPublishDateTime;
    ImageView imgCalender;
    EditText edtSelectDateTime;
    CardView cardPublishDateTime;
    TextView txtAddAttechment;
    ImageView imgAttachment;
    RecyclerView rvAttechament;
    CardView cardAddAttechment;
    CheckBox cbSendSms;
    Button btnPublish;
    CardView cardPublish;
    NestedScrollView nestedScrollView;
    TextView txtSelectDepartments;
    ImageView btToggleTextDepartment;
    RecyclerView rvSelectDepartment;
    LinearLayout lytExpandTextDepartment;
    CardView cardSelectDepartments;
    TextView txtSelectInstitute;
    ImageView btToggleTextInstitute;
    RecyclerView rvSelectInstitute;
    LinearLayout lytExpandTextInstitute;
    LinearLayout player_layout_container;
    CardView cardSelectInstitute;
    Chronometer mTime;
    ImageView btnAddEventAttachmentImage;
    ImageView btnAddEventAttachmentVideo;
    ImageView btnAddEventAttachmentDocument;
    ImageView btnAddEventAttachmentAudio;
    LinearLayout llAddEventAttachmentMaterial;
    LinearLayout mPlayerContainer;
    Button btnPublishLater;
    CardView cardPublishLater;
    CardView cardRoleCount;
    LockableScrollView scrollview;
    TextView txtWordCount;
    TextView txtRoleSelectMessage;
    ImageView imgCancelAudioRecord;
    NonScrollListView lvAddEventList;
    RecyclerView rvRoleCount;
    CheckBox cbShowAudience;
    CheckBox cbRoleSelectAll;

    /**
     * Sent as the announcement's id. It stays "0" for a new announcement and becomes the edited
     * announcement's id.
     */
    private String announcementId = "0";
    /**
     * All institutes the server returned; the institute adapter shows this list.
     */
    private final List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> instituteList = new ArrayList<>();
    /**
     * The chosen institutes, held as the same objects as in instituteList, so contains and remove
     * find them.
     */
    private final List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> selectedInstitutes = new ArrayList<>();
    private final List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> allDepartments = new ArrayList<>();
    /**
     * Only the departments of the chosen institutes, rebuilt from allDepartments by
     * refreshDepartments; the department adapter shows this list.
     */
    private final List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> shownDepartments = new ArrayList<>();
    /**
     * The chosen departments; an institute's entries are dropped when that institute is unticked.
     */
    private final ArrayList<AnnouncementInstituteDataModel.DataBean.DepartmentBean> selectedDepartments = new ArrayList<>();
    private final List<RoleList.DataBean> roleList = new ArrayList<>();
    /**
     * The subrole_id of each ticked role, in the order they were ticked.
     */
    private final List<Integer> selectedRoles = new ArrayList<>();
    /**
     * Per-institute user counts from the last accepted count reply.
     */
    private final List<AnnouncementUserCountModel.DataBean.InstituteDetailsBean> roleCountList = new ArrayList<>();

    private AdapterAnnouncementSelectRole<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> instituteAdapter;
    private AdapterAnnouncementDepartmentList departmentAdapter;
    private AdapterAnnouncementSelectRole<RoleList.DataBean> roleAdapter;
    private AdapterAnnouncemetRoleCountList roleCountAdapter;

    private MediaRecorder mediaRecorder;
    /**
     * The count request whose reply is still wanted; a reply to any other call is ignored.
     */
    private Call<AnnouncementUserCountModel> userCountCall;
    /**
     * The current recording, or null when there is none. validateAndPublish and
     * callWebServicePublish read it to tell whether a recording exists.
     */
    private File audioFile;
    private AudioWife audioWife;
    /**
     * 1 when publishing at publishDate and publishTime, 0 when publishing now; sent as "0" or "1".
     */
    private int publishLater = 0;
    private String publishDate = "";
    private String publishTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_announcement);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The static lists are created anew on each onCreate, so a previous screen's attachments
        // are not carried over.
        uploadFileArray = new JSONArray();
        tempArraySelectFile = new ArrayList<>();
        deletedFiles = new ArrayList<>();

        // Null when adding. An edit passes the list's bean, whose id, text and media are copied
        // into the form.
        AnnouncementListModel.DataBean.InstituteDetailsBean edit = getIntent().getParcelableExtra(AnnouncementListActivity.EDIT_ANNOUNCEMENT);
        getSupportActionBar().setTitle(getString(edit == null ? R.string.addAnnouncement_chat : R.string.editAnnouncement_chat));
        if (edit != null) {
            announcementId = String.valueOf(edit.getAnnouncement_id());
            edtAnnouncementText.setText(edit.getDescription());
            for (AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean media : edit.getMedia()) {
                JSONObject file = new JSONObject();
                try {
                    // file_name is the text after the last '/', so a path ending in /docs/plan.pdf
                    // gives plan.pdf. fromOnline "yes" marks the file as already on the server, so
                    // publishing does not upload it again.
                    file.put("file_name", media.getPath().substring(media.getPath().lastIndexOf('/') + 1));
                    file.put("file_path", media.getPath());
                    file.put("attachment_id", media.getAttachment_id());
                    file.put("fromOnline", "yes");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                uploadFileArray.put(file);
                tempArraySelectFile.add("online");
            }
            showAttachments();
        }

        // The counter first shows the preloaded length, then follows every change.
        txtWordCount.setText(edtAnnouncementText.length() + "/" + MAX_TEXT_LENGTH);
        edtAnnouncementText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtWordCount.setText(s.length() + "/" + MAX_TEXT_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The lists and their adapters are set up before the requests, because the replies notify
        // those adapters.
        initHoldToRecord();
        initLists();
        callWebServiceInstitutes();
        callWebServiceRoles();
    }

    private void initHoldToRecord() {
        mHoldingButtonLayout.addListener(new SimpleHoldingButtonLayoutListener() {
            @Override
            public void onExpand() {
                // Without the microphone permission the hold only triggers the permission request;
                // recording starts on a later hold once permission is granted.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                    return;
                }
                startRecording();
            }

            @Override
            public void onOffsetChanged(float offset, boolean isCanceled) {
                // The slide-to-cancel hint fades as the finger slides; for example, an offset of
                // 0.25 gives an alpha of 0.75.
                mSlideToCancel.setAlpha(1f - offset);
            }

            @Override
            public void onCollapse(boolean isCancel) {
                // isCancel is true when the hold ended as a cancel, and the recording is then
                // discarded.
                stopRecording(isCancel);
            }
        });
    }

    private void startRecording() {
        // Any earlier recording and its player are removed first, so there is at most one
        // recording.
        removeRecording();
        audioFile = new File(FileOperation.getInstance().getVoicePath(mContext), "announcement_" + System.currentTimeMillis() + ".m4a");
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MPEG_4 with AAC matches the .m4a name and the audio/mp4 type used when uploading.
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaRecorder != null) mediaRecorder.release();
            mediaRecorder = null;
            if (audioFile.exists()) audioFile.delete();
            audioFile = null;
            CommonUtils.showSomethingWentWrongToast();
            return;
        }
        // Scrolling is locked while the button is held, so the scroll view does not take over the
        // drag.
        scrollview.setScrollingEnabled(false);
        mSlideToCancel.setVisibility(View.VISIBLE);
        mTime.setBase(SystemClock.elapsedRealtime());
        mTime.start();
    }

    private void stopRecording(boolean cancel) {
        if (mediaRecorder == null) {
            return;
        }
        boolean failed = false;
        try {
            // stop throws if no usable audio was captured, for example after a very short hold;
            // the file is then discarded.
            mediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
        }
        // release runs whether or not stop succeeded.
        mediaRecorder.release();
        mediaRecorder = null;
        mTime.stop();
        scrollview.setScrollingEnabled(true);
        mSlideToCancel.setVisibility(View.GONE);
        if (cancel || failed || !audioFile.exists()) {
            removeRecording();
        } else {
            showRecording();
        }
    }

    /** The recording replaces the text: its player shows and the text card hides. */
    private void showRecording() {
        // Clearing first keeps at most one player view.
        mPlayerContainer.removeAllViews();
        View player = LayoutInflater.from(mContext).inflate(R.layout.announcement_audio_player_chat, mPlayerContainer, false);
        mPlayerContainer.addView(player);
        audioWife = new AudioWife().init(mContext, Uri.fromFile(audioFile))
                .setPlayView(player.findViewById(R.id.imgPlayAudioChat2))
                .setPauseView(player.findViewById(R.id.imgPauseAudioChat2))
                .setSeekBar(player.findViewById(R.id.seekAudioChat2))
                .setRuntimeView(player.findViewById(R.id.txtRunTimeChat2))
                .setTotalTimeView(player.findViewById(R.id.txtTotalTimeChat2));
        player_layout_container.setVisibility(View.VISIBLE);
        mHoldingButtonLayout.setVisibility(View.GONE);
        // The text card and the OR label stay hidden while a recording exists; removeRecording
        // shows them again.
        cardTextAnnouncement.setVisibility(View.GONE);
        txtOR.setVisibility(View.GONE);
    }

    private void removeRecording() {
        // The player is released before its file is deleted.
        if (audioWife != null) {
            audioWife.release();
            audioWife = null;
        }
        if (audioFile != null && audioFile.exists()) {
            audioFile.delete();
        }
        audioFile = null;
        mPlayerContainer.removeAllViews();
        player_layout_container.setVisibility(View.GONE);
        mHoldingButtonLayout.setVisibility(View.VISIBLE);
        cardTextAnnouncement.setVisibility(View.VISIBLE);
        txtOR.setVisibility(View.VISIBLE);
    }

    private void initLists() {
        // Institutes reuse the generic select-role adapter, with a bind callback that ties each
        // check box to selectedInstitutes.
        rvSelectInstitute.setLayoutManager(new LinearLayoutManager(mContext));
        instituteAdapter = new AdapterAnnouncementSelectRole<>(mContext, instituteList, (holder, item, position) -> {
            // Listeners are cleared before setChecked, so binding a recycled row does not fire the
            // previous item's listener.
            holder.cb_role.setOnCheckedChangeListener(null);
            holder.cb_role.setText(item.getName());
            holder.cb_role.setChecked(selectedInstitutes.contains(item));
            holder.cb_role.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    selectedInstitutes.add(item);
                } else {
                    selectedInstitutes.remove(item);
                    // Unticking an institute also drops its chosen departments. The loop runs
                    // backwards so that removing index i does not skip the next entry.
                    for (int i = selectedDepartments.size() - 1; i >= 0; i--) {
                        if (selectedDepartments.get(i).getInstitute_id() == item.getInstitute_id()) selectedDepartments.remove(i);
                    }
                }
                refreshDepartments();
            });
        });
        rvSelectInstitute.setAdapter(instituteAdapter);

        rvSelectDepartment.setLayoutManager(new LinearLayoutManager(mContext));
        departmentAdapter = new AdapterAnnouncementDepartmentList(mContext, shownDepartments, instituteList, selectedDepartments,
                position -> {
                }, (position, isChecked, instituteId) -> {
                    for (AnnouncementInstituteDataModel.DataBean.DepartmentBean department : shownDepartments) {
                        if (department.getInstitute_id() != instituteId) continue;
                        selectedDepartments.remove(department);
                        if (isChecked) selectedDepartments.add(department);
                    }
                    // The rebind is posted, so it runs after the current check change has been
                    // handled.
                    rvSelectDepartment.post(() -> departmentAdapter.notifyDataChanged());
                    callWebServiceUserCount();
                }, (holder, item, position) -> {
                    holder.cbRole.setOnCheckedChangeListener(null);
                    holder.cbRole.setText(item.getName());
                    holder.cbRole.setChecked(selectedDepartments.contains(item));
                    holder.cbRole.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // Removing and then adding keeps at most one entry per department.
                        selectedDepartments.remove(item);
                        if (isChecked) selectedDepartments.add(item);
                        rvSelectDepartment.post(() -> departmentAdapter.notifyDataChanged());
                        callWebServiceUserCount();
                    });
                });
        rvSelectDepartment.setAdapter(departmentAdapter);

        rvSelectRole.setLayoutManager(new LinearLayoutManager(mContext));
        // Roles are tracked by subrole_id rather than by object.
        roleAdapter = new AdapterAnnouncementSelectRole<>(mContext, roleList, (holder, item, position) -> {
            holder.cb_role.setOnCheckedChangeListener(null);
            holder.cb_role.setText(item.getName());
            holder.cb_role.setChecked(selectedRoles.contains(item.getSubrole_id()));
            holder.cb_role.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Integer.valueOf makes this call remove(Object), which removes the id itself; a
                // plain int would remove by index.
                selectedRoles.remove(Integer.valueOf(item.getSubrole_id()));
                if (isChecked) selectedRoles.add(item.getSubrole_id());
                rolesChanged();
            });
        });
        rvSelectRole.setAdapter(roleAdapter);
        // A click listener, not a check listener, so the setChecked call in rolesChanged does not
        // fire it again.
        cbRoleSelectAll.setOnClickListener(v -> {
            selectedRoles.clear();
            if (cbRoleSelectAll.isChecked()) {
                for (RoleList.DataBean role : roleList) selectedRoles.add(role.getSubrole_id());
            }
            roleAdapter.notifyDataSetChanged();
            rolesChanged();
        });

        rvRoleCount.setLayoutManager(new LinearLayoutManager(mContext));
        roleCountAdapter = new AdapterAnnouncemetRoleCountList(mContext, roleCountList, instituteList, position -> {
            // Tapping a row toggles its section between expanded and collapsed.
            int section = roleCountAdapter.getSectionIndex(position);
            if (roleCountAdapter.isSectionExpanded(section)) {
                roleCountAdapter.collapseSection(section);
            } else {
                roleCountAdapter.expandSection(section);
            }
        });
        rvRoleCount.setAdapter(roleCountAdapter);
        // The count card shows only while cbShowAudience is ticked.
        cbShowAudience.setOnCheckedChangeListener((buttonView, isChecked) -> cardRoleCount.setVisibility(isChecked ? View.VISIBLE : View.GONE));
    }

    private void rolesChanged() {
        // Ticked only when every role is chosen, for example 3 of 3; an empty role list leaves it
        // unticked.
        cbRoleSelectAll.setChecked(!roleList.isEmpty() && selectedRoles.size() == roleList.size());
        List<String> names = new ArrayList<>();
        // Names follow roleList order, not the order they were ticked.
        for (RoleList.DataBean role : roleList) if (selectedRoles.contains(role.getSubrole_id())) names.add(role.getName());
        txtRoles.setText(android.text.TextUtils.join(", ", names));
        callWebServiceUserCount();
    }

    private void refreshDepartments() {
        shownDepartments.clear();
        for (AnnouncementInstituteDataModel.DataBean.DepartmentBean department : allDepartments) {
            // A department is shown when its institute_id matches a chosen institute.
            for (AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean institute : selectedInstitutes) {
                if (institute.getInstitute_id() == department.getInstitute_id()) shownDepartments.add(department);
            }
        }
        // The department card is hidden when no chosen institute has departments.
        cardSelectDepartments.setVisibility(shownDepartments.isEmpty() ? View.GONE : View.VISIBLE);
        departmentAdapter.notifyDataChanged();
        callWebServiceUserCount();
    }

    /** [{institute_id, department_ids:[…]}] for each chosen institute, as the server takes the audience. */
    private String instituteDetails() {
        // For example, institutes 5 and 8 chosen with departments 11 and 12 of institute 5 give
        // [{"institute_id":5,"department_ids":[11,12]},{"institute_id":8,"department_ids":[]}].
        JSONArray details = new JSONArray();
        try {
            for (AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean institute : selectedInstitutes) {
                JSONArray departments = new JSONArray();
                for (AnnouncementInstituteDataModel.DataBean.DepartmentBean department : selectedDepartments) {
                    if (department.getInstitute_id() == institute.getInstitute_id()) departments.put(department.getDepartment_id());
                }
                details.put(new JSONObject().put("institute_id", institute.getInstitute_id()).put("department_ids", departments));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details.toString();
    }

    private String rolesText() {
        // For example, roles ticked as 7 then 3 give "7,3".
        List<String> ids = new ArrayList<>();
        for (Integer id : selectedRoles) ids.add(String.valueOf(id));
        return android.text.TextUtils.join(",", ids);
    }

    private void callWebServiceInstitutes() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        // Sends the user's institute, institute user, user, role and year ids to get the institute
        // and department lists.
        ApiController.getAPIInterface().getInstituteDepartmentRoleListing(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getInstituteUserId(),
                CommonUtils.GetData.getUserId(), CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getYearId()).enqueue(new Callback<AnnouncementInstituteDataModel>() {
            @Override
            public void onResponse(Call<AnnouncementInstituteDataModel> call, Response<AnnouncementInstituteDataModel> response) {
                hideProgressDialog();
                AnnouncementInstituteDataModel model = response.body();
                if (model == null) {
                    // A reply without a body leaves the screen as it is.
                    return;
                }
                // Status 0 is success. A JWT status from Constant.checkJwtTokenStatus fetches a
                // fresh token and repeats this call, and any other status shows the server's
                // message.
                if (model.getStatus() == 0) {
                    instituteList.clear();
                    instituteList.addAll(model.getData().getInstitute_details());
                    allDepartments.clear();
                    allDepartments.addAll(model.getData().getDepartment());
                    // The user's own institute is chosen to start with.
                    selectedInstitutes.clear();
                    for (AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean institute : instituteList) {
                        // Ids are compared as strings because the stored institute id is a string.
                        if (String.valueOf(institute.getInstitute_id()).equals(CommonUtils.GetData.getInstituteId())) selectedInstitutes.add(institute);
                    }
                    // The institute card appears only when there is more than one institute to
                    // choose from.
                    cardSelectInstitute.setVisibility(instituteList.size() > 1 ? View.VISIBLE : View.GONE);
                    instituteAdapter.notifyDataSetChanged();
                    // refreshDepartments fills in the departments of the user's own institute and
                    // asks for counts.
                    refreshDepartments();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceInstitutes(), model.getStatus());
                } else {
                    CommonUtils.showToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AnnouncementInstituteDataModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callWebServiceRoles() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // No progress dialog is shown here; the roles load alongside the institutes.
        ApiController.getAPIInterface().getRoleList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getInstituteUserId())
                .enqueue(new Callback<RoleList>() {
                    @Override
                    public void onResponse(Call<RoleList> call, Response<RoleList> response) {
                        RoleList model = response.body();
                        if (model == null) {
                            return;
                        }
                        if (model.getStatus() == 0) {
                            roleList.clear();
                            roleList.addAll(model.getData());
                            roleAdapter.notifyDataSetChanged();
                        } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceRoles(), model.getStatus());
                        } else {
                            CommonUtils.showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<RoleList> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /** The number of users each chosen institute's roles reach, shown under the roles. */
    private void callWebServiceUserCount() {
        // Old counts are cleared at once, so counts for an earlier choice are never shown.
        roleCountList.clear();
        roleCountAdapter.notifyDataChanged();
        // Clearing the pending call here makes any reply still on its way be ignored, even when no
        // new request follows.
        userCountCall = null;
        // Counts need at least one department and one role.
        if (selectedDepartments.isEmpty() || selectedRoles.isEmpty() || !CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // The body carries the audience as built by instituteDetails and the roles as rolesText.
        userCountCall = ApiController.getAPIInterface().getAnnouncementUserCountListing(instituteDetails(), rolesText());
        userCountCall.enqueue(new Callback<AnnouncementUserCountModel>() {
            @Override
            public void onResponse(Call<AnnouncementUserCountModel> call, Response<AnnouncementUserCountModel> response) {
                // Only the reply to the latest request is used; replies for earlier choices are
                // dropped.
                if (call != userCountCall) {
                    return;
                }
                AnnouncementUserCountModel model = response.body();
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 0) {
                    roleCountList.clear();
                    roleCountList.addAll(model.getData().getInstitute_details());
                    roleCountAdapter.notifyDataChanged();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceUserCount(), model.getStatus());
                }
            }

            @Override
            public void onFailure(Call<AnnouncementUserCountModel> call, Throwable t) {
                if (call != userCountCall) {
                    return;
                }
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddEventAttachmentImage:
                // Images and videos both come back under FilePickerConst.REQUEST_CODE_PHOTO, with
                // up to 5 files per pick.
                FilePickerBuilder.getInstance().setMaxCount(5).enableImagePicker(true).enableVideoPicker(false).pickPhoto(mActivity);
                break;
            case R.id.btnAddEventAttachmentVideo:
                FilePickerBuilder.getInstance().setMaxCount(5).enableImagePicker(false).enableVideoPicker(true).pickPhoto(mActivity);
                break;
            case R.id.btnAddEventAttachmentDocument:
                FilePickerBuilder.getInstance().setMaxCount(5).pickFile(mActivity);
                break;
            case R.id.btnAddEventAttachmentAudio:
                // Audio files use REQUEST_AUDIO_FILE so their result can be told apart from
                // documents.
                FilePickerBuilder.getInstance().setMaxCount(5).pickFile(mActivity, REQUEST_AUDIO_FILE);
                break;
            case R.id.imgCancelAudioRecord:
                removeRecording();
                break;
            case R.id.edtSelectDateTime:
                pickPublishDateTime();
                break;
            case R.id.btnPublishLater:
                // The first tap switches to scheduled publishing and opens the picker; a later tap
                // checks the draft and publishes.
                if (publishLater == 0) {
                    publishLater = 1;
                    cardPublishDateTime.setVisibility(View.VISIBLE);
                    pickPublishDateTime();
                } else {
                    validateAndPublish();
                }
                break;
            case R.id.btnPublish:
                // Publishing now drops any chosen schedule.
                publishLater = 0;
                publishDate = "";
                publishTime = "";
                cardPublishDateTime.setVisibility(View.GONE);
                validateAndPublish();
                break;
        }
    }

    private void pickPublishDateTime() {
        // Both pickers start at the current date and time.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(mActivity, (view, year, month, day) -> {
            // month is 0-based, so month 0 and day 5 give ...-01-05.
            publishDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            // The time dialog opens after a date is set. publishTime uses the 24-hour form even
            // though the dialog shows a 12-hour clock; for example, 3:05 PM gives 15:05.
            new TimePickerDialog(mActivity, (timeView, hour, minute) -> {
                publishTime = String.format(Locale.US, "%02d:%02d", hour, minute);
                edtSelectDateTime.setText(publishDate + " " + publishTime);
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Setting the minimum to one second before now keeps today selectable while blocking
        // earlier days; the time has no lower bound.
        dateDialog.getDatePicker().setMinDate(now.getTimeInMillis() - 1000);
        dateDialog.show();
    }

    private void validateAndPublish() {
        // Checks run in this order, and only the first failure is shown: content, department,
        // role, schedule, then the SMS allowance from the count list.
        if (edtAnnouncementText.getText().toString().trim().isEmpty() && audioFile == null) {
            CommonUtils.showToast(getString(R.string.enterTextOrRecord_chat));
        } else if (selectedDepartments.isEmpty()) {
            CommonUtils.showToast(getString(R.string.selectDepartmentAnnouncement_chat));
        } else if (selectedRoles.isEmpty()) {
            CommonUtils.showToast(getString(R.string.selectRoleAnnouncement_chat));
        } else if (publishLater == 1 && (publishDate.isEmpty() || publishTime.isEmpty())) {
            CommonUtils.showToast(getString(R.string.selectPublishDate_chat));
        } else if (cbSendSms.isChecked() && roleCountAdapter.getCanPublish() == 0) {
            CommonUtils.showToast(getString(R.string.notEnoughSms_chat));
        } else {
            callWebServicePublish();
        }
    }

    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private void callWebServicePublish() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < uploadFileArray.length(); i++) {
            JSONObject file = uploadFileArray.optJSONObject(i);
            // Only files added on this device (fromOnline "no") are uploaded; files already on the
            // server are skipped.
            if (file == null || !"no".equalsIgnoreCase(file.optString("fromOnline"))) continue;
            File local = new File(file.optString("file_path"));
            parts.add(MultipartBody.Part.createFormData("attachments[]", local.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), local)));
        }
        if (audioFile != null) {
            // The recording goes as the audio part, and its file name is also sent as text.
            parts.add(MultipartBody.Part.createFormData("audio", audioFile.getName(), RequestBody.create(MediaType.parse("audio/mp4"), audioFile)));
        }
        // Every value travels as a text/plain part; empty strings are sent for an unused date,
        // time or audio name.
        ApiController.getAPIInterface().getAnnouncementPublishModel(text(announcementId), text(CommonUtils.GetData.getInstituteId()),
                text(CommonUtils.GetData.getInstituteUserId()), text(CommonUtils.GetData.getYearId()), text(CommonUtils.GetData.getDepartmentId()),
                text(instituteDetails()), text(rolesText()), text(edtAnnouncementText.getText().toString().trim()),
                text(audioFile == null ? "" : audioFile.getName()), text(String.valueOf(publishLater)), text(publishDate), text(publishTime),
                text(cbSendSms.isChecked() ? "1" : "0"), parts).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                GenericAPIResponse model = response.body();
                if (model == null) {
                    return;
                }
                // On success the server's message is shown and the screen closes.
                if (model.getStatus() == 0) {
                    CommonUtils.showToast(model.getMsg());
                    finish();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    // On a JWT status the whole publish is repeated after the token refresh, with
                    // its parts rebuilt.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServicePublish(), model.getStatus());
                } else {
                    CommonUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /** Removes an uploaded attachment of the announcement being edited, on the server first. */
    private void callWebServiceDeleteAttachment(int position) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // Reads the attachment_id stored with the file at this position.
        JSONObject file = uploadFileArray.optJSONObject(position);
        showProgressDialog();
        ApiController.getAPIInterface().getAnnouncementAttachmentDeleteModel(file.optString("attachment_id")).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                GenericAPIResponse model = response.body();
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 0) {
                    // Both lists drop the same index so they stay aligned; the result of
                    // Utility.remove replaces uploadFileArray.
                    uploadFileArray = com.dordazo.common.Utility.remove(position, uploadFileArray);
                    tempArraySelectFile.remove(position);
                    showAttachments();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    // The retry uses the same position.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceDeleteAttachment(position), model.getStatus());
                } else {
                    CommonUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void showAttachments() {
        // A new adapter is set on each change, so the list shows the current uploadFileArray.
        lvAddEventList.setAdapter(new AdapterAnnouncementAttachment(mActivity, uploadFileArray, true, "EditAnnouncement",
                (position, fileName) -> callWebServiceDeleteAttachment(position),
                (position, fileName, filePath) -> {
                }));
    }

    /**
     * Appends each picked path as a local entry and refreshes the list; a null list adds nothing.
     */
    private void addFiles(ArrayList<String> paths, int type) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            JSONObject file = new JSONObject();
            try {
                file.put("file_name", new File(path).getName());
                file.put("file_path", path);
                // type 1 marks photos and videos, 3 documents and 4 audio, as passed from
                // onActivityResult. The same value is stored in tempArraySelectFile as text.
                file.put("type", type);
                file.put("fromOnline", "no");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            uploadFileArray.put(file);
            tempArraySelectFile.add(String.valueOf(type));
        }
        showAttachments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, adds nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO) {
            addFiles(data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA), 1);
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC) {
            addFiles(data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS), 3);
        } else if (requestCode == REQUEST_AUDIO_FILE) {
            addFiles(data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS), 4);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A recording still in progress when the screen stops is discarded, and playback is
        // paused.
        if (mediaRecorder != null) {
            stopRecording(true);
        }
        if (audioWife != null) {
            audioWife.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity is torn down.
        if (audioWife != null) {
            audioWife.release();
            audioWife = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
