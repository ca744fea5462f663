/*
 * Lets a user choose a department, classes, subjects and a date range, then fetches an exam
 * analysis for that department and period and shows totals and a per-exam list. Departments come
 * from the offline Realm store for the current institute, and the department set in shared
 * preferences is preselected. Class and subject choices flow through the shared selection lists
 * and one reusable check-box dialog adapter. Submitting posts the department and date tags to the
 * server. A status-0 reply fills the summary labels and the recycler list, which the toolbar
 * search box can then filter.
 */
package com.dordazo.calenderModule.Exam;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineSubjectResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.common.Utility;
import com.dordazo.webserviceConstant.MyApplication;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentExamAnalysis extends ParentAppCompatActivity implements View.OnClickListener {

    //EditText
    private EditText etResultAnalysisDepartment, etResultAnalysisClass, etResultAnalysisSubject, etExamAnalysisFromDate,
            etExamAnalysisToDate;
    //Button
    private Button btExamAnalysisSubmit;

    //NestedScrollView
    private NestedScrollView nsvExamAnalysis;

    //Model List
    private List<SubjectModel> subjectList;
    /**
     * Every department of every offline user returned for the institute, flattened into one list;
     * the dialogs and lookups all match departments against the department field's Integer tag.
     */
    private List<OfflineDepartmentResponse> departmentResponseList;
    /**
     * Committed selections, stored as id strings; the dialogs copy them at open time and write
     * them back only when OK is pressed.
     */
    private List<String> finalSelectedClassList, finalSelectedSubjectList;
    /**
     * Holds whichever selection dialog is showing now, so each row or button listener dismisses
     * the right one; opening a new dialog overwrites it.
     */
    private AlertDialog alert;
    /**
     * Adapter of the class or subject dialog that is open; the OK handlers read its working
     * selection from here.
     */
    private AdapterClass adapterClass;
    /**
     * Stays null until the first successful response, so the search listener does nothing before
     * data arrives.
     */
    private StudentExamListAdapter studentExamListAdapter;

    //RecyclerView
    private RecyclerView rvExamAnalysisList;
    private ListView lvExamAnalysisStudentWise;

    //LinearLayout
    private LinearLayout llExamDetail, llLabels;

    private TextView tvTotalTaken, tvTotalAvg;

    //Calendar
    private Calendar mCalendar;

    private String TAG = "StudentExamAnalysis";

    //RealmResults
    private RealmResults<OfflineUserResponse> offlineUserResponses = null;
    private RealmList<OfflineDepartmentResponse> departmentResponses = new RealmList<>();

    /**
     * Binds the views, sets the default date range, loads departments from the offline store and
     * preselects the stored department; the summary and label rows stay hidden until a result
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_exam_analysis);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        departmentResponseList = new ArrayList<>();

        //EditText
        etExamAnalysisFromDate = (EditText) findViewById(R.id.etExamAnalysisFromDate);
        etExamAnalysisFromDate.setOnClickListener(this);
        etExamAnalysisToDate = (EditText) findViewById(R.id.etExamAnalysisToDate);
        etExamAnalysisToDate.setOnClickListener(this);
        etResultAnalysisDepartment = (EditText) findViewById(R.id.etResultAnalysisDepartment);
        etResultAnalysisDepartment.setOnClickListener(this);
        etResultAnalysisClass = (EditText) findViewById(R.id.etResultAnalysisClass);
        etResultAnalysisClass.setOnClickListener(this);
        etResultAnalysisSubject = (EditText) findViewById(R.id.etResultAnalysisSubject);
        etResultAnalysisSubject.setOnClickListener(this);
        btExamAnalysisSubmit = (Button) findViewById(R.id.btExamAnalysisSubmit);
        btExamAnalysisSubmit.setOnClickListener(this);
        nsvExamAnalysis = (NestedScrollView) findViewById(R.id.nsvExamAnalysis);
        nsvExamAnalysis.setNestedScrollingEnabled(false);

        //LinearLayout
        llExamDetail = (LinearLayout) findViewById(R.id.llExamDetail);
        llLabels = (LinearLayout) findViewById(R.id.llLabels);
        llExamDetail.setVisibility(View.GONE);
        llLabels.setVisibility(View.GONE);

        //Calendar
        mCalendar = Calendar.getInstance();
        // Moves the shared calendar to day 1 of the current month, so the From field defaults to
        // the first of this month and the To field to today.
        mCalendar.set(Calendar.DATE, 1);

        //RecyclerView
        rvExamAnalysisList = (RecyclerView) findViewById(R.id.rvExamAnalysisList);
        lvExamAnalysisStudentWise = (ListView) findViewById(R.id.lvExamAnalysisStudentWise);

        // Each date field keeps two forms: display text in settingFormat and a tag in
        // gettingFormat; the tag is what datePicker parses and what viewExamList sends.
        etExamAnalysisFromDate.setText(CommonUtil.settingFormat.format(mCalendar.getTime()));
        etExamAnalysisFromDate.setTag(CommonUtil.gettingFormat.format(mCalendar.getTime()));
        etExamAnalysisToDate.setText(CommonUtil.settingFormat.format(System.currentTimeMillis()));
        etExamAnalysisToDate.setTag(CommonUtil.gettingFormat.format(System.currentTimeMillis()));

        // The institute id is stored as a string and parsed here; the year id read on the next
        // line is not used anywhere else in onCreate.
        int institute_id = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));
        String yearId = String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0));
        int department_id = SharedPreferenceUtil.getInt("selected_dept_id", 0);

        // Gathers departments from every offline user record of the institute, so a department
        // shared by several users is added once for each.
        offlineUserResponses = new DatabaseUtils().getDepartmentFromInstituteIdResult(institute_id);
        for (int i = 0; i < offlineUserResponses.size(); i++) {
            departmentResponseList.addAll(offlineUserResponses.get(i).getDepartments());
        }

        finalSelectedClassList = new ArrayList<>();
        finalSelectedSubjectList = new ArrayList<>();
        subjectList = new ArrayList<>();

        // Sets the department field's text and Integer tag to the department whose id equals the
        // stored selected_dept_id; if none matches, the field keeps its layout text and has no
        // tag.
        if (departmentResponseList != null && departmentResponseList.size() > 0) {
            for (int i = 0; i < departmentResponseList.size(); i++) {
                if (departmentResponseList.get(i).getId() == department_id) {
                    updateDepartmentList(departmentResponseList.get(i));
                }
            }
        }

        tvTotalTaken = (TextView) findViewById(R.id.tvTotalTaken);
        // Nested scrolling is turned off here and on the scroll view, so the recycler rows scroll
        // together with the rest of the page.
        rvExamAnalysisList.setNestedScrollingEnabled(false);
        tvTotalAvg = (TextView) findViewById(R.id.tvTotalAvg);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exam_analysis_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home acts as back; the search action wires its SearchView only when that item is selected,
     * so filtering works after the user opens the search action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_exam_analysis) {
            SearchView searchView = (SearchView) item.getActionView();
            if (searchView != null) {
                // Submitting is left to the default handling by returning false; every text change
                // lowercases the query and passes it to the result adapter's filter.
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        if (studentExamListAdapter != null) {
                            studentExamListAdapter.getFilter().filter(s.toLowerCase());
                        }
                        return true;
                    }
                });
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Displays the Date Picker
     *
     * @param which_date Which date to display
     *                   If TRUE, one must select the Start Date
     *                   If FALSE, one must select the End Date
     */
    public void datePicker(final boolean which_date) {
        // One mCalendar serves both pickers, so each dialog opens on the last date picked in
        // either field, and onDateSet updates that calendar before it formats the chosen field.
        DatePickerDialog datePickerDialog = new DatePickerDialog(StudentExamAnalysis.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The month from DatePicker is zero-based, the same as Calendar.MONTH, so it is
                // stored unchanged.
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, day);
                if (which_date) {
                    etExamAnalysisFromDate.setText(CommonUtil.settingFormat.format(mCalendar.getTime()));
                    etExamAnalysisFromDate.setTag(CommonUtil.gettingFormat.format(mCalendar.getTime()));
                } else {
                    etExamAnalysisToDate.setText(CommonUtil.settingFormat.format(mCalendar.getTime()));
                    etExamAnalysisToDate.setTag(CommonUtil.gettingFormat.format(mCalendar.getTime()));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));

        // From-date picker: the latest selectable day is tomorrow at the current time; no minimum
        // is set.
        Calendar mNewCalendar = Calendar.getInstance();
        if (which_date) {
            mNewCalendar.add(Calendar.DATE, 1);
            mNewCalendar.add(Calendar.YEAR, 0);
            mNewCalendar.add(Calendar.MONTH, 0);
            datePickerDialog.getDatePicker().setMaxDate(mNewCalendar.getTime().getTime());
        } else {
            Calendar tempCal = Calendar.getInstance();
            Date tempDate = tempCal.getTime();

            try {
                // The To picker cannot open before the From date; if the tag cannot be parsed,
                // tempDate keeps the current time and that becomes the minimum.
                tempDate = CommonUtil.gettingFormat.parse((String) etExamAnalysisFromDate.getTag());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            tempCal.add(Calendar.DAY_OF_MONTH, 0);
            tempCal.setTime(tempDate);
            // The minimum is the parsed From tag, which gettingFormat produced, so its time of day
            // comes from that format.
            datePickerDialog.getDatePicker().setMinDate(tempDate.getTime());

            // mNextDate is now minus one month; it splits From dates into those at least a month
            // old and more recent ones.
            Calendar mNextDate = Calendar.getInstance();
            mNextDate.add(Calendar.DAY_OF_MONTH, 0);
            mNextDate.add(Calendar.YEAR, 0);
            mNextDate.add(Calendar.MONTH, -1);

            // Example: today is 20 June and From is 1 May, on or before 20 May, so the maximum is
            // now; with From 10 June the else branch caps it at 21 June, tomorrow, the same as the
            // From picker.
            if (tempCal.getTime().getTime() <= mNextDate.getTime().getTime()) {
                Logger.e(TAG, "datePicker: 1");
                tempCal.add(Calendar.MONTH, 1);
                tempCal.getTime();
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            } else {
                Logger.e(TAG, "datePicker: 2");
                mNewCalendar.add(Calendar.DATE, 1);
                mNewCalendar.add(Calendar.YEAR, 0);
                mNewCalendar.add(Calendar.MONTH, 0);
                datePickerDialog.getDatePicker().setMaxDate(mNewCalendar.getTime().getTime());
            }
        }


        datePickerDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Each field checks that the fields it depends on are filled, in order date, department,
        // class, subject, before it opens its dialog.
        switch (view.getId()) {

            case R.id.etExamAnalysisFromDate: {
                datePicker(true);
                break;
            }

            case R.id.etExamAnalysisToDate: {
                // The To picker reads the From tag for its minimum, so it opens only after the
                // From field has text.
                if (TextUtils.isEmpty(etExamAnalysisFromDate.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
                } else {
                    datePicker(false);
                }
                break;
            }
            case R.id.etResultAnalysisDepartment: {
                if (departmentResponseList != null) {
                    openDepartmentSelectionDialog();
                }
                break;
            }
            case R.id.etResultAnalysisClass: {
                // Class choices depend on the department field's tag, so a department must be
                // picked first.
                if (TextUtils.isEmpty(etResultAnalysisDepartment.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else {
                    openClassSelectionDialog();
                }
                break;
            }
            case R.id.etResultAnalysisSubject: {
                // The subject list is built from the chosen classes, so both department and class
                // must be filled.
                if (TextUtils.isEmpty(etResultAnalysisDepartment.getText().toString())) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etResultAnalysisClass.getText().toString())) {
                    Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else {
                    openSubjectSelectionDialog();
                }
                break;
            }
            case R.id.btExamAnalysisSubmit:
                // Submit checks only the two dates and the department; class and subject fields
                // are not required and do not enter the request.
                if (TextUtils.isEmpty(etExamAnalysisFromDate.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etExamAnalysisToDate.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etResultAnalysisDepartment.getText().toString())) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else {
                    viewExamList();
                }
                break;
        }
    }

    /*Class list dialog selection
     * it creates a dialog with check boxes in which class list will be shown*/
    private void openClassSelectionDialog() {
        // Starts from an empty response object and replaces it with the department whose id equals
        // the department field's tag; the last match wins.
        OfflineDepartmentResponse offlineDepartmentResponse = new OfflineDepartmentResponse();

        if (departmentResponseList != null && departmentResponseList.size() > 0) {
            for (int i = 0; i < departmentResponseList.size(); i++) {
                if (departmentResponseList.get(i).getId() == (Integer) etResultAnalysisDepartment.getTag()) {
                    offlineDepartmentResponse = departmentResponseList.get(i);
                }
            }
        }
        // Only classrooms whose rights value contains the text "3" are offered; with none, the
        // no-class dialog opens in place of the picker.
        final RealmResults<OfflineClassroomResponse> offlineClassList = offlineDepartmentResponse.getClassrooms().where()
                .contains("rights", "3").findAll();
        if (offlineClassList != null && offlineClassList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(v);
            v.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            v.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            v.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the adapter's working selection into finalSelectedClassList only when
                    // at least one class is checked, so an empty choice never reaches
                    // updateSubjectList.
                    if (adapterClass != null) {
                        List<String> tempSelectedList = adapterClass.getSelectedClassList();
                        if (tempSelectedList != null && tempSelectedList.size() > 0) {
                            finalSelectedClassList.clear();
                            finalSelectedClassList.addAll(tempSelectedList);
                            // When every class is checked the field shows the all-classes label;
                            // otherwise it lists the checked names in list order, each followed by
                            // a space, e.g. "6A 6B ".
                            if (finalSelectedClassList.size() == offlineClassList.size()) {
                                etResultAnalysisClass.setText(getString(R.string.all_classes));
                            } else {
                                StringBuilder classNameList = new StringBuilder();
                                for (int i = 0; i < offlineClassList.size(); i++) {
                                    // The dialog stores class ids as strings, so each id is turned
                                    // into a string by concatenation before the lookup.
                                    if (finalSelectedClassList.contains("" + offlineClassList.get(i).getId()))
                                        classNameList.append(offlineClassList.get(i).getName() + " ");
                                }
                                etResultAnalysisClass.setText(classNameList.toString());
                            }
                            // Any class change rebuilds the subject list and resets the subject
                            // choice to all subjects of the new classes, discarding an earlier
                            // subject pick.
                            updateSubjectList();
                            alert.dismiss();

                        } else {
                            Toast.makeText(StudentExamAnalysis.this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            v.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();

                }
            });
            TextView tvDialogTitle = (TextView) v.findViewById(R.id.tvDialogClass);
            tvDialogTitle.setText(getString(R.string.select_class));
            ListView listView = (ListView) v.findViewById(R.id.lvDialogClass);
            // The adapter copies finalSelectedClassList, so Cancel leaves the committed choice
            // untouched and only OK writes back.
            adapterClass = new AdapterClass(0, offlineClassList, this);
            listView.setAdapter(adapterClass);
            com.dordazo.classroom.utill.CommonUtil.setListViewHeightBasedOnChildren(listView);

            builder.setCancelable(true);

            alert = builder.create();
            alert.show();
        } else {
            Utility.openNoClassDialog(this);
        }
    }

    /*Department list dialog selection
     * it creates a dialog in which the department list will be shown*/
    private void openDepartmentSelectionDialog() {
        // The department picker has no OK or Cancel: tapping a row picks the department and closes
        // the dialog.
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(v);
            v.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
            v.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
            TextView tvDialogTitle = (TextView) v.findViewById(R.id.tvDialogClass);
            tvDialogTitle.setText(getString(R.string.select_department));
            ListView listView = (ListView) v.findViewById(R.id.lvDialogClass);
            // Mode 3 rows change only the department field's text and tag; the class and subject
            // selections keep what they held before.
            listView.setAdapter(new AdapterClass(this, 3, departmentResponseList));
            com.dordazo.classroom.utill.CommonUtil.setListViewHeightBasedOnChildren(listView);

            builder.setCancelable(true);
            alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the department's name as text and its id as the Integer tag that every later
     * department lookup compares against; a null department hides the field.
     */
    private void updateDepartmentList(OfflineDepartmentResponse offlineDepartmentResponse) {
        if (offlineDepartmentResponse != null) {
            etResultAnalysisDepartment.setText(offlineDepartmentResponse.getName());
            etResultAnalysisDepartment.setTag(offlineDepartmentResponse.getId());
        } else {
            etResultAnalysisDepartment.setVisibility(View.GONE);
        }
    }

    /*Update Class list
     * It selects all classes of the department with rights "3" and updates the subject list */
    private void updateClassList(OfflineDepartmentResponse offlineDepartmentResponse) {
        // Selects every eligible classroom of the department (rights containing "3") as the class
        // choice and then rebuilds the subject list from them.
        if (offlineDepartmentResponse != null) {
            RealmResults<OfflineClassroomResponse> offlineClassList = offlineDepartmentResponse.getClassrooms().where()
                    .contains("rights", "3").findAll();
            if (offlineClassList != null && offlineClassList.size() > 0) {
                // Replaced, not merged, so classes from another department never stay in the
                // selection.
                finalSelectedClassList.clear();
                for (int i = 0; i < offlineClassList.size(); i++) {
                    finalSelectedClassList.add("" + offlineClassList.get(i).getId());
                }
                etResultAnalysisClass.setText(getString(R.string.all_classes));
                updateSubjectList();
            } else {
                // With no eligible classrooms, the class and subject selections are cleared and
                // the subject field is hidden, so nothing stale remains.
                etResultAnalysisClass.setText("");
                etResultAnalysisSubject.setVisibility(View.GONE);
                finalSelectedSubjectList.clear();
                etResultAnalysisSubject.setText("");
                finalSelectedClassList.clear();
            }
        }
    }

    /*Update Subject list
     * It updates the subject list according to selected department and class */
    private void updateSubjectList() {
        //Department List contains class list
        if (departmentResponseList != null && departmentResponseList.size() > 0) {
            // Finds the department by the field's tag, the same way openClassSelectionDialog does.
            OfflineDepartmentResponse offlineDepartmentResponse = new OfflineDepartmentResponse();
            for (int i = 0; i < departmentResponseList.size(); i++) {
                if (departmentResponseList.get(i).getId() == (Integer) etResultAnalysisDepartment.getTag()) {
                    offlineDepartmentResponse = departmentResponseList.get(i);
                }
            }

            if (offlineDepartmentResponse != null) {
                RealmQuery<OfflineClassroomResponse> classroomQuery = offlineDepartmentResponse.getClassrooms().where();
                // Builds an OR chain over the chosen ids; for ids ["5","7","9"] the query is
                // class_id 5 OR 7 OR 9, the loop adding the first two with or() and the next
                // statement adding the last.
                for (int i = 0; i < finalSelectedClassList.size() - 1; i++) {
                    classroomQuery = classroomQuery.equalTo("class_id", Integer.valueOf(finalSelectedClassList.get(i))).or();
                }
                // The last id ends the chain, so at least one class must be selected before this
                // runs; the results are narrowed again to rights containing "3".
                RealmResults<OfflineClassroomResponse> offlineClassList = classroomQuery.equalTo("class_id", Integer.valueOf(finalSelectedClassList.get(finalSelectedClassList.size() - 1))).findAll()
                        .where()
                        .contains("rights", "3").findAll();

                if (offlineClassList != null) {
                    subjectList = new ArrayList<>();

                    finalSelectedSubjectList.clear();
                    // Subjects are collected class by class without merging, so a subject that
                    // belongs to two chosen classes appears once per class.
                    for (int i = 0; i < offlineClassList.size(); i++) {
                        RealmList<OfflineSubjectResponse> offlineSubjectList = offlineClassList.get(i).getSubjects();
                        if (offlineSubjectList != null && offlineSubjectList.size() > 0) {
                            for (int j = 0; j < offlineSubjectList.size(); j++) {
                                SubjectModel subjectModel = new SubjectModel();
                                subjectModel.setSubjectName(offlineSubjectList.get(j).getName());
                                subjectModel.setSubjectId("" + offlineSubjectList.get(j).getId());
                                subjectList.add(subjectModel);
                                finalSelectedSubjectList.add("" + offlineSubjectList.get(j).getId());
                            }
                        }
                    }

                    // All collected subjects start out selected and the field shows the
                    // all-subjects label; with no subjects the field is hidden and the selection
                    // cleared.
                    if (subjectList != null && subjectList.size() > 0) {
                        etResultAnalysisSubject.setText(getString(R.string.all_subjects));
                        etResultAnalysisSubject.setVisibility(View.VISIBLE);
                    } else {
                        finalSelectedSubjectList.clear();
                        etResultAnalysisSubject.setText("");
                        etResultAnalysisSubject.setVisibility(View.GONE);
                    }
                } else {
                    finalSelectedSubjectList.clear();
                    etResultAnalysisSubject.setText("");
                    etResultAnalysisSubject.setVisibility(View.GONE);
                }
            }
        }
    }

    /*Subject list dialog selection
     * it creates a dialog with check boxes in which subject list will be shown*/
    private void openSubjectSelectionDialog() {
        // Opens only when updateSubjectList found subjects; otherwise a tap does nothing.
        if (subjectList != null && subjectList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(v);
            v.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            v.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dropping the dialog and adapter references discards the working selection,
                    // so finalSelectedSubjectList keeps its committed value.
                    alert.dismiss();
                    alert = null;
                    adapterClass = null;
                }
            });
            v.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            v.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapterClass != null) {
                        // At least one subject must be checked; otherwise a toast is shown and the
                        // dialog stays open.
                        List<String> tempSelectedList = adapterClass.getSelectedSubjects();
                        if (tempSelectedList != null && tempSelectedList.size() > 0) {
                            StringBuilder subjectBuilder = new StringBuilder();
                            if (tempSelectedList != null) {
                                // The label is the all-subjects string when the counts match;
                                // otherwise it is the checked names in list order, each preceded
                                // by a space.
                                if (tempSelectedList.size() == subjectList.size()) {
                                    subjectBuilder.append(getString(R.string.all_subjects));
                                } else {
                                    for (int i = 0; i < subjectList.size(); i++) {
                                        if (tempSelectedList.contains("" + subjectList.get(i).getSubjectId())) {
                                            subjectBuilder.append(" " + subjectList.get(i).getSubjectName());
                                        }
                                    }
                                }
                            }
                            etResultAnalysisSubject.setText(subjectBuilder);
                            // Takes the adapter's own list rather than a copy; the adapter
                            // reference is cleared just after, and the next dialog copies this
                            // list again.
                            finalSelectedSubjectList = tempSelectedList;
                            alert.dismiss();
                            alert = null;
                            adapterClass = null;
                        } else {
                            Toast.makeText(StudentExamAnalysis.this, getString(R.string.please_select_subject), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            TextView tvDialogTitle = (TextView) v.findViewById(R.id.tvDialogClass);
            tvDialogTitle.setText(getString(R.string.select_subject));
            ListView listView = (ListView) v.findViewById(R.id.lvDialogClass);
            adapterClass = new AdapterClass(this, 2, subjectList);
            listView.setAdapter(adapterClass);
            com.dordazo.classroom.utill.CommonUtil.setListViewHeightBasedOnChildren(listView);
            builder.setCancelable(true);
            alert = builder.create();
            alert.show();
        }
    }

    //Fetches the exam analysis of the selected department and date range and displays it
    public void viewExamList() {
        // Sends only the department tag, the institute, the year and the two date tags;
        // classroom_ids is always the fixed value "0".
        Map<String, String> requestParams = new HashMap<>();

        // The role value decides which stored user id is sent: role "4" uses one preference key
        // and every other role uses another.
        if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
            requestParams.put("user_id", SharedPreferenceUtil.getString("userId1", ""));
        } else {
            requestParams.put("user_id", SharedPreferenceUtil.getString("user112", ""));
        }
        requestParams.put("classroom_ids", "0");
        requestParams.put("department_ids", String.valueOf(etResultAnalysisDepartment.getTag()));
        requestParams.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        requestParams.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
        // The tags, not the display text, carry the dates in gettingFormat.
        requestParams.put("start_date", (String) etExamAnalysisFromDate.getTag());
        requestParams.put("end_date", (String) etExamAnalysisToDate.getTag());
        com.dordazo.classroom.utill.CommonUtil.showProgressDialog(this, getString(R.string.get_data));

        String examAnalysisUrl = "https://portal.example/api/v2/examscheduler/exam_analysis";
        Logger.e(TAG, "viewExamList: URL:" + examAnalysisUrl + " | PARAMS:" + requestParams);
        DataRequest dr = new DataRequest(Request.Method.POST, examAnalysisUrl, requestParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Logger.e(TAG, "onResponse: " + jsonObject);
                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                        // Status 0 is the success case; any other status goes to the JWT check
                        // below.
                        if (jsonObject != null && jsonObject.optInt("status") == 0) {
                            tvTotalTaken.setText(jsonObject.optInt("appeared_in") + "/" + jsonObject.optString("total_exam"));
                            llExamDetail.setVisibility(View.VISIBLE);
                            llLabels.setVisibility(View.VISIBLE);

                            // The percentage is rounded through "#.##" and parsed back, e.g.
                            // 72.456 becomes 72.46 and is shown as "72.46 / 100%".
                            double percentage = jsonObject.optDouble("percentage");
                            DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                            double doublePercentage = Double.parseDouble(decimalFormat.format(percentage));
                            tvTotalAvg.setText(doublePercentage + " / 100%");
                            JSONArray jsonArray = jsonObject.optJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                rvExamAnalysisList.setLayoutManager(new LinearLayoutManager(StudentExamAnalysis.this));
                                studentExamListAdapter = new StudentExamListAdapter(jsonArray, StudentExamAnalysis.this);
                                rvExamAnalysisList.setAdapter(studentExamListAdapter);
                            } else {
                                studentExamListAdapter = null;
                                rvExamAnalysisList.setAdapter(null);
                            }
                        } else {
                            // When the status is one that checkJwtTokenStatus accepts, the
                            // inherited token manager fetches a new token and then runs
                            // viewExamList again with the same fields.
                            if (Constant.checkJwtTokenStatus(jsonObject.optInt("status"))) {
                                mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> viewExamList(), jsonObject.optInt("status"));
                            }
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                com.dordazo.classroom.utill.CommonUtil.internetError(StudentExamAnalysis.this);
            }
        });
        // 20-second timeout and zero retries, so a slow server reaches the error listener after a
        // single attempt.
        dr.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dr, "Exam Analysis");
    }

    /**
     * One list adapter for three dialogs, chosen by forWhat: 0 for classes with check boxes, 2 for
     * subjects with check boxes, 3 for departments as plain tappable rows.
     */
    public class AdapterClass extends BaseAdapter {
        Activity activity;
        //forWhat = 0--> Get data for Class list
        //forWhat = 2--> Get data for Subject list
        //forWhat = 3--> Get data for Department list

        private int forWhat;
        /**
         * Only the list that matches forWhat is set; the others stay null.
         */
        private List<SubjectModel> offlineSubjectList;
        private List<OfflineDepartmentResponse> offlineDepartmentList;
        private RealmResults<OfflineClassroomResponse> offlineClassList;
        /**
         * Working selections, separate from the activity's final lists until the dialog's OK
         * copies them back.
         */
        private List<String> selectedClassList, selectedSubjectList;

        public List<String> getSelectedSubjects() {
            return selectedSubjectList;
        }

        public List<String> getSelectedClassList() {
            return selectedClassList;
        }

        /**
         * Class-mode constructor: starts from a copy of the committed class selection.
         */
        public AdapterClass(int forWhat, RealmResults<OfflineClassroomResponse> offlineClassList, Activity activity) {
            this.activity = activity;
            this.forWhat = forWhat;
            this.offlineClassList = offlineClassList;
            selectedClassList = new ArrayList<>();
            selectedClassList.addAll(finalSelectedClassList);
        }

        /**
         * Mode 3 keeps the department list as it is; any other mode treats the list as
         * SubjectModel items and copies the committed subject selection.
         */
        public AdapterClass(Activity activity, int forWhat, List<?> subjectList) {
            if (forWhat == 3) {
                this.offlineDepartmentList = (List<OfflineDepartmentResponse>) subjectList;
                this.activity = activity;
                this.forWhat = forWhat;
            } else {
                this.offlineSubjectList = (List<SubjectModel>) subjectList;
                selectedSubjectList = new ArrayList<>();
                selectedSubjectList.addAll(finalSelectedSubjectList);
                this.activity = activity;
                this.forWhat = forWhat;
            }
        }


        @Override
        public int getCount() {
            // Class and subject modes add one row at position 0 for the All toggle, so real item k
            // is shown at row k + 1; department mode has no extra row.
            if (forWhat == 3) {
                return offlineDepartmentList.size();
            } else if (forWhat == 0) {
                return offlineClassList.size() + 1;
            } else if (forWhat == 2) {
                return offlineSubjectList.size() + 1;
            } else {
                return 0;
            }

        }

        @Override
        public Object getItem(int i) {
            if (forWhat == 3) {
                return offlineDepartmentList.get(i);
            } else if (forWhat == 0) {
                return offlineClassList.get(i);
            } else if (forWhat == 2) {
                return offlineSubjectList.get(i + 1);
            } else {
                return i;
            }
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        private class ExamAnalysisViewHolder {
            private CheckBox cbElementClassName;
            private TextView tvElementFacultyName;
        }

        @Override
        public View getView(final int i, View convertview, final ViewGroup viewGroup) {
            final ExamAnalysisViewHolder viewHolder;
            // The view holder keeps the checkbox and label lookups on recycled rows; listeners are
            // reattached on every bind because a recycled row may now show another position.
            if (convertview == null) {
                convertview = LayoutInflater.from(activity).inflate(R.layout.element_select_class, viewGroup, false);
                viewHolder = new ExamAnalysisViewHolder();
                viewHolder.cbElementClassName = (CheckBox) convertview.findViewById(R.id.cbElementClassName);
                viewHolder.tvElementFacultyName = (TextView) convertview.findViewById(R.id.tvElementFacultyName);

                convertview.setTag(viewHolder);
            } else {
                viewHolder = (ExamAnalysisViewHolder) convertview.getTag();
            }
            // Row 0 toggles all classes and other rows show the class at i - 1.
            if (forWhat == 0) {
                viewHolder.cbElementClassName.setVisibility(View.VISIBLE);
                viewHolder.tvElementFacultyName.setVisibility(View.VISIBLE);
                if (i == 0) {
                    //Show All Classes
                    viewHolder.tvElementFacultyName.setText(getString(R.string.all_classes));
                } else {
                    //Show the class at index value - 1
                    viewHolder.tvElementFacultyName.setText(offlineClassList.get(i - 1).getName());
                }

                // The listener reads the checkbox state after the click has toggled it, then
                // updates the working list and redraws so row 0 and the other rows agree.
                viewHolder.cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The All row clears the selection, then refills it with every class id if
                        // its box is now checked; unchecking leaves nothing selected.
                        if (i == 0) {
                            selectedClassList.clear();
                            if (viewHolder.cbElementClassName.isChecked()) {
                                for (int j = 0; j < offlineClassList.size(); j++) {
                                    selectedClassList.add("" + offlineClassList.get(j).getId());
                                }
                            }
                            notifyDataSetChanged();
                        } else {
                            // A single row toggles its class id in and out of the selection.
                            if (selectedClassList.contains("" + offlineClassList.get(i - 1).getId())) {
                                selectedClassList.remove("" + offlineClassList.get(i - 1).getId());
                            } else {
                                selectedClassList.add("" + offlineClassList.get(i - 1).getId());
                            }
                            notifyDataSetChanged();
                        }
                    }
                });

                // Row 0 shows checked exactly when the selection count equals the class count;
                // other rows are checked when their id is in the selection.
                if (i == 0) {
                    if (selectedClassList.size() == offlineClassList.size()) {
                        viewHolder.cbElementClassName.setChecked(true);
                    } else {
                        viewHolder.cbElementClassName.setChecked(false);
                    }
                } else {
                    if (selectedClassList.contains("" + offlineClassList.get(i - 1).getId())) {
                        viewHolder.cbElementClassName.setChecked(true);
                    } else {
                        viewHolder.cbElementClassName.setChecked(false);
                    }
                }

            } else if (forWhat == 3) {
                Logger.e(TAG, "getView:forWhat = " + forWhat);
                // Department rows hide the checkbox and act on a tap of the whole row.
                viewHolder.cbElementClassName.setVisibility(View.GONE);
                viewHolder.tvElementFacultyName.setVisibility(View.VISIBLE);
                // The department that matches the field's tag is drawn in the primary color.
                if (etResultAnalysisDepartment.getTag() != null
                        && offlineDepartmentList.get(i).getId() == (Integer) etResultAnalysisDepartment.getTag()) {
                    viewHolder.tvElementFacultyName.setTextColor(activity.getResources().getColor(R.color.primary));
                }
                viewHolder.tvElementFacultyName.setText(offlineDepartmentList.get(i).getName());

                // Picking a department writes its name and Integer tag to the field and closes the
                // dialog kept in alert.
                convertview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etResultAnalysisDepartment.setText(offlineDepartmentList.get(i).getName());
                        etResultAnalysisDepartment.setTag(offlineDepartmentList.get(i).getId());
                        alert.dismiss();
                    }
                });
            } else {
                // Subject mode mirrors class mode: row 0 toggles all subjects and row k shows
                // subject k - 1.
                viewHolder.tvElementFacultyName.setVisibility(View.VISIBLE);
                viewHolder.cbElementClassName.setVisibility(View.VISIBLE);

                viewHolder.cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checking All adds every subject id not yet present, so no id is added
                        // twice; unchecking clears the whole selection.
                        if (i == 0) {
                            if (viewHolder.cbElementClassName.isChecked()) {
                                for (int j = 0; j < offlineSubjectList.size(); j++) {
                                    if (!selectedSubjectList.contains("" + offlineSubjectList.get(j).getSubjectId())) {
                                        selectedSubjectList.add("" + offlineSubjectList.get(j).getSubjectId());
                                    }
                                }
                            } else {
                                selectedSubjectList.clear();
                            }
                            notifyDataSetChanged();
                        } else {
                            if (selectedSubjectList.contains("" + offlineSubjectList.get(i - 1).getSubjectId())) {
                                selectedSubjectList.remove("" + offlineSubjectList.get(i - 1).getSubjectId());
                            } else {
                                selectedSubjectList.add("" + offlineSubjectList.get(i - 1).getSubjectId());
                            }
                            notifyDataSetChanged();
                        }
                    }
                });

                // Row 0 is unchecked while fewer subjects are selected than listed and checked
                // when the counts are equal.
                if (i == 0) {
                    if (selectedSubjectList.size() < offlineSubjectList.size()) {
                        viewHolder.cbElementClassName.setChecked(false);
                    } else if (selectedSubjectList.size() == offlineSubjectList.size()) {
                        viewHolder.cbElementClassName.setChecked(true);
                    }
                } else if (i > 0) {
                    if (selectedSubjectList.contains("" + offlineSubjectList.get(i - 1).getSubjectId())) {
                        viewHolder.cbElementClassName.setChecked(true);
                    } else {
                        viewHolder.cbElementClassName.setChecked(false);
                    }
                }

                if (i == 0) {
                    //Show All Subjects
                    viewHolder.tvElementFacultyName.setText(getString(R.string.all_subjects));
                } else {
                    viewHolder.tvElementFacultyName.setText(offlineSubjectList.get(i - 1).getSubjectName());
                }
            }


            return convertview;
        }
    }

    /**
     * A plain holder for a subject's id and name, both stored as strings so they compare directly
     * with the string id selection lists.
     */
    private class SubjectModel {
        private String subjectId, subjectName;

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }
    }
}
