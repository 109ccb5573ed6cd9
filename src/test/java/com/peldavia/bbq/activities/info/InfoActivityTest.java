/*
 * Checks that the info screen builds its text from the app version and the controller registered
 * on ControllerConnection, then finishes when its close button is clicked; the controller is set
 * and polled before the activity is built, so its data is already there when the screen draws.
 */
package com.peldavia.bbq.activities.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.models.Controller;
import com.peldavia.bbq.networking.ControllerConnection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    @Rule
    public final StandInSetup standIn = new StandInSetup();

    // With a controller connected and polled, the screen shows the app's version and the
    // controller's serial and version; OK closes it.
    @Test
    public void showsTheControllersSerialAndVersion() throws Exception {
        ControllerConnection.getInstance().setController(new Controller("12345", Controller.CONTROLLER_DEFAULT_IP));
        // Polled before the activity is built, so the controller version the assertion expects has
        // already been read from the controller.
        ControllerConnection.getInstance().requestF11Identified();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        String text = ((TextView) info.findViewById(R.id.info)).getText().toString();
        assertEquals("App version: 3.05\nSerial number: 12345\nController version: v2.19", text);
        info.findViewById(R.id.close).performClick();
        assertTrue(info.isFinishing());
    }
}
