package com.peldavia.bbq.activities.timeTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.models.Controller;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.stubs.ControllerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The weekly time table against the controller stand-in: read, edited, saved; the date shown. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {
    private static final String DAY = "000000111111222222110000";
    private ControllerStandIn standIn;
    private final ControllerConnection connection = ControllerConnection.getInstance();

    @Before
    public void connect() throws Exception {
        System.setProperty("bbq.controller.host", "127.0.0.1");
        standIn = new ControllerStandIn("12345", "0123456789");
        standIn.start();
        Controller controller = new Controller("12345", Controller.CONTROLLER_DEFAULT_IP);
        controller.setPassword("0123456789");
        connection.setController(controller);
        assertEquals(ControllerConnection.RESULT_SUCCESS, connection.exchangeKeys(true));
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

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
