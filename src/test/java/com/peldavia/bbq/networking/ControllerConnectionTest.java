package com.peldavia.bbq.networking;

import static com.peldavia.bbq.StandInSetup.PASSWORD;
import static com.peldavia.bbq.StandInSetup.SERIAL;
import static com.peldavia.bbq.StandInSetup.useController;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.models.Controller;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.net.DatagramSocket;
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

    // No reply at all: the key exchange reports a failed connection, and the timed-out tries ask
    // for the Wi-Fi network once, not once each.
    @Test
    public void keyExchangeWithNoAnswerFailsToConnect() throws Exception {
        useController(Controller.CONTROLLER_DEFAULT_IP, PASSWORD);
        System.setProperty("bbq.controller.host", "127.0.0.2"); // nothing answers there
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        int callbacks = shadowOf(cm).getNetworkCallbacks().size();
        assertEquals(ControllerConnection.RESULT_FAIL_CONNECTION, connection.exchangeKeys(true));
        assertEquals(callbacks + 1, shadowOf(cm).getNetworkCallbacks().size());
    }

    // Another socket holds the client port: the request moves to another port and is answered.
    @Test
    public void aClientPortInUseMovesToAnother() throws Exception {
        useController(Controller.CONTROLLER_DEFAULT_IP, PASSWORD);
        try (DatagramSocket taken = new DatagramSocket(ControllerClient.CLIENT_PORT)) {
            assertEquals("0,100,40", connection.requestMinMax("fan.speed_10").get("speed_10"));
        }
    }

    // A discovery reply may end at Ver, without Build.
    @Test
    public void discoveryReplyWithoutBuild() throws Exception {
        String payload = "Serial=12345;IP=127.0.0.1;Type=1;Ver=3.05";
        String reply = "123456789012123456\u000200010" + String.format("%03d", payload.length()) + payload + "\u0004";
        ControllerResponseImpl response = new ControllerResponseImpl();
        response.setData(reply.getBytes(), 1);
        String[] found = response.getDiscoveryValues();
        assertEquals("3.05", found[3]);
        assertNull(found[4]);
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
