package com.lc.cardspace.adapter.basequick;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.TagEntity;

import java.util.List;

/**
 * The service tags of a good in ServiceTagDialog, one row each: the tag's name and what it
 * promises. The row layout is the caller's; it must hold item_service_tag_name and
 * item_service_tag_content.
 */
public class ServiceTagAdapter extends BaseQuickAdapter<TagEntity, BaseViewHolder> {

    public ServiceTagAdapter(int layoutResId, @Nullable List<TagEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagEntity item) {
        helper.setText(R.id.item_service_tag_name, item.name == null ? "" : item.name);
        // A tag without a description shows its name alone.
        helper.setText(R.id.item_service_tag_content, item.content == null ? "" : item.content);
        helper.setGone(R.id.item_service_tag_content, item.content != null && item.content.length() > 0);
    }
}
