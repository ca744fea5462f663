package com.dordazo.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import com.dordazo.R;

import com.dordazo.classroom.materialstore.FragmentHelperActivity;
import com.dordazo.guestModule.GuestUserMaterialStoreActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import stubserver.Json;

/** Jobs 21, 39-44 of the maps: a class's material stores and their materials. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void guestBrowsesAClassStoreAndItsMaterials() {
        TestsDriver.server = AppDriver.startServer();
        JsonObject guest = TestsDriver.server.store().find("users", "institute_user_id", "103").deepCopy();
        guest.addProperty("institute_user_id", "106");
        guest.addProperty("user_id", "7");
        guest.addProperty("mobile", "9000000007");
        guest.addProperty("role_id", "5");
        TestsDriver.server.store().table("users").add(guest);
        Activity home = host.StartApp.signIn("9000000007", "student123");
        // Nothing in the app starts this screen; it is opened as its extras say.
        Activity stores = AppDriver.launch(new Intent(home, GuestUserMaterialStoreActivity.class)
                .putExtra("data", "forGuestUser").putExtra("guestId", "61"));
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(stores, "Std 5 Notes")));
        AppDriver.tapText(stores, "Std 5 Notes");
        FragmentHelperActivity materials = AppDriver.followTo(FragmentHelperActivity.class, 10000);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(materials, "Timetable")));

        // Not a member of the class: no download.
        AppDriver.tapText(materials, "Timetable");
        assertEquals(materials.getString(R.string.please_join_class_download_material), ShadowToast.getTextOfLatestToast());

        // Rating it: the material keeps the average.
        View row = AppDriver.find(materials.getWindow().getDecorView(), "Timetable");
        while (row.findViewById(R.id.raw_material_list_ratingBar) == null) row = (View) row.getParent();
        row.findViewById(R.id.raw_material_list_ratingBar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((RatingBar) TestsDriver.dialogView(R.id.popup_give_rating_ratingBar)).setRating(4);
        TestsDriver.dialogView(R.id.popup_give_rating_btn_submit).performClick();
        assertTrue(TestsDriver.waitFor(() -> "Thanks for your rating.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("4.0", Json.str(TestsDriver.server.store().find("materials", "id", "511"), "Rating"));
    }
}
