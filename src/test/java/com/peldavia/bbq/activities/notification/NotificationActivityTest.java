/*
 * Runs HomeActivity with a saved relay-address controller while a MessageServerStandIn holds one
 * message for that serial, then follows the message through the posted notification, the Room row,
 * the badge, the notification screen, and a repeat fetch fired by the alarm. The server's URL is
 * passed in through a system property before each test, and the notification rows are cleared
 * because they outlive the application.
 */
package com.peldavia.bbq.activities.notification;

import static com.peldavia.bbq.StandInSetup.PASSWORD;
import static com.peldavia.bbq.StandInSetup.SERIAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.activities.home.HomeActivity;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.models.Controller;
import com.peldavia.bbq.room.AppDatabase;
import com.peldavia.bbq.room.notification.NotificationDao;
import com.peldavia.bbq.stubs.MessageServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.function.BooleanSupplier;

/** Home's message fetch against the message server stand-in, and the notification screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    @Rule
    public final StandInSetup controllerStandIn = new StandInSetup();
    private final MessageServerStandIn messageServer = new MessageServerStandIn();
    private ActivityController<HomeActivity> homeController;

    @Before
    public void startMessageServer() throws Exception {
        // start(0) returns the URL Home fetches messages from; it is set as a system property
        // before Home is built.
        System.setProperty("bbq.message.url", messageServer.start(0));
        // AppDatabase's static instance outlives Robolectric's per-test application, rows included
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).notificationDao().deleteAll();
    }

    @After
    public void stopMessageServer() {
        // Null when a test fails before Home is built; then only the message server is stopped.
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
        messageServer.stop();
    }

    /**
     * Polls for up to 15 seconds, idling the main looper each round so results posted by
     * background work get run; the final assert turns a timeout into a failure instead of a silent
     * return.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    // Home fetches the controller's message: one notification, one stored row, the badge; the bell
    // lists it and marks it read; the 5-second alarm fetches the same id again without a repeat.
    @Test
    public void aMessageIsNotifiedOnceStoredAndListed() throws Exception {
        messageServer.put(SERIAL, "Clean the fire pot");
        // Saved before Home is built, so Home starts with this serial, the one the message server
        // holds a message for.
        Controller controller = new Controller(SERIAL, Controller.getAppRelayAddress(SERIAL));
        controller.setPassword(PASSWORD);
        MyApplication.getSharedPreferences().saveLoginController(controller);

        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        NotificationManager manager = home.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);
        waitFor(() -> notifications.size() == 1);
        Notification posted = notifications.getAllNotifications().get(0);
        assertEquals("Clean the fire pot", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NotificationDao dao = AppDatabase.getInstance(home).notificationDao();
        assertEquals(1, dao.getserialNotification(SERIAL).size());
        TextView badge = home.findViewById(R.id.count_text);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        home.findViewById(R.id.notification).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Robolectric records the bell's intent without launching it, so the intent is built into
        // a Notification_Activity here.
        Notification_Activity screen = Robolectric.buildActivity(Notification_Activity.class, opened).setup().get();
        RecyclerView list = screen.findViewById(R.id.notificationlist);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Clean the fire pot",
                ((TextView) list.getChildAt(0).findViewById(R.id.textviewofnotification)).getText().toString());
        // Opening the list has marked the row read, so no unread rows remain.
        assertTrue(dao.loadAllnotread().isEmpty());
        screen.findViewById(R.id.ivCloseSetupWifi).performClick();
        assertTrue(screen.isFinishing());

        // Cleared so the later size check shows that the alarm's fetch posts no second
        // notification.
        manager.cancelAll();
        ShadowAlarmManager alarms = shadowOf(home.getSystemService(AlarmManager.class));
        // Fires the next scheduled alarm at once, running the repeat fetch without the five-second
        // wait.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        waitFor(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(0, notifications.size());
        // Still one row: the same message id is not stored twice.
        assertEquals(1, dao.getAll().size());
    }
}
