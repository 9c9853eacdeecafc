package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.conn.RechargeOrderPost;
import com.lc.cardspace.conn.RechargePost;
import com.lc.cardspace.conn.RechargeTypePost;
import com.lc.cardspace.deleadapter.RechargetypeAdapter;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.pay.ALiPayAction;
import com.lc.cardspace.recycler.item.RechargeTypeItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 充值: tops up the balance. The amounts and their rewards come from RechargePost, the ways to pay
 * from RechargeTypePost (type "1", the balance itself left out) in RechargetypeAdapter; 立即充值
 * places the top-up (RechargeOrderPost) and pays it with WeChat or Alipay. A WeChat payment comes
 * back through WXPayEntryActivity, which refreshes the user's balance while this screen is on top;
 * an Alipay payment does that here.
 */
public class RechargeActivity extends BaseActivity {

    private MoneyAdapter moneyAdapter = new MoneyAdapter();
    private RechargeTypeItem typeItem;
    private RechargePost.Info.RechargeMoney chosen;

    private RechargePost rechargePost = new RechargePost(new AsyCallBack<RechargePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RechargePost.Info info) throws Exception {
            moneyAdapter.list.clear();
            moneyAdapter.list.addAll(info.list1);
            chosen = info.list1.isEmpty() ? null : info.list1.get(0);
            moneyAdapter.notifyDataSetChanged();
        }
    });

    private RechargeTypePost rechargeTypePost = new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RechargeTypePost.Info info) throws Exception {
            // The balance cannot top itself up; the first other way starts chosen.
            Iterator<RechargeTypeItem> iterator = info.list.iterator();
            while (iterator.hasNext()) {
                RechargeTypeItem item = iterator.next();
                item.isChoose = false;
                if ("balance".equals(item.type) || "jifen".equals(item.type) || item.name == null
                        || !(item.name.contains("微信") || item.name.contains("支付宝"))) {
                    iterator.remove();
                }
            }
            if (!info.list.isEmpty()) {
                typeItem = info.list.get(0);
                typeItem.isChoose = true;
            }
            setList(new RechargetypeAdapter(context, info.list, new RechargetypeAdapter.OnType() {
                @Override
                public void type(RechargeTypeItem type) {
                    typeItem = type;
                }
            }));
        }
    });

    private RechargeOrderPost orderPost = new RechargeOrderPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0 && info.data != null && !TextUtils.isEmpty(info.data.order_number)) {
                pay(info.data.order_number);
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_recharge);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("充值");
        RecyclerView moneyRec = findViewById(R.id.recharge_money_rec);
        moneyRec.setLayoutManager(new GridLayoutManager(context, 3));
        moneyRec.setAdapter(moneyAdapter);
        initRecyclerview((RecyclerView) findViewById(R.id.recharge_type_rec));
        View submit = findViewById(R.id.recharge_submit);
        ChangeUtils.setViewBackground(submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                if (chosen == null) {
                    ToastUtils.showShort("请选择充值金额");
                } else if (typeItem == null) {
                    ToastUtils.showShort("请选择支付方式");
                } else {
                    orderPost.recharge_id = chosen.recharge_id;
                    orderPost.pay_channel = typeItem.name.contains("微信") ? "1" : "2";
                    orderPost.execute();
                }
            }
        });
        rechargePost.execute();
        rechargeTypePost.type = "1";
        rechargeTypePost.execute(context, false);
    }

    private void pay(String orderNumber) {
        String body = getResources().getString(R.string.app_name) + "充值";
        if (typeItem.name.contains("微信")) {
            BaseApplication.WXPayAction.pay(body, "recharge|1", orderNumber, (int) Math.round(Double.valueOf(chosen.money) * 100) + "");
        } else {
            try {
                new ALiPayAction(this, Conn.ALIPAY_NOTIFYURL) {
                    @Override
                    protected void onSuccess() {
                        ToastUtils.showShort("充值成功");
                        setBroad(2);
                    }

                    @Override
                    protected void onEnd() {
                    }
                }.pay(body, "recharge|1", orderNumber, chosen.money);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The amounts, three a row; tapping one chooses it. */
    private class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.Holder> {
        List<RechargePost.Info.RechargeMoney> list = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_recharge_money, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final RechargePost.Info.RechargeMoney money = list.get(position);
            holder.money.setText("¥" + money.money);
            boolean award = false;
            try {
                award = Float.parseFloat(money.jlj) > 0;
            } catch (Exception e) {
                // No reward.
            }
            holder.award.setText(award ? "送" + money.jlj + "元" : "");
            holder.award.setVisibility(award ? View.VISIBLE : View.GONE);
            holder.itemView.setSelected(money == chosen);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosen = money;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView money, award;

            Holder(View itemView) {
                super(itemView);
                money = itemView.findViewById(R.id.item_recharge_money);
                award = itemView.findViewById(R.id.item_recharge_award);
            }
        }
    }
}
