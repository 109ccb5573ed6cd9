/*
 * Drives the manual-mode screen against a controller connected by StandInSetup.connected() and
 * reads back, through StandInSetup.held, the values the controller keeps under "manual.". Opening
 * the screen must switch manual mode on, the output buttons toggle bits of output_std, a sensor
 * row draws the polled temperature, and pausing the screen finishes it and switches manual mode
 * off.
 */
package com.peldavia.bbq.activities.manual;

import static com.peldavia.bbq.StandInSetup.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.networking.ControllerConnection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Manual mode against the controller stand-in: outputs as a bit mask, sensor rows, off on leaving. */
@RunWith(RobolectricTestRunner.class)
public class Manual_ActivityTest {
    @Rule
    public final StandInSetup standIn = StandInSetup.connected();
    private final ControllerConnection connection = ControllerConnection.getInstance();

    /**
     * Adds the "manual." prefix, so the test names only the last part of each key.
     */
    private static String held(String key) throws Exception {
        return StandInSetup.held("manual." + key);
    }

    @Test
    public void outputsToggleTheirBitsSensorsShowAndLeavingTurnsManualModeOff() throws Exception {
        ActivityController<Manual_Activity> screen = Robolectric.buildActivity(Manual_Activity.class).setup();
        Manual_Activity activity = screen.get();
        waitFor(() -> held("manual_mode").equals("1"));

        // mode3 toggles the bit worth 4 and mode1 the bit worth 1: 0 becomes 4, then 4 | 1 = 5,
        // then mode3 again clears 4 and leaves 1.
        activity.findViewById(R.id.mode3).performClick();
        waitFor(() -> held("output_std").equals("4"));
        activity.findViewById(R.id.mode1).performClick();
        waitFor(() -> held("output_std").equals("5"));
        activity.findViewById(R.id.mode3).performClick();
        waitFor(() -> held("output_std").equals("1"));
        assertEquals("1", connection.requestF11Identified().get("output"));

        // the first sensor poll comes 100 ms after the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView shaft = activity.findViewById(R.id.manualTime13);
        waitFor(() -> shaft.getText().toString().equals("25 °C"));

        screen.pause();
        waitFor(activity::isFinishing);
        assertEquals("0", held("manual_mode"));
    }
}
