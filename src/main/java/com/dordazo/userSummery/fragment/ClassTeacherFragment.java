/*
 * Fetches the class-teacher and subject-teacher lists from the server as soon as the view is
 * built, shows each list in its own RecyclerView or an empty-state layout, and reports the number
 * of distinct teacher names to the host through OnFragmentSelected. The request takes its type id
 * and list type from the hosting UserSummeryDetailsActivity, and onAttach casts the same host to
 * OnFragmentSelected, so the host must be both. Searches come in through onSearch, which stores
 * the text in searchText and starts two AsyncTasks that filter the loaded lists by
 * case-insensitive substring and hand the matches to the adapters.
 */
package com.dordazo.userSummery.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.model.UserSummeryDetailsScreen;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userSummery.activity.UserSummeryDetailsActivity;
import com.dordazo.userSummery.adapter.CustomUserDetailsClassTeacherAdapter;
import com.dordazo.userSummery.adapter.CustomUserDetailsSubjectTeacherAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassTeacherFragment extends ParentFragment implements MySearchCallback {
    Activity mActivity;
    Unbinder unbinder;
    @BindView(R.id.recycleViewClassTeacher)
    RecyclerView recycleViewClassTeacher;
    @BindView(R.id.recycleViewSubjectTeacher)
    RecyclerView recycleViewSubjectTeacher;
    @BindView(R.id.txtNoClassTeacherFound)
    TextView txtNoClassTeacherFound;
    @BindView(R.id.txtNoSubTeacherFound)
    TextView txtNoSubTeacherFound;
    @BindView(R.id.llnoClassTeacher)
    LinearLayout llnoClassTeacher;
    @BindView(R.id.llnoSubjectTeacher)
    LinearLayout llnoSubjectTeacher;

    /**
     * Each RecyclerView gets its own layout manager, because one LinearLayoutManager cannot be
     * attached to two RecyclerViews.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mLinearLayoutManagerSubject;
    private CustomUserDetailsClassTeacherAdapter mCustomUserDetailClassTeacherAdapter;
    private CustomUserDetailsSubjectTeacherAdapter mCustomUserDetailSubjectTeacherAdapter;
    private String searchText = "";
    private int totalMembers = 0;
    /**
     * Holds every class teacher from the latest successful load; the filter tasks only read it, so
     * each search starts from the full list.
     */
    private ArrayList<UserSummeryDetailsScreen.DataBean.ClassteacherBean> arrayListClassTeacher = new ArrayList<>();
    private ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> arrayListSubjectTeacher = new ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean>();
    private StudentLeaveManagementActivity.OnFragmentSelected mOnFragmentSelected;
    /**
     * Names from both lists go into one set, so a teacher who is both class and subject teacher
     * counts once. The set is cleared on each successful load, so the count holds only the latest
     * names.
     */
    private HashSet<String> membersName = new HashSet<>();

    public ClassTeacherFragment() {
    }

    /**
     * onAttach assigns the same field from the host activity, so a listener set here before
     * attachment is replaced when the fragment attaches.
     */
    public void setOnFragmentSelected(StudentLeaveManagementActivity.OnFragmentSelected onFragmentSelected) {
        mOnFragmentSelected = onFragmentSelected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_teacher, container, false);
        initialization(view, savedInstanceState);
        return view;
    }

    private void initialization(View view, Bundle savedInstanceState) {
        // The bound views are set from here until onDestroyView, so nothing below may touch them
        // before this call.
        unbinder = ButterKnife.bind(this, view);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManagerSubject = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        recycleViewClassTeacher.setLayoutManager(mLinearLayoutManager);
        mCustomUserDetailClassTeacherAdapter = new CustomUserDetailsClassTeacherAdapter(getContext(), arrayListClassTeacher);
        recycleViewClassTeacher.setAdapter(mCustomUserDetailClassTeacherAdapter);
        // Stops this list from taking part in nested scrolling; the same is done for the subject
        // list below.
        recycleViewClassTeacher.setNestedScrollingEnabled(false);
        recycleViewSubjectTeacher.setLayoutManager(mLinearLayoutManagerSubject);
        mCustomUserDetailSubjectTeacherAdapter = new CustomUserDetailsSubjectTeacherAdapter(getContext(), arrayListSubjectTeacher);
        recycleViewSubjectTeacher.setAdapter(mCustomUserDetailSubjectTeacherAdapter);
        recycleViewSubjectTeacher.setNestedScrollingEnabled(false);
        // The load runs on every onCreateView, so a recreated view fetches the lists again rather
        // than reusing the kept ArrayLists.
        callWebServiceForFacultyList();
    }

    @Override
    public void onAttach(Activity activity) {
        mActivity = activity;
        super.onAttach(activity);
        mOnFragmentSelected = (StudentLeaveManagementActivity.OnFragmentSelected) mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; callbacks and filter tasks that finish after this point skip the
        // views.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSearch(String query) {
        searchText = query;
        // An empty query restores the full lists at once. The tasks still run, and since every
        // name contains "", they return copies of both full lists and set the empty states from
        // those.
        if (query.isEmpty()) {
            mCustomUserDetailClassTeacherAdapter.updateList(arrayListClassTeacher);
            mCustomUserDetailSubjectTeacherAdapter.updateList(arrayListSubjectTeacher);
        }
        // Both tasks read searchText when doInBackground runs, not when they are started, so a
        // later onSearch can change the text a task already queued filters by.
        new FilterClassBGTask().execute();
        new FilterSubjectBGTask().execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void callWebServiceForFacultyList() {
        final ProgressDialog pd = new ProgressDialog(mContext);
        pd.setMessage(getString(R.string.Fetching_data_from_server));
        // The dialog cannot be cancelled; only onResponse or onFailure closes it.
        pd.setCancelable(false);
        pd.show();
        ApiController.getAPIInterface().getUserSummerDetails(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getInstituteUserId(),
                ((UserSummeryDetailsActivity) getActivity()).getStrTypeId(),
                CommonUtils.GetData.getUserId(),
                ((UserSummeryDetailsActivity) getActivity()).getStrListType()
        ).enqueue(new Callback<UserSummeryDetailsScreen>() {
            @Override
            public void onResponse(Call<UserSummeryDetailsScreen> call, Response<UserSummeryDetailsScreen> response) {
                // Without a body the progress dialog is closed and nothing else changes.
                if (response == null) {
                    pd.dismiss();
                    return;
                }
                UserSummeryDetailsScreen userSummeryDetailsScreen = response.body();
                if (userSummeryDetailsScreen == null) {
                    pd.dismiss();
                    return;
                }
                // Returns before any bound view is touched once the view has been destroyed, since
                // unbind has then set them to null.
                if (getView() == null) {
                    pd.dismiss();
                    return;
                }
                // membersName is cleared only when the status is 0, so on an error or
                // token-refresh status the count sent below is the size of the previous set.
                // Example: three class teachers and two subject teachers, one of whom is also a
                // class teacher, give a set of four names and the host receives 4.
                totalMembers = 0;
                if (userSummeryDetailsScreen.getStatus() == 0) {
                    // The lists and the name set are cleared first and refilled when the server
                    // returns entries; an empty result shows the empty state.
                    membersName.clear();
                    arrayListClassTeacher.clear();
                    arrayListSubjectTeacher.clear();
                    mCustomUserDetailClassTeacherAdapter.notifyDataSetChanged();
                    mCustomUserDetailSubjectTeacherAdapter.notifyDataSetChanged();
                    if (userSummeryDetailsScreen.getData().getClassteacher().size() > 0) {
                        arrayListClassTeacher.clear();
                        arrayListClassTeacher.addAll(userSummeryDetailsScreen.getData().getClassteacher());
                        mCustomUserDetailClassTeacherAdapter.notifyDataSetChanged();
                        llnoClassTeacher.setVisibility(View.GONE);
                        txtNoClassTeacherFound.setVisibility(View.GONE);
                        recycleViewClassTeacher.setVisibility(View.VISIBLE);

                        for (UserSummeryDetailsScreen.DataBean.ClassteacherBean bean : userSummeryDetailsScreen.getData().getClassteacher())
                            membersName.add(bean.getUser());
                    } else {
                        llnoClassTeacher.setVisibility(View.VISIBLE);
                        txtNoClassTeacherFound.setVisibility(View.VISIBLE);
                        recycleViewClassTeacher.setVisibility(View.GONE);
                    }

                    if (userSummeryDetailsScreen.getData().getSubject_teachers().size() > 0) {
                        arrayListSubjectTeacher.clear();
                        arrayListSubjectTeacher.addAll(userSummeryDetailsScreen.getData().getSubject_teachers());
                        mCustomUserDetailSubjectTeacherAdapter.notifyDataSetChanged();

                        for (UserSummeryDetailsScreen.DataBean.SubjectTeachersBean bean : userSummeryDetailsScreen.getData().getSubject_teachers())
                            membersName.add(bean.getUser());

                        llnoSubjectTeacher.setVisibility(View.GONE);
                        txtNoSubTeacherFound.setVisibility(View.GONE);
                        recycleViewSubjectTeacher.setVisibility(View.VISIBLE);
                    } else {
                        llnoSubjectTeacher.setVisibility(View.VISIBLE);
                        txtNoSubTeacherFound.setVisibility(View.VISIBLE);
                        recycleViewSubjectTeacher.setVisibility(View.GONE);
                    }
                } else if (Constant.checkJwtTokenStatus(userSummeryDetailsScreen.getStatus())) {
                    // After a new token is fetched the whole method runs again, opening a new
                    // dialog; the current one is still closed below.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceForFacultyList(), userSummeryDetailsScreen.getStatus());
                } else {
                    CommonUtils.showToast(userSummeryDetailsScreen.getMsg());
                }

                pd.dismiss();
                totalMembers = membersName.size();
                // The host is told after every response that has a body while the view exists,
                // including error and token-refresh statuses, so it may get the same count twice
                // around a retry.
                mOnFragmentSelected.OnFragmentSelectedListener(totalMembers);
            }

            @Override
            public void onFailure(Call<UserSummeryDetailsScreen> call, Throwable t) {
                pd.dismiss();
                // A failed request leaves the lists, the empty states and the host's count as they
                // were.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    //searching class teacher list
    private class FilterClassBGTask extends AsyncTask<Void, Void, List<UserSummeryDetailsScreen.DataBean.ClassteacherBean>> {
        /**
         * Builds a new list of the class teachers whose lowercased name contains the lowercased
         * search text, e.g. "an" matches "Anita" and "Dhanesh"; arrayListClassTeacher is never
         * changed.
         */
        @Override
        protected List<UserSummeryDetailsScreen.DataBean.ClassteacherBean> doInBackground(Void... voids) {
            ArrayList<UserSummeryDetailsScreen.DataBean.ClassteacherBean> arrayListMembersTemp = new ArrayList<>();
            for (UserSummeryDetailsScreen.DataBean.ClassteacherBean s : arrayListClassTeacher) {
                if (s.getUser().toLowerCase().contains(searchText.toLowerCase())) {
                    arrayListMembersTemp.add(s);
                }
            }
            return arrayListMembersTemp;
        }

        @Override
        protected void onPostExecute(List<UserSummeryDetailsScreen.DataBean.ClassteacherBean> arrayListClassTeacherTemp) {
            super.onPostExecute(arrayListClassTeacherTemp);
            // The task can finish after the view is gone, when the bound views are null.
            if (getView() == null) {
                return;
            }
            mCustomUserDetailClassTeacherAdapter.updateList(arrayListClassTeacherTemp);
            // Empty-state visibility follows the filtered result, so a search with no match shows
            // the same "not found" layout as an empty load.
            if (arrayListClassTeacherTemp.isEmpty()) {
                llnoClassTeacher.setVisibility(View.VISIBLE);
                txtNoClassTeacherFound.setVisibility(View.VISIBLE);
                recycleViewClassTeacher.setVisibility(View.GONE);
            } else {
                llnoClassTeacher.setVisibility(View.GONE);
                txtNoClassTeacherFound.setVisibility(View.GONE);
                recycleViewClassTeacher.setVisibility(View.VISIBLE);
            }
        }
    }


    // searching subject teacher list
    private class FilterSubjectBGTask extends AsyncTask<Void, Void, ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean>> {
        /**
         * Filters the subject teachers by the same case-insensitive substring rule as the
         * class-teacher task.
         */
        @Override
        protected ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> doInBackground(Void... voids) {
            ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> arrayListSubjectMembersTemp = new ArrayList<>();
            for (UserSummeryDetailsScreen.DataBean.SubjectTeachersBean t : arrayListSubjectTeacher) {
                if (t.getUser().toLowerCase().contains(searchText.toLowerCase())) {
                    arrayListSubjectMembersTemp.add(t);
                }
            }
            return arrayListSubjectMembersTemp;
        }

        @Override
        protected void onPostExecute(ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> arrayListSubjectTeacherTemp) {
            super.onPostExecute(arrayListSubjectTeacherTemp);
            // Skips the views when the task finishes after the view is gone.
            if (getView() == null) {
                return;
            }
            mCustomUserDetailSubjectTeacherAdapter.updateList(arrayListSubjectTeacherTemp);
            if (arrayListSubjectTeacherTemp.isEmpty()) {
                llnoSubjectTeacher.setVisibility(View.VISIBLE);
                txtNoSubTeacherFound.setVisibility(View.VISIBLE);
                recycleViewSubjectTeacher.setVisibility(View.GONE);
            } else {
                llnoSubjectTeacher.setVisibility(View.GONE);
                txtNoSubTeacherFound.setVisibility(View.GONE);
                recycleViewSubjectTeacher.setVisibility(View.VISIBLE);
            }
        }
    }
}
