/*
 * Supplies a share menu as ShareItem entries, each shown as an icon with a label through
 * AppHolderAdapter's holder pattern. The entries come from ShareItem.GetList, chosen by the isPart
 * flag, and are set once at construction.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.entity.ShareItem;
import com.zcx.helper.adapter.AppHolderAdapter;

public class ShareAdapter extends AppHolderAdapter<ShareItem, ShareAdapter.Hodler> {

    public ShareAdapter(Context context, boolean isPart) {
        super(context);
        // isPart goes straight to ShareItem.GetList, which decides which entries appear.
        setList(ShareItem.GetList(isPart));
    }

    public static class Hodler extends AppHolderAdapter.ViewHolder<ShareItem> {

        @BindView(R.id.share_image)
        ImageView image;
        @BindView(R.id.share_name)
        TextView name;

        protected Hodler(AppHolderAdapter adapter) {
            super(adapter);
        }

        @Override
        protected int resourceId() {
            return R.layout.item_share;
        }

        @Override
        protected void load(Context context, int position, View itemView, ShareItem shareItem) {
            // imageId is passed to setImageResource, so it has to be a drawable resource id and
            // not a URL.
            image.setImageResource(shareItem.imageId);
            name.setText(shareItem.name);
        }
    }
}
