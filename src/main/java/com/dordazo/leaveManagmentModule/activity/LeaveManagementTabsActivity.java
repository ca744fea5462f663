package com.dordazo.leaveManagmentModule.activity;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab and search set-up that the student and faculty leave management screens share: a
 * pending tab and a processed tab. The search in the toolbar goes to the tab on show; a tab that
 * registered with setOnFragmentSelected is told when its page is selected.
 */
public abstract class LeaveManagementTabsActivity extends ParentAppCompatActivity {

    TabLayout tabs;
    ViewPager viewpager;
    private MySearchCallback mPendingFragment;
    private MySearchCallback mProcessedFragment;
    private OnFragmentSelected mOnFragmentSelected;

    /** Sets the title and puts the two tabs in the pager; the content view holds tabs and viewpager. */
    protected <P extends Fragment & MySearchCallback, Q extends Fragment & MySearchCallback> void setUpTabs(int title, P pending, Q processed) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(title));
        }
        if (tabs == null) {
            tabs = findViewById(R.id.tabs);
            viewpager = findViewById(R.id.viewpager);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(pending, getString(R.string.pending));
        adapter.addFrag(processed, getString(R.string.processed));
        viewpager.setAdapter(adapter);
        adapter.startUpdate(viewpager);
        mPendingFragment = (MySearchCallback) adapter.instantiateItem(viewpager, 0);
        mProcessedFragment = (MySearchCallback) adapter.instantiateItem(viewpager, 1);
        adapter.finishUpdate(viewpager);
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

    /** The search was emptied (closed is true when the search view was closed). */
    protected abstract void onSearchCleared(MySearchCallback tab, boolean closed);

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
                    onSearchCleared(currentSearchCallback(), false);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(() -> {
            onSearchCleared(currentSearchCallback(), true);
            return false;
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
     * Lets a tab tell its host that the page at a position was selected, or, in the user summary,
     * hands the host a member count.
     */
    public interface OnFragmentSelected {
        void OnFragmentSelectedListener(int position);
    }

    /** The titled pages of a leave board's tabs; the HRMS leave board uses it too. */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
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
