/*
 * Grid adapter for one section's cards. Each cell shows a name, a discount, an optional label and
 * an image, and a tap asks the server for that card's list. The tap handler stores the card's id
 * and name in mId and mTitle, sets mPending, and runs one of two requests. The matching callback
 * opens a detail screen when exactly one result comes back, or otherwise the list screen built
 * from mId and mTitle. mPending is cleared in each request's onEnd, so only one query runs at a
 * time per adapter.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.CarmelActivity;
import com.lc.cardspace.activity.CarmelDetailActivity;
import com.lc.cardspace.activity.DirectActivity;
import com.lc.cardspace.activity.DirectDetailActivity;
import com.lc.cardspace.conn.CardCarmelListPost;
import com.lc.cardspace.conn.CardDirectListPost;
import com.lc.cardspace.entity.CardCarmelBean;
import com.lc.cardspace.entity.CardDirectBean;
import com.lc.cardspace.recycler.item.CardItem;
import com.lc.cardspace.utils.StringToListUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * desc： AllCardAdapter子
 */
public class AllCardChildAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list; getCount, getItem and getView all read it, so it must be non-null.
     */
    private List<CardItem> list;
    private String mId;
    private String mTitle;
    /**
     * True from a tap until the running request's onEnd; both requests share it.
     */
    private boolean mPending;

    public AllCardChildAdapter(Context context, List<CardItem> list) {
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
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_card_two, parent, false);
        TextView title = (TextView) view.findViewById(R.id.item_card_title);
        TextView label = (TextView) view.findViewById(R.id.item_card_label);
        TextView discount = (TextView) view.findViewById(R.id.item_card_discount);
        ImageView img = (ImageView) view.findViewById(R.id.item_card_img);

        final CardItem item = list.get(position);
        title.setText(item.cat_name);
        discount.setText(item.discount);
        // A null or empty label hides the label view entirely.
        label.setVisibility(TextUtils.isEmpty(item.label) ? View.GONE : View.VISIBLE);
        label.setText(item.label);
        // img_array is a string that StringToListUtil turns into a list. The literal "null" and
        // the empty string both mean no image, and img_array itself must be non-null for equals.
        if (!item.img_array.equals("null") && !item.img_array.equals("")) {
            // Cells at positions 0 to 4 show the second image when there are two or more, and the
            // first otherwise; later cells always show the first. Example: 3 images at position 2
            // give index 1, and at position 6 they give index 0.
            if (position < 5) {
                if (StringToListUtil.list(item.img_array).size() == 1) {
                    GlideLoader.getInstance().get((String) StringToListUtil.list(item.img_array).get(0), img);
                } else if (StringToListUtil.list(item.img_array).size() > 1) {
                    GlideLoader.getInstance().get((String) StringToListUtil.list(item.img_array).get(1), img);
                }
            } else {
                GlideLoader.getInstance().get((String) StringToListUtil.list(item.img_array).get(0), img);
            }
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // types must be non-null; "1" queries the direct list with type "1", any other
                // value queries the carmel list with type "2". A tap while a query is running is ignored.
                if (mPending) {
                    return;
                }
                mPending = true;
                if (item.types.equals("1")) {
                    // Saved because the list-screen branch of the callback reads mId and mTitle,
                    // not the item; they hold the tap whose query is running.
                    mId = item.id;
                    mTitle = item.cat_name;
                    directListPost.type = "1";
                    directListPost.cat_id = mId;
                    directListPost.execute();
                } else {
                    mId = item.id;
                    mTitle = item.cat_name;
                    carmelListPost.type = "2";
                    carmelListPost.cat_id = mId;
                    carmelListPost.execute();
                }
            }
        });
        // The cell goes through the screen-scale helper only after its content and listener are
        // set.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return view;
    }

    private CardDirectListPost directListPost = new CardDirectListPost(new AsyCallBack<CardDirectBean>() {

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Clears the tap guard when the request ends, so the next tap can run.
            mPending = false;
        }

        @Override
        public void onSuccess(String toast, int type, CardDirectBean model) throws Exception {
            super.onSuccess(toast, type, model);
            // A non-zero code opens nothing; the guard is still released in onEnd.
            if (model.code == 0) {
                // Example: one result opens DirectDetailActivity for that result, while zero or
                // two results open DirectActivity for the tapped category.
                if (model.result.size() == 1) {
                    Intent direct = new Intent(context, DirectDetailActivity.class);
                    direct.putExtra("id", model.result.get(0).id);
                    direct.putExtra("title", model.result.get(0).title);
                    context.startActivity(direct);
                } else {
                    Intent direct = new Intent(context, DirectActivity.class);
                    direct.putExtra("id", mId);
                    direct.putExtra("title", mTitle);
                    context.startActivity(direct);
                }
            }

        }
    });

    private CardCarmelListPost carmelListPost = new CardCarmelListPost(new AsyCallBack<CardCarmelBean>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Clearing the guard here lets the next tap run; without it, every later tap would be
            // ignored.
            mPending = false;
        }

        @Override
        public void onSuccess(String toast, int type, CardCarmelBean model) throws Exception {
            if (model.code == 0) {
                // Same choice for the carmel screens: one result opens its detail, and any other
                // count opens CarmelActivity with mId and mTitle.
                if (model.result.size() == 1) {
                    Intent direct = new Intent(context, CarmelDetailActivity.class);
                    direct.putExtra("id", model.result.get(0).id);
                    direct.putExtra("title", model.result.get(0).title);
                    context.startActivity(direct);
                } else {
                    Intent direct = new Intent(context, CarmelActivity.class);
                    direct.putExtra("id", mId);
                    direct.putExtra("title", mTitle);
                    context.startActivity(direct);
                }
            }

        }
    });
}
