package com.lc.cardspace.view.timer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.zcx.helper.view.AppCountDown;

/**
 * Flash-sale countdown of the home rush block: hours, minutes and seconds in three boxes, ticking
 * once a second on the main thread after startCountDown(millis) and stopping at 00:00:00. Whole
 * days are counted into the hours, so 1 day 2 hours shows 26.
 */
public class HomeRushTimerView extends AppCountDown {

    private final TextView hour;
    private final TextView min;
    private final TextView sec;

    public HomeRushTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_home_rush_timer, this);
        hour = findViewById(R.id.home_rush_timer_hour);
        min = findViewById(R.id.home_rush_timer_min);
        sec = findViewById(R.id.home_rush_timer_sec);
    }

    @Override
    public void onTime(String day, String hour, String min, String sec) {
        int hours = Integer.parseInt(day) * 24 + Integer.parseInt(hour);
        this.hour.setText(hours < 10 ? "0" + hours : String.valueOf(hours));
        this.min.setText(min);
        this.sec.setText(sec);
    }
}
