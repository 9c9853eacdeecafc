/*
 * Shows a paged list of earnings records fetched by DistributionFansEarnPost, with two tabs that
 * set the request's type to "2" or "1". When the "status" extra is "0", a year/month picker also
 * sets the request's date. The intent extras "status", "order" and "id" seed the request in
 * onAsyLayoutInit, which then fires a tab click to make the first request. Each successful
 * response is kept in currentInfo, and the load-more handler reads it to ask for the next page.
 * The callback appends rows when its type argument is non-zero and replaces them when it is 0.
 */
package com.lc.cardspace.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.DistributionFansEarnPost;
import com.lc.cardspace.deleadapter.ProfitConView;
import com.lc.cardspace.deleadapter.ProfitOrderView;
import com.lc.cardspace.deleadapter.ProfitTitleView;
import com.lc.cardspace.recycler.item.ProfitConItem;
import com.lc.cardspace.recycler.item.ProfitOrderItem;
import com.lc.cardspace.recycler.item.ProfitTitleItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.AsyActivityView;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfitRecoverdActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.profit_recoverd_rl)
    RelativeLayout rl;
    @BindView(R.id.profit_recoverd_yes)
    TextView all;
    @BindView(R.id.profit_recoverd_no)
    TextView expenditure;
    @BindView(R.id.profit_recoverd_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.profit_recoverd_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Picker columns: years 2018 to 2499 with a "年" suffix and months 1 to 12 with a "月" suffix;
     * the select handler strips that last character to get the number back.
     */
    private List<String> monthlist = new ArrayList<>();
    private List<String> yearlist = new ArrayList<>();
    /**
     * Selected tab (0 or 1); it starts at -1 so the first tab click always passes its "already
     * selected" guard and sends a request.
     */
    public int type = -1;
    private OptionsPickerView pvCustomOptions;

    /**
     * Paging data from the last successful response; it stays null until the first one arrives,
     * which the load-more handler checks for.
     */
    private DistributionFansEarnPost.Info currentInfo;
    /**
     * The callback's type parameter shadows the tab field of the same name; it is the value passed
     * to execute, so load-more's explicit 1 appends rows and 0 replaces them.
     */
    private DistributionFansEarnPost earnPost = new DistributionFansEarnPost(new AsyCallBack<DistributionFansEarnPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionFansEarnPost.Info info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // Load-more stays on while rows remain; e.g. total 25, per_page 10: page 2 gives
                // 25 > 20, so it is on; page 3 gives 25 > 30, so it is off.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                // Pull-to-refresh is turned off when the result set is empty.
                smartRefreshLayout.setEnableRefresh(info.total != 0);

                if (type == 0) {

                    setdata(info.list, 0);

                    // An empty replacing page swaps in a placeholder built from an image and a
                    // string resource.
                    if (info.list.size() == 0) {
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType = "1";
                        list.list.add(R.mipmap.dhjl_no);
                        list.list.add(R.string.no_recoverd);
                        AsyActivityView.nothing(context, DistributionFansEarnPost.class, list);
                    }
                } else {
                    setdata(info.list, 1);
                }

            } else ToastUtils.showShort(info.message);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped here so that a spinner started by either gesture ends
            // whatever the response was.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_profit_recoverd);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The "status" extra is read without a null check, so callers must supply it; "0" picks
        // the first title and shows the date-picker row, and any other value hides it.
        setTitleName(getIntent().getStringExtra("status").equals("0") ? context.getResources().getString(R.string.syjl) : context.getResources().getString(R.string.jrsy));
        rl.setVisibility(getIntent().getStringExtra("status").equals("0") ? View.VISIBLE : View.GONE);
        for (int i = 2018; i < 2500; i++) {
            yearlist.add(i + "年");
        }
        for (int i = 1; i < 13; i++) {
            monthlist.add(i + "月");
        }

        initRecyclerview(recyclerview);


        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no response yet, or with every page already loaded, the gesture is just
                // closed without a request.
                if (currentInfo == null || currentInfo.total <= currentInfo.current_page * currentInfo.per_page) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Requests the page after the last one received; the third argument 1 reaches
                    // onSuccess as its type, so the rows are appended.
                    earnPost.page = currentInfo.current_page + 1;
                    earnPost.execute(context, false, 1);
                }
            }


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh makes no request here; it only stops both indicators.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }


        });

        // An empty date leaves the period to the picker; the "today" date pairs with the hidden
        // picker row.
        earnPost.date = getIntent().getStringExtra("status").equals("0") ? "" : "today";
        earnPost.type = getIntent().getStringExtra("order");
        earnPost.come = "1";
        earnPost.distribution_id = getIntent().getStringExtra("id");
        // With type still -1, this click always loads page 1; onClick then overwrites the request
        // type, so an "order" of "2" keeps "2" and any other value becomes "1".
        onClick(earnPost.type.equals("2") ? all : expenditure);
    }


    /**
     * When isadd is 0 the adapter is cleared first; each item is then wrapped in the view class
     * matching its runtime type, items of any other class are skipped, and one notifyDate call
     * refreshes after the loop.
     */
    private void setdata(List<Item> list, int isadd) {
        if (isadd == 0)
            clearAdapter();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ProfitOrderItem) {
                ProfitOrderView profitOrderView = new ProfitOrderView(context, (ProfitOrderItem) list.get(i));
                addList(profitOrderView);
            } else if (list.get(i) instanceof ProfitTitleItem) {
                ProfitTitleView profitTitleView = new ProfitTitleView(context, (ProfitTitleItem) list.get(i));
                addList(profitTitleView);
            } else if (list.get(i) instanceof ProfitConItem) {
                ProfitConView profitConView = new ProfitConView(context, (ProfitConItem) list.get(i));
                addList(profitConView);
            }
        }

        notifyDate();

    }

    /**
     * The tab cases recolour both buttons, reset the request to page 1 and reload, but only if
     * that tab is not already selected; the row case builds the picker on first use and reuses it
     * after that.
     */
    @OnClick({R.id.profit_recoverd_yes, R.id.profit_recoverd_no, R.id.profit_recoverd_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profit_recoverd_yes:
                if (type != 0) {
                    earnPost.page = 1;
                    type = 0;
                    all.setTextColor(getResources().getColor(R.color.white));
                    all.setBackgroundResource(R.drawable.shape_white_solid_e7_corners_left);
                    expenditure.setTextColor(getResources().getColor(R.color.e7));
                    expenditure.setBackgroundResource(R.drawable.shape_white_solid_e7_stroke2_right);
                    ChangeUtils.setViewColor(all);
                    ChangeUtils.setTextColor(expenditure);
                    ChangeUtils.setstroke(expenditure, 1);
                    earnPost.type = "2";
                    earnPost.execute();
                }
                break;
            case R.id.profit_recoverd_no:
                if (type != 1) {
                    earnPost.page = 1;

                    type = 1;
                    all.setTextColor(getResources().getColor(R.color.e7));
                    all.setBackgroundResource(R.drawable.shape_white_solid_e7_corners7_right);
                    expenditure.setTextColor(getResources().getColor(R.color.white));
                    expenditure.setBackgroundResource(R.drawable.shape_e7_solid_stroke7_right);
                    ChangeUtils.setViewColor(expenditure);
                    ChangeUtils.setTextColor(all);
                    ChangeUtils.setstroke(all, 1);
                    earnPost.type = "1";
                    earnPost.execute();
                }
                break;
            case R.id.profit_recoverd_rl:
                if (pvCustomOptions == null) {
                    // Builds a "year-month" date from the two picker indexes; e.g. options1 0 and
                    // options2 10 give "2018" + "-" + "11", which is "2018-11".
                    pvCustomOptions = new OptionsPickerBuilder(ProfitRecoverdActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options2 is the zero-based month index, so months 1..9 need a leading zero
                            earnPost.date = yearlist.get(options1).substring(0, yearlist.get(options1).length() - 1) + (options2 < 9 ? "-0" : "-") + monthlist.get(options2).substring(0, monthlist.get(options2).length() - 1);
                            // A new month starts again from its first page.
                            earnPost.page = 1;
                            earnPost.execute();
                        }
                    })
                            .setLayoutRes(R.layout.dialog_profit_time, new CustomListener() {

                                @Override
                                public void customLayout(View v) {
                                    // The custom layout supplies its own confirm and cancel
                                    // buttons.
                                    final TextView finish = (TextView) v.findViewById(R.id.tx_finish);
                                    final TextView cancle = (TextView) v.findViewById(R.id.dialog_tv_cancle);
                                    TextView title = (TextView) v.findViewById(R.id.dialog_tv_title);
                                    ChangeUtils.setTextColor(finish);
                                    ChangeUtils.setTextColor(cancle);
                                    finish.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // returnData passes the current selection to
                                            // onOptionsSelect, which sends the request; the dialog
                                            // is closed after that.
                                            pvCustomOptions.returnData();
                                            pvCustomOptions.dismiss();
                                        }
                                    });

                                    cancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pvCustomOptions.dismiss();
                                        }
                                    });


                                }
                            })
                            .setDividerColor(getResources().getColor(R.color.cb))
                            .setTextColorCenter(getResources().getColor(R.color.s55))
                            .setBgColor(getResources().getColor(R.color.ed))
                            .setContentTextSize(20)
                            .setLineSpacingMultiplier(2.2f)
                            .isDialog(true)
                            .build();

                    // With isDialog(true) the picker runs in a dialog; its container is made full
                    // width and placed at the bottom of the window.
                    Dialog mDialog = pvCustomOptions.getDialog();
                    if (mDialog != null) {

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                Gravity.BOTTOM);

                        params.leftMargin = 0;
                        params.rightMargin = 0;
                        pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

                        Window dialogWindow = mDialog.getWindow();
                        if (dialogWindow != null) {
                            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        }
                        // Runs the dialog container through the scale-screen helper after its
                        // layout params are replaced.
                        ScaleScreenHelperFactory.getInstance().loadViewGroup(pvCustomOptions.getDialogContainerLayout());
                    }
                    // The year and month lists go in as two separate columns and are set only
                    // once, when the picker is first built.
                    pvCustomOptions.setNPicker(yearlist, monthlist, null);
                }
                pvCustomOptions.show();
                break;
        }
    }
}
