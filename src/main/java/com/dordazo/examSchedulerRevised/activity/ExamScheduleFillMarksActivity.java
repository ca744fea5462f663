/*
 * Shows the marks sheet for one subject of one exam. The launching intent supplies the subject
 * record, the exam id and the exam name, which fill the header and then drive a POST request for
 * the student list. A successful response is parsed into class records, and each class becomes a
 * tab whose fragment receives the class data plus total marks, exam id, subject id and the
 * fill-marks flag. The search box in the app bar forwards every typed or submitted query to the
 * fragment on the current tab, and switching tabs re-sends the stored search text to the newly
 * shown fragment.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.examSchedulerRevised.adapter.ExamScheduleFillMarksAdapter;
import com.dordazo.examSchedulerRevised.fragment.ExamSchedulerFillMarksFragment;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.model.ExamSchedulerDataFromExamIdModel;
import com.dordazo.model.ExamSchedulerFillMarks;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExamScheduleFillMarksActivity extends ParentAppCompatActivity {
    private static final String TAG = ExamScheduleFillMarksActivity.class.getSimpleName();
    @BindView(R.id.txtSubject)
    TextView txtSubject;
    @BindView(R.id.txtSubjectValue)
    TextView txtSubjectValue;
    @BindView(R.id.txtTotalMarks)
    TextView txtTotalMarks;
    @BindView(R.id.txtPassingMarks)
    TextView txtPassingMarks;
    @BindView(R.id.linearClassContainer)
    LinearLayout linearClassContainer;
    @BindView(R.id.examListDataContaineCard)
    CardView examListDataContaineCard;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.txtExamTitle)
    TextView txtExamTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Total marks comes from the subject record and is passed as a string to every class fragment.
     */
    private int totalMarks =0;
    /**
     * Kept as a float, so a passing mark of 35 is displayed as 35.0.
     */
    private float passingMarks =0;
    private int subjectId;
    private int examId;
    private ExamSchedulerFillMarks mExamSchedulerFillMarks;
    private ExamSchedulerDataFromExamIdModel.DataBean.SubjectBean examScheduleExamListModel;
    private ViewPagerAdapter mViewPagerAdapter;
    private ExamScheduleFillMarksAdapter mExamScheduleFillMarksAdapter;
    /**
     * Starts empty and is what onPageSelected reads to decide which query the newly shown tab
     * receives.
     */
    private String mSearchText = "";
    private SearchView mSearchView;

    /**
     * Holds the latest text from the search view, set on every keystroke and on submit.
     */
    private String mSearchText1;
    private String mExamName;
    /**
     * Derived from the subject record in onCreate and handed unchanged to each class fragment.
     */
    private boolean canFillMarks=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_fill_marks);
        ButterKnife.bind(this);

        // The subject record supplies total marks, passing marks and subject id, while the exam id
        // falls back to 0 when its extra is absent.
        if (getIntent().hasExtra("EXAMSCHEDULE_SUBJECTBEAN") || getIntent().hasExtra("EXAMSCHEDULE_EXAM_NAME")) {
            examScheduleExamListModel = getIntent().getExtras().getParcelable("EXAMSCHEDULE_SUBJECTBEAN");
            totalMarks = examScheduleExamListModel.getTotal_marks();
            passingMarks = examScheduleExamListModel.getRequired_marks();
            subjectId = examScheduleExamListModel.getSubject_id();
            examId = getIntent().getIntExtra("EXAMSCHEDULE_EXAM_ID", 0);
            // Any non-zero can_fill_marks value enables filling; only 0 disables it.
            canFillMarks=(examScheduleExamListModel.getCan_fill_marks()==0)?false:true;
            mExamName=getIntent().getExtras().getString("EXAMSCHEDULE_EXAM_NAME");
            initialization();
        } else {
            // Without the extras only a toast appears: initialization never runs, so the header
            // stays empty and no request is made.
            Toast.makeText(mContext, getResources().getString(R.string.data_not_found_dueto_internet), Toast.LENGTH_SHORT).show();

        }


    }

    private void initialization() {
        ButterKnife.bind(this);
        // The up arrow shown here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.fill_marks));
        txtExamTitle.setText(mExamName);
        txtSubjectValue.setText(examScheduleExamListModel.getName());
        txtTotalMarks.setText(String.valueOf(totalMarks));
        txtPassingMarks.setText(String.valueOf(passingMarks));
        // The request starts before the page listener is registered; the adapter and tabs only
        // exist once its response arrives.
        callWebServiceFetchStudentList();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // With an empty stored query, the search box is cleared and the new tab's fragment
                // is told to search for the empty string, so it shows its full list.
                if (mSearchText.equals("")) {
                    mSearchView.setQuery("", false);
                    mSearchView.clearFocus();

                    //Trigger Search
                    Fragment callingFragment = mViewPagerAdapter.getItem(viewpager.getCurrentItem());
                    if (callingFragment instanceof MySearchCallback) {
                        ((MySearchCallback) callingFragment).onSearch("");
                    }
                } else {
                    // Passing true submits the query, which also runs onQueryTextSubmit; the
                    // explicit onSearch call below then repeats it for the fragment.
                    mSearchView.setQuery(mSearchText, true);
                    mSearchView.clearFocus();
                    Fragment callingFragment = mViewPagerAdapter.getItem(viewpager.getCurrentItem());
                    if (callingFragment instanceof MySearchCallback) {
                        ((MySearchCallback) callingFragment).onSearch(mSearchText);
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * method override to add menu in app bar
     *
     * @param menu contains the menu which is to be added in toolbar
     * @return to check value
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);

        //Search Data
        final MenuItem item = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);
        // mSearchView stays null when the menu has no search item, and the null check below then
        // skips the searchable setup.
        mSearchView = null;
        if (item != null) {
            mSearchView = (SearchView)
                    item.getActionView();
            // Both submit and every keystroke forward the text to the current tab's fragment, so
            // filtering updates as the user types.
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    Fragment callingFragment = mViewPagerAdapter == null ? null : mViewPagerAdapter.getItem(viewpager.getCurrentItem());
                    mSearchText = mSearchText1 = s;
                    if (callingFragment instanceof MySearchCallback) {
                        ((MySearchCallback) callingFragment).onSearch(mSearchText1);
                    }
                    // Returning false lets the SearchView carry out its default submit handling.
                    return false;


                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    Fragment callingFragment = mViewPagerAdapter == null ? null : mViewPagerAdapter.getItem(viewpager.getCurrentItem());
                    mSearchText = mSearchText1 = newText;
                    if (callingFragment instanceof MySearchCallback) {
                        ((MySearchCallback) callingFragment).onSearch(mSearchText1);
                    }
                    // Returning false leaves suggestion handling to the SearchView.
                    return false;
                }
            });
        }
        if (null != mSearchView) {
            // Links the search view to this activity's searchable configuration.
            mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * A Volley is used to post all the info on server and get server response
     */
    private void callWebServiceFetchStudentList() {
        // With no connection the method returns without a request, a progress dialog or a message.
        if (CommonUtil.isInternetAvailabel(mContext)) {
            Map<String, String> params = new HashMap<>();
            // A parent login sends the child's institute user id; any other login sends its own.
            if (CommonUtils.GetData.isParentLoggedIn()) {
                params.put("inst_user_id", CommonUtils.GetData.getChildrenInstituteUserId());
            } else {
                params.put("inst_user_id", CommonUtils.GetData.getInstituteUserId());
            }
            params.put("i_id", CommonUtils.GetData.getInstituteId());
            params.put("exam_id", String.valueOf(examId));
            params.put("subject_id", String.valueOf(subjectId));
            // The dialog is hidden in the error listener and on every path of the response
            // listener.
            showProgressDialog();
            CommonUtils.logDebug(TAG, "https://universal.school-portal.example/api/v2/examscheduler_new/get_fill_mark", params);
            DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://universal.school-portal.example/api/v2/examscheduler_new/get_fill_mark", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    com.dordazo.Utils.Logger.i(TAG, "onResponse: >> " + response.toString());
                    hideProgressDialog();
                    if (response.has("status")) {
                        // Status 0 is success; only then is the body parsed and the tabs built.
                        if (response.optInt("status") == 0) {
                            mExamSchedulerFillMarks = CommonUtils.getGson().fromJson(response.toString(), ExamSchedulerFillMarks.class);
                            generateTabsOfClassRooms((ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean>) mExamSchedulerFillMarks.getData().getClass_details());
                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                                callWebServiceFetchStudentList();
                            }, response.optInt("status"));
                        } else {
                            CommonUtils.showSomethingWentWrongToast();
                        }
                    } else {
                        CommonUtils.showSomethingWentWrongToast();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    com.dordazo.Utils.Logger.d(TAG, "Error" + error.getMessage());
                    error.printStackTrace();
                    hideProgressDialog();
                    CommonUtils.showSomethingWentWrongToast();
                }
            });
            // A 300000 ms timeout with two retries; with the default multiplier of 1 the timeout
            // doubles per attempt, 300000 ms, then 600000 ms, then 1200000 ms.
            dataRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the app-wide request queue under the tag string as given.
            MyApplication.getInstance().addToRequestQueue(dataRequest, "callWebServiceInquiryList");
        }
    }

    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> arrayList = new ArrayList<>(), filteredList = new ArrayList<>();

    /**
     * Pages one fragment per class, keeping each fragment and its tab title at the same index.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * mFragmentList and mFragmentTitleList are parallel: addFrag appends to both, so index i
         * gives page i and its title.
         */
        private final List<androidx.fragment.app.Fragment> mFragmentList = new ArrayList<>();
        private final List<Fragment> temptList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);

        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // Before any fragment is added a blank Fragment is returned; it does not implement
            // MySearchCallback, so search calls made then reach no fragment.
            if (mFragmentList != null && mFragmentList.size() > 0) {
                return mFragmentList.get(position);
            } else { // No fragments added yet
                return new Fragment();
            }
        }

        public void addFrag(androidx.fragment.app.Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // TabLayout reads these titles to label its tabs after setupWithViewPager.
            return mFragmentTitleList.get(position);
        }
    }

    private void generateTabsOfClassRooms(ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean> classDetailsBean) {
        // A new adapter is built on every successful response, so the tabs are replaced rather
        // than appended to.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int counter = 0; counter < classDetailsBean.size(); counter++) {
            Bundle bundle = new Bundle();
            // Each fragment gets its own class record; the numeric values travel as strings and
            // the flag as a boolean.
            bundle.putParcelable("data", classDetailsBean.get(counter));
            bundle.putString("totalMarks", String.valueOf(totalMarks));
            bundle.putString("examId", String.valueOf(examId));
            bundle.putString("subjectId", String.valueOf(subjectId));
            bundle.putBoolean("canFillMarks", canFillMarks);
            // Three class records, for example, give three tabs titled with their class names in
            // response order.
            mViewPagerAdapter.addFrag(ExamSchedulerFillMarksFragment.newInstance(bundle), classDetailsBean.get(counter).getClass_name());

        }

        viewpager.setAdapter(mViewPagerAdapter);
        // The adapter must be set first, because setupWithViewPager builds the tabs from its page
        // count and titles.
        tabs.setupWithViewPager(viewpager);
    }
}
