/*
 * Drives AdjustmentScreen under Robolectric against the controller that StandInSetup.connected()
 * starts and keys before each test. The single test runs in order on one activity. It reads the
 * initial bar values and unlocks the bars. It writes one fan and one auger value and checks the
 * fan value on the controller. It then resets with confirmation and checks that the controller and
 * the bars hold the default values. Finally it sets a wrong password so the next write is refused.
 */
package com.peldavia.bbq.activities.adjust;

import static com.peldavia.bbq.StandInSetup.held;
import static com.peldavia.bbq.StandInSetup.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.networking.ControllerConnection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The adjustment screen against the controller stand-in: bars read, one written, reset to defaults. */
@RunWith(RobolectricTestRunner.class)
public class AdjustmentScreenTest {
    @Rule
    public final StandInSetup standIn = StandInSetup.connected();

    @Test
    public void aBarIsWrittenAndResetWritesTheDefaults() throws Exception {
        // setup() takes the activity through create, start and resume, which starts its reads.
        AdjustmentScreen activity = Robolectric.buildActivity(AdjustmentScreen.class).setup().get();
        SeekBar fan1 = activity.findViewById(R.id.seekfan1);
        SeekBar auger1 = activity.findViewById(R.id.seekauger1);
        TextView fanText1 = activity.findViewById(R.id.fanText1);
        TextView augerText1 = activity.findViewById(R.id.augerText1);
        // waitFor idles the main looper, so results from the screen's background work can reach
        // the labels.
        waitFor(() -> fanText1.getText().toString().equals("Fan (40%)"));
        assertEquals(40, fan1.getProgress());
        assertEquals(250, auger1.getProgress()); // hundredths of the controller's 2.5 %
        assertEquals("Pellets (2.5%)", augerText1.getText().toString());

        // locked until the lock is tapped
        assertFalse(fan1.isEnabled());
        activity.findViewById(R.id.lock).performClick();
        assertTrue(fan1.isEnabled());

        fan1.setProgress(65);
        // setProgress from code does not end a touch, so the test calls the handler that saves the
        // value.
        activity.onStopTrackingTouch(fan1);
        waitFor(() -> fanText1.getText().toString().equals("Fan (65%)"));
        // The value is read back from the controller, so this checks that the write arrived and
        // not just the label.
        assertEquals("65", held("fan.speed_10"));
        auger1.setProgress(375);
        activity.onStopTrackingTouch(auger1);
        // For example, a progress of 375 hundredths shows as 3.75.
        waitFor(() -> augerText1.getText().toString().equals("Pellets (3.75%)"));

        activity.findViewById(R.id.reset).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // This clicks OK on the confirmation dialog, which starts the reset.
        confirm.findViewById(R.id.btDialogueWizardOk).performClick();
        // Both labels must show their new values, because they can update at different moments.
        waitFor(() -> augerText1.getText().toString().equals("Pellets (20%)")
                && fanText1.getText().toString().equals("Fan (40%)"));
        assertEquals("55", held("fan.speed_50"));
        assertEquals("80", held("fan.speed_100"));
        assertEquals("25", held("auger.auger_50"));
        assertEquals("35", held("auger.auger_100"));
        // A progress of 2000 hundredths matches the "20%" label.
        assertEquals(2000, auger1.getProgress());

        // a write that the controller refuses says so
        ControllerConnection.getInstance().getController().setPassword("9999999999");
        // Only the app's copy of the password changed, while the controller still expects
        // PASSWORD, so this write is refused.
        fan1.setProgress(70);
        activity.onStopTrackingTouch(fan1);
        waitFor(() -> "Could not save the setting.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
