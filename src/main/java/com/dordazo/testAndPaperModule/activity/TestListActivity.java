/*
 * Screen that loads the user's online tests and classes, narrows the tests by class and by name,
 * and hands the chosen test on to the quiz or result screens. onCreate wires the views and starts
 * two independent requests: the class list only feeds the filter sheet, while the test list fills
 * testList. applySearch derives shownList from testList, and shownList is what the list rows and
 * item clicks read. Class ticks stay in checkedClassIds until they are applied into
 * selectedClassIds, which is joined into the test request. Before leaving, the test's details are
 * written to SharedPreferenceUtil, and returning from the quiz reloads the list.
 */
package com.dordazo.testAndPaperModule.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.APIClass;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.utill.ScrollableGridView;
import com.dordazo.classroom.Test.FragmentHelperActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.model.GetClassRoomsModel;
import com.dordazo.model.QuizListNewDataFile;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.testAndPaperModule.adapter.TestSectionSummryAdapter;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webserviceConstant.RestApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The online tests of the user's classes (quiz_list), searchable by name and filtered by class in
 * the bottom sheet. A test opens its summary with sections; Start loads the questions
 * (test_question_list) into the quiz screen. A test already given, or one the user created (or any
 * test for an admin), opens its result hub instead.
 */
public class TestListActivity extends ParentAppCompatActivity {

    /**
     * Also tags every Volley request this screen adds to the queue.
     */
    private static final String TAG = TestListActivity.class.getSimpleName();
    /**
     * Sent with offset 0 as the last two arguments of the test list call; no later page is
     * requested here.
     */
    private static final int PAGE_LIMIT = 100;
    /**
     * onActivityResult reloads the list for this code whatever the result code, so a finished quiz
     * and an abandoned quiz both refresh the given state.
     */
    private static final int REQUEST_QUIZ = 1;

    EditText etSearch;
    ImageView ivSearchIcon;
    TextView txtNoDataAvailable;
    ListView lvTestListDashboard;
    ProgressBar pbTestFragment;
    TextView mTvNoData;
    View viewBlur;
    TextView txtBottomSheetToolbarTitle;
    ImageButton ibBottomSheetClose;
    LinearLayout bottomSheetToolbarOfClass;
    TextView txtClassList;
    ImageView btToggleClassList;
    CheckBox cbSelectAllClass;
    RecyclerView rvSelectClassList;
    LinearLayout lytExpandClassList;
    CardView cardViewClassList;
    NestedScrollView nsvClassList;
    Button btnSelectClass;
    LinearLayout llExpandClassList;
    NestedScrollView nestedSvFilterClassName;
    LinearLayout llAllClassListForFilter;
    CardView bottomSheetCardView;
    Button btnClearFilerClassList;
    CoordinatorLayout coordinatorLayoutOfBottomSheet;

