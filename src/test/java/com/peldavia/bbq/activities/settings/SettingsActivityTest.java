package com.peldavia.bbq.activities.settings;

import static com.peldavia.bbq.StandInSetup.await;
import static com.peldavia.bbq.StandInSetup.held;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.peldavia.bbq.R;
import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.activities.adjust.AdjustmentScreen;
import com.peldavia.bbq.activities.info.InfoActivity;
import com.peldavia.bbq.activities.prewizard.PreWizardActivity;
import com.peldavia.bbq.activities.servicemenu.ServiceMenu;
import com.peldavia.bbq.activities.splash.SplashLanguageActivity;
import com.peldavia.bbq.activities.timeTable.TimeTable;
import com.peldavia.bbq.networking.ControllerConnection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings against the controller stand-in, connected as Home leaves it (keys exchanged, one status poll). */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public final StandInSetup standIn = StandInSetup.connected();
    /**
     * A shortcut to the process-wide connection singleton, used both for the setup poll and to
     * re-read the status after the on/off tap.
     */
    private final ControllerConnection connection = ControllerConnection.getInstance();

    @Before
    public void pollTheStatus() throws Exception {
        // The returned status record is ignored here; only the poll itself matters.
        connection.requestF11Identified();
    }

    /**
     * Any exception from held becomes null, so a key that cannot be read yet makes the await
     * condition false instead of throwing out of the lambda.
     */
    private static String onController(String key) {
        try {
            return held(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a one-pointer event at horizontal x, vertically centred on the view, with metastate
     * 0, and dispatches it straight to the view. The event is recycled afterwards because
     * MotionEvent.obtain hands out pooled instances.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    // The slider shows the controller's value; two taps unlock it, and dragging it to the end sets
    // the key on the controller when the finger lifts.
    @Test
    public void unlockedSliderSetsItsKey() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView current = activity.findViewById(R.id.feedlowCurrentValue);
        assertEquals("5", current.getText().toString());

        activity.findViewById(R.id.feedLowLockLayout).performClick();
        activity.findViewById(R.id.feedLowGreyLayout).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feedLowLightGreyLayout).getVisibility());

        Slider slider = activity.findViewById(R.id.feedlowslider);
        // Down near the left edge, then move and lift at the full width, so the drag ends at the
        // slider's maximum, which this test expects to be 10.
        touch(slider, MotionEvent.ACTION_DOWN, 1);
        touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth());
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth());
        await(() -> "10".equals(onController("general.feed_low")));
        await(() -> "10".equals(current.getText().toString()));

        // its help dialog names the setting and its value
        activity.findViewById(R.id.feedlowIcon).performClick();
        // The latest dialog is the help dialog just opened by the icon click; it prints the value
        // as 10.0 while the label shows 10.
        TextView header = ShadowDialog.getLatestDialog().findViewById(R.id.shorttext);
        assertEquals("Pellet feed, min. power: 10.0", header.getText().toString());
    }

    // The reset tile opens the bottom sheet; its first option sends general.factory = 1.
    @Test
    public void factoryResetSendsGeneralFactory() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout1).performClick();
        await(() -> "1".equals(onController("general.factory")));
        // The sheet is still the latest dialog, so this checks that it dismissed itself after
        // sending.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    // The on/off button follows the status record's super_state: with the grill off a tap starts
    // it, and Settings closes.
    @Test
    public void statusButtonStartsTheGrill() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.status).performClick();
        // The tap closes Settings on its own; waiting for isFinishing means the start request has
        // been handled before the status is polled again.
        await(activity::isFinishing);
        // A fresh poll must now report super_state "1".
        assertEquals("1", connection.requestF11Identified().get("super_state"));
    }

    // Every tile opens its screen; the language tile marks that it came from Settings.
    @Test
    public void eachTileOpensItsScreen() {
        // Each row pairs a tile's view id with the activity class it must start; both infoOpen and
        // infoopen lead to InfoActivity.
        Object[][] tiles = {
                {R.id.infoOpen, InfoActivity.class}, {R.id.infoopen, InfoActivity.class},
                {R.id.advanceSettingOpen, ServiceMenu.class}, {R.id.adjustment, AdjustmentScreen.class},
                {R.id.timeTable, TimeTable.class}, {R.id.langopen, SplashLanguageActivity.class},
                {R.id.wizardopen, PreWizardActivity.class}};
        for (Object[] tile : tiles) {
            // A new activity for each tile, so getNextStartedActivity sees only the intent from
            // that tile's click.
            SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            activity.findViewById((Integer) tile[0]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
            if (tile[1] == SplashLanguageActivity.class) {
                // Only the language tile is checked for the "setting" extra; the splash tests
                // cover what that extra changes.
                assertTrue(next.getBooleanExtra("setting", false));
            }
        }
    }
}
