/*
 * Hosts a two-tab pager and forwards the search box text to whichever tab is showing. Each tab
 * fragment hands itself in through one of the passVal overloads, which stores it in a field of the
 * matching interface type. On every text change the activity checks the pager's current page and
 * calls passData on that page's stored interface only. Pager position 0 is the driver fragment and
 * every other position is the coordinator fragment, both in the adapter and in the search
 * dispatch.
 */
package com.dordazo.transportation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.transportation.Fragment.CoordinatorFragment;
import com.dordazo.transportation.Fragment.TransportationDriverFragment;

/**
 * The transport dashboard's drivers card: two tabs, drivers and coordinators, each listing the
 * institute's people with a call action. The search text is passed to the tab shown, whose
 * fragment registered its search interface through passVal.
 */
public class CoordinatorAndDriverActivity extends ParentAppCompatActivity {

    /**
     * Set by passVal; stays null until the driver fragment registers, so every call through it is
     * null-checked.
     */
    private DriverSearchInterface driverSearchInterface;
    /**
     * Same as the driver field, for the coordinator tab; also null until registered.
     */
    private CoordinatorSearchInterface coordinatorSearchInterface;
    /**
     * Kept as a field because the text watcher reads its current page on each keystroke.
     */
    private ViewPager viewPagerDriver;

    /**
     * Search callback for the driver tab; receives the full current search text, not just the
     * typed change.
     */
    public interface DriverSearchInterface {
        void passData(String data);
    }

    /**
     * A separate interface with the same shape, so passVal can pick the field by the argument's
     * static type.
     */
    public interface CoordinatorSearchInterface {
        void passData(String data);
    }

    /**
     * Overload chosen at compile time; a fragment implementing this interface lands in the driver
     * slot and replaces any earlier one.
     */
    public void passVal(DriverSearchInterface driverSearchInterface) {
        this.driverSearchInterface = driverSearchInterface;
    }

    /**
     * Coordinator counterpart of the overload above; the last registration wins.
     */
    public void passVal(CoordinatorSearchInterface coordinatorSearchInterface) {
        this.coordinatorSearchInterface = coordinatorSearchInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coordinator_and_driver);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.driverDetails));

        TabLayout tabLayoutDriver = findViewById(R.id.tabLayoutDriver);
        viewPagerDriver = findViewById(R.id.viewPagerDriver);
        EditText etSearchDriver = findViewById(R.id.etSearchDriver);

        // The adapter must be set before setupWithViewPager, since the tabs are built from the
        // adapter's count and page titles.
        viewPagerDriver.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        tabLayoutDriver.setupWithViewPager(viewPagerDriver);

        // Fires on every edit, including deletions, so clearing the box sends an empty string to
        // the visible tab.
        etSearchDriver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = s.toString();
                // Only the tab shown gets the query; switching tabs afterwards does not resend the
                // text to the newly shown tab.
                if (viewPagerDriver.getCurrentItem() == 0) {
                    if (driverSearchInterface != null) {
                        driverSearchInterface.passData(query);
                    }
                } else if (coordinatorSearchInterface != null) {
                    coordinatorSearchInterface.passData(query);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        ViewPagerAdapter(FragmentManager manager) {
            // With this behaviour only the page on screen is moved to the resumed state; the
            // off-screen page stays started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A new fragment is created whenever the pager asks for one; the fragment then
            // registers itself through passVal.
            return position == 0 ? new TransportationDriverFragment() : new CoordinatorFragment();
        }

        @Override
        public int getCount() {
            // Two pages; both ternaries in this adapter assume this count, so adding a page needs
            // them changed.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.drivers : R.string.coordinator_list);
        }
    }
}
