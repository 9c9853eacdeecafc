package com.lc.cardspace.CustomDate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.lc.cardspace.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date (and optionally time) picker shown as a dialog at the bottom of the screen: wheels for
 * year, month, day, hour and minute, kept within the start and end given to the constructor.
 * "确定" hands the choice to the ResultHandler as "yyyy-MM-dd HH:mm" and closes the dialog;
 * "取消" or back just closes it.
 */
public class CustomDatePicker {

    /**
     * Receives the chosen time as "yyyy-MM-dd HH:mm", e.g. "1990-05-20 00:00".
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private final ResultHandler mHandler;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Dialog mDialog;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final NumberPicker mHour;
    private final NumberPicker mMinute;
    private final View mTimeLayout;
    private boolean mLoop = true;

    /**
     * @param startDate earliest choice, "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd")
     * @param endDate   latest choice, in the same format
     */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mHandler = resultHandler;
        mStart = parse(startDate);
        mEnd = parse(endDate);
        if (mStart == null || mEnd == null || mStart.after(mEnd)) {
            throw new IllegalArgumentException("bad range " + startDate + " - " + endDate);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.custom_date_picker, null);
        mYear = view.findViewById(R.id.date_picker_year);
        mMonth = view.findViewById(R.id.date_picker_month);
        mDay = view.findViewById(R.id.date_picker_day);
        mHour = view.findViewById(R.id.date_picker_hour);
        mMinute = view.findViewById(R.id.date_picker_minute);
        mTimeLayout = view.findViewById(R.id.date_picker_time);

        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        for (NumberPicker picker : new NumberPicker[]{mYear, mMonth, mDay, mHour, mMinute}) {
            // Wheels only; no keyboard input.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(onChange);
            if (picker != mYear) {
                picker.setFormatter(twoDigits);
            }
        }
        mYear.setMinValue(mStart.get(Calendar.YEAR));
        mYear.setMaxValue(mEnd.get(Calendar.YEAR));
        updateRanges();

        view.findViewById(R.id.date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.date_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mHandler.handle(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", mYear.getValue(),
                        mMonth.getValue(), mDay.getValue(), mHour.getValue(), mMinute.getValue()));
            }
        });

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Whether the hour and minute wheels are shown. Hidden, they keep the time of the date passed
     * to show (00:00 for a date without time), moved into the range if needed.
     */
    public void showSpecificTime(boolean show) {
        mTimeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether a wheel runs on from its last value to its first and back.
     */
    public void setIsLoop(boolean isLoop) {
        mLoop = isLoop;
        for (NumberPicker picker : new NumberPicker[]{mYear, mMonth, mDay, mHour, mMinute}) {
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    /**
     * Opens the dialog at {@code time} ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"); a time outside the
     * range opens at the nearer end, one that cannot be read at the start.
     */
    public void show(String time) {
        Calendar shown = parse(time);
        if (shown == null || shown.before(mStart)) {
            shown = (Calendar) mStart.clone();
        } else if (shown.after(mEnd)) {
            shown = (Calendar) mEnd.clone();
        }
        mYear.setValue(shown.get(Calendar.YEAR));
        updateRanges();
        mMonth.setValue(shown.get(Calendar.MONTH) + 1);
        updateRanges();
        mDay.setValue(shown.get(Calendar.DAY_OF_MONTH));
        updateRanges();
        mHour.setValue(shown.get(Calendar.HOUR_OF_DAY));
        updateRanges();
        mMinute.setValue(shown.get(Calendar.MINUTE));
        mDialog.show();
    }

    /** Narrows each wheel below the year to the values allowed by the ones above it. */
    private void updateRanges() {
        int year = mYear.getValue();
        int startYear = mStart.get(Calendar.YEAR);
        int endYear = mEnd.get(Calendar.YEAR);
        int startMonth = mStart.get(Calendar.MONTH) + 1;
        int endMonth = mEnd.get(Calendar.MONTH) + 1;
        setRange(mMonth, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12);

        int month = mMonth.getValue();
        boolean startMonthNow = year == startYear && month == startMonth;
        boolean endMonthNow = year == endYear && month == endMonth;
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.clear();
        monthCalendar.set(year, month - 1, 1);
        int daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int startDay = mStart.get(Calendar.DAY_OF_MONTH);
        int endDay = mEnd.get(Calendar.DAY_OF_MONTH);
        setRange(mDay, startMonthNow ? startDay : 1, endMonthNow ? endDay : daysInMonth);

        int day = mDay.getValue();
        boolean startDayNow = startMonthNow && day == startDay;
        boolean endDayNow = endMonthNow && day == endDay;
        int startHour = mStart.get(Calendar.HOUR_OF_DAY);
        int endHour = mEnd.get(Calendar.HOUR_OF_DAY);
        setRange(mHour, startDayNow ? startHour : 0, endDayNow ? endHour : 23);

        int hour = mHour.getValue();
        setRange(mMinute, startDayNow && hour == startHour ? mStart.get(Calendar.MINUTE) : 0,
                endDayNow && hour == endHour ? mEnd.get(Calendar.MINUTE) : 59);
    }

    private void setRange(NumberPicker picker, int min, int max) {
        // Never let min pass max on the way (the wheel divides by the span when wrapping).
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        picker.setWrapSelectorWheel(mLoop);
    }

    private static Calendar parse(String time) {
        if (time == null) {
            return null;
        }
        for (String format : new String[]{FORMAT_TIME, FORMAT_DATE}) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            sdf.setLenient(false);
            try {
                Date date = sdf.parse(time.trim());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                return calendar;
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return null;
    }
}
