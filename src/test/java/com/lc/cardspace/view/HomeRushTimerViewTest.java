/*
 * Inflates the rush row into a plain activity and drives its HomeRushTimerView with
 * startCountDown, given in milliseconds. After moving the main looper's clock, it reads the hour,
 * minute and second TextViews. The tests check the first display, the ticks each second, hours
 * above 24 and the stop at zero.
 */
package com.lc.cardspace.view;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.view.timer.HomeRushTimerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flash-sale countdown of the home rush block (HomeRushTimerView), in the block's row shown
 * in an activity: hours, minutes and seconds ticking down each second of the main looper's clock.
 */
public class HomeRushTimerViewTest extends AppTest {

    private HomeRushTimerView timer;

    @Before
    public void showTheRushRow() {
        // setup() takes the activity through create, start and resume, so the row is attached once
        // content is set.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.rush_grid_recycler_item_layout, null);
        activity.setContentView(row);
        timer = row.findViewById(R.id.rushview);
    }

    @Test
    public void itShowsTheTimeLeftAndTicksDownEachSecond() throws Exception {
        // 3600 + 60 + 5 = 3665 seconds, shown at once as 01:01:05.
        timer.startCountDown((3600 + 60 + 5) * 1000L);
        assertEquals("01:01:05", shownTime());

        advance(1000);
        assertEquals("01:01:04", shownTime());
        // After five more seconds, 3664 - 5 = 3659 seconds, which is 1 h 0 min 59 s.
        advance(5000);
        assertEquals("01:00:59", shownTime());
    }

    @Test
    public void wholeDaysAreCountedIntoTheHours() throws Exception {
        // 26 h 3 min 9 s shows as 26 hours: hours are not wrapped at 24.
        timer.startCountDown(((26 * 60 + 3) * 60 + 9) * 1000L);
        assertEquals("26:03:09", shownTime());
    }

    @Test
    public void itStopsAtZero() throws Exception {
        timer.startCountDown(2000);
        advance(1000);
        assertEquals("00:00:01", shownTime());
        advance(1000);
        assertEquals("00:00:00", shownTime());
        // Five further seconds past zero still show 00:00:00, never a negative time.
        advance(5000);
        assertEquals("00:00:00", shownTime());
    }

    private String shownTime() {
        return text(R.id.home_rush_timer_hour) + ":" + text(R.id.home_rush_timer_min) + ":" + text(R.id.home_rush_timer_sec);
    }

    private String text(int id) {
        return ((TextView) timer.findViewById(id)).getText().toString();
    }

    private static void advance(long millis) {
        // idleFor moves the main looper's clock forward and runs the tasks that come due, each
        // second's tick among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
