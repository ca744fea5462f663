package com.dordazo.leaveManagmentModule.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Faculty leave management for approvers: a pending tab and a processed tab. The search in the
 * toolbar goes to the tab on show; a tab that registered with setOnFragmentSelected is told when
 * its page is selected.
 */
public class FacultyLeaveManagementActivity extends ParentAppCompatActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private FacultyLeaveManagementPendingFragment mPendingFragment;
    private FacultyLeaveManagementProcessedFragment mProcessedFragment;
    private OnFragmentSelected mOnFragmentSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_leave_management);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.faculty_leave_management));
        }
        ButterKnife.bind(this);
        mPendingFragment = new FacultyLeaveManagementPendingFragment();
        mProcessedFragment = new FacultyLeaveManagementProcessedFragment();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(mPendingFragment, getString(R.string.pending));
        adapter.addFrag(mProcessedFragment, getString(R.string.processed));
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mOnFragmentSelected != null) {
                    mOnFragmentSelected.OnFragmentSelectedListener(position);
                }
            }
        });
    }

    public void setOnFragmentSelected(OnFragmentSelected onFragmentSelected) {
        mOnFragmentSelected = onFragmentSelected;
    }

    private MySearchCallback currentSearchCallback() {
        return viewpager.getCurrentItem() == 0 ? mPendingFragment : mProcessedFragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView = new SearchView(this);
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(R.string.search))
                .setActionView(searchView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                currentSearchCallback().onSearch(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty()) {
                    currentSearchCallback().onSearch("");
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets a tab learn that the page at a position was selected.
     */
    public interface OnFragmentSelected {
        void OnFragmentSelectedListener(int position);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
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

        void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
