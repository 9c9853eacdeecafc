package com.lc.cardspace.deleadapter.home_multiple_new;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.NewShopActivity;
import com.lc.cardspace.activity.WebActivity;
import com.lc.cardspace.entity.HomeDataBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Shows one row per advertisement, with each image loaded by Glide into a rounded image view.
 * Views are inflated and passed through the screen-scaling helper when created. Binding loads the
 * image and installs a tap handler that routes on the ad's type. Type 0 opens a web page with the
 * title and content. Type 1 opens goods details with the content. Type 2 opens the points shop
 * with the content as "integral_order_id". Any other type does nothing on tap.
 */
public class HomeHorizontalItemAdapter extends DelegateAdapter.Adapter<HomeHorizontalItemAdapter.ViewHolder> {

    private Context mContext;

    private final LinearLayoutHelper linearLayoutHelper;

    private List<HomeDataBean.DataBean.AdvListBean> mAdvList;

    public HomeHorizontalItemAdapter(
            final Context mContext,
            List<HomeDataBean.DataBean.AdvListBean> mAdvList) {
        this.mContext = mContext;
        this.linearLayoutHelper = new LinearLayoutHelper();
        this.mAdvList = mAdvList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.home_fragment_horizontal_adv_item_layout,
                parent,false);

        // The scaled group returned by the helper becomes the holder's item view. ButterKnife then
        // finds the image inside it.
        ViewGroup scaleViewGroup = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);

        return new ViewHolder(scaleViewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Only a list of exactly one ad gets full-width params. With more ads, the row keeps
        // whatever params the layout gave it.
        if (mAdvList.size() == 1){
            //图片如果只有一个的话，铺满全屏
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            holder.itemView.setLayoutParams(params);
        }
        // The image source is the ad's file value, shown with a cross-fade.
        Glide.with(mContext).load(mAdvList.get(position).getFile()).crossFade().into(holder.riv);

        //点击按类型跳转
        holder.riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read from the list at tap time, using the position captured at bind.
                // A type outside 0 to 2 matches no case, so nothing opens.
                switch (mAdvList.get(position).getType()) {
                    case 0:
                        //外链
                        WebActivity.startActivitys(mContext, mAdvList.get(position).getTitle(), mAdvList.get(position).getContent());
                        break;
                    case 1:
                        //商品
                        GoodDeatilsActivity.StartActivity(mContext, mAdvList.get(position).getContent());
                        break;
                    case 2:
                        //积分兑换
                        mContext.startActivity(new Intent(mContext, NewShopActivity.class).putExtra("integral_order_id", mAdvList.get(position).getContent()));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per ad, so an empty list yields no rows.
        return mAdvList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 5.
        return 5;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.riv)
        RoundedImageView riv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
