/*
 * Supplies one vlayout section of home-page shortcut tiles laid out as a linear list. Each row
 * shows a top entry and a bottom entry taken at the same index from two lists. The row count
 * follows the top list. The bottom list is read inside a try block, so a shorter bottom list
 * leaves the lower half of a row blank. A tap on either half passes its entry to onclick. onclick
 * either opens search results or uses the entry's name to pick an activity: some open after a
 * login check, and one opens after a network call whose reply chooses the screen.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ApplyEndorsementActivity;
import com.lc.cardspace.activity.BrandSelectionActivity;
import com.lc.cardspace.activity.CollageActivity;
import com.lc.cardspace.activity.CutPriceActivity;
import com.lc.cardspace.activity.EndorsementActivity;
import com.lc.cardspace.activity.EndorsementGoodActivity;
import com.lc.cardspace.activity.EndorsenmentGoodNewActivity;
import com.lc.cardspace.activity.GetCouponActivity;
import com.lc.cardspace.activity.IntegralActivity;
import com.lc.cardspace.activity.InvitationActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.MemberInfomationActivity;
import com.lc.cardspace.activity.RandkingListActivity;
import com.lc.cardspace.activity.RechargeActivity;
import com.lc.cardspace.activity.SearchResultActivity;
import com.lc.cardspace.activity.ShopAdmissionActivity;
import com.lc.cardspace.conn.DistributionShareJumpPost;
import com.lc.cardspace.entity.Invoke;
import com.lc.cardspace.recycler.item.NewHomeBannerBean;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeSingleCommonTabGridAdapter extends DelegateAdapter.Adapter<HomeSingleCommonTabGridAdapter.ViewHolder> {

    /**
     * Created once in the constructor and returned from every onCreateLayoutHelper call, so the
     * section keeps a single layout helper.
     */
    private final LinearLayoutHelper helper;

    private Context mContext;

    /**
     * Entries for the upper half of each row. Its size is the item count, so it must not be null.
     */
    private List<NewHomeBannerBean> mList_top;
    /**
     * Entries for the lower half of each row. It may be shorter than mList_top, or null, because
     * onBindViewHolder tolerates both.
     */
    private List<NewHomeBannerBean> mList_bottom;

    /**
     * Passed on unchanged as the in_state extra when the merchant tile opens
     * ShopAdmissionActivity.
     */
    private String mInState ;

    public HomeSingleCommonTabGridAdapter(Context context, List<NewHomeBannerBean> list_top,List<NewHomeBannerBean> list_bottom,String inState) {
        super();
        mContext = context;
        helper = new LinearLayoutHelper();
        mList_top = list_top;
        mList_bottom = list_bottom;
        mInState = inState;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the item layout without attaching it to parent, then hands the root to the
        // scale helper before wrapping it in a holder. The cast requires the layout's root to be a
        // ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.item_home_single_common_tab_grid_layout,parent,false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position indexes both lists, so row 0 shows mList_top[0] above mList_bottom[0].
        final NewHomeBannerBean data = mList_top.get(position);

        GlideLoader.getInstance().get(mContext,data.img,holder.iv_top);
        holder.tv_top.setText(data.title);

        // The listener captures this row's entry. A recycled holder gets a new listener on every
        // bind, so a tap always uses the entry currently shown.
        holder.ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.notFastClick()) {
                    onclick(data);
                }
            }
        });

        // If mList_bottom is shorter than mList_top, or null, get throws here. The exception is
        // swallowed, so the top cell still binds and the bottom cell's image, text and listener
        // are cleared for this position.
        try{
            final NewHomeBannerBean data01 = mList_bottom.get(position);

            GlideLoader.getInstance().get(mContext,data01.img,holder.iv_bottom);
            holder.tv_bottom.setText(data01.title);

            holder.ll_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.notFastClick()) {
                        onclick(data01);
                    }
                }
            });
        }catch (Exception e){
            holder.iv_bottom.setImageDrawable(null);
            holder.tv_bottom.setText("");
            holder.ll_bottom.setOnClickListener(null);
        }

    }

    /**
     * A single request object shared by every tap on the distribution tile. On success it opens a
     * screen only when invoke.data.is_open is "1", and it picks the screen by
     * invoke.data.app_click. Any other app_click value, or is_open other than "1", opens nothing.
     */
    private DistributionShareJumpPost jump = new DistributionShareJumpPost(new AsyCallBack<Invoke>() {
        @Override
        public void onSuccess(String toast, int type, Invoke invoke) throws Exception {
            if ("1".equals(invoke.data.is_open)) {
                if ("form".equals(invoke.data.app_click)){
                    mContext.startActivity(new Intent(mContext, EndorsementActivity.class));
                } else if ("speaker".equals(invoke.data.app_click)){
                    mContext.startActivity(new Intent(mContext, EndorsementGoodActivity.class));
                }else if ("UnderReview".equals(invoke.data.app_click)){
                    mContext.startActivity(new Intent(mContext, ApplyEndorsementActivity.class));
                }else if ("appointSpeaker".equals(invoke.data.app_click)){
                    mContext.startActivity(new Intent(mContext, EndorsenmentGoodNewActivity.class));
                }
            }
        }
    });

    /**
     * Handles a tapped entry. When type is "2", it opens a search, passing name as the
     * goods_classify_id extra with status 0 and an empty goods_name. Any other type switches on
     * name. A name outside the listed cases matches no branch, and nothing happens.
     */
    private void onclick(NewHomeBannerBean data){

        if(data.type.equals("2")) {//搜索跳转
            mContext.startActivity(new Intent(mContext, SearchResultActivity.class).putExtra("status", 0).putExtra("goods_classify_id", data.name).putExtra("goods_name", ""));
        }else {

            switch (data.name){
                case "speaker": //代言商品
                    // Each login-guarded case hands a callback and 200 to
                    // LoginActivity.CheckLoginStartActivity. The target screen opens only when
                    // that callback's login method runs.
                    LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            mContext.startActivity(new Intent(mContext, EndorsementGoodActivity.class));
                        }
                    }, 200);
                    break;
                case "form": //代言申请
                    LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {

                            mContext.startActivity(new Intent(mContext, EndorsementActivity.class));

                        }
                    }, 200);
                    break;
                case "UnderReview": //审核代言
                    LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {

                            mContext.startActivity(new Intent(mContext, ApplyEndorsementActivity.class));

                        }
                    }, 200);
                    break;
                case "distribution"://分销
                    // Only sends the request. Which screen opens depends on the reply handled in
                    // jump's onSuccess, not on the tile itself.
                    jump.execute();
                    break;
                case "sign_in"://每日签到
                    // Tiles without a login check start their activity right away on the tap.
                    mContext.startActivity(new Intent(mContext, IntegralActivity.class));
                    break;
                case "group"://拼团
                    // group and cut pass status as the boolean true, while coupon passes it as the
                    // string "0", so each receiving screen must read the matching type.
                    mContext.startActivity(new Intent(mContext, CollageActivity.class).putExtra("status",true));
                    break;
                case "cut"://砍价
                    mContext.startActivity(new Intent(mContext, CutPriceActivity.class).putExtra("status",true));
                    break;
                case "coupon"://领券
                    mContext.startActivity(new Intent(mContext, GetCouponActivity.class).putExtra("status","0"));
                    break;
                case "ranking"://排行榜
                    mContext.startActivity(new Intent(mContext, RandkingListActivity.class));
                    break;
                case "invit"://邀请码
                    LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {

                            mContext.startActivity(new Intent(mContext, InvitationActivity.class));

                        }
                    }, 200);
                    break;
                case "brand"://品牌馆
                    mContext.startActivity(new Intent(mContext, BrandSelectionActivity.class));
                    break;
                case "vip"://会员
                    LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            mContext.startActivity(new Intent(mContext, MemberInfomationActivity.class));
                        }
                    }, 200);
                    break;
                case "recharge"://充值
                    mContext.startActivity(new Intent(mContext, RechargeActivity.class));
                    break;
                case "merchant"://商铺商家申请
                    LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            mContext.startActivity(new Intent(mContext, ShopAdmissionActivity.class).putExtra("in_state",mInState));
                        }
                    }, 200);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes only from the top list. Bottom entries at indexes past its size are
        // never shown.
        return mList_top.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same type, so all holders are interchangeable. The value differs
        // from the 4 that MyIntegralAdapter returns.
        return 3;
    }

    /**
     * Holds the two halves of a row. The fields are package-private because the binding class in
     * this package assigns them directly from the item view during ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_top)
        ImageView iv_top;
        @BindView(R.id.tv_top)
        TextView tv_top;

        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;
        @BindView(R.id.tv_bottom)
        TextView tv_bottom;

        @BindView(R.id.ll_top)
        LinearLayout ll_top ;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom ;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
