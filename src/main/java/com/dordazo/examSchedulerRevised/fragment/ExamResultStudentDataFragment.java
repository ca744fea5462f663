/*
 * Shows one set of exam marks: summary figures at the top and a sortable, searchable list of
 * students below. Arguments are read in onViewCreated, and setData fills the summary views, builds
 * the list adapter, sorts it by rank and schedules a delayed lookup of the first visible row's
 * name view ids, which the two getters return. The host activity must implement
 * OnFragementCallIdCallBack, search queries are forwarded to the adapter's filter, and the sort
 * label opens a popup that re-sorts the list. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.dordazo.examSchedulerRevised.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.examSchedulerRevised.CallBacks.OnFragementCallIdCallBack;
import com.dordazo.examSchedulerRevised.activityDialog.ExamResultDetailsStudentActivityDialog;
import com.dordazo.examSchedulerRevised.adapter.CustomExamResultAdminAdapter;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.model.ExamResultAdmin;

import java.util.ArrayList;

public class ExamResultStudentDataFragment extends ParentFragment implements MySearchCallback, View.OnClickListener {

    private static final String TAG = "ExamResultStudentDataFragment";

    @BindView(R.id.txtLowestData)
    TextView txtLowestData;

    @BindView(R.id.txtMaximumMarkData)
    TextView txtMaximumMarkData;

    @BindView(R.id.txtPassingMarkData)
    TextView txtPassingMarkData;

    @BindView(R.id.txtPassingMarksTag)
    TextView txtPassingMarksTag;

    @BindView(R.id.txtStudentAppearedData)
    TextView txtStudentAppearedData;

    @BindView(R.id.txtHighestData)
    TextView txtHighestData;

    @BindView(R.id.txtAverageData)
    TextView txtAverageData;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.nestContainer)
    LinearLayout nestContainer;

    @BindView(R.id.llPassingMarksTag)
    LinearLayout llPassingMarksTag;

    @BindView(R.id.txtSortBy)
    TextView txtSortBy;

    public TextView getTxtSortBy() {
        return txtSortBy;
    }

    public NestedScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    public RecyclerView getRecycleView() {
        return recycleView;
    }

    public LinearLayout getNestContainer() {
        return nestContainer;
    }

    Unbinder unbinder;
    private CustomExamResultAdminAdapter mAdapter;
    /**
     * Layout position of the first visible row when the delayed lookup ran; -1 if no row was
     * visible then.
     */
    private int mFirstVisiblePosition;
    /**
     * Set only by the delayed task in setData; both stay 0 until it runs or if the name view is
     * not found.
     */
    private int mFirstVisiblePositionID, mFirstVisiblePositionProfileID;

    /**
     * Both lists start with the same students and are both handed to the adapter; setData clears
     * and refills them together, so calling it again does not add duplicates.
     */
    private ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> arrayStudentBean = new ArrayList<>();
    private ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> filteredStudentBean = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    private int mFragmentPosition = 0;

    private OnFragementCallIdCallBack mOnFragementCallIdCallBack;
    private ExamResultAdmin.DataBean.MarksDataBean mMarksDataBean;
    private ExamResultAdmin.DataBean.ExamDetailsBean mExamDetailsBean;
    /**
     * Zero hides the passing-marks row; any other value shows it.
     */
    private int intTabId;

    public static ExamResultStudentDataFragment newInstance(Bundle bundle) {
        ExamResultStudentDataFragment fragment = new ExamResultStudentDataFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_result_student_data, null);
        // Views bound here are released in onDestroyView; the fields are null before this call and
        // after that one.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        // Fails at attach with a ClassCastException if the host activity does not implement the
        // callback.
        try {
            mOnFragementCallIdCallBack = (OnFragementCallIdCallBack) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement LogoutUser");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, setData never runs, so the adapter stays null, search does nothing
        // and the sort label gets no click handler.
        if (bundle != null) {
            mMarksDataBean = bundle.getParcelable("data");
            mExamDetailsBean = bundle.getParcelable("examDetails");
            // getInt returns 0 when the key is missing, which hides the passing-marks row.
            intTabId = bundle.getInt("tabId");
            setData();
        }
    }

    private void setData() {

        arrayStudentBean.clear();
        filteredStudentBean.clear();

        arrayStudentBean.addAll(mMarksDataBean.getStudents());
        filteredStudentBean.addAll(mMarksDataBean.getStudents());
        txtSortBy.setOnClickListener(this);

        txtMaximumMarkData.setText(String.valueOf(mMarksDataBean.getMaximum_marks()));
        txtPassingMarkData.setText(String.valueOf(mMarksDataBean.getPassing_marks()));
        txtHighestData.setText(String.valueOf(mMarksDataBean.getHighest_mark()));
        txtLowestData.setText(String.valueOf(mMarksDataBean.getLowest_mark()));
        txtAverageData.setText(String.valueOf(mMarksDataBean.getAverage_marks()));
        // A subject id of "0" shows the present value as a percentage, so 90 becomes "90%"; any
        // other id shows a count, so 18 present of 20 becomes "18/20".
        if (mMarksDataBean.getSubject_id().equalsIgnoreCase("0")) {
            txtStudentAppearedData.setText(mMarksDataBean.getPresent() + "%");
        } else {
            txtStudentAppearedData.setText(mMarksDataBean.getPresent() + "/" + mMarksDataBean.getTotal_students());

        }

        // Row taps follow the same split: subject "0" opens the detail dialog with the exam
        // details, and any other subject opens the student's profile.
        mAdapter = new CustomExamResultAdminAdapter(mContext, arrayStudentBean, filteredStudentBean, bean -> {

            if (mMarksDataBean.getSubject_id().equalsIgnoreCase("0")) {
                ExamResultDetailsStudentActivityDialog dialog = new ExamResultDetailsStudentActivityDialog(mContext, bean, mExamDetailsBean);
                dialog.show();
            } else {
                CommonUtils.openStudentProfileWithRights(bean.getUser_id(), bean.getName());
            }
        });


        layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        // The list sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // it scrolls with the page.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(mAdapter);
        // Rank order is the default, the same sort code 2 that the rank menu item uses.
        mAdapter.sort(2);
        mAdapter.notifyDataSetChanged();

        if (mMarksDataBean.getStudents().size() != 0) {
            // Once the list is laid out, remember the view ids of the first visible row's name fields
            new Handler().postDelayed(() -> {

                mFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();


                // recycleView is checked again because the task runs 500 ms later and
                // onDestroyView may have cleared the field by then; getChildAt returns null for -1
                // or for an index past the laid-out children, which skips the lookup.
                if (recycleView != null && recycleView.getChildAt(mFirstVisiblePosition) != null
                        && recycleView.getChildAt(mFirstVisiblePosition).getRootView().findViewById(R.id.txtStudentNameR) != null)
                    if (recycleView != null) {
                        mFirstVisiblePositionID = recycleView.getChildAt(mFirstVisiblePosition).getRootView().findViewById(R.id.txtStudentNameR).getId();
                    }

                if (recycleView != null && recycleView.getChildAt(mFirstVisiblePosition) != null
                        && recycleView.getChildAt(mFirstVisiblePosition).getRootView().findViewById(R.id.txtStudentName) != null)
                    mFirstVisiblePositionProfileID = recycleView.getChildAt(mFirstVisiblePosition).getRootView().findViewById(R.id.txtStudentName).getId();

            }, 500);
        }
        if (intTabId == 0) {

            if (llPassingMarksTag != null)
                llPassingMarksTag.setVisibility(View.GONE);
        } else {


            if (llPassingMarksTag != null)
                llPassingMarksTag.setVisibility(View.VISIBLE);
        }

        // Moving focus off the list onto the container keeps the scroll view from scrolling to
        // bring the focused list into view.
        recycleView.setFocusable(false);
        nestContainer.requestFocus();

    }

    /**
     * Returns 0 until the delayed task in setData has run and found the view.
     */
    public int getFirstVisiblePositionID() {
        return mFirstVisiblePositionID;
    }

    public int getFirstVisiblePositionProfileID() {
        return mFirstVisiblePositionProfileID;
    }

    @Override
    public void onSearch(String query) {
        // An empty query restores the full list.
        if (mAdapter != null) {
            mAdapter.getFilter().filter(query);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txtSortBy) {
            showPopup(txtSortBy);
        }

    }

    public void showPopup(View v) {
        // A new menu is built on each tap, so only the last pick decides the label and the order.
        PopupMenu popup = new PopupMenu(mContext, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_examschedule_fillmarks_sorting, popup.getMenu());
        // The rank entry is forced visible here, whatever the menu resource sets.
        popup.getMenu().findItem(R.id.rank).setVisible(true);
        popup.show();

        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.roll_no:
                    // Sort codes map as 1 for roll number, 0 for name and 2 for rank; the label
                    // becomes the item's title followed by a downward triangle.
                    txtSortBy.setText(item.getTitle() + " \u25BC");
                    mAdapter.sort(1);
                    mAdapter.notifyDataSetChanged();
                    return true;
                case R.id.name:
                    txtSortBy.setText(item.getTitle() + " \u25BC");
                    mAdapter.sort(0);
                    mAdapter.notifyDataSetChanged();
                    return true;
                case R.id.rank:
                    txtSortBy.setText(item.getTitle() + " \u25BC");
                    mAdapter.sort(2);
                    mAdapter.notifyDataSetChanged();
                    return true;


                // Any other item is consumed without changing the sort.
                default:
                    return true;
            }
        });
    }
}
