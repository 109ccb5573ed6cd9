package com.peldavia.bbq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.models.Controller;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.stubs.ControllerStandIn;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * The controller stand-in on 127.0.0.1 around each test ({@code new StandInSetup()}), or also connected
 * ({@link #connected()}); and the helpers the tests against it share.
 */
public class StandInSetup implements TestRule {
    public static final String SERIAL = "12345";
    public static final String PASSWORD = "0123456789";
    private final boolean connect;
    private ControllerStandIn standIn;

    public StandInSetup() {
        this(false);
    }

    private StandInSetup(boolean connect) {
        this.connect = connect;
    }

    /** Connected as Home leaves it: the controller at its access point's address, keys exchanged. */
    public static StandInSetup connected() {
        return new StandInSetup(true);
    }

    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                standIn = start();
                try {
                    if (connect) {
                        useController(Controller.CONTROLLER_DEFAULT_IP, PASSWORD);
                        assertEquals(ControllerConnection.RESULT_SUCCESS, ControllerConnection.getInstance().exchangeKeys(true));
                    }
                    test.evaluate();
                } finally {
                    standIn.stop();
                }
            }
        };
    }

    public byte[] getFirmware() {
        return standIn.getFirmware();
    }

    /** A started stand-in for SERIAL and PASSWORD; the app's controller addresses resolve to 127.0.0.1. */
    public static ControllerStandIn start() throws Exception {
        System.setProperty("bbq.controller.host", "127.0.0.1");
        ControllerStandIn standIn = new ControllerStandIn(SERIAL, PASSWORD);
        try {
            standIn.start();
        } catch (IOException e) {
            standIn.stop(); // the port bound before the failing one
            throw e;
        }
        return standIn;
    }

    public static void useController(String ip, String password) {
        Controller controller = new Controller(SERIAL, ip);
        controller.setPassword(password);
        ControllerConnection.getInstance().setController(controller);
    }

    /** The phone holds an address of the controller's access point (its SSID hidden, as without location access). */
    public static void onControllerAccessPoint() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.4.2"));
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** The controller saved as the login one, the phone on its access point: how Home starts. */
    public static void savedOnAccessPoint() throws Exception {
        Controller saved = new Controller(SERIAL);
        saved.setPassword(PASSWORD);
        MyApplication.getSharedPreferences().saveLoginController(saved);
        onControllerAccessPoint();
    }

    /** A key ("section.name") read back from the controller. */
    public static String held(String key) throws Exception {
        return ControllerConnection.getInstance().requestRead(key).get(key.substring(key.indexOf('.') + 1));
    }

    /** Idles the main looper until the condition holds (background tasks post back to it), 10 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Idles the main looper, then checks the condition, until it holds; 20 s at most. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
        }
    }

    /** Idles the main looper until the condition holds (500 tries, 20 ms apart), then once more. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
