/*
 * Dashboard of a staff member's follow-ups, with tabs for today, missed and upcoming. The pager
 * adapter builds each tab as a FollowUpListFragment for list type position + 1, and titles it from
 * TITLES. An options item added in code opens MyFollowupsActivity for a chosen date range.
 */
package com.dordazo.inquiryModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.inquiryModule.fragment.FollowUpListFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The staff member's follow-ups of today, one tab per follow-up list type (FollowUpListFragment);
 * the menu leads to the date-range list (MyFollowupsActivity).
 */
public class FollowupDashboardActivity extends ParentAppCompatActivity {

    /** Tab titles in the order of the follow-up list types 1, 2, 3. */
    private static final int[] TITLES = {R.string.followup_today_inquiry, R.string.followup_missed_inquiry, R.string.followup_upcoming_inquiry};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followup_dashboard);
        mActivity = this;
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.myfollowups);
        ViewPager viewPager = findViewById(R.id.viewPagerFollowup);
        // With this behaviour only the visible tab's fragment reaches the resumed state, so the
        // off-screen tabs stay paused.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Pages 0, 1 and 2 map to list types 1, 2 and 3. Reordering TITLES without
                // changing this mapping mislabels the tabs.
                return FollowUpListFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                // The tab count follows TITLES, so adding a title adds a page of the next type
                // number.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabFollowup)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added in code rather than inflated. Its id is matched in onOptionsItemSelected.
        menu.add(Menu.NONE, R.id.followup_date_range, Menu.NONE, R.string.followup_date_range_inquiry);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Opens the date-range list on top, so back returns to this dashboard.
        if (item.getItemId() == R.id.followup_date_range) {
            startActivity(new Intent(mActivity, MyFollowupsActivity.class));
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
