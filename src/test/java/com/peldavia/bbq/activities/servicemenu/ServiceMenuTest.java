/*
 * Exercises the service menu against a controller connected by StandInSetup.connected(), with the
 * status polled in @Before before each menu is built. Rows start disabled; tapping the lock and
 * then a group header enables the rows, and a row's edit dialog shows a min/max, keeps Save
 * disabled for values outside it, and on save writes to the controller or, for the screen-lock
 * timer, to shared preferences. The helpers read the latest AlertDialog Robolectric recorded.
 */
package com.peldavia.bbq.activities.servicemenu;

import static com.peldavia.bbq.StandInSetup.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.activities.manual.Manual_Activity;
import com.peldavia.bbq.activities.pushfirmware.PushFirmware;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.networking.ControllerConnection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The service menu against the controller stand-in, connected as Home leaves it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceMenuTest {
    @Rule
    public final StandInSetup standIn = StandInSetup.connected();
    /**
     * The ControllerConnection singleton the menu also uses, so reads here see what the menu
     * wrote.
     */
    private final ControllerConnection connection = ControllerConnection.getInstance();
    private ServiceMenu menu;

    @Before
    public void open() throws Exception {
        // Polled before the menu is built, so its rows draw values already read from the
        // controller.
        connection.requestF11Identified();
        menu = Robolectric.buildActivity(ServiceMenu.class).setup().get();
    }

    /**
     * Returns the most recently shown AlertDialog, or null before any; each call looks it up
     * again, so a newly opened dialog is picked up.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Types into the open edit dialog; true when Save is enabled (the value is within min/max). */
    private static boolean type(String value) {
        ((EditText) dialog().findViewById(R.id.editTExt)).setText(value);
        // Text listeners run during setText, so the enabled state read here already reflects the
        // value just typed.
        return dialog().findViewById(R.id.btDialogueSplashTry).isEnabled();
    }

    // Rows are locked until the lock is tapped; a row's dialog shows the controller's min/max
    // (function 3), refuses a value outside it, and saves one inside to the controller.
    @Test
    public void valueOutsideMinMaxIsRefusedAndOneInsideIsSet() throws Exception {
        assertFalse(menu.findViewById(R.id.augerlevel2Touch).isEnabled());
        menu.findViewById(R.id.lock).performClick();
        // The lock alone leaves the rows disabled; tapping augerTouch after it enables them, as
        // the assertion below checks.
        menu.findViewById(R.id.augerTouch).performClick();
        TextView row = menu.findViewById(R.id.augerlevel2Value);
        assertTrue(menu.findViewById(R.id.augerlevel2Touch).isEnabled());
        assertEquals("90", row.getText().toString());

        menu.findViewById(R.id.augerlevel2Touch).performClick();
        await(() -> dialog() != null && dialog().isShowing());
        assertEquals("min: 50, max: 120", ((TextView) dialog().findViewById(R.id.minmax)).getText().toString());
        assertEquals("90", ((EditText) dialog().findViewById(R.id.editTExt)).getText().toString());

        // 130 is above the max of 120, and an empty field holds no number; both leave Save
        // disabled.
        assertFalse(type("130"));
        assertTrue(dialog().findViewById(R.id.errorText).isShown());
        assertFalse(type(""));
        assertTrue(type("100"));
        dialog().findViewById(R.id.btDialogueSplashTry).performClick();
        await(() -> !dialog().isShowing());
        // Read back from the controller under general.shaft_alarm, which shows the row writes that
        // key.
        assertEquals("100", connection.requestRead("general.shaft_alarm").get("shaft_alarm"));
        assertEquals("100", row.getText().toString());
    }

    // The screen-lock timer has a fixed local range (5..300) and is kept on the phone.
    @Test
    public void screenLockTimerIsKeptLocally() {
        menu.findViewById(R.id.lock).performClick();
        menu.findViewById(R.id.augerTouch).performClick();
        menu.findViewById(R.id.somkelevel3Touch).performClick();
        assertEquals("min: 5, max: 300", ((TextView) dialog().findViewById(R.id.minmax)).getText().toString());
        // 4 is one below the local minimum of 5.
        assertFalse(type("4"));
        assertTrue(type("60"));
        dialog().findViewById(R.id.btDialogueSplashTry).performClick();
        assertEquals(60, MyApplication.getSharedPreferences().getTimer());
        assertEquals("60", ((TextView) menu.findViewById(R.id.somkelevel3Value)).getText().toString());

        // a fraction is kept in whole seconds
        menu.findViewById(R.id.somkelevel3Touch).performClick();
        // 12.5 lies within 5..300, so Save is enabled; the timer then reads 12, a whole number of
        // seconds.
        assertTrue(type("12.5"));
        dialog().findViewById(R.id.btDialogueSplashTry).performClick();
        assertEquals(12, MyApplication.getSharedPreferences().getTimer());
    }

    // Opened before any status came in, the rows still open their dialogs.
    @Test
    public void rowsOpenWithoutStatusData() throws Exception {
        // Clears the status data, so the fresh menu is built as if none had arrived; its row
        // dialogs must still open and show a range.
        connection.setFrontdata(null);
        ServiceMenu fresh = Robolectric.buildActivity(ServiceMenu.class).setup().get();
        fresh.findViewById(R.id.lock).performClick();
        fresh.findViewById(R.id.augerTouch).performClick();
        fresh.findViewById(R.id.augerlevel1Touch).performClick();
        await(() -> dialog() != null && dialog().isShowing());
        assertEquals("min: 0, max: 60", ((TextView) dialog().findViewById(R.id.minmax)).getText().toString());
    }

    // The manual and push-firmware rows open their screens in place of the menu.
    @Test
    public void rowsOpenManualModeAndPushFirmware() {
        menu.findViewById(R.id.lock).performClick();
        menu.findViewById(R.id.open_manual_modeTouch).performClick();
        assertEquals(Manual_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Opening manual mode finishes the menu, so a fresh one is built for the push-firmware
        // row.
        assertTrue(menu.isFinishing());
        ServiceMenu again = Robolectric.buildActivity(ServiceMenu.class).setup().get();
        again.findViewById(R.id.push_firmwareTouch).performClick();
        assertEquals(PushFirmware.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
