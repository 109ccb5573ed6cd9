package com.peldavia.bbq.activities.home;

import static com.peldavia.bbq.StandInSetup.SERIAL;
import static com.peldavia.bbq.StandInSetup.held;
import static com.peldavia.bbq.StandInSetup.savedOnAccessPoint;
import static com.peldavia.bbq.StandInSetup.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.peldavia.bbq.R;
import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.models.Controller;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.networking.Wifi_WatchDog;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Home against the controller stand-in, the phone on the controller's own access point. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final StandInSetup standIn = new StandInSetup();
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        savedOnAccessPoint();
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Home started with the saved controller: keys exchanged, status and version line drawn. */
    public HomeActivity startHome() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        waitFor("the key exchange", () -> !ControllerConnection.getInstance().getReadOnly()
                && !MyApplication.getSharedPreferences().getXTEAKey().isEmpty());
        waitFor("the status and version", () -> text(activity.getWindow().getDecorView(), R.id.power_pct).endsWith("%")
                && text(activity.getWindow().getDecorView(), R.id.version).startsWith("v"));
        return activity;
    }

    /** Drags the slider's frame as a finger would; returns the slider's value at the lift. */
    private static float drag(Slider slider, float fraction) {
        ViewGroup frame = (ViewGroup) slider.getParent();
        float y = slider.getTop() + slider.getHeight() / 2f;
        float from = slider.getLeft() + slider.getWidth() / 2f;
        float to = slider.getLeft() + slider.getWidth() * fraction;
        long down = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, to, y, 0));
        float lifted = slider.getValue();
        shadowOf(Looper.getMainLooper()).idle(); // a click is posted
        return lifted;
    }

    // Home connects through the access point, exchanges keys and draws the status.
    @Test
    public void connectsExchangesKeysAndDrawsTheStatus() throws Exception {
        HomeActivity activity = startHome();
        View screen = activity.getWindow().getDecorView();
        assertEquals(Controller.CONTROLLER_DEFAULT_IP, ControllerConnection.getInstance().getControllerIp());
        assertEquals("20°C", text(screen, R.id.bbq_fixed_temperaturevalue));
        assertEquals("0%", text(screen, R.id.power_pct));
        assertEquals("180", text(screen, R.id.tempiconCurrentValue));
        assertEquals("v3.05/2.19/" + SERIAL, text(screen, R.id.version));
        assertEquals(View.GONE, activity.findViewById(R.id.graybackground).getVisibility());
    }

    // A phone that reports no Wi-Fi network info still takes the route by its address.
    @Test
    public void connectsWithoutWifiNetworkInfo() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        startHome();
        assertEquals(Controller.CONTROLLER_DEFAULT_IP, ControllerConnection.getInstance().getControllerIp());
    }

    // A locked slider takes no drag; two taps unlock it, and the drag sets the value.
    @Test
    public void unlockedSliderSetsTheValueOnTheController() throws Exception {
        HomeActivity activity = startHome();
        Slider slider = activity.findViewById(R.id.bbq_fixed_temperature);
        drag(slider, 0.9f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bbqFixedGreyLayout).getVisibility());
        drag(slider, 0.9f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bbqFixedLightGreyLayout).getVisibility());
        assertEquals("180", held("bbq.fixed_temperature"));

        String sent = String.valueOf(Math.round(drag(slider, 0.9f))); // sent as "250.0", kept as 250
        assertNotEquals("180", sent);
        waitFor("the new set point drawn", () -> text(activity.getWindow().getDecorView(), R.id.tempiconCurrentValue).equals(sent));
        assertEquals(sent, held("bbq.fixed_temperature"));
    }

    // The rotation slider, unlocked and set to on, reads back as on: Home says "On".
    @Test
    public void rotationSetOnShowsOn() throws Exception {
        HomeActivity activity = startHome();
        for (int drag = 0; drag < 3; drag++) { // two unlock steps, then the drag
            drag(activity.findViewById(R.id.general_rotation_active), 0.9f);
        }
        waitFor("rotation drawn on", () -> text(activity.getWindow().getDecorView(), R.id.rotaionCurrentValue).equals("On"));
        assertEquals("1", held("general.rotation_active"));
    }

    // The on / off button, after its confirmation, starts and stops the grill.
    @Test
    public void onOffButtonStartsAndStopsTheGrill() throws Exception {
        HomeActivity activity = startHome();
        View screen = activity.getWindow().getDecorView();
        activity.findViewById(R.id.onoffAlarm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the grill on", () -> text(screen, R.id.power_pct).equals("50%"));
        assertEquals("1", held("super_state"));
        assertEquals("180°C", text(screen, R.id.bbq_fixed_temperaturevalue));

        activity.findViewById(R.id.onoffAlarm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor("the grill off", () -> text(screen, R.id.power_pct).equals("0%"));
        assertEquals("0", held("super_state"));
    }

    // The buzzer toggle sets bbq.use_buzzer on and off again.
    @Test
    public void buzzerToggleSetsUseBuzzer() throws Exception {
        HomeActivity activity = startHome();
        View buzzer = activity.findViewById(R.id.chicken1buzzeroff1);
        buzzer.performClick();
        waitFor("the buzzer on", () -> "1".equals(held("bbq.use_buzzer")) && "on".equals(buzzer.getTag()));
        buzzer.performClick();
        waitFor("the buzzer off", () -> "0".equals(held("bbq.use_buzzer")));
    }

    // The firmware prompt's button pushes the bundled image; it reaches the controller whole.
    // The push ends in restartApp(), which exits the process: the test stops before the task's
    // result runs on the main looper (Robolectric drops it at the end of the test).
    @Test
    public void firmwarePromptPushesTheBundledImage() throws Exception {
        HomeActivity activity = startHome();
        assertTrue(activity.alertDialog.isShowing());
        activity.alertDialog.findViewById(R.id.btDialogueSplashTry).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(Language.getInstacnce().getlang("Pushing_version"), text(progress.getWindow().getDecorView(), R.id.tvDialogueSplashTitle));
        home = null; // no lifecycle calls: they would run the main looper

        byte[] image = IOUtils.toByteArray(activity.getResources().openRawResource(R.raw.firmware_bbq));
        for (long end = System.currentTimeMillis() + 60000; standIn.getFirmware() == null; Thread.sleep(50)) {
            assertTrue("timed out waiting for the firmware", System.currentTimeMillis() < end);
        }
        assertArrayEquals(image, standIn.getFirmware());
        // the task's result is posted before the serial executor takes the next runnable
        CountDownLatch drained = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        assertTrue(drained.await(30, TimeUnit.SECONDS));
    }

    private static void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Leaving Home stops the firmware prompt's countdown, so nothing is pushed unattended;
    // the prompt counts again on return. Closing Home lets go of its wake lock.
    @Test
    public void leavingHomeHoldsTheFirmwareCountdown() throws Exception {
        HomeActivity activity = startHome();
        home.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(activity.alertDialog.isShowing());
        home.resume().pause().stop().destroy();
        home = null;
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    // A Wi-Fi change moves the controller between its access point and the relay; with the
    // controller on its access point, the watchdog asks for that network again when another comes up.
    @Test
    public void wifiChangesSwitchTheRouteAndTheWatchdogSwapsBack() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        MyApplication.getSharedPreferences().saveWifiSwapStatus(true);
        Field controllerField = ControllerConnection.class.getDeclaredField("controller");
        controllerField.setAccessible(true);
        controllerField.set(ControllerConnection.getInstance(), null); // as at a first start
        Wifi_WatchDog.getInstance().registerLollipopNetworkReceiver(); // no controller yet: nothing to swap to
        new ArrayList<>(shadowOf(cm).getNetworkCallbacks()).forEach(callback -> callback.onAvailable(cm.getActiveNetwork()));
        Wifi_WatchDog.getInstance().unRegister();

        Controller controller = new Controller(SERIAL);
        ControllerConnection.getInstance().setController(controller);
        joinWifi("BBQ-" + SERIAL);
        assertEquals(Controller.CONTROLLER_DEFAULT_IP, controller.getIp());
        joinWifi("HomeNet");
        assertEquals(Controller.getAppRelayAddress(SERIAL), controller.getIp());

        controller.swapToLocal();
        Wifi_WatchDog.getInstance().registerLollipopNetworkReceiver();
        List<ConnectivityManager.NetworkCallback> watchdog = new ArrayList<>(shadowOf(cm).getNetworkCallbacks());
        watchdog.forEach(callback -> callback.onAvailable(cm.getActiveNetwork()));
        waitFor("the request for the access point", () -> shadowOf(cm).getNetworkCallbacks().size() > watchdog.size());
        joinWifi("BBQ-" + SERIAL); // the swap sees the controller's network and ends
        // its end on the main thread is quick: the IP check that follows runs off it
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            long idle = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(System.currentTimeMillis() - idle < 1000);
        }
        Wifi_WatchDog.getInstance().unRegister();
    }
}
