/*
 * Two paths fill the same request state before students are fetched. The history path sets class,
 * subject, date and key straight from the extras and loads at once. The fresh path stamps the
 * current time and a new key, then waits for the spinners: a class choice rebuilds the subject
 * list and a subject choice triggers the load. The status map is handed to each new adapter, and
 * submit sends only the entries found in it, committing the payload to Realm before starting
 * SyncProcess.
 */
package com.dordazo.calenderModule;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.AttendanceSubmitObj;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineSubjectResponse;
import com.dordazo.R;
import com.dordazo.Utils.APIClass;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.adapter.AttendanceListAdapter;
import com.dordazo.calenderModule.utill.SyncProcess;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Faculty marks a class's attendance (P/A/L by tapping a row) for a subject, or class-wise
 * (subject 0). From the class options the class is picked among the selected department's
 * classes that carry the attendance right ("3"). From the attendance history ("check")
 * the record's class, subject, date and timestamp_key come in the extras, so the submit replaces
 * that record. The students and the statuses already taken that day come from
 * calendar/updated_attendance2_data; the marks are queued as an AttendanceSubmitObj that
 * SyncProcess posts to calendar/takeattendance2.
 */
public class AttendanceActivity extends ParentAppCompatActivity {

    private Spinner spAttendanceClass, spAttendanceSubject;
    /**
     * Only classes carrying right "3", in the same order as the class spinner's names, so a
     * spinner position indexes this list directly.
     */
    private final List<OfflineClassroomResponse> classList = new ArrayList<>();
    /**
     * Pairs of {subject id, name}; index 0 is always the class-wise entry "0", and positions match
     * the subject spinner.
     */
    private final List<String[]> subjectList = new ArrayList<>();
    /**
     * User id to status text, shared with the adapter; it is cleared on every reload, so changing
     * class or subject drops earlier marks.
     */
    private final Map<String, String> statusMap = new HashMap<>();
    private AttendanceListAdapter adapter;
    private RecyclerView rvAttendanceList;
    /**
     * subjectId starts at "0", class-wise; date and timestampKey are fixed for the whole visit, so
     * every submit from one opening carries the same key.
     */
    private String classId, standardId, departmentId, subjectId = "0", date, timestampKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_attendance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.take_attendance);
        spAttendanceClass = findViewById(R.id.spAttendanceClass);
        spAttendanceSubject = findViewById(R.id.spAttendanceSubject);
        rvAttendanceList = findViewById(R.id.rvAttendanceList);
        rvAttendanceList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btAttendanceSubmit).setOnClickListener(v -> submit());

        if (getIntent().getBooleanExtra("check", false)) {
            // Re-opened from the history: one class, one subject, the record's date and key.
            classId = getIntent().getStringExtra("class_id");
            standardId = getIntent().getStringExtra("standard_id");
            // Both arrive as int extras and become strings because the request and payload carry
            // them as text; a missing subject extra gives "0", class-wise.
            departmentId = "" + getIntent().getIntExtra("departmentId", 0);
            subjectId = "" + getIntent().getIntExtra("subject_id", 0);
            date = getIntent().getStringExtra("date");
            timestampKey = getIntent().getStringExtra("timestamp_key");
            // Each spinner holds one fixed name and gets no listener, so class and subject can't
            // be changed on this path.
            spAttendanceClass.setAdapter(names(getIntent().getStringExtra("class_name")));
            String subjectName = getIntent().getStringExtra("subject_name");
            // A blank or missing subject name marks a class-wise record.
            spAttendanceSubject.setAdapter(names(subjectName == null || subjectName.trim().isEmpty() ? getString(R.string.class_wise) : subjectName));
            loadStudents();
        } else {
            // The formatter gets no time zone or locale, so the device defaults apply to the date
            // sent as attendance_date.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // A new key on each fresh opening, so each such visit submits a separate record.
            timestampKey = CommonUtil.getID();
            departmentId = "" + SharedPreferenceUtil.getInt("selected_dept_id", 0);
            List<String> classNames = new ArrayList<>();
            for (OfflineClassroomResponse classroom : new DatabaseUtils().getClassList()) {
                // A class whose rights are null or lack "3" is left out of both lists.
                if (classroom.getRights() != null && classroom.getRights().contains("3")) {
                    classList.add(classroom);
                    classNames.add(classroom.getName());
                }
            }
            // Setting an adapter with items makes the spinner select position 0 on layout and fire
            // onItemSelected, so the first class's subjects come up without a tap.
            spAttendanceClass.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, classNames));
            spAttendanceClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Valid because classNames and classList were filled in the same loop.
                    selectClass(classList.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spAttendanceSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Picks the id half of the pair; the load reads classId set earlier by
                    // selectClass.
                    subjectId = subjectList.get(position)[0];
                    loadStudents();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        ((TextView) findViewById(R.id.tvAttendanceDate)).setText(date);
    }

    /**
     * Fixed single-name spinner contents for the history path.
     */
    private ArrayAdapter<String> names(String... names) {
        return new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
    }

    /** The class's subjects, after a class-wise entry (subject 0). */
    private void selectClass(OfflineClassroomResponse classroom) {
        // Kept as strings because they go straight into the request and the payload.
        classId = "" + classroom.getId();
        standardId = "" + classroom.getStandard_id();
        subjectList.clear();
        // The class-wise entry comes first, so a newly chosen class starts on class-wise
        // attendance.
        subjectList.add(new String[]{"0", getString(R.string.class_wise)});
        if (classroom.getSubjects() != null) {
            for (OfflineSubjectResponse subject : classroom.getSubjects()) {
                subjectList.add(new String[]{"" + subject.getId(), subject.getName()});
            }
        }
        List<String> subjectNames = new ArrayList<>();
        for (String[] subject : subjectList) {
            subjectNames.add(subject[1]);
        }
        // A new adapter puts the subject selection back on position 0, the class-wise entry.
        spAttendanceSubject.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, subjectNames));
    }

    /** The class's students with the statuses already taken on the date. */
    private void loadStudents() {
        Map<String, String> params = new HashMap<>();
        // Class, subject and date together pick the students and the marks already taken for that
        // day.
        params.put("class_id", classId);
        params.put("subject_id", subjectId);
        params.put("attendance_date", date);
        // The dialog is closed in both the success and the error callback.
        CommonUtil.showProgressDialog(this, getString(R.string.loading));
        DataRequest request = new DataRequest(Request.Method.POST, APIClass.SYNC_ATTENDANCE_DATA, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.cancelProgressDialog();
                List<AudienceResponse> students = new ArrayList<>();
                JSONArray audience = response.optJSONArray("audience");
                for (int i = 0; audience != null && i < audience.length(); i++) {
                    AudienceResponse student = new Gson().fromJson(audience.optJSONObject(i).toString(), AudienceResponse.class);
                    student.setUserOnLeave(student.getOn_leave());
                    students.add(student);
                }
                // Emptied before the new adapter receives it, so marks from a previous class or
                // subject never mix with this list; classId must be numeric for parseInt.
                statusMap.clear();
                adapter = new AttendanceListAdapter(students, AttendanceActivity.this, statusMap, Integer.parseInt(classId));
                rvAttendanceList.setAdapter(adapter);
            }
        }, error -> {
            CommonUtil.cancelProgressDialog();
            CommonUtil.internetError(AttendanceActivity.this);
        });
        // Queued under this screen's tag.
        MyApplication.getInstance().addToRequestQueue(request, "AttendanceActivity");
    }

    /** Queues the marks as [[user_id, status, subject_id], …] and starts the upload. */
    private void submit() {
        // Nothing is sent before the students have loaded or while no mark has been made.
        if (adapter == null || statusMap.isEmpty()) {
            Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray data = new JSONArray();
        // Each mark becomes a triple, e.g. user "57" marked "P" under subject "12" gives
        // ["57","P","12"].
        for (Map.Entry<String, String> mark : statusMap.entrySet()) {
            data.put(new JSONArray().put(mark.getKey()).put(mark.getValue()).put(subjectId));
        }
        JSONObject submit = new JSONObject();
        try {
            submit.put("attendance_date", date);
            submit.put("class_id", classId);
            // The four SMS flags are hardcoded "0", so this screen asks for no messages.
            submit.put("send_sms", "0");
            submit.put("send_sms_parent", "0");
            submit.put("send_sms_parent2", "0");
            submit.put("send_sms_non", "0");
            submit.put("timestamp_key", timestampKey);
            submit.put("user_id", SharedPreferenceUtil.getString("user_id", ""));
            submit.put("i_id", SharedPreferenceUtil.getString("institute_id", ""));
            submit.put("department_id", departmentId);
            // faculty_id is the institute user id, sent apart from the login's user_id.
            submit.put("faculty_id", com.dordazo.Utils.CommonUtils.GetData.getInstituteUserId());
            // data and attachmentData travel as JSON text inside the object, not as nested arrays.
            submit.put("data", data.toString());
            submit.put("caption", "");
            submit.put("standard_id", standardId);
            submit.put("attachmentData", "[]");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Realm realm = Realm.getDefaultInstance();
        // Begins a transaction only when none is open on this instance; the commit follows in
        // either case.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Realm maps the JSON keys onto AttendanceSubmitObj's fields.
        realm.createObjectFromJson(AttendanceSubmitObj.class, submit);
        realm.commitTransaction();
        realm.close();
        // Started only after the commit and close, with this screen as context.
        new SyncProcess(this, false).execute(this);
        // Shown at once, without waiting for the upload's result.
        Toast.makeText(this, R.string.data_saved_network_connected_sync, Toast.LENGTH_SHORT).show();
        // The screen closes while SyncProcess is still running.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen like Back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
