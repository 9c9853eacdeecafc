// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: a text header ("下拉可以刷新" ...) with a spinner and the last update time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the state of a pull-down refresh as text, a spinner while refreshing, and below it the
 * time the last refresh finished, written with the time format.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView mTitle;
    private final TextView mUpdate;
    private final ProgressBar mProgress;
    private DateFormat mTimeFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);
    private Date mLastUpdate = new Date();

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        addView(mProgress, progressParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        // There is no arrow image here, unlike the library's ClassicsHeader, whose arrow flips
        // when the pull passes the release point.
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitle.setTextColor(0xff666666);
        mTitle.setText("下拉可以刷新");
        mUpdate = new TextView(context);
        mUpdate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mUpdate.setTextColor(0xff7c7c7c);
        texts.addView(mTitle);
        texts.addView(mUpdate);
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showUpdateTime();
    }

    /** Sets the format of the last-update line and rewrites it; returns this header. */
    public ClassicsHeader setTimeFormat(DateFormat format) {
        mTimeFormat = format;
        showUpdateTime();
        return this;
    }

    private void showUpdateTime() {
        mUpdate.setText(mTimeFormat.format(mLastUpdate));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                mTitle.setText("下拉可以刷新");
                mProgress.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                mTitle.setText("释放立即刷新");
                break;
            case Refreshing:
                mTitle.setText("正在刷新...");
                mProgress.setVisibility(VISIBLE);
                break;
            case None:
                if (oldState == RefreshState.Refreshing) {
                    mTitle.setText("刷新完成");
                    // The last-update time lives only in this field, starting at construction
                    // time, so it resets with each new header. The library's ClassicsHeader also
                    // keeps it in shared preferences.
                    mLastUpdate = new Date();
                    showUpdateTime();
                }
                mProgress.setVisibility(GONE);
                break;
            default:
                break;
        }
    }
}
