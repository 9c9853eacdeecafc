/*
 * Wraps one ClssfyImageItem in a single-row linear section: the picture is loaded from the item's
 * file, and the tap handler reads the item's type and content when it fires rather than at bind
 * time, so it follows any change made to the item before the tap.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.NewShopActivity;
import com.lc.cardspace.activity.WebActivity;
import com.lc.cardspace.recycler.item.ClssfyImageItem;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Single-row advert picture at the top of a category's right side. A tap opens what the advert's
 * type names, as the home banners do: "0" a web page (content is the address), "1" the goods
 * content, "2" the shop content; other types open nothing.
 */
public class ClssfyImageView extends DelegateAdapter.Adapter<ClssfyImageView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private ClssfyImageItem item;

    public ClssfyImageView(Activity activity, ClssfyImageItem item) {
        this.activity = activity;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_clssfy_image, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideLoader.getInstance().get(activity, item.file, holder.image, R.mipmap.glide553_344);
        // The listener sits on the picture, not on the row, so only taps on the image itself open
        // anything.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null type has to return early because switching on a null String throws a
                // NullPointerException; the Utils.notFastClick() check comes first, so it is
                // consulted on every tap.
                if (!Utils.notFastClick() || item.type == null) {
                    return;
                }
                switch (item.type) {
                    case "0":
                        WebActivity.startActivitys(activity, "", item.content);
                        break;
                    case "1":
                        GoodDeatilsActivity.StartActivity(activity, item.content);
                        break;
                    case "2":
                        // For type "2" the content travels to NewShopActivity as the extra
                        // integral_order_id; a type such as "3" matches no case and the tap does
                        // nothing.
                        activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", item.content));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row, whatever the item holds; the item itself must
        // not be null, since binding reads its fields directly.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_clssfy_image_pic);
        }
    }
}
