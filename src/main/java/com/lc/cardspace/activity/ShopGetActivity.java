/*
 * Shows a shop's earnings statistics for one date and lets the user switch between today,
 * yesterday, and a date picked in a dialog. onCreate builds today's and yesterday's date strings
 * and requests today's figures. A single MyShopInfoPost instance is reused: each choice sets its
 * date field and calls execute, and its onSuccess writes every returned value into a TextView. The
 * today and yesterday buttons also swap their highlight and reset the picked-date label.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.MyShopInfoList;
import com.lc.cardspace.conn.MyShopInfoPost;
import com.lc.cardspace.view.TimeDialog;
import com.zcx.helper.http.AsyCallBack;

import java.util.Calendar;

public class ShopGetActivity extends BaseActivity {

    @BindView(R.id.tv_hyzs)
    TextView tvHyzs;
    @BindView(R.id.tv_jfzsze)
    TextView tvJfzsze;
    @BindView(R.id.tv_xzhys)
    TextView tvXzhys;
    @BindView(R.id.tv_hyhys)
    TextView tvHyhys;
    @BindView(R.id.tv_kdj)
    TextView tvKdj;
    @BindView(R.id.tv_yxdds)
    TextView tvYxdds;
    @BindView(R.id.tv_yye)
    TextView tvYye;
    @BindView(R.id.tv_jrktxze)
    TextView tvJrktxze;
    @BindView(R.id.tv_jfdxze)
    TextView tvJfdxze;
    @BindView(R.id.tv_jfzss)
    TextView tvJfzss;
    @BindView(R.id.tv_jfdxs)
    TextView tvJfdxs;
    @BindView(R.id.tv_tkdds)
    TextView tvTkdds;
    @BindView(R.id.ll_ddmx)
    LinearLayout llDdmx;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_time_choose)
    TextView tvChooseTime;

    /**
     * mMonth is stored 1-based (Calendar's MONTH plus one); mYear, mMonth and mDay together give
     * today.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mYearB;
    private int mMonthB;
    private int mDayB;
    /**
     * Today's date as year-month-day with no zero padding; a Calendar month of 2 and day 5 give a
     * string ending "-3-5".
     */
    private String time;
    /**
     * Yesterday in the same format, or "" when today is the first of the month.
     */
    private String timeB;

    /**
     * The date field must be set before each execute; one instance serves every request, so the
     * labels show whichever response lands last.
     */
    private MyShopInfoPost messageListPost = new MyShopInfoPost(new AsyCallBack<MyShopInfoList>() {
        @Override
        public void onSuccess(String toast, int type, MyShopInfoList o) throws Exception {
            // Appending "" turns each value into a String before it reaches setText.
            tvHyzs.setText(o.getResult().getMembernum() + "");
            tvJfzsze.setText(o.getResult().getExpenditure() + "");
            tvXzhys.setText(o.getResult().getNewmembernum() + "");
            tvHyhys.setText(o.getResult().getNum() + "");
            tvKdj.setText(o.getResult().getCustomer() + "");
            tvYxdds.setText(o.getResult().getOrdernum() + "");
            tvYye.setText(o.getResult().getTurnover() + "");
            tvJrktxze.setText(o.getResult().getReflect() + "");
            tvJfdxze.setText(o.getResult().getIncome() + "");
            tvJfzss.setText(o.getResult().getExpenditure_today() + "");
            tvJfdxs.setText(o.getResult().getIncome_today() + "");
            // Only the refund-order count gets a unit character appended after the number.
            tvTkdds.setText(o.getResult().getRefundorder() + "单");

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_get);
        setTitleName("商家收益");
        // One Calendar snapshot feeds both today's and yesterday's strings, so they cannot fall on
        // either side of midnight.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        time = mYear + "-" + mMonth + "-" + mDay;
        // The screen opens showing today's figures.
        messageListPost.date = time;
        messageListPost.execute();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH) + 1;
        mDayB = c.get(Calendar.DAY_OF_MONTH);
        // Yesterday is only the day number minus one within the current month; no month or year
        // rollover is done.
        mDayB--;

        // On the first of the month mDayB becomes 0, so a toast asks the user to use the calendar
        // for last month's data instead.
        if (mDayB == 0) {
            Toast.makeText(context, "请从日历中选择上月信息", Toast.LENGTH_SHORT).show();
            timeB = "";
        } else {
            timeB = mYear + "-" + mMonth + "-" + mDayB;
        }
    }

    @OnClick({R.id.ll_ddmx, R.id.rl_back_order, R.id.rl_choose_time, R.id.tv_today, R.id.tv_yesterday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ddmx:
                startActivity(new Intent(this, DDMXActivity.class));
                break;
            case R.id.rl_back_order:
                startActivity(new Intent(this, ShopBackOrderActivity.class));
                break;
            case R.id.rl_choose_time:
                // A new dialog is built on each tap; its listener is set after show but before any
                // pick can happen.
                TimeDialog timeDialog = new TimeDialog(this);
                timeDialog.show();
                timeDialog.setClickPop(new TimeDialog.clickPop() {
                    @Override
                    public void clickPop(String time) {
                        // The picked string is sent as the date exactly as the dialog returns it,
                        // and it is also shown in tvChooseTime.
                        messageListPost.date = time;
                        messageListPost.execute();
                        tvChooseTime.setText(time);
                    }
                });
                break;
            case R.id.tv_today:
                //点击今天
                tvToday.setTextColor(getResources().getColor(R.color.com_white));
                // Highlights today (white text on blue) and grays yesterday; the yesterday case
                // swaps these.
                tvToday.setBackground(getResources().getDrawable(R.drawable.bg_blue_5));
                tvYesterday.setTextColor(getResources().getColor(R.color.cGray));
                tvYesterday.setBackground(getResources().getDrawable(R.drawable.bg_text_gray_5));
                messageListPost.date = time;
                messageListPost.execute();
                // Clears the picked-date label because a fixed day is now active.
                tvChooseTime.setText("请选择时间");
                break;
            case R.id.tv_yesterday:
                // With no yesterday string (first of the month), the tap changes no highlight and
                // sends no request.
                if(timeB.equals("")){
                    break;
                }
                //点击昨天
                tvToday.setTextColor(getResources().getColor(R.color.cGray));
                tvToday.setBackground(getResources().getDrawable(R.drawable.bg_text_gray_5));
                tvYesterday.setTextColor(getResources().getColor(R.color.com_white));
                tvYesterday.setBackground(getResources().getDrawable(R.drawable.bg_blue_5));
                messageListPost.date = timeB;
                messageListPost.execute();
                tvChooseTime.setText("请选择时间");
                break;
        }
    }
}
