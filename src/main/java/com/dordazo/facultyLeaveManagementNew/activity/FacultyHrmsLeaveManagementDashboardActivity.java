/*
 * Hosts the pending and processed leave fragments in a ViewPager under tabs, with a filter sheet
 * that starts hidden below the screen. Each status tap in the sheet only stores a string in
 * strPendingFilter or strProcessedFilter and redraws the marks. Apply hands the stored string to
 * the tab on show through a static listener, which the fragments must register beforehand through
 * the static setters. Search text skips those listeners and goes straight to the two fragment
 * instances built in onCreate.
 */
package com.dordazo.facultyLeaveManagementNew.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.dordazo.leaveManagmentModule.activity.LeaveManagementTabsActivity.ViewPagerAdapter;

/**
 * HRMS staff leave for approvers: a pending tab and a processed tab. The filter sheet pushes the
 * chosen status to the tab on show ("0,5", "0", "5" pending; "4", "1", "2", "3" processed); the
 * toolbar search goes to the tab on show.
 */
public class FacultyHrmsLeaveManagementDashboardActivity extends ParentAppCompatActivity implements View.OnClickListener {

    TabLayout tabs;
    ViewPager viewpager;
    AppBarLayout appBarLayout;
    View viewBlur;
    CardView bottomSheet;
    TextView txtBottomSheetTitle;
    TextView txtBottomSheetApply;
    TextView txtPendingWise;
    TextView txtAll;
    TextView txtPartialApproveWise;
    View viewAllWise;
    View viewPendingWise;
    View viewPartialApproveWise;
    LinearLayout linearClassWiseContainer;
    LinearLayout linearProccessContainer;
    View viewAllProcessWise;
    TextView txtAllProcess;
    View viewApproveWise;
    TextView txtApproveWise;
    View viewRejectedWise;
    TextView txtRejectedWise;
    View viewCancelWise;
    TextView txtCancelWise;

    /**
     * Static, so a fragment can register without a reference to this activity; the value stays
     * across activity instances, the last setter call wins, and while null Apply only closes the
     * sheet.
     */
    private static onHrmsPendingFragmentSelected mOnHrmsPendingFragmentSelected;
    private static onHrmsProcessedFragmentSelected mOnHrmsProcessedFragmentSelected;

    /**
     * The same instances given to the adapter below, kept so the search listener can call onSearch
     * and onCancel on them directly.
     */
    private FacultyHrmsLeaveManagementPendingFragment mPendingFragment;
    private FacultyHrmsLeaveManagementProcessedFragment mProcessedFragment;
    private BottomSheetBehavior<CardView> mBottomSheetBehavior;
    /**
     * The defaults are the two "all" options, and showFilterMarks at the end of onCreate marks
     * them before the user touches the sheet.
     */
    private String strPendingFilter = "0,5";
    private String strProcessedFilter = "4";

    /**
     * Replaces any earlier listener; passing null turns off pending-filter delivery.
     */
    public static void setmOnHrmsPendingFragmentSelected(onHrmsPendingFragmentSelected listener) {
        mOnHrmsPendingFragmentSelected = listener;
    }

