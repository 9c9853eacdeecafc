package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.MineModle;
import com.lc.cardspace.listener.OnCustomListen;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-row "我的助手" section of the mine page: a four-column grid of the entries in
 * info.data.assistant. A tap reports the entry to the listener with tag "xzs" and the
 * MineModle.AssistantData as msg; the screen decides where it leads.
 */
public class MyXzsAdapter extends DelegateAdapter.Adapter<MyXzsAdapter.ViewHolder> {
    /**
     * Only 1 (logged in) shows the entries' counts; any other value hides them, since they may be
     * stale or belong to a user who logged out.
     */
    public int state = 0;
    private Context context;
    private LayoutHelper layoutHelper;
    public MineModle info;
    private OnCustomListen listen;

    public MyXzsAdapter(Context context, int value, MineModle info, OnCustomListen listen) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        state = value;
        this.info = info;
        this.listen = listen;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_xzs_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A missing data block shows an empty grid rather than failing.
        List<MineModle.AssistantData> entries = info != null && info.data != null && info.data.assistant != null
                ? info.data.assistant : new ArrayList<MineModle.AssistantData>();
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        holder.recyclerView.setAdapter(new EntryAdapter(entries));
    }

    @Override
    public int getItemCount() {
        // The section is always one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.my_xzs_rec);
        }
    }

    /**
     * The grid cells: icon, title and a count badge.
     */
    private class EntryAdapter extends RecyclerView.Adapter<EntryHolder> {
        private List<MineModle.AssistantData> entries;

        EntryAdapter(List<MineModle.AssistantData> entries) {
            this.entries = entries;
        }

        @Override
        public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EntryHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_my_xzs, parent, false)));
        }

        @Override
        public void onBindViewHolder(EntryHolder holder, final int position) {
            final MineModle.AssistantData entry = entries.get(position);
            GlideLoader.getInstance().get(context, entry.img, holder.icon);
            holder.title.setText(entry.title);
            // A count shows only when logged in and above zero; counts over 99 show as "99+".
            int count = 0;
            try {
                count = TextUtils.isEmpty(entry.count) ? 0 : Integer.parseInt(entry.count);
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (state == 1 && count > 0) {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText(count > 99 ? "99+" : String.valueOf(count));
            } else {
                holder.count.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.notFastClick())
                        return;
                    if (listen != null) {
                        listen.setListen(position, "xzs", entry);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }

    private static class EntryHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView count;

        EntryHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.item_xzs_iv);
            title = (TextView) itemView.findViewById(R.id.item_xzs_title);
            count = (TextView) itemView.findViewById(R.id.item_xzs_count);
        }
    }
}
