/*
 * Renders one held theme bean as a single row under a linear helper. Each bind loads the bean's
 * file into the rounded image and attaches a click handler. That handler reads the bean's type,
 * title and content at tap time, not at bind time. The fast-click gate runs before any launch. The
 * section never replaces its bean, so all binds show the same picture.
 */
package com.lc.cardspace.deleadapter.home_multiple_old;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.NewShopActivity;
import com.lc.cardspace.activity.WebActivity;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.lc.cardspace.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Single-row theme picture across the home page. Tapping it opens what its type names: "0" a
 * web page (title and content), "1" the good whose id is content, "2" the points order content;
 * any other type does nothing.
 */
public class HomeOneImageAdapter extends DelegateAdapter.Adapter<HomeOneImageAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    /**
     * An Activity is kept because it serves for inflation, image loading and all three launches.
     */
    private Activity context;
    private ThemeBean themeBean;

    public HomeOneImageAdapter(Activity context, ThemeBean themeBean) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.themeBean = themeBean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_home_one_image, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The glide700_188 mipmap is passed to the loader together with the bean's file.
        GlideLoader.getInstance().get(context, themeBean.file, holder.image, R.mipmap.glide700_188);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check must come before the switch, because switching on a null String
                // throws a NullPointerException in Java.
                if (!Utils.notFastClick() || themeBean.type == null) {
                    return;
                }
                // Cases are matched with String equality, so a type such as "01" or "1 " falls
                // through without starting anything.
                switch (themeBean.type) {
                    case "0":
                        WebActivity.startActivitys(context, themeBean.title, themeBean.content);
                        break;
                    case "1":
                        GoodDeatilsActivity.StartActivity(context, themeBean.content);
                        break;
                    case "2":
                        // Content travels under the extra key "integral_order_id"; for type "1"
                        // the same content is used as the goods id instead.
                        context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", themeBean.content));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly one row, with view type 1 below.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires home_one_image_iv to be a RoundedImageView in the layout; any
            // other view type makes holder creation throw.
            image = (RoundedImageView) itemView.findViewById(R.id.home_one_image_iv);
        }
    }
}
