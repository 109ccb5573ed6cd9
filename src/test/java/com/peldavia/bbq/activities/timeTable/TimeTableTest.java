package com.peldavia.bbq.activities.timeTable;

import static com.peldavia.bbq.StandInSetup.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.StandInSetup;
import com.peldavia.bbq.networking.ControllerConnection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The weekly time table against the controller stand-in: read, edited, saved; the date shown. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {
    private static final String DAY = "000000111111222222110000";
    @Rule
    public final StandInSetup standIn = StandInSetup.connected();
    private final ControllerConnection connection = ControllerConnection.getInstance();

    private static int colour(TimeTable screen, int id) {
        View cell = screen.findViewById(id);
        return cell.getBackground() instanceof ColorDrawable ? ((ColorDrawable) cell.getBackground()).getColor() : 0;
    }

    @Test
    public void theWeekIsReadAChangedCellIsSavedAndTheDateShows() throws Exception {
        // Home's status poll has left the controller's status record, date_time included
        String dateTime = connection.requestF11Identified().get("date_time");
        TimeTable screen = Robolectric.buildActivity(TimeTable.class).setup().get();
        int green = screen.getColor(R.color.mainBoxGreen), red = screen.getColor(R.color.mainBoxRed),
                blue = screen.getColor(R.color.mainBoxBlue);
        waitFor(() -> colour(screen, R.id.r13c7) == blue);
        assertEquals(green, colour(screen, R.id.r1c1));
        assertEquals(red, colour(screen, R.id.r7c4));
        assertEquals(dateTime.replace("/", "-").substring(0, 16), ((TextView) screen.findViewById(R.id.datetime)).getText());

        // fill all with mode 2, then revert to what was read
        screen.findViewById(R.id.second).performClick();
        assertEquals(blue, colour(screen, R.id.r1c1));
        screen.findViewById(R.id.four).performClick();
        assertEquals(green, colour(screen, R.id.r1c1));

        // Monday 00-01 cycles 0 -> 1, Friday 23-24 cycles 0 -> 1 -> 2, then saved
        screen.findViewById(R.id.r1c1).performClick();
        screen.findViewById(R.id.r24c5).performClick();
        screen.findViewById(R.id.r24c5).performClick();
        assertEquals(red, colour(screen, R.id.r1c1));
        screen.findViewById(R.id.five).performClick();
        waitFor(() -> connection.requestRead("boiler.friday_24").get("friday_24").equals("000000111111222222110002"));
        assertEquals("100000111111222222110000", connection.requestRead("boiler.monday_24").get("monday_24"));
        assertEquals(DAY, connection.requestRead("boiler.sunday_24").get("sunday_24"));
    }
}
