/*
 * Runs WizardActivity under Robolectric against a ControllerStandIn reached over UDP on the
 * loopback address, with Wi-Fi shadows playing the phone's scan and join. start() fakes the scan
 * results, then builds the activity. connect() types the credentials, clicks Connect, then reports
 * the join of "BBQ-" plus the serial to every registered network callback. connectByDiscovery()
 * clicks cbWifitoAduro before Connect so the current network is used instead. The controller work
 * finishes off the test thread, so tests poll with waitUntil(). Saved preferences and the
 * ControllerConnection singleton are checked after the flows, and the standIn field is started
 * only by connecting tests and stopped after each test.
 */
package com.peldavia.bbq.activities.wizard;

import static com.peldavia.bbq.StandInSetup.PASSWORD;
import static com.peldavia.bbq.StandInSetup.SERIAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.activities.terms.TermsActivity;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.models.login.ControllerSaveModel;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.stubs.ControllerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The wizard against the controller stand-in; Robolectric's Wi-Fi shadows are the phone's scan and join. */
@RunWith(RobolectricTestRunner.class)
public class WizardActivityTest {
    /**
     * Stays null in tests that never connect, which is why stopStandIn checks it.
     */
    private ControllerStandIn standIn;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Scan results and connection info are set on this manager's shadow.
     */
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    /** Only the tests that connect start it. */
    private void startStandIn() throws Exception {
        // Kept in the field so stopStandIn can stop it after the test.
        standIn = StandInSetup.start();
    }

    /**
     * Runs after every test, failing ones too. ControllerStandIn.stop() closes its sockets and
     * joins the serving threads, so the next test can bind the same ports.
     */
    @After
    public void stopStandIn() {
        if (standIn != null) {
            standIn.stop();
        }
    }

