/*
 * Robolectric tests of FlashPushService. A flash_sms push starts it, and it posts notification 102
 * with two actions and opens PushMessageScreen. DISMISS and READ_MESSAGE intents, fed back through
 * the same ServiceController, then close or reopen the message. Both tests build the start intent
 * with flashPush().
 */
package com.dordazo.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dordazo.R;
import com.dordazo.activity.PushMessageScreen;
import com.dordazo.services.FlashPushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import host.AppDriver;
import host.StartApp;

/** A flash message rings, shows its notification and opens its screen until closed. */
@RunWith(RobolectricTestRunner.class)
public class FlashMessageTest {

    /**
     * Application context, used to build intents and reach the NotificationManager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceCanPlayTheTone() {
        // Gives every media source a 500 ms duration and no preparation delay, so the service's
        // tone can be prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** The service intent that the push service starts for a push of sub type flash_sms. */
    private Intent flashPush() {
        Intent start = new Intent(app, FlashPushService.class);
        start.setAction(FlashPushService.START);
        start.putExtra("notification_type", "announcement");
        // The message holds HTML tags; the screen is expected to show "Rain holiday tomorrow", so
        // it renders the markup rather than showing the tags.
        start.putExtra("Flash_Data", "{\"sub_type\":\"flash_sms\",\"title\":\"School closed\",\"message\":\"Rain holiday <b>tomorrow</b>\"}");
        return start;
    }

    @Test
    public void aFlashMessageOpensItsScreenAndCloseStopsIt() {
        AppDriver.startServer();
        StartApp.signIn("9000000003", "student123");
        // A push of sub type flash_sms starts the flash service with its data.
        Intent start = flashPush();
        // Keeping the ServiceController lets later intents reach this same service instance, which
        // owns notification 102.
        ServiceController<FlashPushService> service = Robolectric.buildService(FlashPushService.class, start).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(102);
        assertEquals("School closed", shadowOf(shown).getContentTitle().toString());
        // Index 1 of these two actions is the Read Message action used in the next test.
        assertEquals(2, shown.actions.length);

        // Waits up to 5000 ms for the service to open the message screen.
        PushMessageScreen screen = AppDriver.followTo(PushMessageScreen.class, 5000);
        assertTrue(AppDriver.visibleTexts(screen).containsAll(java.util.Arrays.asList("School closed", "Rain holiday tomorrow")));

        AppDriver.click(screen, R.id.btnClose);
        // The close button does not stop the service itself; it sends a DISMISS start that the
        // test passes on.
        Intent dismiss = PushDriver.nextStartedService(FlashPushService.class);
        assertEquals(FlashPushService.DISMISS, dismiss.getAction());
        // Delivered as start id 2 to the running instance, so it can cancel its notification and
        // stop itself.
        service.withIntent(dismiss).startCommand(0, 2);
        assertNull(shadowOf(nm).getNotification(102));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theNotificationsReadButtonReopensTheMessage() throws Exception {
        AppDriver.startServer();
        StartApp.signIn("9000000004", "parent123");
        ServiceController<FlashPushService> service = Robolectric.buildService(FlashPushService.class, flashPush()).create().startCommand(0, 1);
        // Finishes the first screen so the next followTo has to find the one reopened by Read
        // Message.
        AppDriver.followTo(PushMessageScreen.class, 5000).finish();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // "Read Message" goes through NotificationReceiver back to the service, which opens the screen.
        shadowOf(nm).getNotification(102).actions[1].actionIntent.send();
        // Runs the main looper so the broadcast reaches NotificationReceiver and it starts the
        // service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent read = PushDriver.nextStartedService(FlashPushService.class);
        assertNotNull(read);
        assertEquals(FlashPushService.READ_MESSAGE, read.getAction());
        // Passes the read intent to the running service as start id 2.
        service.withIntent(read).startCommand(0, 2);
        PushMessageScreen again = AppDriver.followTo(PushMessageScreen.class, 5000);
        assertTrue(AppDriver.visibleTexts(again).contains("School closed"));
        // Reading the message also cancels notification 102.
        assertNull(shadowOf(nm).getNotification(102));
    }
}
