package com.peldavia.bbq.activities.testingscreen;

import static com.peldavia.bbq.StandInSetup.savedOnAccessPoint;
import static com.peldavia.bbq.StandInSetup.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.activities.home.HomeActivity;
import com.peldavia.bbq.networking.ControllerConnection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestingActivityTest {
    @Rule
    public final StandInSetup standIn = new StandInSetup();

    @Before
    public void setUp() throws Exception {
        savedOnAccessPoint();
    }

    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    // Nine taps on Home's logo open the testing screen; each button adds a timed row.
    @Test
    public void logoTapsOpenTheTestingScreenWhichTimesRequests() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the connection holds a controller, so Home has finished its start-up before
        // the logo is tapped.
        waitFor("the controller", () -> ControllerConnection.getInstance().getController() != null);
        for (int tap = 0; tap < 9; tap++) {
            home.findViewById(R.id.imageView).performClick();
        }
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TestingActivity.class.getName(), opened.getComponent().getClassName());

        // The started intent is reused, so TestingActivity is built exactly as Home asked.
        TestingActivity testing = Robolectric.buildActivity(TestingActivity.class, opened).setup().get();
        RecyclerView list = testing.findViewById(R.id.listrequest);
        testing.findViewById(R.id.getf11).performClick();
        waitFor("the status row", () -> list.getChildCount() == 1);
        assertTrue(row(list, 0, R.id.request).endsWith("Get f11"));
        // (?s) lets . match newlines, so any text may come before a last line made only of digits.
        assertTrue(row(list, 0, R.id.mili).matches("(?s).*\n\\d+"));

        testing.findViewById(R.id.adurocloud).performClick();
        waitFor("the set row", () -> list.getChildCount() == 2);
        // After the second request the newest row is at position 0, so new rows are added at the
        // top.
        assertTrue(row(list, 0, R.id.request).endsWith("misc.url=1"));
        assertEquals("1", ControllerConnection.getInstance().requestRead("misc.url").get("url"));
    }
}
