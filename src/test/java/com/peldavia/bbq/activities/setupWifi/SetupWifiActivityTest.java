package com.peldavia.bbq.activities.setupWifi;

import static com.peldavia.bbq.StandInSetup.PASSWORD;
import static com.peldavia.bbq.StandInSetup.SERIAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.activities.home.HomeActivity;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.models.Controller;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.networking.State;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Wi-Fi setup against the controller stand-in, connected as the wizard leaves it. */
@RunWith(RobolectricTestRunner.class)
public class SetupWifiActivityTest {
    @Rule
    public final StandInSetup standIn = new StandInSetup();

    @Before
    public void connectToTheStandIn() throws Exception {
        Controller controller = new Controller(SERIAL);
        controller.setPassword(PASSWORD);
        controller.swapToLocal();
        ControllerConnection.getInstance().setController(controller);
        ControllerConnection.getInstance().setState(State.CONNECTED);
        // A failed key exchange stops the test here, rather than later as a timeout inside a
        // screen.
        assertEquals(ControllerConnection.RESULT_SUCCESS, ControllerConnection.getInstance().exchangeKeys(true));
    }

    /** Lets the screen's timers run (a second of screen time per step) until done holds. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 300 steps: 300 s of looper time and roughly 6 s of real time (300 × 20 ms). The
        // real sleep gives work outside the main looper time to finish and post its results.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        // Rechecked after the loop, so running out of steps fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    // The controller's networks are listed; a picked network with a password under 8 characters
    // cannot be sent; with 8 it is sent as wifi.router and the controller's answer is shown.
    @Test
    public void listsTheNetworksAndSendsTheRouter() throws Exception {
        SetupWifiActivity activity = Robolectric.buildActivity(SetupWifiActivity.class).setup().get();
        RecyclerView networks = activity.findViewById(R.id.rVNetworkList);
        waitUntil(() -> networks.getAdapter().getItemCount() == 2);
        // Idling after the count reaches 2 runs the pending layout, so the children searched below
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        View homeNet = null;
        // Rows are found by name, so the test does not depend on list order; if HomeNet is
        // missing, homeNet stays null and the click below fails the test.
        for (int i = 0; i < networks.getChildCount(); i++) {
            TextView name = networks.getChildAt(i).findViewById(R.id.tvNetworkName);
            if (name.getText().toString().equals("HomeNet")) {
                homeNet = networks.getChildAt(i);
            }
        }
        homeNet.performClick();
        assertEquals("HomeNet", ((TextView) activity.findViewById(R.id.etEnterSSid)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutEnterPassword).getVisibility());

        TextView password = activity.findViewById(R.id.etEnterPassword);
        View send = activity.findViewById(R.id.btContinuePassword);
        // "short12" has 7 characters, one under the limit, so send stays disabled; "secret12" has
        // 8 and enables it.
        password.setText("short12");
        assertFalse(send.isEnabled());
        password.setText("secret12");
        assertTrue(send.isEnabled());
        send.performClick();

        TextView status = activity.findViewById(R.id.tvConnectNetworkStatus);
        waitUntil(() -> activity.findViewById(R.id.layoutGrill).getVisibility() == View.VISIBLE);
        assertEquals("HomeNet", ((TextView) activity.findViewById(R.id.tvWifiName)).getText().toString());
        assertEquals(Language.getInstacnce().getlang("wifi_connect_success_cloud"), status.getText().toString());
        assertEquals("HomeNet,2,0", ControllerConnection.getInstance().requestRead("wifi.router").get("router"));

        // Finish: the phone joins that network and Home opens.
        activity.findViewById(R.id.btOven).performClick();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Copied before iterating, so a callback that unregisters itself inside onAvailable does
        // not change the list under the loop.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            // A fake Network with id 2 stands for the phone having joined the chosen network.
            callback.onAvailable(ShadowNetwork.newInstance(2));
        }
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen, with a typed network and password sent to the controller. */
    private static SetupWifiActivity sendTyped(String ssid) {
        // Returns right after the send click without waiting; the 8-character password is the
        // shortest that enables the send button.
        SetupWifiActivity activity = Robolectric.buildActivity(SetupWifiActivity.class).setup().get();
        activity.findViewById(R.id.btEnterManually).performClick();
        ((TextView) activity.findViewById(R.id.etEnterSSid)).setText(ssid);
        activity.findViewById(R.id.btContinueSSid).performClick();
        ((TextView) activity.findViewById(R.id.etEnterPassword)).setText("secret12");
        activity.findViewById(R.id.btContinuePassword).performClick();
        return activity;
    }

    // Closed while the controller joins the router: its status is not read for a closed screen.
    @Test
    public void closedDuringTheWaitReadsNoStatus() throws Exception {
        SetupWifiActivity activity = sendTyped("HomeNet");
        ProgressBar wait = activity.findViewById(R.id.progressbar);
        waitUntil(() -> wait.getProgress() > 0); // the router was sent; the 40 s wait runs
        activity.onBackPressed();
        // Dialogs already shown are counted first, so only dialogs raised after closing are
        // caught.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // 45 s of looper time runs past the 40 s wait; an unchanged dialog count means no status
        // result was shown for the closed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    // A typed network the controller cannot find: its failure is shown and Try again reopens the list.
    @Test
    public void aNetworkTheControllerCannotFindShowsItsFailure() throws Exception {
        SetupWifiActivity activity = sendTyped("Cafe");

        waitUntil(() -> activity.findViewById(R.id.layoutGrill).getVisibility() == View.VISIBLE);
        assertEquals(Language.getInstacnce().getlang("fail_find_target_ap"),
                ((TextView) activity.findViewById(R.id.tvConnectNetworkStatus)).getText().toString());
        // The same button that finishes on success is relabelled on failure and returns to the
        // network list.
        TextView again = activity.findViewById(R.id.btOven);
        assertEquals(Language.getInstacnce().getlang("wifi_connect_again"), again.getText().toString());
        again.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutNetworklist).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutGrill).getVisibility());
    }
}
