/*
 * Builds the single header row of a vlayout DelegateAdapter page that shows the user's profile, a
 * wallet entry, a membership summary and shortcut icons. The constructor stores the Context, a
 * MineModle with the user data and a state flag. onCreateViewHolder inflates my_infomation_items
 * and runs it through the screen scaling helper before the holder binds its views.
 * onBindViewHolder fills texts and colors from info and the stored main text color. It then shows
 * a logged-in layout when state is 1 and a guest layout otherwise, and attaches click listeners.
 * Each listener drops rapid repeat taps and reaches its target screen through
 * LoginActivity.CheckLoginStartActivity.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.MemberActivity;
import com.lc.cardspace.activity.MessageContactActivity;
import com.lc.cardspace.activity.MineWalletActivity;
import com.lc.cardspace.activity.MyEWMActivity;
import com.lc.cardspace.activity.PersonalInfoActivity;
import com.lc.cardspace.activity.SettingActivity;
import com.lc.cardspace.activity.VipListActivity;
import com.lc.cardspace.activity.WebActivity;
import com.lc.cardspace.entity.MineModle;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.CircleImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MyInfomationAdapters extends DelegateAdapter.Adapter<MyInfomationAdapters.ViewHolder> {
    /**
     * A value of 1 selects the logged-in layout in onBindViewHolder; any other value shows the
     * guest layout. The message listener also reads this field when tapped and sends it as its
     * "status" extra.
     */
    public int state=0;
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Read on every bind, so info.data.userInfo must be non-null. In the logged-in branch its
     * phone field must be non-null too.
     */
    public MineModle info;
    public MyInfomationAdapters(Context context, int value, MineModle info) {
        this.context = context;
        // One LinearLayoutHelper is made per adapter, and onCreateLayoutHelper returns that same
        // instance each time.
        layoutHelper = new LinearLayoutHelper();
        state=value;
        this.info = info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_infomation_items, parent, false);
        // The inflated group goes through ScaleScreenHelperFactory's loadViewGroup before it is
        // wrapped, so the holder binds to the group that call returns.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(inflate));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null storename leaves the current text in place, and an empty one shows zero shops.
        // Otherwise, for example, storename "X" with storenum 3 gives "X等3家商家会员". The guest branch
        // below overwrites this text with the login prompt.
        if (info.data.userInfo.storename!=null) {
            if (info.data.userInfo.storename.equals("")) {
                holder.tvVipName.setText("0家商家会员");
            } else {
                holder.tvVipName.setText(info.data.userInfo.storename+"等"+info.data.userInfo.storenum+"家商家会员");
            }
        }
        ChangeUtils.setImageColor(holder.qianbao_img);
        // mutate() gives this view its own copy of the drawable state, so the stroke set below
        // does not change other views that share the same background resource. The cast requires
        // the lijijinru background to be a GradientDrawable.
        GradientDrawable myGrad = (GradientDrawable) holder.lijijinru.getBackground().mutate();
        // An empty stored color keeps the layout's default stroke and text colors. A non-empty one
        // must be in a form Color.parseColor accepts, such as "#FF5500". It then gives the button
        // a 1 dp border and colors the text of both the wallet label and the button.
        if (!BaseApplication.BasePreferences.getMainTextColorString().equals("")) {
            myGrad.setStroke(Utils.dp2px(context, 1), Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString()));
            holder.qianbao_name.setTextColor(Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString()));
            holder.lijijinru.setTextColor(Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString()));
        }

        //立即进入
        holder.lijijinru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Utils.notFastClick returns false, the tap is dropped. Every listener in
                // this method starts with the same guard.
                if (!Utils.notFastClick())
                    return;
                // The wallet screen is started from the callback passed to CheckLoginStartActivity
                // rather than directly. Every other listener here follows the same pattern.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {
                        Intent intent2 = new Intent(context, MineWalletActivity.class);
                        context.startActivity(intent2);
                    }
                }, 200);
            }
        });
        //判断状态
        if (state==1){
                holder.tvQingdenglu.setVisibility(View.VISIBLE);
                holder.rl_vip.setVisibility(View.VISIBLE);
                holder.mine_phone.setText(info.data.userInfo.nickname);
                // Shows the first three and last four characters of an 11-character phone, so
                // "12345678901" becomes "123****8901". substring(7, 11) needs the phone to be at
                // least 11 characters long.
                holder.tv_tel_num.setText(info.data.userInfo.phone.substring(0, 3) + "****" + info.data.userInfo.phone.substring(7, 11));
                holder.ll_ewm.setVisibility(View.VISIBLE);
                holder.tv_tel_num.setVisibility(View.VISIBLE);
                holder.mine_level.setVisibility(View.VISIBLE);
            // A null avatar leaves the image as it is, and an empty one shows my_default_big. Any
            // other value is loaded by GlideLoader, with my_default_big also passed.
            if(info.data.userInfo.avatar!=null) {
                if (TextUtils.isEmpty(info.data.userInfo.avatar)) {
                    holder.rounded_img.setImageResource(R.mipmap.my_default_big);
                } else {
                    GlideLoader.getInstance().get(info.data.userInfo.avatar,holder.rounded_img,R.mipmap.my_default_big);
                }
            }

        }else {
            // Guest layout: hides the tel text, the QR row and the level icon, and shows the
            // login/register prompt with the default avatar. rl_vip stays visible in both
            // branches.
            holder.tvQingdenglu.setVisibility(View.GONE);
            holder.tvVipName.setText("请点击登录");
            holder.rl_vip.setVisibility(View.VISIBLE);
            holder.ll_ewm.setVisibility(View.GONE);
            holder.tv_tel_num.setVisibility(View.GONE);
            holder.mine_phone.setText("登录/注册");
            holder.mine_level.setVisibility(View.GONE);
            holder.rounded_img.setImageResource(R.mipmap.my_default_big);
        }

        //会员
        holder.rl_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick())
                    return;
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {
                        context.startActivity(new Intent(context, VipListActivity.class));
                    }
                }, 200);
            }
        });
        //登录
        holder.mine_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick())
                    return;
                // The callback is empty, so this tap only does whatever CheckLoginStartActivity
                // does on its own.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {
                    }
                }, 200);
            }
        });
        //消息
        holder.mine_xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick())
                    return;
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {
                        // state is read when the tap happens, not when the listener was set, and
                        // is sent as a string, so 1 becomes "1".
                        context.startActivity(new Intent(context,MessageContactActivity.class).putExtra("status",""+state));
                    }
                }, 200);

            }
        });
        //设置
        holder.mine_shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick())
                    return;
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {
                        context.startActivity(new Intent(context, SettingActivity.class));
                    }
                }, 200);
            }
        });
        //头像
        holder.rounded_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick())
                    return;
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {
                        // The personal info screen opens only when the callback gets non-empty
                        // data. If data is null or "", nothing happens.
                        if (data!=null&&!data.equals("")){
                        Intent intent = new Intent(context, PersonalInfoActivity.class);
                        context.startActivity(intent);
                        }
                    }
                }, 200);
            }
        });

        //会员等级
        holder.mine_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick())
                    return;
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {
                        context.startActivity(new Intent(context, MemberActivity.class));
                    }
                }, 200);
            }
        });

        //二维码
        holder.ivEWM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick())
                    return;
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {
                        context.startActivity(new Intent(context, MyEWMActivity.class));
                    }
                }, 200);
            }
        });

        //会员卡展示
        holder.huiyuanka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick())
                    return;
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {
                        // The web screen gets a fixed title, type "1" and a page address that ends
                        // with the value from BasePreferences.getParamter().
                        context.startActivity(new Intent(context, WebActivity.class).putExtra("goods_name", "会员卡").putExtra("file", "http://www.app-host.example/v2.0/my/index_web?parameter=" + BaseApplication.BasePreferences.getParamter()).putExtra("type", "1"));
                    }
                }, 200);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Always one item, because the whole profile header is a single row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 1.
        return 1;
    }


    /**
     * The fields are package-private and non-final because the binding class assigns them in its
     * constructor and sets them back to null on unbind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.myinfo_bg)
        RelativeLayout myinfo_bg;
        @BindView(R.id.mine_phone)
        TextView mine_phone;
        @BindView(R.id.tv_qingdenglu)
        TextView tvQingdenglu;
        @BindView(R.id.rounded_img)
        CircleImageView rounded_img;
        @BindView(R.id.mine_xiaoxi)
        ImageView mine_xiaoxi;
        @BindView(R.id.mine_shezhi)
        ImageView mine_shezhi;
        @BindView(R.id.mine_vip_name)
        TextView tvVipName;
        @BindView(R.id.mine_level)
        ImageView mine_level;
        @BindView(R.id.mine_message_num)
        TextView mine_message_num;
        @BindView(R.id.lijijinru)
        TextView lijijinru;
        @BindView(R.id.qianbao_img)
        ImageView qianbao_img;
        @BindView(R.id.qianbao_name)
        TextView qianbao_name;
        @BindView(R.id.huiyuanka)
        ImageView huiyuanka;
        @BindView(R.id.mine_phone_tel)
        TextView tv_tel_num;
        @BindView(R.id.ll_ewm)
        LinearLayout ll_ewm;
        @BindView(R.id.rl_vip)
        RelativeLayout rl_vip;
        @BindView(R.id.icon_vip)
        ImageView ivVip;
        @BindView(R.id.tv_detail_vip)
        TextView tvVipDetail;
        @BindView(R.id.iv_ewm)
        ImageView ivEWM;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field below from itemView, so each of these ids must exist in
            // my_infomation_items or the lookup throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
