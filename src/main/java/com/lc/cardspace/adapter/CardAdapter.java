/*
 * Supplies category cells built from CardItem to an AdapterView. The first five positions inflate
 * a large card: the first image in img_array becomes the background, and later images feed a
 * Banner that changes page every 5000 ms. Other positions inflate a small tile with one logo
 * image. From position 14 onward, the tile shows a fixed "全部" entry with the home_more icon
 * instead of the item's own data. Banner clicks report the cell position to the listener set with
 * setOnBannerClick.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.CardItem;
import com.lc.cardspace.utils.StringToListUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CardAdapter extends BaseAdapter {

    /**
     * Views of the cell being built. Every getView call overwrites them, so they only refer to the
     * most recent cell.
     */
    private ImageView ivBg;
    private Banner banner;
    private TextView tvLabel;
    private ImageView ivLogo;
    private TextView tvTitle;
    private TextView tvDiscount;
    private List<CardItem> list;
    private Context context;
    private onBannerClick onBannerClick;

    public CardAdapter(Context context, List<CardItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CardItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final CardItem item = list.get(position);
        // Positions 0 to 4 use the large card layout. In both branches, a newly inflated view
        // replaces the view passed in.
        if (position < 5) {
            view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
            ivBg = view.findViewById(R.id.item_card_ibg);
            banner = view.findViewById(R.id.item_card_banner);
            banner.setBannerStyle(0);
            banner.setDelayTime(5000);
            // img_array is a string parsed by StringToListUtil.list. The text "null" or an empty
            // string means no images, and then the banner gets neither images nor a click
            // listener.
            if(!item.img_array.equals("null") && !item.img_array.equals("")) {
                // type_j "1" limits the banner to the second image. subList(1, 2) of [a, b, c]
                // gives [b], while other types get [b, c].
                if (item.type_j.equals("1")) {
                    if (StringToListUtil.list(item.img_array).size() >= 1) {
                        GlideLoader.getInstance().get((String) StringToListUtil.list(item.img_array).get(0), ivBg);
                        // At least two images are needed, because index 0 is already the
                        // background.
                        if (StringToListUtil.list(item.img_array).size() >= 2) {
                            banner.setImages(StringToListUtil.list(item.img_array).subList(1, 2)).setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    Glide.with(context).load(path).into(imageView);
                                }
                            }).start();
                        }
                    }
                } else {
                    if (StringToListUtil.list(item.img_array).size() >= 1) {
                        GlideLoader.getInstance().get((String) StringToListUtil.list(item.img_array).get(0), ivBg);
                        if (StringToListUtil.list(item.img_array).size() >= 2) {
                            banner.setImages(StringToListUtil.list(item.img_array).subList(1, StringToListUtil.list(item.img_array).size())).setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    Glide.with(context).load(path).into(imageView);
                                }
                            }).start();
                        }
                    }
                }
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        // This passes the cell position captured at bind time, not the banner page
                        // index i.
                        if (onBannerClick != null)
                            onBannerClick.onClick(position);
                    }
                });
            }
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_card_two, parent, false);
            ivLogo = view.findViewById(R.id.item_card_img);
            // From position 14, the tile ignores the item's images and shows the home_more icon.
            if (position >= 14) {
                Glide.with(context).load(R.mipmap.home_more).into(ivLogo);
            } else if(!item.img_array.equals("null")){
                GlideLoader.getInstance().get((String) StringToListUtil.list(item.img_array).get(0), ivLogo);
            }
        }


        tvLabel = view.findViewById(R.id.item_card_label);
        tvTitle = view.findViewById(R.id.item_card_title);
        tvDiscount = view.findViewById(R.id.item_card_discount);
        // The same threshold of 14 replaces the label, title and discount with fixed text, so
        // those cells always read as the "全部" entry.
        if (position >= 14) {
            tvLabel.setVisibility(View.GONE);
            tvTitle.setText("全部");
            tvDiscount.setText("海量精品");
        } else {
            tvLabel.setText(item.label);
            // The label view is hidden when the label is null or empty.
            tvLabel.setVisibility(TextUtils.isEmpty(item.label) ? View.GONE : View.VISIBLE);
            tvTitle.setText(item.cat_name);
            tvDiscount.setText(item.discount);
        }


        // Scaling runs last, over the whole cell after its content is set.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return view;
    }

    public void setOnBannerClick(CardAdapter.onBannerClick onBannerClick1) {
        onBannerClick = onBannerClick1;
    }

    /**
     * Listener for banner taps. It receives the adapter position of the tapped cell.
     */
    public interface onBannerClick {
        public void onClick(int position);
    }

}