    public static void setmOnHrmsProcessedFragmentSelected(onHrmsProcessedFragmentSelected listener) {
        mOnHrmsProcessedFragmentSelected = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_hrms_leave_management_dashboard);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.staff_leave_management));
        }
        mPendingFragment = new FacultyHrmsLeaveManagementPendingFragment();
        mProcessedFragment = new FacultyHrmsLeaveManagementProcessedFragment();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(mPendingFragment, getString(R.string.pending));
        adapter.addFrag(mProcessedFragment, getString(R.string.processed));
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);

        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // With a peek height of 0, the collapsed state is fully off screen, so "collapsed" is what
        // the rest of the class treats as the sheet being closed.
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View sheet, int newState) {
                // The blur is hidden only once the sheet has settled fully closed, not while it is
                // still sliding down.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewBlur.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View sheet, float slideOffset) {
                // The slide offset runs from 0 when collapsed to 1 when expanded, so a sheet half
                // open gives the blur an alpha of 0.5.
                viewBlur.setVisibility(View.VISIBLE);
                viewBlur.setAlpha(slideOffset);
            }
        });

        // viewBlur is included so a tap on the dimmed area outside the sheet closes it through
        // onClick.
        for (View v : new View[]{txtAll, txtPendingWise, txtPartialApproveWise, txtAllProcess, txtApproveWise,
                txtRejectedWise, txtCancelWise, txtBottomSheetApply, viewBlur}) {
            v.setOnClickListener(this);
        }
        showFilterMarks();
    }

    /**
     * Index 0 is the pending tab because the pending fragment was added to the adapter first.
     */
    private boolean isPendingTab() {
        return viewpager.getCurrentItem() == 0;
    }

    /**
     * One mark per group shows, the one whose option matches the stored string; for example,
     * strProcessedFilter "2" shows only viewRejectedWise. INVISIBLE rather than GONE keeps each
     * row's layout fixed.
     */
    private void showFilterMarks() {
        viewAllWise.setVisibility(strPendingFilter.equals("0,5") ? View.VISIBLE : View.INVISIBLE);
        viewPendingWise.setVisibility(strPendingFilter.equals("0") ? View.VISIBLE : View.INVISIBLE);
        viewPartialApproveWise.setVisibility(strPendingFilter.equals("5") ? View.VISIBLE : View.INVISIBLE);
        viewAllProcessWise.setVisibility(strProcessedFilter.equals("4") ? View.VISIBLE : View.INVISIBLE);
        viewApproveWise.setVisibility(strProcessedFilter.equals("1") ? View.VISIBLE : View.INVISIBLE);
        viewRejectedWise.setVisibility(strProcessedFilter.equals("2") ? View.VISIBLE : View.INVISIBLE);
        viewCancelWise.setVisibility(strProcessedFilter.equals("3") ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Opens the filter sheet with the statuses of the tab on show.
     */
    private void showFilterBottomSheet() {
        txtBottomSheetTitle.setText(getString(R.string.leaveFilter));
        // Only the status group of the tab on show is offered, so Apply can only send the string
        // that tab understands.
        linearClassWiseContainer.setVisibility(isPendingTab() ? View.VISIBLE : View.GONE);
        linearProccessContainer.setVisibility(isPendingTab() ? View.GONE : View.VISIBLE);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onClick(View v) {
        // Status taps only change the stored string; no fragment learns of it until Apply. If the
        // sheet is closed without Apply, the changed string and its mark remain and are what the
        // next Apply sends.
        switch (v.getId()) {
            // The fragments compare the status with ==, so these stay literals.
            case R.id.txtAll:
                strPendingFilter = "0,5";
                break;
            case R.id.txtPendingWise:
                strPendingFilter = "0";
                break;
            case R.id.txtPartialApproveWise:
                strPendingFilter = "5";
                break;
            case R.id.txtAllProcess:
                strProcessedFilter = "4";
                break;
            case R.id.txtApproveWise:
                strProcessedFilter = "1";
                break;
            case R.id.txtRejectedWise:
                strProcessedFilter = "2";
                break;
            case R.id.txtCancelWise:
                strProcessedFilter = "3";
                break;
            case R.id.txtBottomSheetApply:
                // Apply sends only the current tab's string; the other tab's stored choice waits
                // until Apply is pressed while that tab is on show.
                if (isPendingTab()) {
                    if (mOnHrmsPendingFragmentSelected != null) {
                        mOnHrmsPendingFragmentSelected.onPendingfrag(strPendingFilter);
                    }
                } else if (mOnHrmsProcessedFragmentSelected != null) {
                    mOnHrmsProcessedFragmentSelected.onProcessfrag(strProcessedFilter);
                }
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.viewBlur:
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
        // Runs after every click, Apply and blur taps included, so the marks always follow the
        // stored strings.
        showFilterMarks();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search view is built in code and attached to a menu item added at runtime, so no
        // menu resource is involved.
        SearchView searchView = new SearchView(this);
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(R.string.search))
                .setActionView(searchView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // The filter item reuses R.id.bottomSheet as its menu id, which is what
        // onOptionsItemSelected compares against to open the sheet.
        menu.add(Menu.NONE, R.id.bottomSheet, Menu.NONE, getString(R.string.leaveFilter))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The older faculty leave board (same staff leave, without the HRMS filters).
        menu.add(Menu.NONE, R.id.menuFacultyLeaveManagement, Menu.NONE, getString(R.string.faculty_leave_management));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Routed by the tab on show when the query is submitted; the other tab keeps
                // whatever search it last received.
                if (isPendingTab()) {
                    mPendingFragment.onSearch(query);
                } else {
                    mProcessedFragment.onSearch(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the box reaches a fragment, as onCancel with an empty string;
                // other edits wait for a submit.
                if (newText.isEmpty()) {
                    if (isPendingTab()) {
                        mPendingFragment.onCancel("");
                    } else {
                        mProcessedFragment.onCancel("");
                    }
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity instead of going to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.bottomSheet) {
            showFilterBottomSheet();
            return true;
        } else if (item.getItemId() == R.id.menuFacultyLeaveManagement) {
            startActivity(new android.content.Intent(this, com.dordazo.leaveManagmentModule.activity.FacultyLeaveManagementActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Any state other than collapsed, including dragging or settling, counts as open, so the
        // first back press closes the sheet and a second one leaves the screen.
        if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Told the pending status the user applied.
     */
    public interface onHrmsPendingFragmentSelected {
        void onPendingfrag(String pending);
    }

    /**
     * Told the processed status the user applied.
     */
    public interface onHrmsProcessedFragmentSelected {
        void onProcessfrag(String status);
    }

    /**
     * Hands a whole leave-list model to a receiver.
     */
    public interface OnAboutDataReceivedListener {
        void onDataReceived(facultyHrmsLeaveManagementListModel model);
    }

    public interface onHrmsFragment {
    }
}
