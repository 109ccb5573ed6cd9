package com.peldavia.bbq.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.home.HomeActivity;
import com.peldavia.bbq.activities.prewizard.PreWizardActivity;
import com.peldavia.bbq.activities.terms.TermsActivity;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.models.Controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashLanguageActivityTest {

    // The app starts on the launcher, which shows one flag per shipped language; the README's
    // start command runs this test and prints what the screen shows.
    @Test
    public void startShowsTheFlags() {
        SplashLanguageActivity activity = Robolectric.setupActivity(SplashLanguageActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        // The adapter holds exactly two languages; the loop below walks only the rows that have
        // been laid out.
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView flag = list.getChildAt(i).findViewById(R.id.ivLangImage);
            assertNotNull(flag.getDrawable());
            // Prints the resource name of the drawable each flag was created from, so the run
            // shows which flag sits in which row.
            System.out.println("launcher row " + i + ": flag " + activity.getResources().getResourceEntryName(
                    Shadows.shadowOf(flag.getDrawable()).getCreatedFromResId()));
        }
    }

    // A tap stores the language, loads its texts, and on a first run routes to the terms.
    @Test
    public void choosingALanguageStoresItAndOpensTerms() {
        SplashLanguageActivity activity = Robolectric.setupActivity(SplashLanguageActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        // The second row is Danish, stored as code "da" with index "1".
        list.getChildAt(1).findViewById(R.id.ivLangImage).performClick();

        assertEquals("da", MyApplication.getSharedPreferences().getCurrentLanguage());
        assertEquals("1", MyApplication.getSharedPreferences().getCurrentLanguageindex());
        // The loaded texts are now Danish, so the "accept" key reads Accepter.
        assertEquals("Accepter", Language.getInstacnce().getlang("accept"));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), next.getComponent().getClassName());
        // The came_from_splash extra is what makes TermsActivity show the first-run terms and
        // route to the pre-wizard, as the terms tests check.
        assertTrue(next.getBooleanExtra("came_from_splash", false));
        assertTrue(activity.isFinishing());
    }

    // Once the terms are accepted, a saved controller goes straight to Home, none to the pre-wizard.
    @Test
    public void afterTheTermsTheRouteFollowsTheSavedController() {
        // With the terms already accepted, a tap skips the terms. With no saved controller it
        // routes to the pre-wizard; after saving a Controller with serial "12345" it routes to
        // Home.
        MyApplication.getSharedPreferences().saveInitialTermsStatus(true);
        assertEquals(PreWizardActivity.class.getName(), tapFlag(new Intent()).getComponent().getClassName());
        MyApplication.getSharedPreferences().saveLoginController(new Controller("12345"));
        assertEquals(HomeActivity.class.getName(), tapFlag(new Intent()).getComponent().getClassName());
    }

    // Opened from Settings, a tap changes the language, tells Home to reload and closes.
    @Test
    public void fromSettingsTheLanguageChangesAndHomeIsTold() {
        List<String> told = new ArrayList<>();
        // Registered on the application context before the tap, so the broadcast sent during the
        // tap is caught.
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent.getAction());
            }
        }, new IntentFilter("langauge-change"));

        // Opened from Settings, the tap closes the screen without starting another, so the next
        // started intent is null.
        assertEquals(null, tapFlag(new Intent().putExtra("setting", true)));
        assertEquals("da", MyApplication.getSharedPreferences().getCurrentLanguage());
        // LocalBroadcastManager delivers sendBroadcast on the main looper, so the receiver runs
        // only after idling.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Exactly one language-change broadcast per tap.
        assertEquals(1, told.size());
    }

    private static Intent tapFlag(Intent intent) {
        // Gives the caller's intent this activity as its component before the screen is built from
        // it.
        intent.setClassName(MyApplication.getAppContext(), SplashLanguageActivity.class.getName());
        SplashLanguageActivity activity = Robolectric.buildActivity(SplashLanguageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        list.getChildAt(1).findViewById(R.id.ivLangImage).performClick();
        // Every route through a tap closes the splash screen.
        assertTrue(activity.isFinishing());
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
