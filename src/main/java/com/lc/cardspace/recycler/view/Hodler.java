package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.ShareItem;
import com.zcx.helper.adapter.AppHolderAdapter;

/**
 * One share target of the group-buy success share grid: its icon above its name.
 */
public class Hodler extends AppHolderAdapter.ViewHolder<ShareItem> {

    @BindView(R.id.collage_share_image)
    ImageView image;

    @BindView(R.id.collage_share_name)
    TextView name;

    protected Hodler(AppHolderAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int resourceId() {
        return R.layout.item_collage_share;
    }

    @Override
    protected void load(Context context, int position, View itemView, ShareItem shareItem) {
        // imageId is a mipmap resource id.
        image.setImageResource(shareItem.imageId);
        name.setText(shareItem.name);
    }
}
