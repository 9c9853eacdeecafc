/*
 * Supplies a single-row vlayout section that shows the user's points card. Each bind reads the
 * stored token to choose between the logged-out and logged-in layouts. When logged in, the card
 * shows the avatar and the pay_points value, either as plain text or masked with asterisks,
 * following a flag kept in BaseApplication.BasePreferences. Tapping the toggle area flips that
 * flag and redraws the number at once. The details area opens the points details after a login
 * check, and the logged-out area opens login.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.NewIntegralDetailsActivity;
import com.lc.cardspace.recycler.item.IntegralItem;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MyIntegralAdapter extends DelegateAdapter.Adapter<MyIntegralAdapter.ViewHolder>{

    private final LinearLayoutHelper helper;

    private Context mContext;

    /**
     * Supplies avatar and pay_points. The adapter holds a reference rather than a copy, so changes
     * made to this object show on the next bind.
     */
    private IntegralItem integral;//积分
    private boolean isDisplay=true;

    public MyIntegralAdapter(Context context, IntegralItem integral) {
        super();
        mContext = context;
        helper = new LinearLayoutHelper();
        this.integral=integral;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.my_integral_adapter_layout,parent,false)));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The token is read on every bind, so a login that happens while the page is open takes
        // effect at the next rebind.
        boolean token = TextUtils.isEmpty(BaseApplication.BasePreferences.getToken());//获取token 判断用户是否登录 true 未登录 false 登录

            if (token) {
                holder.unlisted.setVisibility(View.VISIBLE);
                holder.logon.setVisibility(View.GONE);
                holder.portrait.setImageResource(R.mipmap.my_default_big);
            } else {
                holder.unlisted.setVisibility(View.GONE);
                holder.logon.setVisibility(View.VISIBLE);

                // Falls back to the default portrait when avatar is null or empty. This is the
                // same image shown when logged out.
                if(integral.avatar!= null && !integral.avatar.equals("")){
                    GlideLoader.getInstance().get(integral.avatar, holder.portrait);
                }else{
                    holder.portrait.setImageResource(R.mipmap.my_default_big);
                }
            Log.e("显示还是隐藏","        "+BaseApplication.BasePreferences.getIsLatent());
                // The mask uses one asterisk per character, so "1250" shows as "****" and keeps
                // the length of the real value.
                if (BaseApplication.BasePreferences.getIsLatent()){//显示积分
                    holder.display.setImageResource(R.mipmap.icon_new_eye_yes);//小眼睛图标
                    holder.number.setText(integral.pay_points);
                }else {//隐藏积分
                    holder.display.setImageResource(R.mipmap.icon_new_eye_no);
                    String str = "";
                    for (int i = 0; i < integral.pay_points.length(); i++) {
                        str += "*";
                    }
                    holder.number.setText(str);
                }



            // This listener is set only in the logged-in branch. It flips the saved flag and
            // updates the icon and number directly, without a rebind, using the same masking rule
            // as the bind code above.
            holder.derail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("点击点击点击","点击点击点击"+BaseApplication.BasePreferences.getIsLatent());
                        if (BaseApplication.BasePreferences.getIsLatent()) {//显示状态
                            holder.display.setImageResource(R.mipmap.icon_new_eye_no);
                            BaseApplication.BasePreferences.saveIsLatent(false);//保存当前是隐藏
                            String str="";
                            for (int i = 0; i < integral.pay_points.length(); i++) {
                                str+="*";
                            }
                            holder.number.setText(str);
                        } else {
                            holder.display.setImageResource(R.mipmap.icon_new_eye_yes);
                            BaseApplication.BasePreferences.saveIsLatent(true);//保存当前是显示
                            holder.number.setText(integral.pay_points);
                        }
                    }
                });
            }

        // The tap acts only when Utils.notFastClick() returns true. It then goes through
        // LoginActivity.CheckLoginStartActivity with 200, and the callback opens
        // NewIntegralDetailsActivity.
        holder.detailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.notFastClick()) {
                    LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            Log.e("进积分", "进积分");
                            mContext.startActivity(new Intent(mContext, NewIntegralDetailsActivity.class));
                        }
                    }, 200);
                }
            }
        });
        // Opens LoginActivity directly, with no fast-click check, unlike the details tap.
        holder.unlisted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext,LoginActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The card is always a single row, whatever the data holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type, distinct from the 3 that HomeSingleCommonTabGridAdapter returns.
        return 4;
    }

    /**
     * The fields are package-private because the binding class in this package assigns them during
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.my_integral_portrait)
        ImageView portrait;//头像
        @BindView(R.id.my_integral_derail)
        LinearLayout derail;
        @BindView(R.id.my_integral_unlisted)
        LinearLayout unlisted;
        @BindView(R.id.my_integral_logon)
        LinearLayout logon;
        @BindView(R.id.my_integral_name)
        TextView name;
        @BindView(R.id.my_integral_display)
        ImageView display;
        @BindView(R.id.my_integral_number)
        TextView number;
        @BindView(R.id.my_integral_detailed)
        LinearLayout detailed;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
