/*
 * Pushes the bundled firmware image from the PushFirmware screen to a controller connected by
 * StandInSetup.connected() and checks both outcomes. In the first test the controller accepts and
 * ends up with exactly the bytes of firmware_bbq; in the second a wrong password makes it refuse.
 * Each loop idles the main looper between sleeps so the background push can post its progress and
 * its end, and both tests require pauseCommunication to be cleared afterwards.
 */
package com.peldavia.bbq.activities.pushfirmware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.networking.ControllerConnection;

import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushFirmwareTest {
    @Rule
    public final StandInSetup standIn = StandInSetup.connected();

    // "New firmware" pushes res/raw/firmware_bbq.bin in chunks; the controller ends up with the
    // whole file and the progress dialog reaches 100%.
    @Test
    public void newFirmwareArrivesWhole() throws Exception {
        PushFirmware screen = Robolectric.buildActivity(PushFirmware.class).setup().get();
        screen.findViewById(R.id.newfirmware).performClick();
        // Up to 500 rounds of 20 ms, about 10 seconds, idling the main looper so the push task's
        // posted steps run; the loop ends once getFirmware returns non-null.
        for (int i = 0; i < 500 && standIn.getFirmware() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        byte[] file = IOUtils.toByteArray(screen.getResources().openRawResource(R.raw.firmware_bbq));
        assertArrayEquals(file, standIn.getFirmware());
        // One more idle, so the last progress update reaches the dialog before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("100%", ((TextView) progress.findViewById(R.id.progressbarText)).getText().toString());
        // the task's wait for the controller to install (SystemClock.sleep) passes on Robolectric's
        // clock, so the dialog closes and communication resumes without the 70 s
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(progress.isShowing());
        assertFalse(ControllerConnection.getInstance().pauseCommunication.get());
    }

    // The controller refuses the chunks: the dialog closes short of 100% and the user is told.
    @Test
    public void aRefusedPushSaysSo() throws Exception {
        // Set on the connected controller before the screen is built, so the push carries this
        // password and the controller refuses it.
        ControllerConnection.getInstance().getController().setPassword("9999999999");
        PushFirmware screen = Robolectric.buildActivity(PushFirmware.class).setup().get();
        screen.findViewById(R.id.newfirmware).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(progress.isShowing());
        assertNotEquals("100%", ((TextView) progress.findViewById(R.id.progressbarText)).getText().toString());
        assertEquals("Connection failed.", ShadowToast.getTextOfLatestToast());
        // Nothing was stored: after a refused push getFirmware is still null.
        assertNull(standIn.getFirmware());
        assertFalse(ControllerConnection.getInstance().pauseCommunication.get());
    }
}
