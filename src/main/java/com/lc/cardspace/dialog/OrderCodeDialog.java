/*
 * Shows a pager with one page per CardDetailBean.KamiBean. Each page is an ImageView whose bitmap
 * Utils.createQRImage builds from that entry's password. The adapter creates pages when the pager
 * asks for them and removes each page when the pager releases it.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.cardspace.R;
import com.lc.cardspace.entity.CardDetailBean;
import com.lc.cardspace.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderCodeDialog extends BaseDialog {
    private ViewPager viewPager;

    public OrderCodeDialog(@NonNull Context context, List<CardDetailBean.KamiBean> list) {
        super(context);
        setContentView(R.layout.dialog_order_code);
        viewPager = (ViewPager) findViewById(R.id.doc_pager);
        // The caller's list is used directly, so it must be non-null; a null list fails when the
        // pager first asks for the count.
        viewPager.setAdapter(new ViewpagerAdapter(list));
    }

    private class ViewpagerAdapter extends PagerAdapter {
        List<CardDetailBean.KamiBean> list = new ArrayList<>();

        public ViewpagerAdapter(List<CardDetailBean.KamiBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view is built at 260 by 260 each time the pager needs the page, and that
            // view itself is returned as the page key.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setImageBitmap(Utils.createQRImage(list.get(position).password, 260, 260));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // This identity test works because instantiateItem returns the ImageView itself as the
            // key.
            return view == o;
        }
    }

}
