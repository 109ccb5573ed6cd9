/*
 * Robolectric tests of TermsActivity, started with one of three origin extras. They check which
 * terms text shows, which preference flag Accept stores, and which screen it opens; Decline must
 * show a notice and go nowhere. start builds the intent with only the given extra set to true. The
 * @Before loads English into the shared Language instance, so every text is compared against
 * English strings.
 */
package com.peldavia.bbq.activities.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.home.HomeActivity;
import com.peldavia.bbq.activities.prewizard.PreWizardActivity;
import com.peldavia.bbq.activities.setupWifi.SetupWifiActivity;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Language;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {

    @Before
    public void english() {
        // the language the splash screen chose (the Language instance outlives a test)
        Language.getInstacnce().readfile("en");
    }

    private static TermsActivity start(String cameFrom) {
        // Only the named extra is true; the others stay absent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsActivity.class).putExtra(cameFrom, true);
        return Robolectric.buildActivity(TermsActivity.class, intent).setup().get();
    }

    private static String terms(TermsActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvTermsAndConditions)).getText().toString();
    }

    // First run: the terms show, Accept stores the flag and opens the pre-wizard.
    @Test
    public void acceptOnTheFirstRunStoresTheFlagAndOpensThePreWizard() {
        TermsActivity activity = start("came_from_splash");
        assertTrue(terms(activity).startsWith("Terms of use"));
        assertEquals("Accept", ((TextView) activity.findViewById(R.id.btAccept)).getText().toString());

        activity.findViewById(R.id.btAccept).performClick();
        assertTrue(MyApplication.getSharedPreferences().getInitialTermsStatus());
        // The first-run path sets only the initial terms flag; the Wi-Fi terms flag is kept
        // separately.
        assertFalse(MyApplication.getSharedPreferences().getWifiTermsStatus());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreWizardActivity.class.getName(), next.getComponent().getClassName());
    }

    // From the wizard's result panel the Wi-Fi terms show, and Accept routes by the extra.
    @Test
    public void acceptFromTheWizardShowsTheWifiTermsAndRoutesByTheExtra() {
        TermsActivity activity = start("came_from_wizard_setup_wifi");
        assertTrue(terms(activity).startsWith("Wi-Fi and remote access"));
        activity.findViewById(R.id.btAccept).performClick();
        assertTrue(MyApplication.getSharedPreferences().getWifiTermsStatus());
        assertEquals(SetupWifiActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second screen in the same test, with the Wi-Fi flag already stored by the first; the
        // existing_wifi extra routes Accept to Home instead.
        activity = start("came_from_wizard_existing_wifi");
        activity.findViewById(R.id.btAccept).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Neither wizard path touches the first-run terms flag.
        assertFalse(MyApplication.getSharedPreferences().getInitialTermsStatus());
    }

    // Decline shows the notice and stays on the terms; its OK closes it.
    @Test
    public void declineShowsTheNotice() {
        TermsActivity activity = start("came_from_splash");
        activity.findViewById(R.id.btDecline).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // Only checks that the notice has text; its wording is not compared.
        assertFalse(((TextView) notice.findViewById(R.id.tvDialogueSplashText)).getText().toString().isEmpty());

        notice.findViewById(R.id.btDialogueTermsOk).performClick();
        assertFalse(notice.isShowing());
        // Dismissing the notice starts nothing and stores no flag, so the user stays on the terms.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(MyApplication.getSharedPreferences().getInitialTermsStatus());
    }
}
