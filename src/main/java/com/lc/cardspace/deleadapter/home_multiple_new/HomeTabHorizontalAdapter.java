/*
 * Builds a tab grid for a vlayout DelegateAdapter, where each item is one column. A column holds
 * the top entry from mTops and, where one exists at the same index, the bottom entry from
 * mBottoms. Binding loads each entry's image and title and attaches click listeners that pass the
 * entry to onTabClick. onTabClick sends a type "2" entry to search results; for any other entry it
 * picks a screen, a login-gated screen, a dialog or a network request by the entry's name. The
 * "distribution" request answers through the jump callback, which picks one of four endorsement
 * screens from the reply.
 */
package com.lc.cardspace.deleadapter.home_multiple_new;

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
import com.lc.cardspace.activity.CardTicketListActivity;
import com.lc.cardspace.activity.CollageActivity;
import com.lc.cardspace.activity.CrowdFundingActivity;
import com.lc.cardspace.activity.CutPriceActivity;
import com.lc.cardspace.activity.EndorsementActivity;
import com.lc.cardspace.activity.EndorsementGoodActivity;
import com.lc.cardspace.activity.EndorsenmentGoodNewActivity;
import com.lc.cardspace.activity.GetCouponActivity;
import com.lc.cardspace.activity.GiftGivingNewActivity;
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
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeTabHorizontalAdapter extends DelegateAdapter.Adapter<HomeTabHorizontalAdapter.ViewHolder> {


    /**
     * Built together with the adapter, and run only when onTabClick handles "distribution". Its
     * callback reads mContext when the reply arrives, after the constructor has set it. Nothing
     * opens unless is_open is "1", and any app_click value other than the four compared leaves the
     * user where they are.
     */
    private DistributionShareJumpPost jump = new DistributionShareJumpPost(new AsyCallBack<Invoke>() {
        @Override
        public void onSuccess(String toast, int what, Invoke invoke) throws Exception {
            if ("1".equals(invoke.data.is_open)) {
                if ("form".equals(invoke.data.app_click))
                    mContext.startActivity(new Intent(mContext, EndorsementActivity.class));
                else if ("speaker".equals(invoke.data.app_click))
                    mContext.startActivity(new Intent(mContext, EndorsementGoodActivity.class));
                else if ("UnderReview".equals(invoke.data.app_click))
                    mContext.startActivity(new Intent(mContext, ApplyEndorsementActivity.class));
                else if ("appointSpeaker".equals(invoke.data.app_click))
                    mContext.startActivity(new Intent(mContext, EndorsenmentGoodNewActivity.class));
            }
        }
    });


    private Context mContext;
    private final LinearLayoutHelper layoutHelper;
    /**
     * Parallel lists: index i of each supplies the top and bottom entry of column i. Both are held
     * by reference, so changes the caller makes later show on the next bind.
     */
    private List<NewHomeBannerBean> mTops, mBottoms;


    public HomeTabHorizontalAdapter(Context mContext, List<NewHomeBannerBean> tops, List<NewHomeBannerBean> bottoms) {
        this.mContext = mContext;
        layoutHelper = new LinearLayoutHelper();
        mTops = tops;
        mBottoms = bottoms;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_tab_vertical_item_layout, parent, false);
        // The inflated root must be a ViewGroup for this cast. It passes through the scale helper
        // before the holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each part is wrapped on its own, so a failure such as a position past the end of one
        // list is swallowed without stopping the parts after it.
        try {
            GlideLoader.getInstance().get(mTops.get(position).img, holder.ivTop);
            holder.tvTop.setText(mTops.get(position).title);
        } catch (Exception e) {
        }
        try {

            // The bottom half is hidden at any position past the end of mBottoms. For those
            // positions the next block throws and is skipped, but the stale views stay hidden.
            holder.llBottom.setVisibility(position >= mBottoms.size() ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
        }
        try {
            GlideLoader.getInstance().get(mBottoms.get(position).img, holder.ivBottom);
            holder.tvBottom.setText(mBottoms.get(position).title);
        } catch (Exception e) {
        }
        // The listeners capture position as it was at bind time and look the entry up again on
        // click, so they use the list contents as they are at click time.
        holder.llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(mTops.get(position));
            }
        });
        holder.llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(mBottoms.get(position));
            }
        });
    }

    /**
     * Type "2" opens search results, using the entry's name as the goods class id, with status 0
     * and an empty goods name. It then returns before the name switch.
     */
    private void onTabClick(NewHomeBannerBean bean) {
        if ("2".equals(bean.type)) {
            mContext.startActivity(new Intent(mContext, SearchResultActivity.class).putExtra("status", 0).putExtra("goods_classify_id", bean.name).putExtra("goods_name", ""));
            return;
        }
        // The name must be non-null here, because a switch on a null String throws
        // NullPointerException. Names not listed below do nothing.
        switch (bean.name) {
            case "distribution":
                // Only starts the request. The screen shown is chosen later in the jump callback
                // from the reply.
                jump.execute(true);
                break;
            case "sign_in":
                // Login-gated cases give CheckLoginStartActivity a callback that opens the target
                // screen. The same pattern repeats for invit, vip, integral and couponcenter, with
                // only the target changing.
                LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String userId) {
                        mContext.startActivity(new Intent(mContext, GiftGivingNewActivity.class));
                    }
                }, 200);
                break;
            case "group":
                mContext.startActivity(new Intent(mContext, CollageActivity.class).putExtra("status", true));
                break;
            case "cut":
                mContext.startActivity(new Intent(mContext, CutPriceActivity.class).putExtra("status", true));
                break;
            case "coupon":
                // coupon passes status as the String "0", while group and cut pass the boolean
                // true under the same key. Each receiving screen must read the type it is given.
                mContext.startActivity(new Intent(mContext, GetCouponActivity.class).putExtra("status", "0"));
                break;
            case "ranking":
                mContext.startActivity(new Intent(mContext, RandkingListActivity.class));
                break;
            case "invit":
                LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String userId) {
                        mContext.startActivity(new Intent(mContext, InvitationActivity.class));
                    }
                }, 200);
                break;
            case "brand":
                mContext.startActivity(new Intent(mContext, BrandSelectionActivity.class));
                break;
            case "vip":
                LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String userId) {
                        mContext.startActivity(new Intent(mContext, MemberInfomationActivity.class));
                    }
                }, 200);
                break;
            case "recharge":
                mContext.startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case "merchant":
                mContext.startActivity(new Intent(mContext, ShopAdmissionActivity.class));
                break;
            case "integral":
                LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String userId) {
                        mContext.startActivity(new Intent(mContext, CrowdFundingActivity.class));
                    }
                }, 200);


                break;
            case "resource":
                // The only case that shows a dialog instead of starting an activity.
                new ExperienceDialog(mContext).show();
                break;
            case "couponcenter":
                LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String userId) {
                        mContext.startActivity(new Intent(mContext, CardTicketListActivity.class));
                    }
                }, 200);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // The column count follows mTops only. For example, 5 tops and 3 bottoms give 5 columns,
        // with the bottom half hidden at positions 3 and 4. Any bottoms past index 4 would never
        // appear.
        return mTops.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The same constant for every position, so all columns share one holder type.
        return 3;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_top)
        ImageView ivTop;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.iv_bottom)
        ImageView ivBottom;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the six annotated fields from itemView before onBindViewHolder can use them.
            ButterKnife.bind(this, itemView);
        }

    }

}
