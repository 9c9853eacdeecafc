/*
 * Loads one prize order by the id taken from the intent, draws it, and lets the user claim it or
 * confirm receipt. orderInfoPost runs once when the layout is ready, again on pull-down, and again
 * after each successful change. Its answer is kept in currentInfo, which the tap handlers read, so
 * taps on the address, copy or logistics do nothing until the order has loaded. The claim and
 * confirm requests copy their order id from orderInfoPost.activity_order_id, which is set from the
 * intent before the first load. Both go through changed() when the server answers with code 0.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.LotteryConfirmTakePost;
import com.lc.cardspace.conn.LotteryOrderInfoPost;
import com.lc.cardspace.conn.LotterySetAddressPost;
import com.lc.cardspace.entity.Address;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.LotteryEvent;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.LotteryFunctionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 中奖订单详情 of one prize order, whose id comes as "integral_order_id" (from 我的抽奖 and the
 * messages): the state, the express, the delivery address, the prize and the order number and
 * time. While no address is set ("0") a tap on the address picks one and claims the prize
 * (LotterySetAddressPost); a shipped prize ("2") has 查看物流 and 确认收货 in the function bar.
 * Each change reloads the page and posts a LotteryEvent for 我的抽奖.
 */
public class LotteryOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.integral_order_detail_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.integral_order_detail_orderbar)
    LotteryFunctionBar functionBar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_psxx)
    LinearLayout llPsxx;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_dz)
    LinearLayout llDz;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_attr)
    TextView tvAttr;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;

    /**
     * The last order answer, null until the first load succeeds; onClick and onLogistics check it
     * before acting.
     */
    private LotteryOrderInfoPost.Info currentInfo;

    /**
     * Success replaces currentInfo and redraws the whole page; onEnd ends the pull-down refresh
     * animation.
     */
    private LotteryOrderInfoPost orderInfoPost = new LotteryOrderInfoPost(new AsyCallBack<LotteryOrderInfoPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, LotteryOrderInfoPost.Info info) throws Exception {
            currentInfo = info;
            show(info);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * 确认领奖 with the address picked.
     */
    private LotterySetAddressPost setAddressPost = new LotterySetAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Only code 0 counts as done; any other code just shows the server's message and
            // leaves the page as it was.
            if (info.code == 0) {
                changed();
            }
        }
    });

    /**
     * 确认收货 is handled like the claim: the server message is toasted, and code 0 notifies 我的抽奖 and
     * reloads.
     */
    private LotteryConfirmTakePost confirmTakePost = new LotteryConfirmTakePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                changed();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_lottery_order_detail);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        mTitleName.setText("中奖订单详情");
        ChangeUtils.setViewBackground(rl_bg);
        ChangeUtils.setTextColor(tvCopy);
        tvCopy.setOnClickListener(this);
        llDz.setOnClickListener(this);
        // The page is a single order, so only pull-down refresh is used and paging stays off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the same order id that was set on orderInfoPost at start.
                orderInfoPost.execute(context, false);
            }
        });
        functionBar.setOnLotteryFunctionCallBack(new LotteryFunctionBar.OnLotteryFunctionCallBack() {
            @Override
            public void onLogistics() {
                // The express fields come from the loaded order, so nothing opens before it
                // arrives; notFastClick drops quick repeat taps.
                if (currentInfo != null && Utils.notFastClick()) {
                    startActivity(new Intent(context, LogisticsDetailsActivity.class)
                            .putExtra("express_value", currentInfo.express_value)
                            .putExtra("express_number", currentInfo.express_number)
                            .putExtra("integral_order_id", currentInfo.order_id)
                            .putExtra("status", "lottery"));
                }
            }

            @Override
            public void onTake() {
                if (Utils.notFastClick()) {
                    // Takes the id from orderInfoPost rather than currentInfo, so this works even
                    // if the order has not loaded yet.
                    confirmTakePost.activity_order_id = orderInfoPost.activity_order_id;
                    confirmTakePost.execute(context);
                }
            }
        });
        // This must be set before the first execute; onTake and the address callback copy the id
        // from here.
        orderInfoPost.activity_order_id = getIntent().getStringExtra("integral_order_id");
        orderInfoPost.execute(context);
    }

    private void show(LotteryOrderInfoPost.Info info) {
        // statusName gives an empty text for any code outside "0" to "3".
        tvStatus.setText(statusName(info.status));
        ivStatus.setVisibility(View.GONE);
        // The prompts show either while the status is "0" or when the address is empty, so status
        // "1" with no address still asks for one.
        boolean noAddress = "0".equals(info.status) || TextUtils.isEmpty(info.address);
        tvTel.setText(noAddress ? "请选择收货地址" : info.name + "  " + info.phone);
        tvAddress.setText(noAddress ? "选择地址后即可领奖" : info.address);
        // Only the presence of an express number decides whether the delivery block shows; the
        // status does not.
        boolean shipped = !TextUtils.isEmpty(info.express_number);
        llPsxx.setVisibility(shipped ? View.VISIBLE : View.GONE);
        // A name and a number show as the name, two spaces, then the number; an empty name leaves
        // just the number.
        tvLocation.setText((TextUtils.isEmpty(info.express_name) ? "" : info.express_name + "  ") + info.express_number);
        GlideLoader.getInstance().get(context, info.file, ivGood, R.mipmap.glide180_180);
        tvTitle.setText(info.prize_title);
        tvAttr.setText(info.attr);
        tvNum.setText("x" + info.number);
        tvOrderNo.setText("订单编号：" + info.order_number);
        tvTime.setText("中奖时间：" + info.create_time);
        // The bar receives the raw status string, the same codes that statusName maps.
        functionBar.setType(info.status);
    }

    /**
     * "0" 待领奖 (no address yet), "1" 待发货, "2" 已发货, "3" 已收货.
     */
    private static String statusName(String status) {
        switch (status) {
            case "0":
                return "待领奖";
            case "1":
                return "待发货";
            case "2":
                return "已发货";
            case "3":
                return "已收货";
            default:
                return "";
        }
    }

    /**
     * Posts a LotteryEvent first, then refetches the order so the status, the address and the
     * bar's buttons match the server.
     */
    private void changed() {
        EventBus.getDefault().post(new LotteryEvent());
        orderInfoPost.execute(context, false);
    }

    @Override
    public void onClick(View v) {
        // One guard for both views: taps are ignored until the order is loaded, and quick repeats
        // are dropped.
        if (currentInfo == null || !Utils.notFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_copy:
                Utils.copy(context, currentInfo.order_number);
                break;
            case R.id.ll_dz:
                // An address can only be picked while the status is "0"; for any other status the
                // tap does nothing.
                if ("0".equals(currentInfo.status)) {
                    AddressActivity.StartActivity(context, new AddressActivity.AddressCallBack() {
                        @Override
                        public void onAddress(Address address) {
                            // A null address means nothing was picked, and no claim is sent.
                            if (address != null) {
                                // The claim sends the order id together with the picked
                                // member_address_id; setAddressPost's callback handles the answer.
                                setAddressPost.activity_order_id = orderInfoPost.activity_order_id;
                                setAddressPost.member_address_id = address.member_address_id;
                                setAddressPost.execute(context);
                            }
                        }
                    });
                }
                break;
        }
    }
}
