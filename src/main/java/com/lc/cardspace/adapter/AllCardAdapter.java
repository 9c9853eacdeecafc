/*
 * Binds each HomeCardBean section to its title and a grid of its cards, building a new
 * AllCardChildAdapter on each bind. The last section is stretched to at least lastH pixels, and
 * any other position undoes that stretch, since a recycled row view may arrive still stretched. It
 * also holds two list-query requests whose success callbacks choose between a detail screen and a
 * list screen.
 */
package com.lc.cardspace.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CarmelActivity;
import com.lc.cardspace.activity.CarmelDetailActivity;
import com.lc.cardspace.activity.DirectActivity;
import com.lc.cardspace.activity.DirectDetailActivity;
import com.lc.cardspace.conn.CardCarmelListPost;
import com.lc.cardspace.conn.CardDirectListPost;
import com.lc.cardspace.entity.CardCarmelBean;
import com.lc.cardspace.entity.CardDirectBean;
import com.lc.cardspace.recycler.item.HomeCardBean;
import com.lc.cardspace.view.CostomGridview;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

public class AllCardAdapter extends BaseQuickAdapter<HomeCardBean, BaseViewHolder> {
    /**
     * Minimum height in pixels for the last section's layout.
     */
    private int lastH;
    private String mId;
    private String mTitle;
    /**
     * The list given to the constructor; the last-row test compares positions with its size, so it
     * must be the list the adapter shows.
     */
    private List<HomeCardBean> data;

    public AllCardAdapter(@Nullable List<HomeCardBean> data, int lastH) {
        super(R.layout.item_all_card, data);
        this.lastH = lastH;
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeCardBean item) {
        helper.setText(R.id.item_ac_title, item.title);
        // The child adapter reads item.cardList directly; a fresh adapter per bind means a
        // recycled grid never keeps the previous section's cards.
        AllCardChildAdapter adapter = new AllCardChildAdapter(mContext, item.cardList);
        CostomGridview gv = helper.getView(R.id.item_ac_grid);
        gv.setAdapter(adapter);

        // Example: with 4 sections, only adapter position 3 takes this branch.
        if (helper.getAdapterPosition() == data.size() - 1) {
            // getHeight is 0 on a view not yet laid out, so a fresh last row always gets lastH; a
            // row already taller keeps its params. Example: lastH 900 and a measured height of 600
            // give a height of 900.
            if (helper.getView(R.id.item_ac_ll).getHeight() < lastH) {
                LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lllp.height = lastH;
                helper.getView(R.id.item_ac_ll).setLayoutParams(lllp);
            }
        } else {
            // A row stretched while it was last can be reused at another position; if its height
            // is exactly lastH it goes back to WRAP_CONTENT, and any other fixed height is left as
            // it is.
            ViewGroup.LayoutParams lp = helper.getView(R.id.item_ac_ll).getLayoutParams();
            if (lp != null && lp.height == lastH) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                helper.getView(R.id.item_ac_ll).setLayoutParams(lp);
            }
        }
    }

    private CardDirectListPost directListPost = new CardDirectListPost(new AsyCallBack<CardDirectBean>() {

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
        }

        @Override
        public void onSuccess(String toast, int type, CardDirectBean model) throws Exception {
            super.onSuccess(toast, type, model);
            // With code 0, exactly one result opens that result's detail screen with its id and
            // title; zero or several results open the list screen with mId and mTitle.
            if (model.code == 0) {
                if (model.result.size() == 1) {
                    Intent direct = new Intent(mContext, DirectDetailActivity.class);
                    direct.putExtra("id", model.result.get(0).id);
                    direct.putExtra("title", model.result.get(0).title);
                    mContext.startActivity(direct);
                } else {
                    Intent direct = new Intent(mContext, DirectActivity.class);
                    direct.putExtra("id", mId);
                    direct.putExtra("title", mTitle);
                    mContext.startActivity(direct);
                }
            }

        }
    });

    private CardCarmelListPost carmelListPost = new CardCarmelListPost(new AsyCallBack<CardCarmelBean>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
        }

        @Override
        public void onSuccess(String toast, int type, CardCarmelBean model) throws Exception {
            // Same choice as above, for the carmel screens.
            if (model.code == 0) {
                if (model.result.size() == 1) {
                    Intent direct = new Intent(mContext, CarmelDetailActivity.class);
                    direct.putExtra("id", model.result.get(0).id);
                    direct.putExtra("title", model.result.get(0).title);
                    mContext.startActivity(direct);
                } else {
                    Intent direct = new Intent(mContext, CarmelActivity.class);
                    direct.putExtra("id", mId);
                    direct.putExtra("title", mTitle);
                    mContext.startActivity(direct);
                }
            }

        }
    });
}
