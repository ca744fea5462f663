/*
 * Shows one class's students for an exam subject in a list where marks can be entered, sorted and
 * searched, then checks the marks and posts them. The arguments carry the students, total marks,
 * exam and subject ids and the canFillMarks flag. onCreateView builds the adapter over two shared
 * lists, and onViewCreated then fills those lists and sorts them by roll number. On submit,
 * isDataValidate and generateJsonObjectData both read the adapter's latest list, so the marks that
 * are checked are the ones sent. A success reply closes the host activity, and a token-status
 * reply refreshes the token and sends again.
 */
package com.dordazo.examSchedulerRevised.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.examSchedulerRevised.adapter.ExamScheduleFillMarksAdapter;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.model.ExamSchedulerFillMarks;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamSchedulerFillMarksFragment extends ParentFragment implements MySearchCallback {
    private static final String TAG = "ExamSchedulerFillMarksFragment";
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txtSortBy)
    TextView txtSortBy;
    private Unbinder unbinder;
    /**
     * Both lists are created in the constructor and passed to the adapter in initialization;
     * setData clears and refills these same objects rather than assigning new ones.
     */
    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> arrayList;
    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> filteredList;
    private ExamSchedulerFillMarks mExamSchedulerFillMarks;
    private ExamSchedulerFillMarks.DataBean.ClassDetailsBean classDetailsBean;
    /**
     * Stays false when the fragment has no arguments; the adapter receives the value once, when it
     * is constructed.
     */
    private boolean canFillMarks = false;
    private int examId;
    private int subjectId;
    /**
     * The ceiling that isDataValidate checks each numeric mark against. It stays 0 without
     * arguments, so any mark above 0 would then be rejected.
     */
    private int totalMarks = 0;
    private int passingMarks = 0;
    private ExamScheduleFillMarksAdapter mExamScheduleFillMarksAdapter;

    private String mSearchText = "";

    public static ExamSchedulerFillMarksFragment newInstance(Bundle bundle) {
        ExamSchedulerFillMarksFragment mFragment = new ExamSchedulerFillMarksFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    public ExamSchedulerFillMarksFragment() {
        // Required empty public constructor
        arrayList = new ArrayList<>();
        filteredList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_scheduler_fill_marks, null);
        unbinder = ButterKnife.bind(this, view);
        // The adapter is built here, before onViewCreated reads the other arguments, so
        // canFillMarks is read first, and the cache size is taken from a list that is still
        // empty.
        if (getArguments() != null)
            canFillMarks = getArguments().getBoolean("canFillMarks");
        initialization();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            classDetailsBean = bundle.getParcelable("data");
            // totalMarks, examId and subjectId arrive as strings. examId and subjectId go back out
            // as strings in the request, while totalMarks only bounds validation.
            totalMarks = Integer.parseInt(bundle.getString("totalMarks"));
            examId = Integer.parseInt(bundle.getString("examId"));
            subjectId = Integer.parseInt(bundle.getString("subjectId"));
            // Read again here, but the adapter got its own copy of the boolean in onCreateView, so
            // this assignment does not change the adapter.
            canFillMarks = bundle.getBoolean("canFillMarks");
            setData();
        }
    }

    /**
     * Copies the class's students into both shared lists, sorts by roll number and refreshes the
     * adapter.
     */
    private void setData() {
        arrayList.clear();
        filteredList.clear();
        arrayList.addAll(classDetailsBean.getStudents());
        filteredList.addAll(classDetailsBean.getStudents());
        // 1 = sort by roll number
        mExamScheduleFillMarksAdapter.sort(1);
        mExamScheduleFillMarksAdapter.notifyDataSetChanged();
        // initialization hid the submit button, so it appears only when the class has at least one
        // student.
        if (classDetailsBean.getStudents().size() > 0) {
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    private void initialization() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemViewCacheSize(filteredList.size());
        mExamScheduleFillMarksAdapter = new ExamScheduleFillMarksAdapter(mContext, arrayList, filteredList, canFillMarks);
        recyclerView.setAdapter(mExamScheduleFillMarksAdapter);
        btnSubmit.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners, so the fragment keeps no views after
        // they are destroyed.
        unbinder.unbind();
    }

    /**
     * Both the sort label and the submit button are routed here by view id.
     */
    @OnClick({R.id.txtSortBy, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (isDataValidate())
                    callWebServiceAddExamMarks();
                break;
            case R.id.txtSortBy:
                showPopup(txtSortBy);
                break;
        }
    }

    /**
     * Returns false at the first student whose mark is neither "na", "n/a" (any case) nor empty
     * and is above totalMarks. For example, with totalMarks 50, "55" fails, "50" passes and "NA"
     * is skipped.
     */
    private boolean isDataValidate() {

        ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> mList =
                mExamScheduleFillMarksAdapter.getLatestArrayList();
        for (int i = 0; i < mList.size(); i++) {
            if (!(mList.get(i).getMarks().equalsIgnoreCase("na") || mList.get(i).getMarks().equalsIgnoreCase("n/a")
                    || mList.get(i).getMarks().isEmpty())) {
                try {
                    if (Double.valueOf(mList.get(i).getMarks()) > totalMarks) {
                        Toast.makeText(mActivity, "Entered marks should not be greater than total marks of " + mList.get(i).getName(), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "Entered marks should not be greater than total marks of " + mList.get(i).getName(), Toast.LENGTH_LONG).show();
                    return false;
                }
            }

        }
        return true;
    }


    /**
     * Returns without a message when the connectivity check fails. Otherwise it posts every
     * student's mark in one request while a progress dialog is shown.
     */
    private void callWebServiceAddExamMarks() {

        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        Map<String, String> params = new HashMap<>();
        // When a parent is logged in, the child's institute user id is sent in place of the
        // logged-in user's own id.
        if (CommonUtils.GetData.isParentLoggedIn()) {
            params.put("inst_user_id", CommonUtils.GetData.getChildrenInstituteUserId());
        } else
            params.put("inst_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("i_id", CommonUtils.GetData.getInstituteId());
        params.put("exam_id", String.valueOf(examId));
        params.put("subject_id", String.valueOf(subjectId));
        // The marks go as a single string field that holds the JSON array built by
        // generateJsonObjectData.
        params.put("marks", generateJsonObjectData().toString());
        showProgressDialog();
        CommonUtils.logDebug(TAG, "https://api.school-portal.example/api/v2/examscheduler_new/store_fill_mark", params);
        DataRequest jsonObjectRequest = new DataRequest(
                Request.Method.POST,
                "https://api.school-portal.example/api/v2/examscheduler_new/store_fill_mark",
                params,
                response -> {
                    Logger.i(TAG, "onResponse: >> " + response.toString());
                    hideProgressDialog();
                    // A reply with no status key only hides the progress dialog and leaves the
                    // screen open.
                    if (response.has("status")) {
                        if (response.optInt("status") == 0) {
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            if (getActivity() != null)
                                getActivity().finish();
                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                            // After a new token is fetched, the callback calls this method again,
                            // which rebuilds the params and resends the whole request.
                            jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceAddExamMarks(), response.optInt("status"));
                        } else {
                            CommonUtils.showSomethingWentWrongToast();
                        }
                    }
                },
                error -> {
                    Logger.d(TAG, "Error" + error.getMessage());
                    error.printStackTrace();
                    hideProgressDialog();
                    CommonUtils.showSomethingWentWrongToast();
                }
        );

        // 5 * 60 * 1000 gives a first timeout of 300,000 ms, with up to two retries.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, 1.0f));
        // The request is queued under this tag string.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceInquiryList");
    }

    /**
     * Builds one object per student, holding the institute user id, the marks text as entered and
     * the classroom id.
     */
    private JSONArray generateJsonObjectData() {
        JSONArray jsonArray = new JSONArray();
        ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> mList =
                mExamScheduleFillMarksAdapter.getLatestArrayList();
        try {
            for (int i = 0; i < mList.size(); i++) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("institute_user_id", mList.get(i).getInstitute_user_id());
                jsonObject.put("marks", mList.get(i).getMarks());
                jsonObject.put("classroom_id", mList.get(i).getClassroom_id());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    @Override
    public void onSearch(String mText) {
        // Search text from the host goes to the adapter's Filter, which narrows the displayed
        // list.
        mExamScheduleFillMarksAdapter.getFilter().filter(mText);
        mExamScheduleFillMarksAdapter.notifyDataSetChanged();
    }

    /**
     * Offers the sort choices from the menu resource and re-sorts the adapter in place.
     */
    public void showPopup(View v) {
        //creating a popup menu
        PopupMenu popup = new PopupMenu(mContext, v);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.menu_examschedule_fillmarks_sorting, popup.getMenu());
        popup.show();

        // The listener is attached after show(), which still works because a menu item can only be
        // clicked later.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // sort modes: 0 = by name, 1 = by roll number
                switch (item.getItemId()) {
                    case R.id.name:
                        // The chosen title, with a down triangle appended, becomes the label of
                        // the sort control.
                        txtSortBy.setText(item.getTitle() + " \u25bc");
                        mExamScheduleFillMarksAdapter.sort(0);
                        mExamScheduleFillMarksAdapter.notifyDataSetChanged();
                        break;
                    case R.id.roll_no:
                        txtSortBy.setText(item.getTitle() + " \u25bc");
                        mExamScheduleFillMarksAdapter.sort(1);
                        mExamScheduleFillMarksAdapter.notifyDataSetChanged();
                        break;
                }
                return true;
            }
        });
    }

}
