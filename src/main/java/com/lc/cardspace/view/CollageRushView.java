/*
 * Shows a countdown as three text fields for hours, minutes and seconds. Each field is replaced as
 * a whole string whenever the base countdown calls onTime, and days are not displayed.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.zcx.helper.view.AppCountDown;

public class CollageRushView extends AppCountDown {

    private TextView day1;
    private TextView day2;
    private TextView hour1;
    private TextView hour2;
    private TextView min2;
    private TextView sec2;
    private TextView min1;
    private TextView sec1;

    public CollageRushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_collage_count_down, this);
        hour1 = findViewById(R.id.count_down_collage_hour1);
        min1 = findViewById(R.id.count_down_collage_min1);
        sec1 = findViewById(R.id.count_down_collage_sec1);
    }

    @Override
    public void onTime(String day, String hour, String min, String sec) {

        // A colon is appended to hours and minutes, so the values "01", "05" and "09" appear as
        // "01:", "05:" and "09".
        hour1.setText(hour + ":");

        min1.setText(min + ":");

        sec1.setText(sec);

    }

}
