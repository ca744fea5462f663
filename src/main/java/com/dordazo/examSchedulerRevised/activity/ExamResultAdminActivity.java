/*
 * Shows an exam's results to staff. A POST request fetches the exam summary, which fills the
 * header text views, a list of topper rows, one pager tab per subject and the class list of a
 * bottom-sheet filter. Applying or clearing the filter sends the same request again with the
 * selected classroom id, and the search box forwards queries to the fragment of the current tab. A
 * guided tour of five chained tap-target prompts runs while a stored first-run flag is unset, or
 * from the info action, and closing each step starts the next. The pager adapter stays null until
 * the first successful response; the info action, the search listeners and the first tour step
 * check for it before reaching a subject fragment.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.adapter.CustomFilterAdapter;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.examSchedulerRevised.CallBacks.OnFragementCallIdCallBack;
import com.dordazo.examSchedulerRevised.fragment.ExamResultStudentDataFragment;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.model.ExamResultAdmin;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

/**
 * Acts as the click listener of the filter's Apply and Clear texts, and receives a view id from
 * its fragments through OnFragementCallIdCallBack.
 */
public class ExamResultAdminActivity extends ParentAppCompatActivity implements View.OnClickListener, OnFragementCallIdCallBack {
    private static final String TAG = ExamResultAdminActivity.class.getSimpleName();
    /**
     * Set whenever any fragment attaches, and set again from the adapter's page 0 before each use
     * in the info action and the tour, so those paths work on the adapter's own first-page
     * instance.
     */
    ExamResultStudentDataFragment mExamResultStudentDataFragment;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.recycleViewClassFilter)
    RecyclerView recycleViewClassFilter;
    @BindView(R.id.txtClearFilter)
    TextView txtClearFilter;
    @BindView(R.id.txtApplyFilter)
    TextView txtApplyFilter;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Non-null while a tour step is active. Each step's listener moves on only if it is set and
     * clears it before starting the next step. The info action starts a new tour only when it is
     * null.
     */
    MaterialTapTargetPrompt toolTipView;
    /**
     * Rebuilt by each tour step and set to null once that step is dismissed or finished.
     */
    MaterialTapTargetPrompt.Builder toolTipPromptBuilder = null;
    @BindView(R.id.container_admin_result)
    LinearLayout container_admin_result;
    @BindView(R.id.txtSubjectData)
    TextView txtSubjectData;
    @BindView(R.id.txtPresentData)
    TextView txtPresentData;
    @BindView(R.id.txtResultData)
    TextView txtResultData;
    @BindView(R.id.linearTopperContainer)
    LinearLayout linearTopperContainer;
    private int mTextViewSortID;
    private Activity mActivity;
    private Context mContext;
    private CustomFilterAdapter mCustomFilterAdapter;
    private BottomSheetBehavior mBottomSheetBehavior;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Holds the view id last reported by a fragment through onFragementCallIdCallBackListener.
     */
    private int mTxtSortbyID;
    private Menu mMyMenu;
    /**
     * Stays empty when the launching intent has no "examId" extra, and is sent as exam_id on every
     * fetch.
     */
    private String strExamId = "";
    /**
     * Backs the filter list: the adapter is built with this list in initialization, and
     * setDataIntoViews refills it in place and notifies the adapter rather than assigning a new
     * list.
     */
    private ArrayList<ExamResultAdmin.DataBean.ClassDataBean> arrayClassList = new ArrayList<>();
    /**
     * Empty until the filter's Apply or Clear is tapped. Each fetch sends its current value as
     * classroom_id, so later fetches, including token-refresh retries, keep the last selection.
     */
    private String classRoomId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result_admin);
        // Views are bound before initialization, which reads the bound fields at once.
        ButterKnife.bind(this);
        initialization();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preference defaults to true when absent, so the tour is scheduled only while the
        // flag has never been written.
        if (SharedPreferenceUtil.getBoolean("firstrunResultAdmin", true)) {
            /**
             *  set scroll position of Appbar
             */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    appBarLayout.setExpanded(false);
                }
            }, 300);

            // Do first run stuff here then set 'firstrun' as false
            // using the following line to edit/commit prefs
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Scheduled after the 300 ms app bar collapse above, so the prompt targets the
                    // tabs once the collapse has been posted and started.
                    showTooltipForSubjectTabs(R.id.tabs);
                }
            }, 1500);
        }
        // Written on every resume, whichever branch ran, so only a resume that finds the flag
        // unset schedules the tour. The flag is already false even if the activity is left before
        // the 1500 ms prompt runs.
        SharedPreferenceUtil.putValue("firstrunResultAdmin", false);
        SharedPreferenceUtil.save();
    }

    /**
     * Sets up the action bar, reads the exam id, hides the bottom sheet, attaches the filter
     * adapter to the still-empty class list and fires the first fetch. The exam id must be read
     * before the fetch because the request is built from strExamId at call time.
     */
    private void initialization() {
        mActivity = this;
        mContext = this;
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        if (getIntent().hasExtra("examId")) {
            strExamId = getIntent().getStringExtra("examId");
        }

        // With a peek height of 0 the collapsed state shows none of the sheet, so
        // showOrHideBottomSheetView switches it between fully hidden and expanded.
        mBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // Start with height=0.
        mBottomSheetBehavior.setPeekHeight(0);
        // This starts the bottomSheet collapsed.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        recycleViewClassFilter.setLayoutManager(new LinearLayoutManager(mContext));
        mCustomFilterAdapter = new CustomFilterAdapter(mContext, arrayClassList);
        recycleViewClassFilter.setAdapter(mCustomFilterAdapter);
        txtApplyFilter.setOnClickListener(this);
        txtClearFilter.setOnClickListener(this);

        // The only fetch made on start; later fetches come from the filter buttons or a token
        // refresh.
        callWebServiceGetExamResults();

        // Selecting a tab collapses the app bar.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                appBarLayout.setExpanded(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Casts every attached fragment, so only ExamResultStudentDataFragment pages are expected
        // to attach to this activity.
        mExamResultStudentDataFragment = (ExamResultStudentDataFragment) fragment;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Filter toggles the bottom sheet. Info collapses the app bar, returns to page 0 scrolled
        // to the top after 300 ms, and replays the tour after 500 ms. Home acts as back.
        switch (id) {
            case R.id.action_filter:
                showOrHideBottomSheetView();
                return true;
            case R.id.actionInfo:
                appBarLayout.setExpanded(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewpager.setCurrentItem(0);
                        // Taken from the adapter's own list, not from the pager, so it is the
                        // page-0 instance the adapter created. mViewPagerAdapter is null until the
                        // first successful response, and the scroll is then skipped.
                        if (mViewPagerAdapter == null || mViewPagerAdapter.getCount() == 0) {
                            return;
                        }
                        mExamResultStudentDataFragment = (ExamResultStudentDataFragment) mViewPagerAdapter.getItem(0);
                        mExamResultStudentDataFragment.getNestedScrollView().scrollTo(0, 0);
                    }
                }, 300);
                // Checked when the item is tapped, not when the delayed prompt runs, so a tour
                // already on screen is not started a second time from here.
                if (toolTipView == null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTooltipForSubjectTabs(R.id.tabs);
                        }
                    }, 500);
                }
                return true;
            case android.R.id.home:
                // Goes through onBackPressed, which calls finish after the default back handling.
                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns with no dialog and no request when offline. The user id is the child's for a parent
     * login and the user's own otherwise. On status 0 the JSON is parsed with Gson and shown.
     * Status 1 shows the server message and closes the activity. A JWT status fetches a new token
     * and then calls this method again, rebuilding the params from the current fields. Any other
     * status shows a generic error and closes.
     */
    private void callWebServiceGetExamResults() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        Map<String, String> params = new HashMap();
        params.put("exam_id", strExamId);
        params.put("i_id", CommonUtils.GetData.getInstituteId());
        if (CommonUtils.GetData.isParentLoggedIn()) {
            params.put("user_id", CommonUtils.GetData.getChildrenUserId());
        } else {
            params.put("user_id", CommonUtils.GetData.getUserId());
        }
        params.put("classroom_id", classRoomId);

        String url = "https://universal.schoolportal.example/api/v2/examscheduler_new/get_exam_result";
        CommonUtils.logDebug(TAG, url, params);
        // Shown only after the connectivity check passes, and hidden by both the response and the
        // error listener.
        showProgressDialog();
        DataRequest jsObjRequest = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(TAG, "onResponse: >> " + response.toString());
                /*0=>Success ,1=>Fail*/
                if (response.optInt("status") == 0) {
                    ExamResultAdmin fetchExamSchedulerResponse;
                    Gson gson = new Gson();
                    // The whole response is parsed into ExamResultAdmin, and only its data part is
                    // passed on to the views.
                    fetchExamSchedulerResponse = gson.fromJson(response.toString(), ExamResultAdmin.class);
                    setDataIntoViews(fetchExamSchedulerResponse.getData());
                } else if (response.optInt("status") == 1) {
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        // The retry lambda re-enters this method, which shows a new progress
                        // dialog; the hide call below still runs for this response.
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceGetExamResults(), response.optInt("status"));
                    } else {
                        Toast.makeText(mContext, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                // Runs on every branch, including after finish has been called in the failure
                // branches.
                hideProgressDialog();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors only log and hide the dialog. The screen keeps whatever it last
                // showed, or stays empty after a failed first fetch.
                Logger.d(TAG, "Error" + error.getMessage());
                hideProgressDialog();
            }
        });

        // 5 * 60 * 1000 = 300000 ms initial timeout with 2 retries. With Volley's default backoff
        // multiplier of 1, each retry doubles the timeout, so the three attempts may wait 300, 600
        // and 1200 seconds.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        /* Add your Requests to the RequestQueue to execute */
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceGetExamResults");


    }

    /**
     * Rebuilds the whole screen from one response, so it runs again after every filtered fetch. A
     * null data object leaves the screen as it is. Otherwise exam_details, toppers, marks_data and
     * class_data are all read without null checks and must be present.
     */
    private void setDataIntoViews(final ExamResultAdmin.DataBean mExamResultAdmin) {
        if (mExamResultAdmin == null)
            return;
        // set Collapsing toolbar title
        if (getSupportActionBar() != null) {
            // Replaces the empty title set in initialization with the exam's name.
            getSupportActionBar().setTitle(mExamResultAdmin.getExam_details().getName());
        }
        txtSubjectData.setText(mExamResultAdmin.getExam_details().getSubjects());
        txtPresentData.setText(mExamResultAdmin.getExam_details().getPresence());
        txtResultData.setText(mExamResultAdmin.getExam_details().getResult());
        // Cleared first so a refetch replaces the topper rows instead of appending to them.
        linearTopperContainer.removeAllViews();
        for (int i = 0; i < mExamResultAdmin.getToppers().size(); i++) {
            final ExamResultAdmin.DataBean.ToppersBean toppersBean = mExamResultAdmin.getToppers().get(i);
            // Inflated with no parent, so the layout params built next are the ones the row gets.
            View rowView = LayoutInflater.from(mContext).inflate(R.layout.single_topper_list_row_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the gap is 5 px on every screen density.
            lp.setMargins(0, 5, 0, 0);
            rowView.setLayoutParams(lp);
            TextView rank = (TextView) rowView.findViewById(R.id.txtRankNumber);
            TextView student_name = (TextView) rowView.findViewById(R.id.txtStudentName);
            TextView percentagee = (TextView) rowView.findViewById(R.id.txtPercentage);
            TextView marks = (TextView) rowView.findViewById(R.id.txtMarks);
            // Example: a topper with rank 1 and 185 of 200 marks shows "1" here and "185/200" in
            // the marks view.
            rank.setText(toppersBean.getRank() + "");
            student_name.setText(toppersBean.getName());
            percentagee.setText(String.valueOf(toppersBean.getPercentage()) + "%");
            marks.setText(toppersBean.getObtained_marks() + "/" + toppersBean.getTotal_marks());

            // Captures this row's toppersBean, so each name opens the matching student's profile.
            student_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // inside it check the rights
                    CommonUtils.openStudentProfileWithRights(String.valueOf(toppersBean.getUser_id()), toppersBean.getName());
                }
            });

            linearTopperContainer.addView(rowView);
        }
        // A fresh adapter per response replaces the previous pages, and from here on
        // mViewPagerAdapter is non-null. Tab i gets subject i's marks, the shared exam details and
        // its index i as tabId, and subject i's name as its title.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < mExamResultAdmin.getMarks_data().size(); i++) {
            Bundle args = new Bundle();
            args.putParcelable("data", mExamResultAdmin.getMarks_data().get(i));
            args.putParcelable("examDetails", mExamResultAdmin.getExam_details());
            args.putInt("tabId", i);
            mViewPagerAdapter.addFrag(ExamResultStudentDataFragment.newInstance(args), mExamResultAdmin.getMarks_data().get(i).getSubject_name());
        }

        // The adapter is filled before it is set, so the pager reads the final count.
        // setupWithViewPager then builds one tab per page, titled by getPageTitle.
        viewpager.setAdapter(mViewPagerAdapter);
        tabs.setupWithViewPager(viewpager);

        // Close Filter when fetch data to filter, to avoid keep opening
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Refresh the filter list
        arrayClassList.clear();
        // Refilled in place rather than reassigned, since the adapter was created with this list
        // instance.
        arrayClassList.addAll(mExamResultAdmin.getClass_data());
        mCustomFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Both buttons read the adapter's selected class id into classRoomId and fetch again. Clear
     * first resets the adapter's selection, so the id read afterwards reflects the cleared state.
     * The response then collapses the sheet and reloads the class list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtClearFilter:
                if (mCustomFilterAdapter != null) {
                    mCustomFilterAdapter.clearFilterData();
                    // Get the selected items
                    classRoomId = mCustomFilterAdapter.getSelectedClassId();
                    callWebServiceGetExamResults();
                }
                break;
            case R.id.txtApplyFilter:
                // If Data has already set into the filter
                if (mCustomFilterAdapter != null) {
                    // Get the selected items
                    classRoomId = mCustomFilterAdapter.getSelectedClassId();
                    callWebServiceGetExamResults();
                }
                break;
        }
    }

    @Override
    public void onFragementCallIdCallBackListener(int viewID) {
        mTxtSortbyID = viewID;
    }

    /**
     * Shows the filter item and hides the calendar item of the shared menu, then wires the search
     * box. The menu must contain action_filter and action_calender, which are used without null
     * checks; the search item is optional.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);
        mMyMenu = menu;
        MenuItem menuItemSearch = menu.findItem(R.id.action_search);
        MenuItem menuItemFilter = menu.findItem(R.id.action_filter);
        MenuItem menuItemCalender = menu.findItem(R.id.action_calender);

        menuItemFilter.setVisible(true);
        menuItemCalender.setVisible(false);

        SearchManager searchManager = (SearchManager) mActivity.getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = null;
        if (menuItemSearch != null) {
            searchView = (SearchView) menuItemSearch.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Both listeners send the query to the current tab's fragment only, and only
                    // if it implements MySearchCallback. Nothing is sent until data has loaded
                    // and at least one tab exists. Returning false keeps the SearchView's
                    // default handling.
                    if (mViewPagerAdapter == null || mViewPagerAdapter.getCount() == 0) {
                        return false;
                    }
                    // Uses the adapter's stored fragment at the pager's current index.
                    Fragment currentFragment = mViewPagerAdapter.getItem(viewpager.getCurrentItem());
                    if (currentFragment instanceof MySearchCallback) {
                        ((MySearchCallback) currentFragment).onSearch(s);
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Runs on each keystroke, so clearing the box also sends an empty query to the
                    // fragment.
                    if (mViewPagerAdapter == null || mViewPagerAdapter.getCount() == 0) {
                        return false;
                    }
                    Fragment currentFragment = mViewPagerAdapter.getItem(viewpager.getCurrentItem());
                    if (currentFragment instanceof MySearchCallback) {
                        ((MySearchCallback) currentFragment).onSearch(newText);
                    }
                    return false;
                }
            });
        }

        // Links the SearchView to this activity's searchable configuration through the system
        // search service.
        if (searchView != null)
            searchView.setSearchableInfo(searchManager.getSearchableInfo(mActivity.getComponentName()));

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Any state other than collapsed, such as expanded, dragging or settling, leads to collapsed,
     * so a tap during an animation closes the sheet.
     */
    private void showOrHideBottomSheetView() {
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    /**
     * Keeps fragments and titles in two parallel lists filled only through addFrag, so index i
     * holds both the fragment and the tab title of subject i. getItem returns the stored instance
     * instead of creating one, which lets the activity reach a page's fragment directly.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * All pages are added before the adapter is set on the pager, which reads the count at
         * that point.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * tooltip for First Subject tab
     */
    private void showTooltipForSubjectTabs(int mView) {
        // First tour step. The result container and the filter and search action items are
        // disabled here. They are enabled again only by the last step, or when there are no
        // subject pages to continue with.
        CommonUtils.enableDisableView(container_admin_result, false);
        // getActionBarView returns a view inside the window, and getRootView lets the menu item
        // views be found anywhere in that window's hierarchy.
        getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(false);
        getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(false);
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
        toolTipPromptBuilder.setTarget(mView);
        toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipResultSubjectTabs));
        toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipResultSubjectTabsMessage));
        toolTipPromptBuilder.setPromptBackground(new RectanglePromptBackground());
        toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
        toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.colorAccent));
        // The listener acts only while toolTipView is set, and clears it before starting the next
        // step, whose own null check then creates a new prompt.
        toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
            @Override
            public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                    if (toolTipView != null) {
                        toolTipView.dismiss();
                        toolTipView.finish();
                        toolTipView = null;
                        // Next step: the sort control of the page-0 fragment.
                        if (mViewPagerAdapter != null && mViewPagerAdapter.getCount() > 0) {
                            mExamResultStudentDataFragment = (ExamResultStudentDataFragment) mViewPagerAdapter.getItem(0);
                            showTooltipForResultSort(mExamResultStudentDataFragment.getTxtSortBy().getId());
                        } else {
                            CommonUtils.enableDisableView(container_admin_result, true);
                            getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                            getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                        }
                        Logger.i(TAG, "onPause: toolTip sets NULL");
                    }
                    if (toolTipPromptBuilder != null) {
                        toolTipPromptBuilder = null;
                        Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                    }
                }
            }
        });

        // Skipped while a prompt is still stored, so a step never overwrites another step's
        // marker.
        if (toolTipView == null) {
            // get ToolTip view
            toolTipView = toolTipPromptBuilder.create();
        }

        // Builds and displays the prompt from this builder's settings, targeting the view id
        // passed in.
        toolTipPromptBuilder.show();
    }

    /**
     * Tooltip for Sort by TextView
     */
    private void showTooltipForResultSort(int mView) {
        // Second tour step. It targets the sort view of page 0 by its id and, when closed, moves
        // on to the filter action item.
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
        toolTipPromptBuilder.setTarget(mView);
        toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipResultSort));
        toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipResultSortMessage));
        toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.white));
        toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
            @Override
            public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                    if (toolTipView != null) {
                        toolTipView.dismiss();
                        toolTipView.finish();
                        toolTipView = null;
                        showTooltipForFilter(R.id.action_filter);
                        Logger.i(TAG, "onPause: toolTip sets NULL");
                    }
                    if (toolTipPromptBuilder != null) {
                        toolTipPromptBuilder = null;
                        Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                    }
                }
            }
        });

        if (toolTipView == null) {
            // get ToolTip view
            toolTipView = toolTipPromptBuilder.create();
        }

        toolTipPromptBuilder.show();
    }

    /**
     * Tooltip for Result Filter
     */
    private void showTooltipForFilter(int mView) {
        // Third tour step, pointing at the filter action item. Its listener reads page 0 from
        // mViewPagerAdapter without a null check. This holds because the step is reached only from
        // the sort step, which runs only after the first step found at least one page.
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
        toolTipPromptBuilder.setTarget(mView);
        toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipResultFilter));
        toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipResultFilterMessage));
        toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.colorAccent));
        toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
            @Override
            public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                    if (toolTipView != null) {
                        toolTipView.dismiss();
                        toolTipView.finish();
                        toolTipView = null;
                        // The next target is the id of the first visible student row, as reported
                        // by page 0's fragment.
                        mExamResultStudentDataFragment = (ExamResultStudentDataFragment) mViewPagerAdapter.getItem(0);
                        showTooltipForResultStudent(mExamResultStudentDataFragment.getFirstVisiblePositionID());
                        Logger.i(TAG, "onPause: toolTip sets NULL");
                    }
                    if (toolTipPromptBuilder != null) {
                        toolTipPromptBuilder = null;
                        Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                    }
                }
            }
        });

        if (toolTipView == null) {
            // get ToolTip view
            toolTipView = toolTipPromptBuilder.create();
        }

        toolTipPromptBuilder.show();
    }

    /**
     * Tool Tip For Student's Name
     */
    private void showTooltipForResultStudent(int mView) {
        // Fourth tour step, pointing at the first visible student row. When it closes, the app bar
        // is expanded, and the last step is looked up and shown 500 ms later.
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
        toolTipPromptBuilder.setTarget(mView);
        toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipResultStudent));
        toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipResultStudentMessage));
        toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.white));
        toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
            @Override
            public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                    if (toolTipView != null) {
                        toolTipView.dismiss();
                        toolTipView.finish();
                        toolTipView = null;
                        appBarLayout.setExpanded(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mExamResultStudentDataFragment = (ExamResultStudentDataFragment) mViewPagerAdapter.getItem(0);
                                showTooltipForResultStudentProfile(mExamResultStudentDataFragment.getFirstVisiblePositionProfileID());
                            }
                        }, 500);
                        Logger.i(TAG, "onPause: toolTip sets NULL");
                    }
                    if (toolTipPromptBuilder != null) {
                        toolTipPromptBuilder = null;
                        Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                    }
                }
            }
        });

        if (toolTipView == null) {
            // get ToolTip view
            toolTipView = toolTipPromptBuilder.create();
        }

        toolTipPromptBuilder.show();
    }

    /**
     * Tool Tip For Student's Profile
     */
    private void showTooltipForResultStudentProfile(int mView) {
        // Last tour step, pointing at the first visible row's profile view with a rectangular
        // focal and a maximum text width of 350. Closing it enables the container and the filter
        // and search items that the first step disabled, ending the tour.
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
        toolTipPromptBuilder.setTarget(mView);
        toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipResultStudentProfile));
        toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipResultStudentProfileMessage));
        toolTipPromptBuilder.setAnimationInterpolator(new FastOutSlowInInterpolator());
        toolTipPromptBuilder.setMaxTextWidth(350.0f);
        toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
        toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.white));
        toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
            @Override
            public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                    if (toolTipView != null) {
                        toolTipView.dismiss();
                        toolTipView.finish();
                        toolTipView = null;
                        CommonUtils.enableDisableView(container_admin_result, true);
                        getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                        getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                        Logger.i(TAG, "onPause: toolTip sets NULL");
                    }
                    if (toolTipPromptBuilder != null) {
                        toolTipPromptBuilder = null;
                        Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                    }
                }
            }
        });

        if (toolTipView == null) {
            // get ToolTip view
            toolTipView = toolTipPromptBuilder.create();
        }

        toolTipPromptBuilder.show();
    }

    /**
     * Returns the toolbar directly for an IToolbarHolder activity. Otherwise it looks up the view
     * with id name "action_bar_container", in the app's own package for this activity and in the
     * framework's "android" package for any other. This activity does not implement
     * IToolbarHolder, so its calls take the lookup path.
     */
    public static View getActionBarView(final Activity activity) {
        if (activity instanceof IToolbarHolder)
            return ((IToolbarHolder) activity).getToolbar();

        String packageName = activity instanceof ExamResultAdminActivity ? activity.getPackageName() : "android";
        int id = activity.getResources().getIdentifier("action_bar_container", "id", packageName);

        return activity.findViewById(id);
    }

    /**
     * Implemented by activities that own a Toolbar, letting getActionBarView skip the identifier
     * lookup.
     */
    public interface IToolbarHolder {
        Toolbar getToolbar();
    }
}
