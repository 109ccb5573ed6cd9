package com.peldavia.bbq.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.terms.TermsActivity;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SplashLanguageActivityTest {

    // The app starts on the launcher, which shows one flag per shipped language; the README's
    // start command runs this test and prints what the screen shows.
    @Test
    public void startShowsTheFlags() {
        SplashLanguageActivity activity = Robolectric.setupActivity(SplashLanguageActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView flag = list.getChildAt(i).findViewById(R.id.ivLangImage);
            assertNotNull(flag.getDrawable());
            System.out.println("launcher row " + i + ": flag " + activity.getResources().getResourceEntryName(
                    Shadows.shadowOf(flag.getDrawable()).getCreatedFromResId()));
        }
    }

    // A tap stores the language, loads its texts, and on a first run routes to the terms.
    @Test
    public void choosingALanguageStoresItAndOpensTerms() {
        SplashLanguageActivity activity = Robolectric.setupActivity(SplashLanguageActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        list.getChildAt(1).findViewById(R.id.ivLangImage).performClick();

        assertEquals("da", MyApplication.getSharedPreferences().getCurrentLanguage());
        assertEquals("1", MyApplication.getSharedPreferences().getCurrentLanguageindex());
        assertEquals("Accepter", Language.getInstacnce().getlang("accept"));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("came_from_splash", false));
        assertTrue(activity.isFinishing());
    }
}