    /**
     * testList holds the server's last answer and shownList the searched subset. Adapter rows and
     * item clicks index shownList, so both lists must be refreshed together through applySearch.
     */
    private final List<QuizListNewDataFile.Data> testList = new ArrayList<>();
    private final List<QuizListNewDataFile.Data> shownList = new ArrayList<>();
    /**
     * Kept in the order the server returns them; this order drives both the sheet rows and the
     * filter labels.
     */
    private final List<GetClassRoomsModel.CreatedClassBean> classList = new ArrayList<>();
    /** Classes of the applied filter; empty means all. */
    private final Set<Integer> selectedClassIds = new LinkedHashSet<>();
    /** Classes ticked in the sheet, applied by btnSelectClass. */
    private final Set<Integer> checkedClassIds = new LinkedHashSet<>();
    private TestListAdapter testListAdapter;
    private ClassSelectAdapter classSelectAdapter;
    /**
     * Its state also decides the back button: any state other than hidden makes back close the
     * sheet.
     */
    private BottomSheetBehavior<CardView> mBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_list);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.online_tests);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mBehavior = BottomSheetBehavior.from(bottomSheetCardView);
        // Starts hidden so the sheet appears only from the search icon; onBackPressed relies on
        // this state.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        txtBottomSheetToolbarTitle.setText(R.string.filter_test_by_class);
        txtClassList.setText(R.string.select_class_homework);
        ibBottomSheetClose.setOnClickListener(v -> hideBottomSheet());
        viewBlur.setOnClickListener(v -> hideBottomSheet());
        ivSearchIcon.setOnClickListener(v -> {
            if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                hideBottomSheet();
            } else {
                // Reopening resets the ticks to the applied filter, so ticks left unapplied on an
                // earlier open are discarded.
                checkedClassIds.clear();
                checkedClassIds.addAll(selectedClassIds);
                classSelectAdapter.notifyDataSetChanged();
                // Select-all shows checked only when every class is ticked. The isEmpty guard
                // keeps it unchecked when there are no classes, where 0 == 0 would otherwise tick
                // it.
                cbSelectAllClass.setChecked(!classList.isEmpty() && checkedClassIds.size() == classList.size());
                viewBlur.setVisibility(View.VISIBLE);
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        // Shared by the card and the arrow, so both flip the class list between shown and gone.
        View.OnClickListener toggle = v -> lytExpandClassList.setVisibility(lytExpandClassList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        cardViewClassList.setOnClickListener(toggle);
        btToggleClassList.setOnClickListener(toggle);

        classSelectAdapter = new ClassSelectAdapter();
        rvSelectClassList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClassList.setNestedScrollingEnabled(false);
        rvSelectClassList.setAdapter(classSelectAdapter);
        // A click listener rather than a checked-change one, so the programmatic setChecked calls
        // elsewhere never clear or refill the ticks.
        cbSelectAllClass.setOnClickListener(v -> {
            checkedClassIds.clear();
            if (cbSelectAllClass.isChecked()) {
                // Ticking select-all ticks every loaded class; unticking it leaves the set empty
                // from the clear above.
                for (GetClassRoomsModel.CreatedClassBean classBean : classList) checkedClassIds.add(classBean.getClass_id());
            }
            classSelectAdapter.notifyDataSetChanged();
        });
        // Only here do the ticks become the applied filter. Closing the sheet without pressing
        // this keeps the old filter.
        btnSelectClass.setOnClickListener(v -> {
            selectedClassIds.clear();
            selectedClassIds.addAll(checkedClassIds);
            applyClassFilter();
        });
        // Clears both sets, so the chip row empties and the next request sends an empty class
        // list.
        btnClearFilerClassList.setOnClickListener(v -> {
            selectedClassIds.clear();
            checkedClassIds.clear();
            cbSelectAllClass.setChecked(false);
            classSelectAdapter.notifyDataSetChanged();
            applyClassFilter();
        });

        testListAdapter = new TestListAdapter();
        lvTestListDashboard.setAdapter(testListAdapter);
        // position comes from the adapter over shownList, so it must index shownList, not
        // testList.
        lvTestListDashboard.setOnItemClickListener((parent, view, position, id) -> openTest(shownList.get(position)));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters locally on every change; no request is made while typing.
                applySearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Both requests run at once and may answer in either order; the test list does not wait
        // for the classes.
        callWebServiceClassList();
        callWebServiceTestList();
    }

    private void hideBottomSheet() {
        viewBlur.setVisibility(View.GONE);
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /** Shows the applied classes above the list and reloads the tests for them. */
    private void applyClassFilter() {
        // Labels are rebuilt in classList order. A selected id that is missing from classList gets
        // no label but is still sent to the server.
        hideBottomSheet();
        llAllClassListForFilter.removeAllViews();
        for (GetClassRoomsModel.CreatedClassBean classBean : classList) {
            if (!selectedClassIds.contains(classBean.getClass_id())) continue;
            TextView textView = new TextView(this);
            textView.setText(classBean.getClass_name());
            llAllClassListForFilter.addView(textView);
        }
        callWebServiceTestList();
    }

    /** The user's classes (get_class_rooms), for the filter; a parent's are the child's. */
    private void callWebServiceClassList() {
        // When offline, the method returns silently and leaves classList as it was.
        if (!CommonUtil.isInternetAvailabel(this)) return;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", CommonUtils.GetData.getUserIdAsParentCondition());
        params.put("year_id", CommonUtils.GetData.getYearId());
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("department_id", CommonUtils.GetData.getDepartmentId());
        CommonUtils.logDebug(TAG, APIClass.GET_CLASS_ROOMS, params);
        DataRequest request = new DataRequest(Request.Method.POST, APIClass.GET_CLASS_ROOMS, params, response -> {
            // On an expired-token status, a new token is fetched and the whole call is retried.
            // Returning early keeps the current classList.
            if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceClassList(), response.optInt("status"));
                return;
            }
            // Cleared before the status check, so any non-zero status leaves the filter with no
            // classes.
            classList.clear();
            if (response.optInt("status") == 0) {
                GetClassRoomsModel model = new Gson().fromJson(response.toString(), GetClassRoomsModel.class);
                if (model.getCreated_class() != null) classList.addAll(model.getCreated_class());
            }
            classSelectAdapter.notifyDataSetChanged();
        }, error -> Logger.e(TAG, "onErrorResponse: " + error.getMessage()));
        // A 60-second timeout with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, TAG);
    }

    private void callWebServiceTestList() {
        // When offline, the spinner is not shown and the current list stays.
        if (!CommonUtil.isInternetAvailabel(this)) return;
        pbTestFragment.setVisibility(View.VISIBLE);
        // For example, ticks {3, 7} give "3,7", and an empty filter gives "".
        String classIds = TextUtils.join(",", selectedClassIds);
        // The second user id is sent only for a parent login; other logins send an empty string.
        String parentInstituteUserId = CommonUtils.GetData.isParentLoggedIn() ? CommonUtils.GetData.getInstituteUserId() : "";
        ApiController.getAPIInterface().getTestAndPaperDataList(CommonUtils.GetData.getDepartmentId(), CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getYearId(), CommonUtils.GetData.getInstituteUserIdAsParentCondition(), parentInstituteUserId, classIds,
                CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(), PAGE_LIMIT, 0).enqueue(new Callback<QuizListNewDataFile>() {
            @Override
            public void onResponse(Call<QuizListNewDataFile> call, Response<QuizListNewDataFile> response) {
                pbTestFragment.setVisibility(View.GONE);
                QuizListNewDataFile body = response.body();
                // A null body skips the token check and falls through to an empty list.
                if (body != null && Constant.checkJwtTokenStatus(body.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceTestList(), body.getStatus());
                    return;
                }
                // A null body, a null data list or any non-zero status all leave testList empty
                // and show the no-data view.
                testList.clear();
                if (body != null && body.getStatus() == 0 && body.getData() != null) testList.addAll(body.getData());
                // mTvNoData means the server sent nothing, while txtNoDataAvailable in applySearch
                // means tests exist but the search hides them all. At most one of the two is
                // shown.
                mTvNoData.setVisibility(testList.isEmpty() ? View.VISIBLE : View.GONE);
                // Reapplies the current search text to the new tests.
                applySearch();
            }

            @Override
            public void onFailure(Call<QuizListNewDataFile> call, Throwable t) {
                pbTestFragment.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /** Shows the tests whose name contains the search text. */
    private void applySearch() {
        // The query is trimmed and lower-cased. An empty query matches every test, since every
        // string contains "". For example, "  Math " becomes "math" and matches a test named
        // "Maths Quiz".
        String query = etSearch.getText().toString().trim().toLowerCase(Locale.ROOT);
        shownList.clear();
        for (QuizListNewDataFile.Data test : testList) {
            if (test.getTest_name().toLowerCase(Locale.ROOT).contains(query)) shownList.add(test);
        }
        txtNoDataAvailable.setVisibility(!testList.isEmpty() && shownList.isEmpty() ? View.VISIBLE : View.GONE);
        testListAdapter.notifyDataSetChanged();
    }

    private boolean isCreatedByMe(QuizListNewDataFile.Data test) {
        // A case-insensitive match on the creator id, or true for every test when an admin is
        // logged in.
        return test.getCreate_by().equalsIgnoreCase(CommonUtils.GetData.getInstituteUserId()) || CommonUtils.GetData.isAdminLoggedIn();
    }

    private void storeTest(QuizListNewDataFile.Data test, int given) {
        // Writes the test's details under keys for the next screens; the closing save() call comes
        // after all the puts.
        SharedPreferenceUtil.putValue("test_duration", test.getTest_duration());
        SharedPreferenceUtil.putValue("test_name", test.getTest_name());
        SharedPreferenceUtil.putValue("test_id", test.getTest_id());
        SharedPreferenceUtil.putValue("test_given", given);
        SharedPreferenceUtil.putValue("test_type", test.getTest_view());
        // Both paper keys get the same file value.
        SharedPreferenceUtil.putValue("test_paper_url", test.getTest_file());
        SharedPreferenceUtil.putValue("test_paper_original_url", test.getTest_file());
        // Keeps the part of test_date before the first space and appends the actual end time. For
        // example, a test_date of "D T" with end time "E" is stored as "D E".
        SharedPreferenceUtil.putValue("test_end_time", test.getTest_date().split(" ")[0] + " " + test.getActual_end_time());
        SharedPreferenceUtil.save();
    }

    /** A given test, or one of the user's own, opens the result hub; any other the summary popup. */
    private void openTest(QuizListNewDataFile.Data test) {
        // This is the same condition as the row label in TestListAdapter.getView, so the label and
        // the route must change together.
        if (test.getTest_given() == 1 || isCreatedByMe(test)) {
            // Stored with a given value of 1 before the result hub opens.
            storeTest(test, 1);
            // identifier is 0 whenever isCreatedByMe holds, even for a given test, and 1 only for
            // a given test made by someone else.
            startActivity(new Intent(this, FragmentHelperActivity.class)
                    .putExtra("identifier", isCreatedByMe(test) ? 0 : 1)
                    .putExtra("quizBack", true));
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.test_desh_board_popup, null);
        ((TextView) view.findViewById(R.id.tvPopupHeaderPop)).setText(test.getTest_name());
        ((TextView) view.findViewById(R.id.tvQuePop)).setText(test.getNo_of_ques());
        ((TextView) view.findViewById(R.id.tvMarksPop)).setText(test.getTotla_marks());
        // The shown time is the second space-separated part of test_date; a date with no space
        // shows an empty time.
        String[] dateTime = test.getTest_date().split(" ");
        ((TextView) view.findViewById(R.id.tvTimePop)).setText(dateTime.length > 1 ? dateTime[1] : "");
        ((TextView) view.findViewById(R.id.tvDurationPop)).setText(test.getTest_duration() + " " + getString(R.string.min_));
        ((TextView) view.findViewById(R.id.tvDescriptionPop)).setText(test.getTest_description());
        ScrollableGridView sectionGridView = view.findViewById(R.id.cgvSectionSummury);
        sectionGridView.setExpanded(true);
        // The section grid is hidden when the test has no sections.
        sectionGridView.setVisibility(test.getSection().isEmpty() ? View.GONE : View.VISIBLE);
        sectionGridView.setAdapter(new TestSectionSummryAdapter(this, test.getSection()));
        Button btStatPop = view.findViewById(R.id.btStatPop);
        // Only the text "1", in any letter case, makes the test startable; anything else turns the
        // button into the premium request.
        boolean accessible = test.getIs_accesible().equalsIgnoreCase("1");
        btStatPop.setText(accessible ? R.string.start_upper : R.string.become_premium_member);
        // Created before the listener is set so that the click can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();
        btStatPop.setOnClickListener(v -> {
            // The popup stays open while the access request is confirmed and sent.
            if (!accessible) {
                // As the class's test lists do: asked, the access request goes to the test's class.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.request_for_premium_access)
                        .setMessage(R.string.requset_for_premium_member)
                        .setPositiveButton(R.string.ok, (d, w) -> callWebServiceRequestAccess(test))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                return;
            }
            // The popup closes before the question request, whose progress dialog takes over.
            dialog.dismiss();
            callWebServiceStartTest(test);
        });
        dialog.show();
    }

    /** Loads the questions of the test and opens the quiz screen on them. */
    private void callWebServiceStartTest(QuizListNewDataFile.Data test) {
        Map<String, String> params = new HashMap<>();
        params.put("test_id", test.getTest_id());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        // Sent as "1", the same in_time value that is stored after a successful load.
        params.put("in_time", "1");
        CommonUtils.logDebug(TAG, APIClass.TEST_QUESTIONS, params);
        // Hidden again in both the success path and the error path.
        showProgressDialog();
        DataRequest request = new DataRequest(Request.Method.POST, APIClass.TEST_QUESTIONS, params, response -> {
            hideProgressDialog();
            // Unlike the list calls, success here is status 1, and it also needs a non-null info
            // array. Status 1 without that array falls to the last branch.
            if (response.optInt("status") == 1 && response.optJSONArray("info") != null) {
                // Stored with a given value of 0. Then the question array is saved as a JSON
                // string, and save() runs before the quiz screen is started.
                storeTest(test, 0);
                SharedPreferenceUtil.putValue("rescore", false);
                SharedPreferenceUtil.putValue("test_questions", response.optJSONArray("info").toString());
                SharedPreferenceUtil.putValue("in_time", 1);
                SharedPreferenceUtil.save();
                startActivityForResult(new Intent(this, RightDrawerForQuizOptionActivity.class), REQUEST_QUIZ);
            } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceStartTest(test), response.optInt("status"));
            } else {
                Toast.makeText(this, R.string.question_not_available, Toast.LENGTH_LONG).show();
            }
        }, error -> {
            hideProgressDialog();
            Toast.makeText(this, R.string.question_not_available, Toast.LENGTH_LONG).show();
        });
        // A 20-second timeout with no retries, the same as for the access request.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, TAG);
    }

    /** Asks the admins of the test's class for access (join_request.php); the reply's message is shown. */
    private void callWebServiceRequestAccess(QuizListNewDataFile.Data test) {
        Map<String, String> params = new HashMap<>();
        // The plain user id, not the parent-adjusted one used for the class list.
        params.put("user_id", CommonUtils.GetData.getUserId());
        params.put("class_id", test.getClass_id());
        showProgressDialog();
        DataRequest request = new DataRequest(Request.Method.POST, RestApi.requestPermissionAccess().toString(), params, response -> {
            hideProgressDialog();
            // The server's msg is shown whatever the status; the approval title is added only for
            // status 0.
            AlertDialog.Builder reply = new AlertDialog.Builder(this).setMessage(response.optString("msg")).setPositiveButton(R.string.ok_upper, null);
            if (response.optInt("status") == 0) reply.setTitle(R.string.request_sent_for_approval);
            reply.show();
        }, error -> hideProgressDialog());
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads so that a just-given test switches to its result route.
        if (requestCode == REQUEST_QUIZ) callWebServiceTestList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the sheet first; only when the sheet is hidden does back leave the screen.
        if (mBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            hideBottomSheet();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads shownList directly, so the notifyDataSetChanged call after applySearch is what
     * refreshes it. Item ids are just the positions.
     */
    private class TestListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shownList.size();
        }

        @Override
        public Object getItem(int position) {
            return shownList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given and only rebinds the texts.
            if (convertView == null) {
                convertView = LayoutInflater.from(TestListActivity.this).inflate(R.layout.item_test_list, parent, false);
            }
            QuizListNewDataFile.Data test = shownList.get(position);
            ((TextView) convertView.findViewById(R.id.txtTestName)).setText(test.getTest_name());
            ((TextView) convertView.findViewById(R.id.txtTestClassName)).setText(test.getClass_name());
            ((TextView) convertView.findViewById(R.id.txtTestDate)).setText(test.getTest_date());
            ((TextView) convertView.findViewById(R.id.txtTestDetails)).setText(getString(R.string.test_details_line, test.getTest_duration(), test.getNo_of_ques()));
            ((TextView) convertView.findViewById(R.id.txtTestState)).setText(test.getTest_given() == 1 || isCreatedByMe(test)
                    ? R.string.result_upper : R.string.start_test_upper);
            return convertView;
        }
    }

    /**
     * Rows are bound from classList and show the ticks in checkedClassIds, not the applied filter.
     */
    private class ClassSelectAdapter extends RecyclerView.Adapter<ClassSelectAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(TestListActivity.this).inflate(R.layout.item_test_class_select, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            GetClassRoomsModel.CreatedClassBean classBean = classList.get(position);
            // The old listener is removed before setChecked; otherwise, binding a recycled row
            // would fire the previous class's listener and change that class's tick.
            holder.cbTestClass.setOnCheckedChangeListener(null);
            holder.cbTestClass.setText(classBean.getClass_name());
            holder.cbTestClass.setChecked(checkedClassIds.contains(classBean.getClass_id()));
            holder.cbTestClass.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) checkedClassIds.add(classBean.getClass_id());
                else checkedClassIds.remove(classBean.getClass_id());
                // Keeps select-all in step with the individual ticks.
                cbSelectAllClass.setChecked(checkedClassIds.size() == classList.size());
            });
        }

        @Override
        public int getItemCount() {
            return classList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            CheckBox cbTestClass;

            Holder(@NonNull View itemView) {
                super(itemView);
                cbTestClass = itemView.findViewById(R.id.cbTestClass);
            }
        }
    }
}
