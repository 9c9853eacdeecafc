/*
 * Lists tabItem.list as choosable rows in a vlayout DelegateAdapter. Each bind draws a row's check
 * mark from its item's isSelect flag. A tap, once Utils.notFastClick lets it through, clears every
 * flag, sets the tapped one and rebinds the whole section. If the static
 * MainProjectActivity.companyCallBack is set, the tap also passes the item to onAddress and
 * finishes the hosting Activity. The isSelect flags on the shared items and that static callback
 * are the only state the rows and the opening screen share.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.MainProjectActivity;
import com.lc.cardspace.recycler.item.ClassilyItem;
import com.lc.cardspace.recycler.item.ClassilyTabItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * The platform's store categories to pick the main business from when opening a store, one row
 * each with a check mark on the chosen one. Tapping a row chooses it, hands it to
 * MainProjectActivity's waiting callback and closes the screen.
 */
public class ProjectMemberView extends DelegateAdapter.Adapter<ProjectMemberView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private ClassilyTabItem tabItem;

    public ProjectMemberView(Context context, ClassilyTabItem tabItem) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.tabItem = tabItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_project_member, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes tabItem.list directly; getItemCount reports that list's size, so every
        // bound position is in range.
        final ClassilyItem item = tabItem.list.get(position);
        holder.title.setText(item.title);
        if (item.isSelect) {
            holder.check.setImageResource(R.mipmap.icon_roundchoose_yes);
            // A chosen row gets the yes image and ChangeUtils' image colour.
            ChangeUtils.setImageColor(holder.check);
        } else {
            holder.check.setImageResource(R.mipmap.icon_roundchoose_no);
            // The else branch swaps back the image and calls setImageColorNull, so a recycled row
            // that once showed the chosen tint is redrawn unchosen.
            ChangeUtils.setImageColorNull(holder.check);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that notFastClick rejects changes nothing: no flag, no redraw, no
                // callback.
                if (!Utils.notFastClick())
                    return;
                // Exactly one category stays chosen.
                for (ClassilyItem other : tabItem.list) {
                    other.isSelect = false;
                }
                item.isSelect = true;
                // Rebinding every row is what removes the check mark from the previously chosen
                // category.
                notifyDataSetChanged();
                // The callback is null when the screen was not opened through StartActivity; the
                // choice then only shows here.
                if (MainProjectActivity.companyCallBack != null) {
                    MainProjectActivity.companyCallBack.onAddress(item);
                    // The callback runs whatever the context is, but the screen is closed only
                    // when the context is an Activity; otherwise it stays open with the new choice
                    // shown.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null tabItem gives an empty section instead of a crash in getItemCount.
        return tabItem == null ? 0 : tabItem.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share view type 1.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.project_member_title);
            check = (ImageView) itemView.findViewById(R.id.project_member_check);
        }
    }
}
