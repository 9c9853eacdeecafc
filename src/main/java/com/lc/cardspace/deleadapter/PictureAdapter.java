package com.lc.cardspace.deleadapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.ButtonVideoItem;
import com.module.selector.MultiImageSelectorActivity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.permission.PermissionsActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Picture grid of the refund, after-sale and comment forms, up to three pictures. An entry with
 * an empty path is the add tile: tapping it opens the picture picker for the pictures still
 * allowed, and the screen adds the picks in onActivityResult (request code 200, paths under
 * "select_result"). Other entries show their picture with a delete mark.
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {
    /**
     * The request code the screens match in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 200;
    /**
     * At most this many pictures are kept.
     */
    private static final int MAX_PICTURE = 3;

    private Context context;
    /**
     * The screen's own list, so the screen reads the chosen paths from it. While fewer than three
     * pictures are chosen its last entry is the add tile.
     */
    private List<ButtonVideoItem> list;

    public PictureAdapter(Context context, List<ButtonVideoItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ButtonVideoItem item = list.get(position);
        if (TextUtils.isEmpty(item.path)) {
            holder.yes.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
            holder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                        @Override
                        public void onSuccess() {
                            // The add tile is not a picture, so one list of size 2 allows 2 more.
                            Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                            intent.putExtra("show_camera", true);
                            intent.putExtra("max_select_count", MAX_PICTURE - (list.size() - 1));
                            intent.putExtra("select_count_mode", 1);
                            ((Activity) context).startActivityForResult(intent, REQUEST_IMAGE);
                        }
                    });
                }
            });
        } else {
            holder.add.setVisibility(View.GONE);
            holder.yes.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(context, item.path, holder.image);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.remove(item);
                    // With three pictures there was no add tile; removing one brings it back.
                    if (list.isEmpty() || !TextUtils.isEmpty(list.get(list.size() - 1).path)) {
                        list.add(new ButtonVideoItem());
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View yes;
        ImageView image;
        ImageView delete;
        ImageView add;

        public ViewHolder(View itemView) {
            super(itemView);
            yes = itemView.findViewById(R.id.item_picture_yes);
            image = (ImageView) itemView.findViewById(R.id.item_picture_iv);
            delete = (ImageView) itemView.findViewById(R.id.item_picture_delete);
            add = (ImageView) itemView.findViewById(R.id.item_picture_add);
        }
    }
}
