/*
 * Checks that both settings images on the main screen start SettingsActivity, each click checked
 * on its own.
 */
package com.peldavia.bbq.activities.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenActivityTest {

    // Each of the two settings images opens Settings.
    @Test
    public void bothSettingsImagesOpenSettings() {
        MainScreenActivity activity = Robolectric.setupActivity(MainScreenActivity.class);
        // getNextStartedActivity removes the intent it returns, so the second pass reads only the
        // second click's intent.
        for (int id : new int[]{R.id.ivOpenSettings, R.id.ivButtonOpenSettings}) {
            activity.findViewById(id).performClick();
            assertEquals(SettingsActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
