package com.dordazo.hostel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dordazo.R;
import com.dordazo.hostel.activity.HostelModuleMainActivity;
import com.dordazo.hostel.roomDatabase.databaseManager.RoomHostelDatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The hostel dashboard, its hostel choice and the tiles the staff rights allow. */
@RunWith(RobolectricTestRunner.class)
public class HostelDashboardTest {

    @Test
    public void staffChoosesAHostelAndSeesTheTilesOfTheirRights() {
        HostelModuleMainActivity main = HostelDriver.openHostelDashboard();
        HostelDriver.chooseHostel(main, "Shanti Boys Hostel");
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.rows(main, R.id.rvHostelModuleMenu) == 5));
        assertTrue(HostelDriver.shows(main, "Shanti Boys Hostel"));
        // The residents are kept on the device for the offline in/out scanner.
        assertTrue(HostelDriver.waitFor(() -> RoomHostelDatabaseManager.getInstance().getHostelUserData().size() == 2));
        assertEquals("Ravi Resident", RoomHostelDatabaseManager.getInstance().ifUserExist("901", "STU105").get(0).getUser_name());

        // The other hostel grants only attendance and the directory.
        main.findViewById(R.id.cardViewSelectedHostel).performClick();
        HostelDriver.chooseHostel(main, "Kaveri Girls Hostel");
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.rows(main, R.id.rvHostelModuleMenu) == 2));
        assertTrue(HostelDriver.shows(main, "Take Attendance"));
        assertFalse(HostelDriver.shows(main, "In / Out"));
        assertTrue(HostelDriver.waitFor(() -> RoomHostelDatabaseManager.getInstance().getHostelUserData().isEmpty()));
    }
}
