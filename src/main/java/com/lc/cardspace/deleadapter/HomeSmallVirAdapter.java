/*
 * Turns each NewHomeBannerBean into a grid cell and routes its tap. Bind sends the click through
 * Utils.notFastClick to onTabClick. onTabClick sends type "2" to category search and sends a fixed
 * set of names, plus any is_lgn entry, through LoginActivity.CheckLoginStartActivity; everything
 * else goes to open directly. open maps a name to one screen or dialog; for "distribution" it runs
 * the DistributionShareJumpPost request, whose callback chooses the screen. The list can be
 * replaced with setSmallVirList, while inState is fixed at construction.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ApplyEndorsementActivity;
import com.lc.cardspace.activity.BrandSelectionActivity;
import com.lc.cardspace.activity.CardTicketListActivity;
import com.lc.cardspace.activity.CollageActivity;
import com.lc.cardspace.activity.CrowdFundingActivity;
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
import com.lc.cardspace.dialog.ExperienceDialog;
import com.lc.cardspace.entity.Invoke;
import com.lc.cardspace.recycler.item.NewHomeBannerBean;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The small entries of the old home page's tab section (HomeTabAdapter), shown in a five-column
 * grid: icon and title. Type "2" entries search their category (name is the category id); the
 * others open the feature their name stands for, as the other home tab adapters do, after the
 * login check for the entries that need a user (and for any entry flagged is_lgn).
 */
public class HomeSmallVirAdapter extends DelegateAdapter.Adapter<HomeSmallVirAdapter.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * May be null; getItemCount then reports no cells.
     */
    private List<NewHomeBannerBean> list;
    /**
     * The user's shop application state, handed to ShopAdmissionActivity.
     */
    private String inState;

    /**
     * Opens the endorsement screen the server names, only while distribution is open.
     */
    private DistributionShareJumpPost jump = new DistributionShareJumpPost(new AsyCallBack<Invoke>() {
        @Override
        public void onSuccess(String toast, int what, Invoke invoke) throws Exception {
            // Nothing opens unless is_open is "1". An app_click outside the four known values also
            // opens nothing.
            if ("1".equals(invoke.data.is_open)) {
                // The constant is on the left, so a null app_click simply matches no branch.
                if ("form".equals(invoke.data.app_click)) {
                    activity.startActivity(new Intent(activity, EndorsementActivity.class));
                } else if ("speaker".equals(invoke.data.app_click)) {
                    activity.startActivity(new Intent(activity, EndorsementGoodActivity.class));
                } else if ("UnderReview".equals(invoke.data.app_click)) {
                    activity.startActivity(new Intent(activity, ApplyEndorsementActivity.class));
                } else if ("appointSpeaker".equals(invoke.data.app_click)) {
                    activity.startActivity(new Intent(activity, EndorsenmentGoodNewActivity.class));
                }
            }
        }
    });

    public HomeSmallVirAdapter(Activity activity, List<NewHomeBannerBean> list, String inState) {
        this.activity = activity;
        this.list = list;
        this.inState = inState;
        // Five columns; for example, ten entries fill exactly two rows.
        layoutHelper = new GridLayoutHelper(5);
    }

    /**
     * Shows another list of entries (HomeTabAdapter switches between the first ten and all).
     */
    public void setSmallVirList(List<NewHomeBannerBean> list) {
        // Swaps the reference and redraws the whole grid. The caller keeps ownership of the list
        // it passes.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_home_small_vir, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the listener can pass this cell's bean to onTabClick.
        final NewHomeBannerBean bean = list.get(position);
        GlideLoader.getInstance().get(activity, bean.img, holder.image, R.mipmap.glide180_180);
        holder.title.setText(bean.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    onTabClick(bean);
                }
            }
        });
    }

    private void onTabClick(final NewHomeBannerBean bean) {
        // Checked before the name switch. For type "2", name holds the category id sent as
        // goods_classify_id, and no login check applies even when is_lgn is set.
        if ("2".equals(bean.type)) {
            activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra("status", 0)
                    .putExtra("goods_classify_id", bean.name).putExtra("goods_name", ""));
            return;
        }
        // Needed because a switch on a null String throws NullPointerException.
        if (bean.name == null) {
            return;
        }
        switch (bean.name) {
            // These nine names always pass through the login check, whatever is_lgn says.
            case "speaker":
            case "form":
            case "UnderReview":
            case "sign_in":
            case "invit":
            case "vip":
            case "merchant":
            case "integral":
            case "couponcenter":
                // Once the check succeeds, the callback calls open with the same name.
                LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        open(bean.name);
                    }
                }, 200);
                break;
            default:
                // Any other name needs login only when the entry sets is_lgn.
                if (bean.is_lgn) {
                    LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            open(bean.name);
                        }
                    }, 200);
                } else {
                    open(bean.name);
                }
                break;
        }
    }

    /**
     * Opens the feature of one entry name; unknown names open nothing.
     */
    private void open(String name) {
        // The name is never null here, because onTabClick returned early for a null name.
        switch (name) {
            case "speaker"://代言商品
                activity.startActivity(new Intent(activity, EndorsementGoodActivity.class));
                break;
            case "form"://代言申请
                activity.startActivity(new Intent(activity, EndorsementActivity.class));
                break;
            case "UnderReview"://审核代言
                activity.startActivity(new Intent(activity, ApplyEndorsementActivity.class));
                break;
            // Starts the request instead of a screen; the jump callback decides what opens once
            // the server answers.
            case "distribution"://分销
                jump.execute();
                break;
            case "sign_in"://每日签到
                activity.startActivity(new Intent(activity, IntegralActivity.class));
                break;
            case "group"://拼团
                // The "status" extra is the boolean true here and for cut, but the String "0" for
                // coupon. Each receiving screen must read the matching type.
                activity.startActivity(new Intent(activity, CollageActivity.class).putExtra("status", true));
                break;
            case "cut"://砍价
                activity.startActivity(new Intent(activity, CutPriceActivity.class).putExtra("status", true));
                break;
            case "coupon"://领券
                activity.startActivity(new Intent(activity, GetCouponActivity.class).putExtra("status", "0"));
                break;
            case "ranking"://排行榜
                activity.startActivity(new Intent(activity, RandkingListActivity.class));
                break;
            case "invit"://邀请码
                activity.startActivity(new Intent(activity, InvitationActivity.class));
                break;
            case "brand"://品牌馆
                activity.startActivity(new Intent(activity, BrandSelectionActivity.class));
                break;
            case "vip"://会员
                activity.startActivity(new Intent(activity, MemberInfomationActivity.class));
                break;
            case "recharge"://充值
                activity.startActivity(new Intent(activity, RechargeActivity.class));
                break;
            case "merchant"://商铺商家申请
                // Passes the inState given to the constructor, unchanged by any later list swap.
                activity.startActivity(new Intent(activity, ShopAdmissionActivity.class).putExtra("in_state", inState));
                break;
            case "integral"://众筹积分
                activity.startActivity(new Intent(activity, CrowdFundingActivity.class));
                break;
            case "resource":
                // The only entry that shows a dialog instead of starting an activity.
                new ExperienceDialog(activity).show();
                break;
            case "couponcenter"://领券中心
                activity.startActivity(new Intent(activity, CardTicketListActivity.class));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All cells share one layout.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are found once per holder.
            image = itemView.findViewById(R.id.item_home_small_vir_image);
            title = itemView.findViewById(R.id.item_home_small_vir_title);
        }
    }
}
