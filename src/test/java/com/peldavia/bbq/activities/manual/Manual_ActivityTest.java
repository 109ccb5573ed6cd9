package com.peldavia.bbq.activities.manual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.models.Controller;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.stubs.ControllerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Manual mode against the controller stand-in: outputs as a bit mask, sensor rows, off on leaving. */
@RunWith(RobolectricTestRunner.class)
public class Manual_ActivityTest {
    private ControllerStandIn standIn;
    private final ControllerConnection connection = ControllerConnection.getInstance();

    @Before
    public void connect() throws Exception {
        System.setProperty("bbq.controller.host", "127.0.0.1");
        standIn = new ControllerStandIn("12345", "0123456789");
        standIn.start();
        Controller controller = new Controller("12345", Controller.CONTROLLER_DEFAULT_IP);
        controller.setPassword("0123456789");
        connection.setController(controller);
        assertEquals(ControllerConnection.RESULT_SUCCESS, connection.exchangeKeys(true));
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    private String held(String key) throws Exception {
        return connection.requestRead("manual." + key).get(key);
    }

    /** Idles the main looper until the condition holds (background tasks post back to it). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void outputsToggleTheirBitsSensorsShowAndLeavingTurnsManualModeOff() throws Exception {
        ActivityController<Manual_Activity> screen = Robolectric.buildActivity(Manual_Activity.class).setup();
        Manual_Activity activity = screen.get();
        waitFor(() -> held("manual_mode").equals("1"));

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
