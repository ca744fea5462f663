/*
 * Screen showing a staff member's salary on two swipeable tabs, the pay structure and the payment
 * history. onCreate copies the ids from the launching intent into public statics before it builds
 * the pager, so the tab fragments can read them. The pager adapter keeps a fragment list and a
 * title list side by side. TabLayout takes its labels from that title list.
 */
package com.dordazo.hrmsModule.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.hrmsModule.fragment.FacultySalaryDetailFragment;
import com.dordazo.hrmsModule.fragment.FacultySalaryHistoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A staff member's salary as two tabs: the pay structure and the paid history. The tabs read the
 * staff ids from the statics set here (extras "hrmsId" and "institute_user_id").
 */
public class FacultySalaryStructureDetailsActivity extends ParentAppCompatActivity {

    /**
     * Shared with the tab fragments and overwritten by every onCreate. getStringExtra returns null
     * when an extra is absent, so after launch these can be null rather than "".
     */
    public static String strHrmsId = "";
    public static String strInstituteUserId = "";

    @BindView(R.id.tabLayoutSalaryDetails)
    TabLayout tabLayoutSalaryDetails;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPagerSalaryDetailList)
    ViewPager viewPagerSalaryDetailList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_salary_structure_details);
        ButterKnife.bind(this);
        // The action bar can be null if the theme provides none. Without this check, the up arrow
        // and title calls would throw.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.faculty_salary_detail));
        }
        // Must run before the fragments are added, because they read these statics when they load.
        strHrmsId = getIntent().getStringExtra("hrmsId");
        strInstituteUserId = getIntent().getStringExtra("institute_user_id");

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of the addFrag calls is the tab order: structure first, history second.
        adapter.addFrag(new FacultySalaryDetailFragment(), getString(R.string.salary_structure));
        adapter.addFrag(new FacultySalaryHistoryFragment(), getString(R.string.salary_history));
        viewPagerSalaryDetailList.setAdapter(adapter);
        // Builds one tab per adapter page and labels each tab from getPageTitle. The adapter must
        // be set on the pager before this call.
        tabLayoutSalaryDetails.setupWithViewPager(viewPagerSalaryDetailList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to whatever launched it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the pages in two parallel lists. addFrag appends to both, so index i is the fragment
     * and the title of the same tab.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored by addFrag, not a new one.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
