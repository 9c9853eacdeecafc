package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.service.CountDownService;
import com.zcx.helper.view.AppCountDown;

/**
 * Countdown of the home rush section, shown as hours:minutes:seconds (days are folded into the
 * hours). It follows a timer of CountDownService: setTimerTag(key) reads the time left on the
 * timer of that key and counts it down here.
 */
public class HomeRushView extends AppCountDown {

    private TextView hour;
    private TextView min;
    private TextView sec;

    public HomeRushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_home_rush_time, this);
        hour = findViewById(R.id.home_rush_time_hour);
        min = findViewById(R.id.home_rush_time_min);
        sec = findViewById(R.id.home_rush_time_sec);
        ChangeUtils.setTextColor(hour);
        ChangeUtils.setTextColor(min);
        ChangeUtils.setTextColor(sec);
    }

    /** Shows the timer of CountDownService kept under key. */
    public void setTimerTag(final String key) {
        CountDownService.StartService(new CountDownService.OnServiceCallBack() {
            @Override
            public void onService(CountDownService service) {
                startCountDown(service.getTime(key));
            }
        });
    }

    @Override
    public void onTime(String day, String hour, String min, String sec) {
        int hours = Integer.parseInt(day) * 24 + Integer.parseInt(hour);
        this.hour.setText(hours < 10 ? "0" + hours : String.valueOf(hours));
        this.min.setText(min);
        this.sec.setText(sec);
    }
}
