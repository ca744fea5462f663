/*
 * Checks that the offline data screen shows the stored rights sync time and that refresh replaces
 * it with the current time. The old sync time is written after sign-in but before the screen
 * opens, so the screen reads it when it starts. After the refresh tap, both the label and the
 * stored preference must change.
 */
package com.dordazo.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.activityViews.OfflineCacheManageActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import host.AppDriver;

/** The offline data screen shows when the rights were synced and refreshes them. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCacheTest {

    @Test
    public void refreshFetchesTheRightsAgainAndShowsTheNewSyncTime() {
        BindingDriver.freshServer();
        DashboardActivity home = BindingDriver.signIn("9000000001", "admin123");
        // The rights were last synced long ago.
        new SharedPreferenceManager().setPrefRightsLastSyncDate("86400000");
        BindingDriver.tapDrawer(home, "Offline data");
        OfflineCacheManageActivity screen = AppDriver.followTo(OfflineCacheManageActivity.class, 5000);
        TextView label = screen.findViewById(R.id.tvLastSyncRefreshData);
        // The label text is also passed as the assertion message, so a failure shows what the
        // screen printed.
        assertTrue(String.valueOf(label.getText()), String.valueOf(label.getText()).startsWith("Last sync at 0"));

        AppDriver.click(screen, R.id.ivRefresh);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The current year between a slash and a space appears only once the refresh has written a
        // new date, so this waits up to 10 s for it.
        assertTrue(AppDriver.idleUntil(() -> String.valueOf(label.getText()).contains("/" + year + " "), 10000));
        // The preference changes as well, so the new sync time is kept, not just shown.
        assertFalse(new SharedPreferenceManager().getPrefRightsLastSyncDate().equals("86400000"));
    }
}
