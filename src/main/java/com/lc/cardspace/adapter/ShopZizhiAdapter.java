/*
 * Shows one image per URL from a string list in a vlayout single-column section. A tap passes that
 * image's URL to the clickPic callback registered through setClickPic. Unlike ShopXiangceAdapter,
 * which reports a position, this callback hands over the picture string itself, so the receiver
 * does not need the list.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

/**
 * 资质图片显示
 */

public class ShopZizhiAdapter extends DelegateAdapter.Adapter<ShopZizhiAdapter.ViewHolder> {

    private Context context;
    private final LinearLayoutHelper helper;
    ArrayList<String> list;

    public void setClickPic(ShopZizhiAdapter.clickPic clickPic) {
        this.clickPic = clickPic;
    }

    private clickPic clickPic;

    /**
     * Callback receives the URL string of the tapped image rather than its index.
     */
    public interface clickPic {
        void click(String pic);
    }


    public ShopZizhiAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
        helper = new LinearLayoutHelper();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_shop_zizhi, parent,
                false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row's image is loaded from the URL at its position in list.
        GlideLoader.getInstance().get(list.get(position), holder.ivZizhi);
        holder.ivZizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads list at click time using the bind-time position, so the URL comes from the
                // list's current contents at that index.
                clickPic.click(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null list yields no rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the one helper built in the constructor, so every call gives the DelegateAdapter
        // the same instance.
        return helper;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_zizhi)
        ImageView ivZizhi;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
