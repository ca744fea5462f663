/*
 * Shows and edits the record of one timetable slot: which of the slot's lessons were taught, how
 * far each topic got, and classwork and homework text with file attachments. onCreate reads the
 * slot, the texts and the stored attachments from the launching intent. It then builds the lesson
 * picker, the topic list and two attachment strips, and fetches topics for the selected lessons;
 * every later change to the selection fetches them again. New files come back from
 * LessonPlannerAttachmentActivity, and the request code steers them to classwork or homework.
 * Submitting sends one multipart request with lesson ids, topic ids by progress, texts, removed
 * attachment ids and new files, and closes the screen on success.
 */
package com.dordazo.lessonPlanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.lessonPlanner.adapter.AttachmentLessonPlannerAdapter;
import com.dordazo.lessonPlanner.adapter.CustomLessonDetailsLessonAdapter;
import com.dordazo.lessonPlanner.adapter.CustomLessonDetailsTopicAdapter;
import com.dordazo.model.AttachmentModal;
import com.dordazo.model.LessonPlanLecturesModel;
import com.dordazo.model.LessonPlannerTopicModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What one lecture covered: the lessons taught (picked from the slot's lessons), each topic marked
 * partly or fully done, classwork and homework with attachments. Opened from a diary row with the
 * day's slots ("TimeTableModal"), the row ("lessonPosition"), "date", "facultyId" and the current
 * classwork/homework. Saved with store_timeslot.
 */
public class LessonDetailsInfoActivity extends ParentAppCompatActivity implements View.OnClickListener {

    /**
     * The request codes also act as tags: the one the picker was started with decides, in
     * onActivityResult, which attachment list receives the returned files.
     */
    private static final int REQUEST_CLASSWORK_ATTACHMENT = 101;
    private static final int REQUEST_HOMEWORK_ATTACHMENT = 102;

    TextView txtSelectLesson;
    ImageView imgToggleLessonSelection;
    RecyclerView recyclerViewSelectLesson;
    LinearLayout lytExpandTextInstitute;
    RecyclerView rvLessonName;
    CheckBox cbSelectAllClass;
    CardView cardSelectInstitute;
    LinearLayout linearTopicStatusContainer;
    LinearLayout lytLessonStatusInfo;
    EditText etClassWork;
    ImageView imgClassworkAddAttachments;
    RecyclerView recyclerViewClassworkAttachments;
    EditText etHomeworkData;
    ImageView imgHomeworkAddAttachments;
    RecyclerView recyclerViewHomeworkAttachments;
    NestedScrollView scrollview;
    ImageView imgCamera;
    LinearLayout linearAttachmentCamera;
    LinearLayout linearAttachmentGallery;
    LinearLayout linearAttachmentDocument;
    CardView bottomMemberAttachment;
    ImageView imgCloseBottomSheet;
    CardView cvLessonHeader;
    CardView cvLessonTips;
    LinearLayout lytSelectLesson;
    Button btnSubmit;
    CardView cvLessonContainer;
    TextView txtTimeTableSubjectName;
    RecyclerView recyclerViewTopicData;
    CardView cardViewClassworkContainer;
    CardView cardViewHomeworkContainer;
    TextView txtTimeTableTiming;
    TextView txtClassRoom;
    CoordinatorLayout bgLayout;

    /**
     * The single slot this screen edits, chosen from the intent's slot list; its classroom
     * timeslot id keys both the topic fetch and the store call.
     */
    private LessonPlanLecturesModel.DataBean.TimetableListBean mTimeSlot;
    private String mDate = "";
    private String mFacultyId = "";
    /**
     * Every lesson the slot offers; the picker adapter is built over these objects.
     */
    private final ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> arrayAllLessons = new ArrayList<>();
    /**
     * Filled with objects taken from arrayAllLessons so that contains and remove in the picker's
     * checkbox listener match them. Lessons stay in the order they were checked, and that order
     * carries into the names label and the id string.
     */
    private final ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> arraySelectedLessons = new ArrayList<>();
    private final ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean> arrayTopicLessons = new ArrayList<>();
    private final ArrayList<AttachmentModal> arrayClassworkAttachments = new ArrayList<>();
    private final ArrayList<AttachmentModal> arrayHomeworkAttachments = new ArrayList<>();
    /**
     * Server ids, as strings, of stored attachments the user removed; they are joined with commas
     * into the store request. New local files never enter these lists.
     */
    private final ArrayList<String> arrayClassworkDeleteIds = new ArrayList<>();
    private final ArrayList<String> arrayHomeworkDeleteIds = new ArrayList<>();
    private AdapterAnnouncementSelectRole<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> mLessonSelectAdapter;
    private CustomLessonDetailsLessonAdapter mLessonTopicAdapter;
    private AttachmentLessonPlannerAdapter mClassworkAdapter, mHomeworkAdapter;
    /**
     * Records which section the attachment sheet was opened for; the add buttons set it and it is
     * passed as the request code when the picker starts.
     */
    private int mAttachmentRequest = REQUEST_CLASSWORK_ATTACHMENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_details_info);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // ButterKnife has to bind first because readExtras writes the incoming texts into the edit
        // fields; initialization relies on mTimeSlot and the lesson lists that readExtras fills,
        // and the topic fetch needs the slot id.
        readExtras();
        initialization();
        callWebServiceFetchTopics();
    }

    private void readExtras() {
        Intent intent = getIntent();
        // The whole day's slot list arrives as one JSON string; lessonPosition selects the row and
        // falls back to index 0 when absent, so the list must contain that index.
        List<LessonPlanLecturesModel.DataBean.TimetableListBean> slots = new Gson().fromJson(intent.getStringExtra("TimeTableModal"),
                new TypeToken<List<LessonPlanLecturesModel.DataBean.TimetableListBean>>() {
                }.getType());
        mTimeSlot = slots.get(intent.getIntExtra("lessonPosition", 0));
        mDate = intent.getStringExtra("date");
        mFacultyId = intent.getStringExtra("facultyId");
        etClassWork.setText(intent.getStringExtra("classWorkTitle"));
        etHomeworkData.setText(intent.getStringExtra("homeWorkTitle"));
        // A missing attachment extra leaves the list empty instead of failing, because
        // addAttachments skips a null string.
        addAttachments(arrayClassworkAttachments, intent.getStringExtra("classWorkAttachmentArray"));
        addAttachments(arrayHomeworkAttachments, intent.getStringExtra("homeWorkAttachmentArray"));
        arrayAllLessons.addAll(mTimeSlot.getAll_lessons());
        // The lessons already recorded on the slot start selected.
        for (LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean lesson : mTimeSlot.getLesson()) {
            for (LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean any : arrayAllLessons) {
                // Matching by lesson id and adding the entry from arrayAllLessons gives the picker
                // the same objects it binds; if two entries in arrayAllLessons share an id, both
                // become selected.
                if (any.getLesson_id() == lesson.getLesson_id()) {
                    arraySelectedLessons.add(any);
                }
            }
        }
    }

    private void addAttachments(ArrayList<AttachmentModal> list, String json) {
        if (json != null) {
            list.addAll(new Gson().fromJson(json, new TypeToken<List<AttachmentModal>>() {
            }.getType()));
        }
    }

    private void initialization() {
        txtTimeTableSubjectName.setText(mTimeSlot.getSubject());
        txtTimeTableTiming.setText(mTimeSlot.getTime());
        txtClassRoom.setText(mTimeSlot.getClassX());
        bottomMemberAttachment.setVisibility(View.GONE);
        linearAttachmentDocument.setVisibility(View.GONE);
        recyclerViewSelectLesson.setVisibility(View.GONE);

        // The generic check-box adapter is reused with a binder supplied here. Each bind clears
        // the old listener before setChecked, because a recycled row still carries the listener of
        // the item it showed before and would otherwise add or remove that item.
        mLessonSelectAdapter = new AdapterAnnouncementSelectRole<>(mContext, arrayAllLessons, (viewHolder, item, position) -> {
            viewHolder.cb_role.setOnCheckedChangeListener(null);
            viewHolder.cb_role.setText(item.getLesson_no() + ". " + item.getLesson_name());
            viewHolder.cb_role.setChecked(arraySelectedLessons.contains(item));
            viewHolder.cb_role.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The contains check stops a duplicate when a box is checked for an item already
                // selected; any change updates the label and refetches topics, so each tap costs
                // one request.
                if (isChecked && !arraySelectedLessons.contains(item)) {
                    arraySelectedLessons.add(item);
                } else if (!isChecked) {
                    arraySelectedLessons.remove(item);
                }
                showSelectedLessons();
                callWebServiceFetchTopics();
            });
        });
        recyclerViewSelectLesson.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewSelectLesson.setAdapter(mLessonSelectAdapter);
        showSelectedLessons();

        // Select all rebuilds the selection from scratch: checked means every lesson in
        // arrayAllLessons order, unchecked means none. notifyDataSetChanged rebinds the rows so
        // their boxes follow.
        cbSelectAllClass.setOnClickListener(v -> {
            arraySelectedLessons.clear();
            if (cbSelectAllClass.isChecked()) {
                arraySelectedLessons.addAll(arrayAllLessons);
            }
            mLessonSelectAdapter.notifyDataSetChanged();
            showSelectedLessons();
            callWebServiceFetchTopics();
        });

        // This first topic adapter starts over an empty list with callbacks that do nothing; each
        // successful topic fetch replaces it.
        mLessonTopicAdapter = new CustomLessonDetailsLessonAdapter(arrayTopicLessons, new CustomLessonDetailsTopicAdapter.GetDataInterface() {
            @Override
            public void getParcelData(ArrayList<String> parcelCheckIdArray) {
            }

            @Override
            public void getCompeleteData(ArrayList<String> completeCheckIdArray) {
            }
        });
        rvLessonName.setLayoutManager(new LinearLayoutManager(mContext));
        rvLessonName.setAdapter(mLessonTopicAdapter);

        // Each strip's delete callback uses only the position; removeAttachment then works on that
        // strip's own list, delete-id list and adapter.
        mClassworkAdapter = new AttachmentLessonPlannerAdapter(mContext, arrayClassworkAttachments,
                (deleteList, pos) -> removeAttachment(arrayClassworkAttachments, arrayClassworkDeleteIds, mClassworkAdapter, pos));
        recyclerViewClassworkAttachments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewClassworkAttachments.setAdapter(mClassworkAdapter);
        mHomeworkAdapter = new AttachmentLessonPlannerAdapter(mContext, arrayHomeworkAttachments,
                (deleteList, pos) -> removeAttachment(arrayHomeworkAttachments, arrayHomeworkDeleteIds, mHomeworkAdapter, pos));
        recyclerViewHomeworkAttachments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewHomeworkAttachments.setAdapter(mHomeworkAdapter);

        // These views share one click handler, and onClick tells them apart by id.
        for (View v : new View[]{lytSelectLesson, imgToggleLessonSelection, imgClassworkAddAttachments, imgHomeworkAddAttachments,
                linearAttachmentCamera, linearAttachmentGallery, imgCloseBottomSheet, btnSubmit}) {
            v.setOnClickListener(this);
        }
        // Students and parents read the record; only staff change it.
        if (CommonUtils.GetData.isStudentLoggedIn() || CommonUtils.GetData.isParentLoggedIn()) {
            btnSubmit.setVisibility(View.GONE);
            lytSelectLesson.setEnabled(false);
            etClassWork.setEnabled(false);
            etHomeworkData.setEnabled(false);
            imgClassworkAddAttachments.setVisibility(View.GONE);
            imgHomeworkAddAttachments.setVisibility(View.GONE);
        }
    }

    /**
     * A stored attachment (it has a server id) is remembered for deletion; a new local file is just
     * dropped.
     */
    private void removeAttachment(ArrayList<AttachmentModal> list, ArrayList<String> deleteIds, AttachmentLessonPlannerAdapter adapter, int pos) {
        // A position outside the list, such as one reported for a row already removed, is ignored.
        if (pos < 0 || pos >= list.size())
            return;
        // Attachments from the server carry a positive id, while files added here are created with
        // id 0 in onActivityResult and are simply dropped. Example: removing a stored item with id
        // 42 queues "42" and removes its row.
        if (list.get(pos).getId() > 0) {
            deleteIds.add(String.valueOf(list.get(pos).getId()));
        }
        list.remove(pos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the label from the selection in its current order; two lessons named Algebra and
     * Geometry give "Algebra, Geometry", and with none selected the select_lesson prompt string is
     * shown instead.
     */
    private void showSelectedLessons() {
        StringBuilder names = new StringBuilder();
        for (LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean lesson : arraySelectedLessons) {
            names.append(names.length() > 0 ? ", " : "").append(lesson.getLesson_name());
        }
        txtSelectLesson.setText(names.length() > 0 ? names.toString() : getString(R.string.select_lesson));
    }

    /**
     * Joins ids with commas and no spaces, for both the topic fetch and the store call: ids 3 and
     * 7 give "3,7", and no selection gives an empty string.
     */
    private String selectedLessonIds() {
        StringBuilder ids = new StringBuilder();
        for (LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean lesson : arraySelectedLessons) {
            ids.append(ids.length() > 0 ? "," : "").append(lesson.getLesson_id());
        }
        return ids.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lytSelectLesson:
            case R.id.imgToggleLessonSelection:
                // The header and its arrow both toggle the lesson list between visible and gone.
                recyclerViewSelectLesson.setVisibility(recyclerViewSelectLesson.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.imgClassworkAddAttachments:
                // The two add buttons differ only in the value of mAttachmentRequest; the same
                // bottom sheet serves both sections.
                mAttachmentRequest = REQUEST_CLASSWORK_ATTACHMENT;
                bottomMemberAttachment.setVisibility(View.VISIBLE);
                break;
            case R.id.imgHomeworkAddAttachments:
                mAttachmentRequest = REQUEST_HOMEWORK_ATTACHMENT;
                bottomMemberAttachment.setVisibility(View.VISIBLE);
                break;
            case R.id.linearAttachmentCamera:
            case R.id.linearAttachmentGallery:
                // Camera and gallery share one path: the sheet closes, the picker activity learns
                // the source through the data extra, and the pending section travels as the
                // request code.
                bottomMemberAttachment.setVisibility(View.GONE);
                Intent intent = new Intent(mActivity, LessonPlannerAttachmentActivity.class);
                intent.putExtra("data", v.getId() == R.id.linearAttachmentCamera ? "camera" : "gallery");
                startActivityForResult(intent, mAttachmentRequest);
                break;
            case R.id.imgCloseBottomSheet:
                bottomMemberAttachment.setVisibility(View.GONE);
                break;
            case R.id.btnSubmit:
                callWebServiceStoreLesson();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, a missing result and a result without the filePath list change nothing.
        if (resultCode != RESULT_OK || data == null || data.getStringArrayListExtra("filePath") == null)
            return;
        // Any request code other than the classwork one lands in the homework list.
        ArrayList<AttachmentModal> list = requestCode == REQUEST_CLASSWORK_ATTACHMENT ? arrayClassworkAttachments : arrayHomeworkAttachments;
        for (String path : data.getStringArrayListExtra("filePath")) {
            // Id 0 marks a local file, so newFileParts uploads it and removeAttachment drops it
            // without queuing a delete.
            list.add(new AttachmentModal(0, path));
        }
        // Both adapters are refreshed because either list may have changed.
        mClassworkAdapter.notifyDataSetChanged();
        mHomeworkAdapter.notifyDataSetChanged();
    }

    /*------------------------Topics of the chosen lessons---------------------------*/

    private void callWebServiceFetchTopics() {
        // Without a connection no request is made, and the topic list keeps what it already shows.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        // The slot's timeslot id is sent as an int, so that string has to parse as one; with no
        // lessons selected, the lesson id argument is an empty string.
        ApiController.getAPIInterface().getLessonPlannerTopic(CommonUtils.GetData.getYearId(), mDate,
                Integer.parseInt(mTimeSlot.getClassroom_timeslot_id()), selectedLessonIds(),
                CommonUtils.GetData.getInstituteId()).enqueue(new Callback<LessonPlannerTopicModel>() {
            @Override
            public void onResponse(Call<LessonPlannerTopicModel> call, Response<LessonPlannerTopicModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                LessonPlannerTopicModel model = response.body();
                // Status 0 is the success case: the topic lessons are replaced wholesale. Any
                // other status only shows the server's message and leaves the list as it was.
                if (model.getStatus() == 0) {
                    arrayTopicLessons.clear();
                    if (model.getData() != null && model.getData().getLessons() != null) {
                        arrayTopicLessons.addAll(model.getData().getLessons());
                    }
                    // A fresh adapter so its map of topic selections matches the lessons shown.
                    mLessonTopicAdapter = new CustomLessonDetailsLessonAdapter(arrayTopicLessons, null);
                    rvLessonName.setAdapter(mLessonTopicAdapter);
                    // The status container is hidden when the chosen lessons have no topics.
                    linearTopicStatusContainer.setVisibility(arrayTopicLessons.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LessonPlannerTopicModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /*------------------------Store what the lecture covered---------------------------*/

    private RequestBody text(String value) {
        // Wraps a form value as plain text; null becomes an empty string, so every field is still
        // sent.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    private MultipartBody.Part[] newFileParts(ArrayList<AttachmentModal> list, String name) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        for (AttachmentModal attachment : list) {
            File file = new File(attachment.getPath());
            // Uploads only files added on this screen (id 0) that still exist on disk; stored
            // attachments are already on the server and a vanished file is skipped. Every part
            // shares the given field name, which ends in [] to form a list.
            if (attachment.getId() == 0 && file.exists()) {
                parts.add(MultipartBody.Part.createFormData(name, file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file)));
            }
        }
        return parts.toArray(new MultipartBody.Part[0]);
    }

    private void callWebServiceStoreLesson() {
        // A record needs at least one lesson; the prompt string doubles as the warning.
        if (arraySelectedLessons.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.select_lesson), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        StringBuilder partial = new StringBuilder();
        StringBuilder completed = new StringBuilder();
        // Walks every topic list held by the current topic adapter, and a topic flagged both
        // partial and complete lands in both strings. Example: topic 11 partial and topic 12
        // complete give partial "11" and completed "12".
        for (ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean> topics : mLessonTopicAdapter.getData().values()) {
            for (LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean topic : topics) {
                if (topic.isPartiallySelected()) {
                    partial.append(partial.length() > 0 ? "," : "").append(topic.getTopic_id());
                }
                if (topic.isCompletedSelected()) {
                    completed.append(completed.length() > 0 ? "," : "").append(topic.getTopic_id());
                }
            }
        }
        showProgressDialog();
        // Arguments are positional and follow setLessonInformation's parameter order: lesson ids,
        // classwork, homework, deleted classwork ids, partial topics, year, completed topics,
        // institute, timeslot, date, faculty, deleted homework ids, then the two file arrays.
        ApiController.getAPIInterface().setLessonInformation(text(selectedLessonIds()), text(etClassWork.getText().toString().trim()),
                text(etHomeworkData.getText().toString().trim()), text(String.join(",", arrayClassworkDeleteIds)),
                text(partial.toString()), text(CommonUtils.GetData.getYearId()), text(completed.toString()),
                text(CommonUtils.GetData.getInstituteId()), text(mTimeSlot.getClassroom_timeslot_id()), text(mDate),
                text(mFacultyId), text(String.join(",", arrayHomeworkDeleteIds)),
                newFileParts(arrayClassworkAttachments, "classwork_attachments[]"),
                newFileParts(arrayHomeworkAttachments, "homework_attachments[]")).enqueue(new Callback<LessonPlannerTopicModel>() {
            @Override
            public void onResponse(Call<LessonPlannerTopicModel> call, Response<LessonPlannerTopicModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                // The server message is shown for any reply with a body, but only status 0 closes
                // the screen, so a failed save keeps the user's input.
                Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                if (response.body().getStatus() == 0) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<LessonPlannerTopicModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow just closes the screen; nothing is saved.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
