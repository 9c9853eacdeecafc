/*
 * Shows a countdown as six single-digit boxes, two each for hours, minutes and seconds. The base
 * countdown calls onTime with the remaining time as strings, and this view splits each string into
 * its first two characters. The six boxes are bound by annotation after the layout is inflated in
 * the constructor, and days are not displayed.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.zcx.helper.view.AppCountDown;

public class CollageDetailView extends AppCountDown {

    @BindView(R.id.collage_time_hour1)
    TextView hour1;
    @BindView(R.id.collage_time_hour2)
    TextView hour2;
    @BindView(R.id.collage_time_min1)
    TextView min1;
    @BindView(R.id.collage_time_min2)
    TextView min2;
    @BindView(R.id.count_down_three_sec1)
    TextView sec1;
    @BindView(R.id.count_down_three_sec2)
    TextView sec2;

    public CollageDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_countdown_collage_collage, this);
        // Binding must follow the inflate call, because the six TextViews are looked up among the
        // inflated children and a missing one makes binding fail.
        ButterKnife.bind(this);
    }

    @Override
    public void onTime(String day, String hour, String min, String sec) {

        // Each value needs at least two characters, so a one-character value such as "7" leaves
        // the earlier digits on screen, and a longer value such as "123" shows only "1" and "2".
        if (hour.length()>1) {
            hour1.setText(String.valueOf(hour.charAt(0)));
            hour2.setText(String.valueOf(hour.charAt(1)));
        }
        if (min.length()>1) {
            min1.setText(String.valueOf(min.charAt(0)));
            min2.setText(String.valueOf(min.charAt(1)));
        }

        if (sec.length()>1) {
            sec1.setText(String.valueOf(sec.charAt(0)));
            sec2.setText(String.valueOf(sec.charAt(1)));
        }
    }

}
