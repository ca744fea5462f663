/*
 * Robolectric tests of the dashboard a Guest-role user gets, against the stub server. setUp adds a
 * guest made from user 103's row, named "Gita Guest", and waits for the "About us" quick action.
 * Each test taps one dashboard entry: About us, Contact Us and Inquiry, the menu icon, Share app,
 * or the free materials card. It then checks the activity, link or chooser that the tap starts.
 * One test changes the rights and launches a second dashboard to show it still loads.
 */
package com.dordazo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;

/** A user without an institute role gets the guest dashboard. */
@RunWith(RobolectricTestRunner.class)
public class GuestDashboardTest {

    private DashboardActivity home;

    @Before
    public void setUp() {
        DashDriver.freshServer();
        JsonObject guest = DashDriver.server.store().find("users", "institute_user_id", "103").deepCopy();
        guest.addProperty("institute_user_id", "106");
        guest.addProperty("user_id", "7");
        guest.addProperty("name", "Gita Guest");
        guest.addProperty("mobile", "9000000007");
        guest.addProperty("role_id", "5");
        guest.addProperty("role_name", "Guest");
        DashDriver.server.store().table("users").add(guest);
        home = (DashboardActivity) host.StartApp.signIn("9000000007", "student123");
        // Waiting for "About us" is how setUp knows the guest layout, not another role's, has been
        // built.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home).contains("About us"), 10000);
    }

    @Test
    public void guestSeesTheGuestDashboardAndOpensAboutContactAndInquiry() {
        assertTrue(AppDriver.visibleTexts(home).toString(), AppDriver.visibleTexts(home).contains("Contact Us"));
        // Discards any earlier started intent so that the intents after the taps belong to these
        // taps.
        DashDriver.started();
        AppDriver.tapText(home, "About us");
        assertEquals("com.dordazo.activityViews.AboutUs", DashDriver.startedClass());
        AppDriver.tapText(home, "Contact Us");
        // startedClass reports the latest started activity, so each tap is checked right after it
        // is made.
        assertEquals("com.dordazo.activityViews.InstituteName", DashDriver.startedClass());
        // No browser here offers the custom-tab service: the form opens as a plain link.
        org.robolectric.Shadows.shadowOf(home.getApplication()).declareActionUnbindable(androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        AppDriver.tapText(home, "Inquiry");
        // The plain link arrives as the started intent's data URI.
        assertEquals("http://school.example/inquiry-form.php", DashDriver.started().getDataString());
    }

    /** The guest's dashboard has the menu icon that opens the drawer. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void guestOpensTheDrawerFromTheMenuIcon() {
        // the menu icon is the signed-in header's (a square), not a drawer entry's circle; the quick actions' words stay whole
        assertEquals(android.graphics.drawable.GradientDrawable.RECTANGLE, ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) home.findViewById(R.id.imgDashboardMenu)).getDrawable()).getShape());
        // Checked before the drawer opens, while the quick actions are on screen.
        DashDriver.assertNoWordBroken(home, "Contact Us");
        DashDriver.tapIcon(home.findViewById(R.id.imgDashboardMenu));
        assertTrue(DashDriver.drawerOpens(home));
    }

    /** Rights that set no icon colour (the rights' default) still give the guest dashboard. */
    @Test
    public void guestDashboardOpensWhenTheRightsSetNoIconColour() {
        // An empty string stands for no colour set in the rights' common section.
        DashDriver.server.store().object("rights").getAsJsonObject("common").addProperty("dashboard_icon_clr_section_a", "");
        // setUp's dashboard was built before this change, so a second dashboard is launched after
        // it.
        Activity again = AppDriver.launch(new Intent(home, DashboardActivity.class).putExtra("IsOfflineDataCalled", 1));
        // idleUntil returns whether the condition came true within 10000 ms, so it can be asserted
        // directly.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(again).contains("About us"), 10000));
    }

    @Test
    public void guestSharesTheAppWithTheInstituteCode() {
        DashDriver.started();
        AppDriver.tapText(home, "Share app");
        // The started intent is a chooser; the SEND intent it wraps is kept in EXTRA_INTENT.
        Intent send = DashDriver.started().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // GVS101 is the institute code in the store; the whole text is the failure message.
        assertTrue(text, text.contains("GVS101"));
    }

    @Test
    public void guestOpensTheFreeMaterials() {
        DashDriver.started();
        AppDriver.click(home, R.id.cardViewGuestDashboard);
        Intent materials = DashDriver.started();
        assertEquals("com.dordazo.classroom.materialstore.FragmentHelperActivity", materials.getComponent().getClassName());
        // Defaults to 0, so an intent without a "from" extra fails rather than passing.
        assertEquals(2, materials.getIntExtra("from", 0));
    }
}
