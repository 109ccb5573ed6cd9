package com.peldavia.bbq.activities.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.SeekBar;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** The adjustment screen against the controller stand-in: bars read, one written, reset to defaults. */
@RunWith(RobolectricTestRunner.class)
public class AdjustmentScreenTest {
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
        return connection.requestRead(key).get(key.substring(key.indexOf('.') + 1));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aBarIsWrittenAndResetWritesTheDefaults() throws Exception {
        AdjustmentScreen activity = Robolectric.buildActivity(AdjustmentScreen.class).setup().get();
        SeekBar fan1 = activity.findViewById(R.id.seekfan1);
        SeekBar auger1 = activity.findViewById(R.id.seekauger1);
        TextView fanText1 = activity.findViewById(R.id.fanText1);
        TextView augerText1 = activity.findViewById(R.id.augerText1);
        waitFor(() -> fanText1.getText().toString().equals("Fan (40%)"));
        assertEquals(40, fan1.getProgress());
        assertEquals(250, auger1.getProgress()); // hundredths of the controller's 2.5 %
        assertEquals("Pellets (2.5%)", augerText1.getText().toString());

        // locked until the lock is tapped
        assertFalse(fan1.isEnabled());
        activity.findViewById(R.id.lock).performClick();
        assertTrue(fan1.isEnabled());

        fan1.setProgress(65);
        activity.onStopTrackingTouch(fan1);
        waitFor(() -> fanText1.getText().toString().equals("Fan (65%)"));
        assertEquals("65", held("fan.speed_10"));
        auger1.setProgress(375);
        activity.onStopTrackingTouch(auger1);
        waitFor(() -> augerText1.getText().toString().equals("Pellets (3.75%)"));

        activity.findViewById(R.id.reset).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btDialogueWizardOk).performClick();
        waitFor(() -> augerText1.getText().toString().equals("Pellets (20%)")
                && fanText1.getText().toString().equals("Fan (40%)"));
        assertEquals("55", held("fan.speed_50"));
        assertEquals("80", held("fan.speed_100"));
        assertEquals("25", held("auger.auger_50"));
        assertEquals("35", held("auger.auger_100"));
        assertEquals(2000, auger1.getProgress());
    }
}
