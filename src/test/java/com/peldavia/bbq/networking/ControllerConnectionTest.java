package com.peldavia.bbq.networking;

import static com.peldavia.bbq.StandInSetup.PASSWORD;
import static com.peldavia.bbq.StandInSetup.SERIAL;
import static com.peldavia.bbq.StandInSetup.useController;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.models.Controller;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.Random;

/** ControllerConnection as the screens use it, against the controller stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ControllerConnectionTest {
    @Rule
    public final StandInSetup standIn = new StandInSetup();
    private final ControllerConnection connection = ControllerConnection.getInstance();

    @Test
    public void keyExchangeThroughTheRelayThenASetIsReadBack() throws Exception {
        useController(Controller.getAppRelayAddress(SERIAL), PASSWORD);
        assertEquals(ControllerConnection.RESULT_SUCCESS, connection.exchangeKeys(true));
        assertTrue(connection.requestSet("bbq.fixed_temperature", "120.0"));
        assertEquals("120", connection.requestRead("bbq.fixed_temperature").get("fixed_temperature"));

        // after a restart the stored key is tried first and still accepted
        String storedKey = MyApplication.getSharedPreferences().getXTEAKey();
        XTEAHelper.setKey("");
        assertEquals(ControllerConnection.RESULT_SUCCESS, connection.exchangeKeys(true));
        assertEquals(storedKey, MyApplication.getSharedPreferences().getXTEAKey());
        assertTrue(connection.requestSet("smoke.active", "1"));
    }

    @Test
    public void keyExchangeWithAWrongPasswordFails() throws Exception {
        useController(Controller.CONTROLLER_DEFAULT_IP, "9999999999");
        assertEquals(ControllerConnection.RESULT_FAIL_PASSWORD, connection.exchangeKeys(true));
    }

    @Test
    public void discoveryFindsTheController() throws Exception {
        useController("255.255.255.255", PASSWORD);
        String[] found = connection.requestDiscovery();
        assertEquals("127.0.0.1", found[0]);
        assertEquals(SERIAL, found[1]);
    }

    @Test
    public void statusPollFollowsWhatWasSet() throws Exception {
        useController(Controller.CONTROLLER_DEFAULT_IP, PASSWORD);
        connection.exchangeKeys(true);
        assertTrue(connection.requestSet("bbq.fixed_temperature", "150.0"));
        assertTrue(connection.requestSet("misc.start", "1"));
        Map<String, String> status = connection.requestF11Identified();
        assertEquals("1", status.get("super_state"));
        assertEquals("150", status.get("bbq_temperature"));
        assertEquals("150", status.get("bbq.fixed_temperature"));

        assertTrue(connection.requestSet("misc.stop", "1"));
        assertEquals("0", connection.requestF11Identified().get("super_state"));
    }

    @Test
    public void minMaxPerKey() throws Exception {
        useController(Controller.CONTROLLER_DEFAULT_IP, PASSWORD);
        assertEquals("0,100,40", connection.requestMinMax("fan.speed_10").get("speed_10"));
        assertTrue(connection.requestMinMax("fan.no_such_key").isEmpty());
    }

    @Test
    public void firmwarePushArrivesWhole() throws Exception {
        useController(Controller.CONTROLLER_DEFAULT_IP, PASSWORD);
        connection.exchangeKeys(true);
        byte[] firmware = new byte[512 * 3 + 100];
        new Random(7).nextBytes(firmware);
        new PushAppTask(RuntimeEnvironment.getApplication(), 0, 0, null)
                .doInBackground(new ByteArrayInputStream(firmware));
        assertArrayEquals(firmware, standIn.getFirmware());
    }
}
