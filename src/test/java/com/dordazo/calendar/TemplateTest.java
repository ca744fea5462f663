/*
 * Robolectric tests that drive the calendar's event form through its template screens against the
 * stub server's store. One test creates a template from the listing and checks that the store kept
 * its description. It then passes results back by hand, narrows the listing by search and picks
 * the template, so the event form's title and description are filled from it. The other test seeds
 * a template straight into the store and deletes it through the row's popup menu and confirmation
 * dialog. It then checks that both the store table and the list adapter end up empty.
 */
package com.dordazo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.Event.AddEvent;
import com.dordazo.calenderModule.templetModule.AddEditTemplateActivity;
import com.dordazo.calenderModule.templetModule.TemplateListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import stubserver.Json;

/** The admin adds a message template, fills a new item from it, deletes one. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {

    /**
     * Robolectric does not deliver an activity result by itself. This matches the callee's
     * starting intent against the caller's pending startActivityForResult request and hands over
     * the callee's result code and data. It then runs the driver's idle step, so the caller's
     * handling has run before the next assertion. The callee must already have set its result, as
     * after saving or picking.
     */
    private static void returnResult(Activity caller, Activity callee) {
        ShadowActivity s = shadowOf(callee);
        shadowOf(caller).receiveResult(callee.getIntent(), s.getResultCode(), s.getResultIntent());
        CalendarDriver.idle();
    }

    @Test
    public void adminAddsATemplateAndFillsAnEventFromIt() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_create_event, AddEvent.class);
        AppDriver.click(form, R.id.txtChooseTemplate);
        TemplateListingActivity list = AppDriver.followTo(TemplateListingActivity.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> list.findViewById(R.id.floatingCreateTemplate).isShown()));
        // The create button shows its icon.
        assertTrue(((android.widget.ImageView) list.findViewById(R.id.floatingCreateTemplate)).getDrawable() != null);
        AppDriver.tap(list.findViewById(R.id.floatingCreateTemplate), "the create icon");
        AddEditTemplateActivity add = AppDriver.followTo(AddEditTemplateActivity.class, 10000);
        AppDriver.type(add, R.id.etAddEventTitle, "Parents meeting");
        AppDriver.type(add, R.id.etAddEventDescription, "Meet the class teacher on Saturday.");
        AppDriver.click(add, R.id.btnAddTemplate);
        // Saving finishes the add screen. The store check that follows looks the template up by
        // title, so it reads what the app posted.
        assertTrue(CalendarDriver.waitFor(add::isFinishing));
        assertEquals("Meet the class teacher on Saturday.",
                Json.str(CalendarDriver.server.store().find("calendar_templates", "title", "Parents meeting"), "description"));

        // The listing started the add screen for a result, so that result is passed back before
        // the listing is expected to show the new title.
        returnResult(list, add);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(list, "Parents meeting")));
        // The header's search icon opens the search box, which narrows the list.
        AppDriver.tap(list.findViewById(R.id.imgSearch), "the search icon");
        // Lower-case "parents" is typed while the row reads "Parents meeting", so the row staying
        // visible means the search matches across case.
        AppDriver.type(list, R.id.etTempletSearch, "parents");
        assertTrue(CalendarDriver.waitFor(() -> list.findViewById(R.id.etTempletSearch).isShown() && CalendarDriver.shows(list, "Parents meeting")));
        AppDriver.tapText(list, "Parents meeting");
        // Picking a row ends the listing with a result. The form opened the listing, and handing
        // that result to it is what the two field assertions below depend on.
        returnResult(form, list);
        assertEquals("Parents meeting", ((TextView) form.findViewById(R.id.etAddEventTitle)).getText().toString());
        assertEquals("Meet the class teacher on Saturday.", ((TextView) form.findViewById(R.id.etAddEventDescription)).getText().toString());
    }

    @Test
    public void adminDeletesATemplate() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        // The template is added to the store after sign-in but before the listing opens, so the
        // listing's first load can return it.
        CalendarDriver.server.store().add("calendar_templates", Json.obj("institute_id", "1", "user_id", "1",
                "title", "Fee reminder", "description", "Fees are due on the 10th."));
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_create_event, AddEvent.class);
        AppDriver.click(form, R.id.txtChooseTemplate);
        TemplateListingActivity list = AppDriver.followTo(TemplateListingActivity.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(list, "Fee reminder")));
        AppDriver.click(list, R.id.imgMore);
        // The row's more icon opens a PopupWindow, not a dialog, so it is reached through the
        // application shadow's latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tvElementDiscussionListDelete).performClick();
        // Idling lets the confirmation dialog opened by the delete entry exist before ShadowDialog
        // is asked for it.
        CalendarDriver.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store is checked first. The adapter is only read after the server holds no
        // templates, so the refetched list has nothing to show.
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.server.store().table("calendar_templates").size() == 0));
        // The list is emptied and asked again; the server has nothing left to show.
        RecyclerView rows = list.findViewById(R.id.recylerView);
        // The seeded template was the only row, so an item count of zero means the deleted row is
        // gone from the screen as well.
        assertTrue(CalendarDriver.waitFor(() -> rows.getAdapter().getItemCount() == 0));
    }
}
