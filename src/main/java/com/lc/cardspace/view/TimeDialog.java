/*
 * Keeps the picked day in three fields that start at today and are updated by the calendar's
 * selection listener. onClick reads them only for the affirm button, so the string carries the
 * last day the user touched, or today if none was touched.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CalendarView;

import com.lc.cardspace.R;
import com.lc.cardspace.dialog.BaseDialog;

import java.util.Calendar;

/**
 * Bottom calendar for picking a day up to today (today is picked at first). 确定 hands the day to
 * clickPop as year-month-day without zero padding, e.g. "2019-3-5", and closes; 取消 just closes.
 */
public class TimeDialog extends BaseDialog implements View.OnClickListener {

    private clickPop clickPop;
    private int year;
    private int month;
    private int day;

    public TimeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_time);
        getWindow().setGravity(Gravity.BOTTOM);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 and the +1 stores 3.
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        CalendarView calendar = findViewById(R.id.time_calendar);
        // Days after the moment the dialog was built cannot be selected.
        calendar.setMaxDate(today.getTimeInMillis());
        calendar.setDate(today.getTimeInMillis());
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int y, int m, int d) {
                year = y;
                // The listener's month also counts from 0; the same +1 keeps both paths in one
                // range.
                month = m + 1;
                day = d;
            }
        });
        findViewById(R.id.time_cancel).setOnClickListener(this);
        findViewById(R.id.time_affirm).setOnClickListener(this);
    }

    public void setClickPop(clickPop clickPop) {
        this.clickPop = clickPop;
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog. Only affirm with a listener set delivers the day, and the
        // listener is read at tap time, so setClickPop may come after show().
        if (v.getId() == R.id.time_affirm && clickPop != null) {
            // Concatenating ints adds no zero padding: 2019, 3 and 5 give "2019-3-5".
            clickPop.clickPop(year + "-" + month + "-" + day);
        }
        dismiss();
    }

    public interface clickPop {
        void clickPop(String time);
    }
}
