/*
 * Shows a countdown as hours, minutes and seconds in three bound TextViews with two separator
 * views between them. All five views are colored through ChangeUtils once, at construction. onTime
 * writes each value unchanged and ignores days.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.view.AppCountDown;

public class CountDownRushView extends AppCountDown {

    @BindView(R.id.count_down_three_hour1)
    TextView hour1;
    @BindView(R.id.count_down_three_min1)
    TextView min1;
    @BindView(R.id.count_down_three_sec1)
    TextView sec1;
    @BindView(R.id.count_down_three_dian1)
    TextView dian1;
    @BindView(R.id.count_down_three_dian2)
    TextView dian2;


    public CountDownRushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_count_down_three, this);
        // Binding has to follow inflation and come before the color calls, because those calls use
        // the bound fields.
        ButterKnife.bind(this);

        ChangeUtils.setViewColor(hour1);
        ChangeUtils.setViewColor(min1);
        ChangeUtils.setViewColor(sec1);
        ChangeUtils.setTextColor(dian1);
        ChangeUtils.setTextColor(dian2);
    }

    @Override
    public void onTime(String day, String hour, String min, String sec) {
        hour1.setText(hour);
        min1.setText( min);
        sec1.setText( sec);
    }

}
