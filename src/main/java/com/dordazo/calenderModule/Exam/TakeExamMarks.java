package com.dordazo.calenderModule.Exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineSubjectResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.AudienceResponse;
import com.dordazo.calenderModule.utill.SyncProcess;
import com.dordazo.classroom.utill.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Faculty enters the marks of an exam, one per student of a class of the selected department
 * that carries the marks right ("3"): the exam's name, total marks, class and subject, then each
 * student's marks (left blank for an absent student). The button at the top picks an exam already
 * sent (ExamList returns it as "jsonObject"), whose marks are then edited. The marks are queued as
 * an ExamSubmitObj, which SyncProcess posts to examscheduler/add_exam, or to
 * examscheduler/edit_marks for an edit; data is [[institute_user_id, marks], …].
 */
public class TakeExamMarks extends ParentAppCompatActivity {

    private static final int REQUEST_EXAM_LIST = 1;
    private EditText etExamName, etExamTotalMarks;
    private Spinner spExamClass, spExamSubject;
    private RecyclerView rvExamList;
    private OfflineDepartmentResponse department;
    private final List<OfflineClassroomResponse> classList = new ArrayList<>();
    private final List<String> subjectIds = new ArrayList<>();
    private ExamAdapter adapter;
    private String classId, subjectId = "", examId;
    private boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_exam_marks);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.send_exam_marks);
        etExamName = findViewById(R.id.etExamName);
        etExamTotalMarks = findViewById(R.id.etExamTotalMarks);
        spExamClass = findViewById(R.id.spExamClass);
        spExamSubject = findViewById(R.id.spExamSubject);
        rvExamList = findViewById(R.id.rvExamList);
        rvExamList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btExamEdit).setOnClickListener(v -> startActivityForResult(new Intent(this, ExamList.class), REQUEST_EXAM_LIST));
        findViewById(R.id.btExamSubmit).setOnClickListener(v -> submit());

        department = new DatabaseUtils().getSelectedDepartment();
        List<String> classNames = new ArrayList<>();
        if (department != null) {
            for (OfflineClassroomResponse classroom : department.getClassrooms()) {
                if (classroom.getRights() != null && classroom.getRights().contains("3")) {
                    classList.add(classroom);
                    classNames.add(classroom.getName());
                }
            }
        }
        spExamClass.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, classNames));
        spExamClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectClass(classList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spExamSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                subjectId = subjectIds.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void selectClass(OfflineClassroomResponse classroom) {
        classId = "" + classroom.getId();
        subjectIds.clear();
        subjectId = "";
        List<String> subjectNames = new ArrayList<>();
        if (classroom.getSubjects() != null) {
            for (OfflineSubjectResponse subject : classroom.getSubjects()) {
                subjectIds.add("" + subject.getId());
                subjectNames.add(subject.getName());
            }
        }
        spExamSubject.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, subjectNames));
        showStudents(new HashMap<>());
    }

    /** The class's students with the marks given (institute user id to marks). */
    private void showStudents(HashMap<String, String> marks) {
        List<AudienceResponse> students = new ArrayList<>();
        if (department != null) {
            for (OfflineAudienceResponse member : department.getAudience().where().equalTo("classrooms.class_id", Integer.parseInt(classId)).findAll().where().equalTo("role_id", 3).findAllSorted("name")) {
                AudienceResponse student = new AudienceResponse();
                student.setId(member.getId());
                student.setInstitute_user_id(member.getInstitute_user_id());
                student.setName(member.getName());
                student.setRole_name(member.getRole_name());
                student.setProfile_pic(member.getProfile_pic());
                students.add(student);
            }
        }
        adapter = new ExamAdapter(students, this, marks);
        rvExamList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EXAM_LIST && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // The exam picked for editing: its name, total, class, subject and marks.
                JSONObject exam = new JSONObject(data.getStringExtra("jsonObject"));
                isEdit = true;
                examId = exam.optString("exam_id");
                etExamName.setText(exam.optString("exam_name"));
                etExamTotalMarks.setText(exam.optString("total_marks"));
                classId = exam.optJSONObject("class").optString("class_id");
                subjectId = exam.optString("subject_id");
                spExamClass.setOnItemSelectedListener(null);
                spExamSubject.setOnItemSelectedListener(null);
                spExamClass.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{exam.optJSONObject("class").optString("class_name")}));
                spExamSubject.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{exam.optString("subject_name")}));
                HashMap<String, String> marks = new HashMap<>();
                JSONArray given = exam.optJSONArray("marks");
                for (int i = 0; given != null && i < given.length(); i++) {
                    marks.put(given.optJSONObject(i).optString("institute_user_id"), given.optJSONObject(i).optString("marks"));
                }
                showStudents(marks);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void submit() {
        if (TextUtils.isEmpty(etExamName.getText().toString().trim())) {
            Toast.makeText(this, R.string.please_enter_title, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(etExamTotalMarks.getText().toString().trim())) {
            Toast.makeText(this, R.string.please_enter_total_marks, Toast.LENGTH_SHORT).show();
            return;
        } else if (adapter == null || adapter.getItemCount() == 0) {
            Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray data = new JSONArray();
        for (java.util.Map.Entry<String, String> mark : adapter.getExamMarks().entrySet()) {
            data.put(new JSONArray().put(mark.getKey()).put(mark.getValue().trim()));
        }
        ExamSubmitObj exam = new ExamSubmitObj();
        exam.setEdit(isEdit);
        exam.setExamId(examId);
        exam.setI_id(CommonUtils.GetData.getInstituteId());
        exam.setYear_id(CommonUtils.GetData.getYearId());
        exam.setDepartment_id("" + SharedPreferenceUtil.getInt("selected_dept_id", 0));
        exam.setClass_id(classId);
        exam.setSubject_id(subjectId);
        exam.setUser_id(CommonUtils.GetData.getUserId());
        exam.setFaculty_id(CommonUtils.GetData.getInstituteUserId());
        exam.setExam_name(etExamName.getText().toString().trim());
        exam.setTotal_marks(etExamTotalMarks.getText().toString().trim());
        exam.setExam_date(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        exam.setExam_time(new SimpleDateFormat("HH:mm:ss").format(new Date()));
        exam.setTimestamp_key(CommonUtil.getID());
        exam.setSend_sms("0");
        exam.setSend_sms_parent("0");
        exam.setSend_sms_non("0");
        exam.setData(data.toString());
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealm(exam);
        realm.commitTransaction();
        realm.close();
        new SyncProcess(this, false).execute(this);
        Toast.makeText(this, R.string.data_saved_network_connected_sync, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