    /**
     * Every result has the same BSSID, capabilities, level -50 and 2412 MHz frequency, so the fake
     * networks differ only by SSID.
     */
    private WizardActivity start(String... seen) {
        List<ScanResult> results = new ArrayList<>();
        for (String ssid : seen) {
            results.add(ShadowScanResult.newInstance(ssid, "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412));
        }
        // Set before the activity is built so that setup() already sees them.
        // typingNarrowsTheSerialList relies on this: "BBQ-12003" prefills the serial "12003".
        shadowOf(wifi).setScanResults(results);
        return Robolectric.buildActivity(WizardActivity.class).setup().get();
    }

    /**
     * Polls at most 750 times with a 20 ms sleep, about 15 seconds, and idles the main looper each
     * round so results posted from background threads reach the views.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a timeout fails the test here instead of passing
        // silently.
        assertTrue(done.getAsBoolean());
    }

    /** Types the serial and password, taps Connect, and the phone joins the controller's network. */
    private void connect(WizardActivity activity, String password) throws Exception {
        // Started before Connect so the first request already has a server to answer it.
        startStandIn();
        ((TextView) activity.findViewById(R.id.etSerial)).setText(SERIAL);
        ((TextView) activity.findViewById(R.id.etPassword)).setText(password);
        // Clicking first matters: the callbacks that the loop below fires are the ones registered
        // by the time it runs.
        activity.findViewById(R.id.btConnect).performClick();

        // The joined network's SSID is "BBQ-" plus the serial, the controller's own network name.
        WifiInfo joined = ShadowWifiInfo.newInstance();
        shadowOf(joined).setSSID("BBQ-" + SERIAL);
        shadowOf(wifi).setConnectionInfo(joined);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Iterates a copy, so a callback that unregisters itself inside onAvailable cannot disturb
        // the loop.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
    }

    /** Connects with the serial and the password without switching networks: the discovery route. */
    private WizardActivity connectByDiscovery(String password) throws Exception {
        startStandIn();
        WizardActivity activity = start("HomeNet");
        // The click toggles the checkbox that selects the route over the current network. Only
        // "HomeNet" is scanned, so no BBQ- network exists to join.
        activity.findViewById(R.id.cbWifitoAduro).performClick();
        ((TextView) activity.findViewById(R.id.etSerial)).setText(SERIAL);
        ((TextView) activity.findViewById(R.id.etPassword)).setText(password);
        // Returns as soon as Connect is clicked, while the search still runs; callers must wait
        // with waitUntil.
        activity.findViewById(R.id.btConnect).performClick();
        return activity;
    }

    // Right password: keys are exchanged with the stand-in, the controller is saved and the result
    // panel shows the router the controller reports (none yet).
    @Test
    public void connectWithTheRightPasswordSavesTheControllerAndShowsTheResult() throws Exception {
        // The serial field is prefilled from the "BBQ-" scan result with the prefix removed.
        WizardActivity activity = start("BBQ-" + SERIAL, "HomeNet");
        assertEquals(SERIAL, ((TextView) activity.findViewById(R.id.etSerial)).getText().toString());
        connect(activity, PASSWORD);

        TextView current = activity.findViewById(R.id.tvCurrentNetwork);
        // The current-network text being set marks the end of the key exchange and save.
        waitUntil(() -> current.getText().length() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clResultLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.clCredentialsLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.errortext).getVisibility());
        // The label is followed by a space and an empty name, because ControllerStandIn starts
        // with wifi.router ",0,0", which reports no router.
        assertEquals(Language.getInstacnce().getlang("wifi_connect_current") + " ", current.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvRecommendNetwork).getVisibility());

        List<ControllerSaveModel> saved = MyApplication.getSharedPreferences().getControllerList();
        assertEquals(1, saved.size());
        assertEquals(SERIAL, saved.get(0).getSerial());
        assertEquals(PASSWORD, saved.get(0).getPassword());
        assertEquals(SERIAL, MyApplication.getSharedPreferences().getLoginController().getSerial());
        // 16 characters is the length ControllerStandIn requires for the key sent under
        // misc.xtea_key.
        assertEquals(16, MyApplication.getSharedPreferences().getXTEAKey().length());

        // "Set up Wi-Fi" first asks for the Wi-Fi terms.
        activity.findViewById(R.id.btSetupWifi).performClick();
        // getNextStartedActivity() returns the activity that the click started, here the terms
        // screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("came_from_wizard_setup_wifi", false));

        // "Don't use Wi-Fi", confirmed: the controller's router is cleared and the wizard says so.
        assertTrue(ControllerConnection.getInstance().requestSet("wifi.router", "HomeNet,secret12"));
        // Two clicks are needed: btClearSettings opens a confirmation dialog, and its OK starts
        // the clear.
        activity.findViewById(R.id.btClearSettings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btDialogueWizardOk).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogueSplashText) != null);
        assertEquals(Language.getInstacnce().getlang("wizard_final_text"), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tvDialogueSplashText)).getText().toString());
        // An empty SSID sent to wifi.router is stored as ",0,0", which is what the clear leaves.
        assertEquals(",0,0", ControllerConnection.getInstance().requestRead("wifi.router").get("router"));

        // a clear that the controller refuses is tried again a few times, then said
        ControllerConnection.getInstance().getController().setPassword("9999999999");
        activity.findViewById(R.id.btClearSettings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btDialogueWizardOk).performClick();
        // The toast text is a fixed string, not taken from Language.
        waitUntil(() -> "Could not save the setting.".equals(ShadowToast.getTextOfLatestToast()));
    }

    // Wrong password: the stand-in refuses the key, the message shows and nothing is saved.
    @Test
    public void connectWithAWrongPasswordShowsItsMessage() throws Exception {
        WizardActivity activity = start("BBQ-" + SERIAL);
        connect(activity, "9999999999");

        TextView error = activity.findViewById(R.id.errortext);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(Language.getInstacnce().getlang("exchangeKeys_error"), error.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.clResultLayout).getVisibility());
        // A refused key leaves the saved controller list empty.
        assertTrue(MyApplication.getSharedPreferences().getControllerList().isEmpty());
    }

    // Wrong password on the discovery route: the message shows and the search's progress dialog
    // closes, so the user can try again.
    @Test
    public void discoveryWithAWrongPasswordShowsItsMessageAndClosesTheProgress() throws Exception {
        WizardActivity activity = connectByDiscovery("9999999999");
        // The progress dialog is the latest dialog and is still showing straight after the click.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        TextView error = activity.findViewById(R.id.errortext);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(Language.getInstacnce().getlang("exchangeKeys_error"), error.getText().toString());
        // Every dialog shown during the test must be closed, not only the latest.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    // Saved controllers and BBQ- networks fill the dropdown, the strongest network is suggested;
    // typing narrows the list, and picking a row of the narrowed list fills that row.
    @Test
    public void typingNarrowsTheSerialList() {
        List<ControllerSaveModel> saved = new ArrayList<>();
        for (String[] c : new String[][]{{"12001", "1111111111"}, {"22002", "2222222222"}}) {
            ControllerSaveModel model = new ControllerSaveModel();
            model.setSerial(c[0]);
            model.setPassword(c[1]);
            saved.add(model);
        }
        MyApplication.getSharedPreferences().saveControllerList(saved);
        // The candidates are then 12001 and 22002 (saved) and 12003 (scanned).
        WizardActivity activity = start("BBQ-12003", "HomeNet");
        AutoCompleteTextView serial = activity.findViewById(R.id.etSerial);
        assertEquals("12003", serial.getText().toString());

        serial.requestFocus();
        serial.setText("1");
        // Idling lets the filter's results reach the adapter before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Typing "1" keeps the two candidates beginning with 1: 12001 and 12003.
        assertEquals(2, serial.getAdapter().getCount());
        serial.setText("12001");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, serial.getAdapter().getCount());
        // An exact match with a saved serial fills in that controller's saved password.
        assertEquals("1111111111", ((TextView) activity.findViewById(R.id.etPassword)).getText().toString());

        serial.setText("1");
        // The dropdown must be showing for its list view to have child rows to click.
        serial.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // mPopup is the private field of AutoCompleteTextView that holds the dropdown; it is read
        // by reflection.
        ListView rows = ((ListPopupWindow) ReflectionHelpers.getField(serial, "mPopup")).getListView();
        // With "1" typed the rows are 12001 and then 12003, so row 1 is 12003.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals("12003", serial.getText().toString());
        // 12003 came only from the scan and has no saved password, so the field is emptied.
        assertEquals("", ((TextView) activity.findViewById(R.id.etPassword)).getText().toString());
    }

    // Without switching to the controller's network, the controller is found by discovery on the
    // current one and the keys are exchanged at the address it answered from.
    @Test
    public void connectWithoutSwitchingFindsTheControllerByDiscovery() throws Exception {
        WizardActivity activity = connectByDiscovery(PASSWORD);

        TextView current = activity.findViewById(R.id.tvCurrentNetwork);
        waitUntil(() -> current.getText().length() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clResultLayout).getVisibility());
        assertEquals("127.0.0.1", ControllerConnection.getInstance().getController().getIp());
        assertEquals(SERIAL, MyApplication.getSharedPreferences().getControllerList().get(0).getSerial());
    }
}
