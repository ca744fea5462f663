/*
 * Lets the user pick a student from audience data stored offline in Realm, with no network call.
 * initialization reads the institute's stored user records and gathers all their departments. It
 * then picks the department whose id matches the current one and lists its audience rows with
 * role_id 3, one per institute_user_id, sorted by name. The search box re-runs that query with a
 * case-insensitive name match and swaps the result into StudentSelectAdapter. Searching has no
 * effect until offlineAudienceList and the adapter exist.
 */
package com.dordazo.calenderModule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.adapter.StudentSelectAdapter;

import io.realm.Case;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class StudentSelectActivity extends ParentAppCompatActivity {
    private EditText etSelectStudentSearch;
    private RecyclerView selectStudentList;
    private LinearLayout llNoStudent;
    private StudentSelectAdapter studentSelectAdapter;
    /**
     * Departments from every stored user record of the institute, flattened into one list.
     */
    private List<OfflineDepartmentResponse> departmentResponseList;
    /**
     * The department whose id equals the current department id. It is null when none matches, and
     * then no list or empty view is set.
     */
    private OfflineDepartmentResponse currentSelectedDepartment;
    /**
     * Live Realm result holding the unique role_id 3 audience rows of the current department. Both
     * search queries start from it.
     */
    private RealmResults<OfflineAudienceResponse> offlineAudienceList;
    private RealmResults<OfflineUserResponse> offlineUserResponses = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_select);
        initialization();
    }

    /**
     * initialise realted views and set properties
     */
    private void initialization() {
        // getSupportActionBar returns null when the activity has no action bar, so the up arrow is
        // only enabled when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.select_student);

        selectStudentList = findViewById(R.id.rvSelectStudent);
        etSelectStudentSearch = findViewById(R.id.etSelectStudentSearch);
        llNoStudent = findViewById(R.id.llNoStudent);

        selectStudentList.setLayoutManager(new LinearLayoutManager(mContext));

        departmentResponseList = new ArrayList<>();

        etSelectStudentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Does nothing until initialization has built both the audience result and the
                // adapter.
                if (offlineAudienceList != null && studentSelectAdapter != null) {
                    if (charSequence.toString().length() > 0) {
                        // Non-empty text narrows the list to names that contain it, ignoring case.
                        // For example, "ann" matches both "Anna" and "Joanne". The comparison is
                        // case-insensitive, so the lowercase call does not change which rows
                        // match.
                        RealmResults<OfflineAudienceResponse> tempList = offlineAudienceList.where().equalTo("role_id", 3).distinct("institute_user_id")
                                .where()
                                .contains("name", charSequence.toString().toLowerCase(), Case.INSENSITIVE)
                                .findAllSorted("name");
                        studentSelectAdapter.updateAdapter(tempList);
                    } else {
                        // Empty text restores the full list of unique role_id 3 rows, sorted by
                        // name.
                        RealmResults<OfflineAudienceResponse> tempList = offlineAudienceList.where().equalTo("role_id", 3).distinct("institute_user_id")
                                .where()
                                .findAllSorted("name");
                        studentSelectAdapter.updateAdapter(tempList);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /*  get user info from database */
        offlineUserResponses = new DatabaseUtils().getDepartmentFromInstituteIdResult(Integer.parseInt(CommonUtils.GetData.getInstituteId()));

        /* loop to get all departments */
        for (int i = 0; i < offlineUserResponses.size(); i++) {
            // A record can hold several departments, and all of them are added. A department
            // stored under two records therefore appears twice.
            departmentResponseList.addAll(offlineUserResponses.get(i).getDepartments());
        }


        if (departmentResponseList != null && departmentResponseList.size() > 0) {

            /* loop to get user currently selected department */
            for (int i = 0; i < departmentResponseList.size(); i++) {
                // Integer.parseInt runs on every pass and throws NumberFormatException if the
                // stored department id is not numeric. If several entries match, the last one is
                // kept.
                if (departmentResponseList.get(i).getId() == Integer.parseInt(CommonUtils.GetData.getDepartmentId())) {
                    currentSelectedDepartment = departmentResponseList.get(i);
                }
            }

            if (currentSelectedDepartment != null) {

                /* get only student audience list */
                offlineAudienceList = currentSelectedDepartment.getAudience().where().equalTo("role_id", 3).distinct("institute_user_id")
                        .where()
                        .findAllSorted("name");

                // An empty result shows the no-student view instead of the list.
                if (offlineAudienceList != null && offlineAudienceList.size() > 0) {
                    studentSelectAdapter = new StudentSelectAdapter(StudentSelectActivity.this, offlineAudienceList);
                    selectStudentList.setAdapter(studentSelectAdapter);
                    selectStudentList.setVisibility(View.VISIBLE);
                    llNoStudent.setVisibility(View.GONE);
                } else {
                    selectStudentList.setVisibility(View.GONE);
                    llNoStudent.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow reuses onBackPressed, so both routes finish the screen and hide the
            // keyboard.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        CommonUtils.hideSoftKeyboard(StudentSelectActivity.this);
        super.onBackPressed();

    }
}
