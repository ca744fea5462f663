/*
 * Shows the detail screen for one user-summary entry: reads the id, list type and department name
 * from the launching intent, fetches the entry with Retrofit, and fills a collapsing header, a
 * subject bottom sheet and either a tabbed pager of fragments or a single member list. The list
 * type decides both the layout and the value sent to the server, and search input is sent either
 * to the current pager fragment or to a background filter over the loaded members. The fetched
 * members, counts and class name are kept in fields that the page-change listener, the app-bar
 * offset listener and the search filter read later. The views must be bound and the adapters
 * created before the request is enqueued, since its callback updates them.
 */
package com.dordazo.userSummery.activity;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.model.UserSummeryDetailsScreen;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userSummery.adapter.CustomSubjectListAdapter;
import com.dordazo.userSummery.adapter.CustomUserDetailsInUserSummerAdapter;
import com.dordazo.userSummery.fragment.ClassTeacherFragment;
import com.dordazo.userSummery.fragment.StudentListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSummeryDetailsActivity extends ParentAppCompatActivity implements StudentLeaveManagementActivity.OnFragmentSelected {

    @BindView(R.id.scrollDetails)
    NestedScrollView scrollDetails;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    /**
     * Returns the id read from the "id" intent extra, which is sent to the server as the entry to
     * fetch.
     */
    public String getStrTypeId() {
        return strTypeId;
    }

    public void setStrTypeId(String strTypeId) {
        this.strTypeId = strTypeId;
    }

    /**
     * Returns the list type from the "listType" extra; "1" selects the tabbed pager layout, and
     * any other value selects the single member list.
     */
    public String getStrListType() {
        return strListType;
    }

    public void setStrListType(String strListType) {
        this.strListType = strListType;
    }

    @BindView(R.id.recyclerViewSubjects)
    RecyclerView recyclerViewSubjects;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.llAppbarContainer)
    LinearLayout llAppbarContainer;


    @BindView(R.id.btnCloseBottomSheet)
    ImageView btnCloseBottomSheet;

    @BindView(R.id.bottomSheetSubjects)
    CardView bottomSheetSubjects;


    @BindView(R.id.txtContentTitle)
    TextView txtContentTitle;

    @BindView(R.id.txtContentDepartmentName)
    TextView txtContentDepartmentName;

    @BindView(R.id.txtContentTotalStrength)
    TextView txtContentTotalStrength;

    @BindView(R.id.txtShowSubjects)
    TextView txtShowSubjects;

    @BindView(R.id.recycleViewStaffListing)
    RecyclerView recycleViewStaffListing;

    @BindView(R.id.viewBlur)
    LinearLayout viewBlur;

    @BindView(R.id.viewTotalStrenght)
    TextView viewTotalStrenght;


    /**
     * Full member list from the last successful response; the search filter always reads from this
     * list, so clearing the query can restore every row.
     */
    ArrayList<UserSummeryDetailsScreen.DataBean.MemberBean> arrayListMembers=new ArrayList<>();
    ArrayList<UserSummeryDetailsScreen.DataBean.ClassteacherBean> arrayListClassTeacher=new ArrayList<>();
    ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> arrayListSubjectTeacher=new ArrayList<>();
    /**
     * Subject names split from the class's comma-separated subject string, shown in the bottom
     * sheet.
     */
    ArrayList<String>arrayListSubject=new ArrayList<>();

    private ViewPagerSummery mViewPagerAdapter;

    private CustomUserDetailsInUserSummerAdapter mCustomClassroomListingAdapter;
    private BottomSheetBehavior bottomSheetBehaviorForDetail;
    private CustomSubjectListAdapter mCustomAdapterSubjectList;

    private String strDepartmentName;
    private String mSearchText = "";
    /**
     * Count shown in the members label on pages other than the first; it is set only through
     * OnFragmentSelectedListener.
     */
    private int totalMembers=0;
    String strTypeId="";
    String strListType="";
    private int totalStudentCount = 0;
    /**
     * Class name shown as the collapsing toolbar title once the header has scrolled more than
     * halfway out of view.
     */
    private String classNameForToolbar = "";
    private boolean isOpenFromUserProfileScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_summer_details);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Sets up the toolbar, reads the intent extras and builds whichever list layout the list type
     * calls for, then starts the fetch and wires the subject sheet and the page-change label. The
     * adapters are created before callWebServiceFetchData runs, because its callback notifies
     * them.
     */
    private void initialization() {

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("User Summary");
        }

        recyclerViewSubjects.setLayoutManager(new LinearLayoutManager(mContext));
        mCustomAdapterSubjectList = new CustomSubjectListAdapter(mContext, arrayListSubject);
        recyclerViewSubjects.setAdapter(mCustomAdapterSubjectList);

        // Without an "id" extra, strListType stays "", so no list layout is built and the fetch
        // below takes the non-"1" branch.
        if (getIntent().hasExtra("id")){
             strTypeId=getIntent().getStringExtra("id");
             strListType=getIntent().getStringExtra("listType");
            strDepartmentName=getIntent().getStringExtra("departmentName");
            // The flag defaults to false, which gives the two-tab layout with students and
            // faculty; true gives a single faculty tab.
            if (getIntent().hasExtra("isOpenFromUserDetailsScreen")) {
                isOpenFromUserProfileScreen = getIntent().getBooleanExtra("isOpenFromUserDetailsScreen", false);
            }


            // The order here matters: addTabs gives the pager its adapter, setupWithViewPager then
            // creates one tab per page, and only after that can setupTabName fetch those tabs by
            // index.
            if (strListType.equalsIgnoreCase("1")){
                pager.setVisibility(View.VISIBLE);
                tablayout.setVisibility(View.VISIBLE);
                recycleViewStaffListing.setVisibility(View.GONE);
                addTabs(pager);
                tablayout.setupWithViewPager(pager);
                setupTabName();

            }else {
                mCustomClassroomListingAdapter = new CustomUserDetailsInUserSummerAdapter(mContext, arrayListMembers);
                recycleViewStaffListing.setAdapter(mCustomClassroomListingAdapter);
                pager.setVisibility(View.GONE);
                tablayout.setVisibility(View.GONE);
                recycleViewStaffListing.setVisibility(View.VISIBLE);
            }



            appBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener);

        }

        // The value sent to the server follows the list type: "1" sends "1", and every other type
        // sends "2". setData later uses the same value to pick the count label.
        if (strListType.equalsIgnoreCase("1")){

            callWebServiceFetchData("1");

        }else{

            callWebServiceFetchData("2");
        }

        // A peek height of 0 means the collapsed state hides the sheet completely, so it only
        // becomes visible when showBottomSheetForDetailHoliday expands it.
        bottomSheetBehaviorForDetail = BottomSheetBehavior.from(bottomSheetSubjects);
        bottomSheetBehaviorForDetail.setPeekHeight(0);
        bottomSheetBehaviorForDetail.setState(BottomSheetBehavior.STATE_COLLAPSED);

        txtShowSubjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetForDetailHoliday();
            }
        });



        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page 0 shows the student count taken from the last response, and every other page
            // shows totalMembers as reported by a fragment. For example, with 30 members loaded
            // the first page reads the TotalStudents_ text followed by " 30".
            @Override
            public void onPageSelected(int position) {
                if (position==0){
                    txtContentTotalStrength.setText(getResources().getString(R.string.TotalStudents_)+" "+totalStudentCount);
                    txtContentTotalStrength.setVisibility(View.VISIBLE);
                }else {
                    txtContentTotalStrength.setText(getResources().getString(R.string.TotalMembers_)+" "+totalMembers);
                    txtContentTotalStrength.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * If the sheet is already expanded, it is collapsed first and then expanded again. Each call
     * registers a new callback and click listener, which replace the ones set before.
     */
    private void showBottomSheetForDetailHoliday() {

        if (bottomSheetBehaviorForDetail.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorForDetail.setPeekHeight(0);
            bottomSheetBehaviorForDetail.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        bottomSheetBehaviorForDetail.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetBehaviorForDetail.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (BottomSheetBehavior.STATE_COLLAPSED == i) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }
            }

            // The slide offset is used directly as the blur overlay's alpha, so the background
            // dims as the sheet rises. Reaching the collapsed state hides the overlay again.
            @Override
            public void onSlide(@NonNull View view, float v) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(v);
            }
        });
        btnCloseBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehaviorForDetail.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehaviorForDetail.setPeekHeight(0);
                    bottomSheetBehaviorForDetail.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    /**
     * Back closes an expanded subject sheet first; only when the sheet is not expanded does it
     * leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheetBehaviorForDetail.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorForDetail.setPeekHeight(0);
            bottomSheetBehaviorForDetail.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Inflates the search menu and connects the SearchView. Giving it focus collapses the app bar
     * so results have room, and losing focus expands the bar again.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);

        searchItem.setOnMenuItemClickListener(item -> {
            return true;
        });

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();

            searchView.setOnQueryTextFocusChangeListener((v, b) -> {
                if (b) {
                    appBarLayout.setExpanded(false);
                } else {
                    appBarLayout.setExpanded(true);
                }
            });

            // Both callbacks return false, so the SearchView keeps its default handling after the
            // code here has run.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // In the pager layout, the query goes to the current fragment when it
                    // implements MySearchCallback, and this activity does no filtering of its own.
                    if (strListType.equalsIgnoreCase("1")){
                        Fragment fragment = (Fragment) mViewPagerAdapter.instantiateItem(pager, pager.getCurrentItem());
                        if (fragment instanceof MySearchCallback) {
                            ((MySearchCallback) fragment).onSearch(query);
                        }
                    }else{
                        mSearchText  = query;
                        // An empty query restores the full list right away, and the filter that
                        // follows also matches every member, because every string contains "".
                        if (mSearchText.isEmpty()) {
                            mCustomClassroomListingAdapter.updateList(arrayListMembers);
                        }
                        FilterBGTask task = new FilterBGTask();
                        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

                    }
                    return false;
                }

                // Runs on every keystroke with the same routing as submit, so the member list is
                // filtered again as the user types.
                @Override
                public boolean onQueryTextChange(String newText) {
                    if (strListType.equalsIgnoreCase("1")){
                        Fragment fragment = (Fragment) mViewPagerAdapter.instantiateItem(pager, pager.getCurrentItem());
                        if (fragment instanceof MySearchCallback) {
                            ((MySearchCallback) fragment).onSearch(newText);
                        }
                    }else{
                        mSearchText = newText;
                        if (mSearchText.isEmpty())
                            mCustomClassroomListingAdapter.updateList(arrayListMembers);
                        FilterBGTask task = new FilterBGTask();
                        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                    }

                    return false;
                }
            });
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }




    /**
     * Filters members off the main thread and hands the matches to the adapter on the main thread.
     * A member matches when its user text contains the query with case ignored; for example, "an"
     * matches "Anita" and "Sandeep" but not "Ravi".
     */
    private class FilterBGTask extends AsyncTask<Void, Void, List<UserSummeryDetailsScreen.DataBean.MemberBean>> {
        @Override
        protected List<UserSummeryDetailsScreen.DataBean.MemberBean> doInBackground(Void... voids) {
            List<UserSummeryDetailsScreen.DataBean.MemberBean> matches = new ArrayList<>();
            for (UserSummeryDetailsScreen.DataBean.MemberBean staffBean: arrayListMembers) {
                if (staffBean.getUser().toLowerCase().contains(mSearchText.toLowerCase())) {
                    matches.add(staffBean);
                }
            }
            return matches;
        }

        @Override
        protected void onPostExecute(List<UserSummeryDetailsScreen.DataBean.MemberBean> arrayList) {
            super.onPostExecute(arrayList);
            mCustomClassroomListingAdapter.updateList(arrayList);
        }
    }


    /**
     * Fetches the entry for strTypeId using the stored institute, year and user ids, and passes
     * the given value through to the server. The method returns without a request or a dialog when
     * no connection is available.
     */
    private void callWebServiceFetchData(String strForActiveOrInactive) {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        final ProgressDialog pd = new ProgressDialog(mContext);
        pd.setMessage("loading");
        pd.show();
        Call<UserSummeryDetailsScreen> call = ApiController.getAPIInterface().getUserSummerDetails(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getInstituteUserId(),strTypeId,CommonUtils.GetData.getUserId(),strForActiveOrInactive);

        call.enqueue(new Callback<UserSummeryDetailsScreen>() {
            @Override
            public void onResponse(Call<UserSummeryDetailsScreen> call, Response<UserSummeryDetailsScreen> response) {

                // A status of 0 is the only case that updates the lists and header; the other
                // statuses either refresh the token or show the server's message.
                if (response == null) {
                    return;
                }
                UserSummeryDetailsScreen mUserSummeryDetailsScreen = response.body();
                if (mUserSummeryDetailsScreen == null)
                    return;
                if (mUserSummeryDetailsScreen.getStatus() == 0) {
                    // The stored members are replaced only when the response has at least one
                    // member; an empty member list keeps the rows loaded earlier.
                    if (mUserSummeryDetailsScreen.getData().getMember().size()>0){
                        arrayListMembers.clear();
                        arrayListMembers.addAll(mUserSummeryDetailsScreen.getData().getMember());
                        }

                    // Only the non-"1" layout creates mCustomClassroomListingAdapter, so it is
                    // notified just for type "2".
                    if (strListType.equalsIgnoreCase("2"))
                  mCustomClassroomListingAdapter.notifyDataSetChanged();

                        setData(mUserSummeryDetailsScreen.getData(),strForActiveOrInactive);

                } else if (Constant.checkJwtTokenStatus(mUserSummeryDetailsScreen.getStatus())) {
                    // Fetches a new token and then repeats this same request with the same
                    // argument, so a successful retry fills the screen through the status-0
                    // branch.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFetchData(strForActiveOrInactive),mUserSummeryDetailsScreen.getStatus());

                } else {
                    CommonUtils.showToast(mUserSummeryDetailsScreen.getMsg());
                }
                // On any parsed response, the progress dialog stays up for 2000 ms before it is
                // dismissed. In the failure callback it is dismissed at once, before the failure
                // is handled.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pd.dismiss();
                    }
                }, 2000);
            }

            @Override
            public void onFailure(Call<UserSummeryDetailsScreen> call, Throwable t) {
                pd.dismiss();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Fills the header from the response: class name, the department name from the intent, and a
     * member count whose label depends on the argument, "1" giving TotalStudents_ and anything
     * else TotalMembers_. The count line is hidden when there are no members.
     */
    private void setData(UserSummeryDetailsScreen.DataBean mUserSummeryDetailsScreen,String strActiveOrInactive) {
        classNameForToolbar = mUserSummeryDetailsScreen.getClass_info().getClass_name();

        txtContentTitle.setText(mUserSummeryDetailsScreen.getClass_info().getClass_name());
        txtContentDepartmentName.setText(strDepartmentName);
        totalStudentCount = mUserSummeryDetailsScreen.getMember().size();
        if (mUserSummeryDetailsScreen.getMember().size()==0){
            txtContentTotalStrength.setVisibility(View.GONE);
        }else {
            if (strActiveOrInactive.equalsIgnoreCase("1")){
                txtContentTotalStrength.setText(getResources().getString(R.string.TotalStudents_)+" "+totalStudentCount);
                txtContentTotalStrength.setVisibility(View.VISIBLE);
            }else {
                txtContentTotalStrength.setText(getResources().getString(R.string.TotalMembers_)+" "+totalStudentCount);
                txtContentTotalStrength.setVisibility(View.VISIBLE);
            }
        }

        // The regex also strips spaces around the commas, so "Math , Science,Art" becomes three
        // entries. The empty check is needed because splitting "" returns one empty entry, which
        // would be counted as a subject.
        if (!mUserSummeryDetailsScreen.getClass_info().getSubjects().isEmpty()){
            arrayListSubject.addAll(Arrays.asList(mUserSummeryDetailsScreen.getClass_info().getSubjects().split("\\s*,\\s*")));
        }

        if (arrayListSubject.isEmpty()){
            txtShowSubjects.setVisibility(View.GONE);
        }else{
            // The underline marks the count as the control that opens the subject sheet. For the
            // three-subject example it reads "Total Subjects: 3".
            txtShowSubjects.setVisibility(View.VISIBLE);
             txtShowSubjects.setText("Total Subjects: "+arrayListSubject.size());
            txtShowSubjects.setPaintFlags(txtShowSubjects.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);
        }





        mCustomAdapterSubjectList.notifyDataSetChanged();
    }

    // Implementing ToolBar OffsetListener
    AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Alpha goes from 1 when the header is fully expanded to 0 when it is fully collapsed.
            // For example, with a scroll range of 200 and an offset of -150, alpha = 1 - 150/200 =
            // 0.25.
            float alpha = 1 - (float) Math.abs(i) / appBarLayout.getTotalScrollRange();
            if (alpha == 1.0F) {
                collapsingToolbar.setTitle("");
                llAppbarContainer.setVisibility(View.VISIBLE);
            }
            if (alpha == 0.0F) {
                collapsingToolbar.setTitle(classNameForToolbar);
                llAppbarContainer.setVisibility(View.INVISIBLE);
            }

            // Below the 0.5 threshold, the header container is hidden and the class name appears
            // as the toolbar title. At 0.5 or above, the title is cleared and the container is
            // shown, so the name is never displayed twice.
            if (alpha > 0.5) {
                collapsingToolbar.setTitle("");
                llAppbarContainer.setVisibility(View.VISIBLE);

            } else {
                collapsingToolbar.setTitle(classNameForToolbar);
                llAppbarContainer.setVisibility(View.INVISIBLE);
            }
        }
    };


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it also closes an open subject
        // sheet before leaving the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Overrides the titles that setupWithViewPager took from the adapter. Tab index 1 is fetched
     * only in the two-tab case, which is the only case where it exists.
     */
    private void setupTabName() {
        if (isOpenFromUserProfileScreen) {
            tablayout.getTabAt(0).setText(R.string.teachers);

        } else {
            tablayout.getTabAt(0).setText(R.string.students);
            tablayout.getTabAt(1).setText(R.string.teachers);
        }
        CommonUtils.changeTabsFont(tablayout);
    }

    /**
     * The fragments are added in the same order that setupTabName and onPageSelected assume:
     * students first when both tabs are present, otherwise faculty alone.
     */
    private void addTabs(ViewPager viewPager) {
        mViewPagerAdapter = new UserSummeryDetailsActivity.ViewPagerSummery(getSupportFragmentManager());
        if (isOpenFromUserProfileScreen) {
            mViewPagerAdapter.addFrag(new ClassTeacherFragment(), getString(R.string.faculty));
        } else {
            mViewPagerAdapter.addFrag(new StudentListFragment(), getString(R.string.students));
            mViewPagerAdapter.addFrag(new ClassTeacherFragment(), getString(R.string.faculty));
        }
        viewPager.setAdapter(mViewPagerAdapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists that share an index, so entry i in one list
     * matches entry i in the other. getItem returns the instance added through addFrag.
     */
    public class ViewPagerSummery extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList =new ArrayList();
        private final List<String> mFragmentTitleList = new ArrayList();

        public ViewPagerSummery(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public Fragment getItem(int i) {
            return this.mFragmentList.get(i);
        }

        public int getCount() {
            return this.mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
        }

        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }
    }

    /**
     * Stores the value a fragment passes in as totalMembers, which the members label shows the
     * next time a page other than the first is selected.
     */
    @Override
    public void OnFragmentSelectedListener(int position) {
        totalMembers=position;
    }
}
