/*
 * Hosts the watchlist as a ViewPager of tabs from ClassWatchlistTabsAdapter, with a PagerTabStrip
 * for titles. The intent's "from" extra picks the first page, and Up behaves like Back.
 */
package com.dordazo.classroom;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityAdapter.ClassWatchlistTabsAdapter;
import com.dordazo.classroom.utill.CommonUtil;

public class WatchlistActivity extends ParentAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watchlist);

        CommonUtil.eventCall("Watchlist page");

        final ViewPager viewPager = findViewById(R.id.pager);

        FragmentManager manager = getSupportFragmentManager();
        ClassWatchlistTabsAdapter adapter = new ClassWatchlistTabsAdapter(this, manager);
        viewPager.setAdapter(adapter);

        final PagerTabStrip pagerTabStrip = findViewById(R.id.pagerTab);
        ViewPager.LayoutParams pagerTabStripp = (ViewPager.LayoutParams) pagerTabStrip.getLayoutParams();
        // Marking the strip as decor makes the ViewPager lay it out as a header instead of
        // treating it as a page.
        pagerTabStripp.isDecor = true;
        // Keeps up to four pages on each side of the current one alive, so switching tabs doesn't
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(4);

        String from = "";
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
        try {
            // A missing "from" extra leaves from null; this call then throws, and the catch
            // selects page 0.
            if (!from.equalsIgnoreCase("")) {
                if (from.equalsIgnoreCase("collegekhojj")) {
                    viewPager.setCurrentItem(3);
                } else if (from.equalsIgnoreCase("dashboard")) {
                    // The page index comes from the "page" extra, defaulting to 0.
                    viewPager.setCurrentItem(getIntent().getIntExtra("page", 0));
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        } catch (Exception e) {
            viewPager.setCurrentItem(0);
        }
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setTitle(R.string.my_watchlist);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar carries only the Up button.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
