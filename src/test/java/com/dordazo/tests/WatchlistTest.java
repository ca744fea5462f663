package com.dordazo.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.dordazo.R;
import com.dordazo.classroom.WatchlistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import stubserver.Json;

/** Job 48 of the classroom map: the materials a user watches, in the drawer's watchlist. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {

    @Test
    public void studentSeesTheMaterialsTheyWatch() {
        Activity home = TestsDriver.signIn("9000000003", "student123");
        TestsDriver.server.store().add("material_watchlist", Json.obj("mat_id", "512", "user_id", "3"));
        TestsDriver.server.store().add("material_watchlist", Json.obj("mat_id", "511", "user_id", "1"));
        TestsDriver.drawer(home, "My watchlist");
        WatchlistActivity watchlist = AppDriver.followTo(WatchlistActivity.class, 10000);
        // The second tab holds the materials.
        ((ViewPager) watchlist.findViewById(R.id.pager)).setCurrentItem(1);
        GridView grid = watchlist.findViewById(R.id.fragment_watchlist_lv_watchlist);
        assertTrue(TestsDriver.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0));
        assertEquals(1, grid.getAdapter().getCount());
        assertNotNull(AppDriver.find(grid.getAdapter().getView(0, null, grid), "Exam rules"));
    }
}
