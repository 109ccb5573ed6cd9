package com.peldavia.bbq.activities.timeTable;

import static com.peldavia.bbq.StandInSetup.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowToast;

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

    /** The screen with the week read in; on Robolectric's default screen, 320x470dp. */
    private static TimeTable startLoaded() throws Exception {
        TimeTable screen = Robolectric.buildActivity(TimeTable.class).setup().get();
        waitFor(() -> colour(screen, R.id.r24c7) == screen.getColor(R.color.mainBoxGreen));
        return screen;
    }

    /** Fingers at x[i], y on the window; several fingers when x has several. */
    private static void touch(TimeTable screen, int action, float y, float... x) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[x.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[x.length];
        for (int i = 0; i < x.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = x[i];
            at[i].y = y;
        }
        long now = SystemClock.uptimeMillis();
        screen.getWindow().getDecorView().dispatchTouchEvent(
                MotionEvent.obtain(now, now, action, x.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A finger put down on the cell where it shows in the window, moved by move px, and lifted. */
    private static void tap(TimeTable screen, int id, float move) {
        View cell = screen.findViewById(id), grid = screen.findViewById(R.id.maincontainer);
        int[] at = new int[2], box = new int[2];
        cell.getLocationInWindow(at);
        grid.getLocationInWindow(box);
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        assertTrue("the cell shows", cell.getHeight() > 0 && x < box[0] + grid.getWidth() && y < box[1] + grid.getHeight());
        touch(screen, MotionEvent.ACTION_DOWN, y, x);
        touch(screen, MotionEvent.ACTION_MOVE, y + move, x + move);
        touch(screen, MotionEvent.ACTION_UP, y + move, x + move);
        shadowOf(Looper.getMainLooper()).idle(); // the click is posted
    }

    // At zoom 1 the whole grid fits the screen: Sunday 23-24, the last cell, takes a tap and is saved
    @Test
    public void theLastCellShowsTakesATapAndIsSaved() throws Exception {
        TimeTable screen = startLoaded();
        tap(screen, R.id.r24c7, 0);
        assertEquals(screen.getColor(R.color.mainBoxRed), colour(screen, R.id.r24c7));
        screen.findViewById(R.id.five).performClick();
        waitFor(() -> connection.requestRead("boiler.sunday_24").get("sunday_24").equals("000000111111222222110001"));
    }

    // Pinched to a zoom, a tap whose finger moves a little (within the touch slop) still cycles its cell
    @Test
    public void aZoomedGridTakesATapThatMovesALittle() throws Exception {
        TimeTable screen = startLoaded();
        View grid = screen.findViewById(R.id.maincontainer);
        int[] box = new int[2];
        grid.getLocationInWindow(box);
        float y = box[1] + grid.getHeight() / 2f;
        touch(screen, MotionEvent.ACTION_DOWN, y, 60);
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(screen, MotionEvent.ACTION_POINTER_DOWN | second, y, 60, 260);
        for (int step = 1; step <= 5; step++) {
            touch(screen, MotionEvent.ACTION_MOVE, y, 60 - 10 * step, 260 + 10 * step);
        }
        touch(screen, MotionEvent.ACTION_POINTER_UP | second, y, 10, 310);
        touch(screen, MotionEvent.ACTION_UP, y, 10);
        assertTrue(screen.findViewById(R.id.table).getScaleX() > 1.2f);

        tap(screen, R.id.r12c4, 3); // Thursday 11-12 cycles 1 -> 2
        assertEquals(screen.getColor(R.color.mainBoxBlue), colour(screen, R.id.r12c4));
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

        // what was saved is what revert now goes back to
        screen.findViewById(R.id.four).performClick();
        assertEquals(red, colour(screen, R.id.r1c1));
    }

    // A save that the controller refuses says so.
    @Test
    public void aRefusedSaveSaysSo() throws Exception {
        TimeTable screen = startLoaded();
        screen.findViewById(R.id.r1c1).performClick();
        connection.getController().setPassword("9999999999");
        screen.findViewById(R.id.five).performClick();
        waitFor(() -> "Could not save the setting.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
