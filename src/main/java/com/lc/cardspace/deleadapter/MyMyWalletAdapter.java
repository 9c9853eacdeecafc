/*
 * onBindViewHolder derives one UserInfo from state and info, or null, and fills the four figures
 * from it with zero fallbacks. It then gives every tap target an Open listener wrapping the intent
 * built during that bind. Open passes each tap through the fast-click filter and
 * LoginActivity.CheckLoginStartActivity before starting the intent. state and info are public and
 * read only at bind time, so a caller that changes them must refresh the adapter before the row
 * shows the change.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.AccountBalanceActivity;
import com.lc.cardspace.activity.CrowdFundingActivity;
import com.lc.cardspace.activity.GiftGivingActivity;
import com.lc.cardspace.activity.IntegralActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.MineWalletActivity;
import com.lc.cardspace.entity.MineModle;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 我的 page, 我的钱包 section: balance, points, crowdfunding points and gift points of the user
 * (state 1), or zeros when logged out. "查看全部" opens the wallet; each figure opens its own
 * record screen. Every tap goes through the login check.
 */
public class MyMyWalletAdapter extends DelegateAdapter.Adapter<MyMyWalletAdapter.ViewHolder> {

    /**
     * 1 when logged in; MyFragment drops it to 0 when the user's data cannot be loaded.
     */
    public int state;
    /**
     * Used both to inflate the row and to start the wallet screens.
     */
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * May be null, or hold a null data block; binding then shows zeros.
     */
    public MineModle info;

    /**
     * value becomes state; only 1 lets the user's figures show.
     */
    public MyMyWalletAdapter(Context context, int value, MineModle info) {
        this.context = context;
        this.state = value;
        this.info = info;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_my_mywallet, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // user stays null unless state is 1 and info and info.data exist, and info.data.userInfo
        // may itself be null. Every line below reads a null user as logged out. For example, state
        // 0 with full info still shows all zeros.
        final MineModle.UserInfo user = state == 1 && info != null && info.data != null ? info.data.userInfo : null;
        // Balance falls back to "0.00" and the three point figures to "0". value() applies the
        // same fallback to an empty string from the server.
        holder.balance.setText(user == null ? "0.00" : value(user.usable_money, "0.00"));
        holder.integral.setText(user == null ? "0" : value(user.pay_points, "0"));
        holder.crowd.setText(user == null ? "0" : value(user.crowd_integral, "0"));
        holder.given.setText(user == null ? "0" : value(user.given_integral, "0"));
        // Applied on every bind, after each figure's text is set.
        ChangeUtils.setTextColor(holder.balance);
        ChangeUtils.setTextColor(holder.integral);
        ChangeUtils.setTextColor(holder.crowd);
        ChangeUtils.setTextColor(holder.given);

        // New listeners are built on each bind and replace those of a recycled holder, so every
        // intent reflects this bind's data.
        holder.all.setOnClickListener(new Open(new Intent(context, MineWalletActivity.class)));
        // The "money" extra is the balance text as shown, fixed when the row was bound. When
        // logged out it is "0.00".
        holder.balanceLayout.setOnClickListener(new Open(new Intent(context, AccountBalanceActivity.class)
                .putExtra("money", user == null ? "0.00" : value(user.usable_money, "0.00"))));
        holder.integralLayout.setOnClickListener(new Open(new Intent(context, IntegralActivity.class)));
        holder.crowdLayout.setOnClickListener(new Open(new Intent(context, CrowdFundingActivity.class)));
        holder.givenLayout.setOnClickListener(new Open(new Intent(context, GiftGivingActivity.class)));
    }

    /**
     * TextUtils.isEmpty covers both null and "". value(null, "0") gives "0", and value("12.30",
     * "0.00") gives "12.30".
     */
    private static String value(String value, String empty) {
        return TextUtils.isEmpty(value) ? empty : value;
    }

    /**
     * Starts the intent once the user is logged in.
     */
    private class Open implements View.OnClickListener {
        /**
         * The same intent is started on every tap of its view.
         */
        private final Intent intent;

        Open(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void onClick(View v) {
            // A tap that notFastClick rejects does nothing at all.
            if (!Utils.notFastClick()) {
                return;
            }
            // The callback ignores the token and starts the intent built at bind time.
            LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String token) {
                    context.startActivity(intent);
                }
            }, 200);
        }
    }

    @Override
    public int getItemCount() {
        // The wallet section is always one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed row type. It must not clash with another layout's type in the same pool.
        return 2;
    }

    /**
     * Holds each clickable area with its figure, looked up once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView all;
        View balanceLayout;
        TextView balance;
        View integralLayout;
        TextView integral;
        View crowdLayout;
        TextView crowd;
        View givenLayout;
        TextView given;

        public ViewHolder(View itemView) {
            super(itemView);
            all = itemView.findViewById(R.id.my_wallet_all);
            balanceLayout = itemView.findViewById(R.id.my_wallet_balance_layout);
            balance = itemView.findViewById(R.id.my_wallet_balance);
            integralLayout = itemView.findViewById(R.id.my_wallet_integral_layout);
            integral = itemView.findViewById(R.id.my_wallet_integral);
            crowdLayout = itemView.findViewById(R.id.my_wallet_crowd_layout);
            crowd = itemView.findViewById(R.id.my_wallet_crowd);
            givenLayout = itemView.findViewById(R.id.my_wallet_given_layout);
            given = itemView.findViewById(R.id.my_wallet_given);
        }
    }
}
