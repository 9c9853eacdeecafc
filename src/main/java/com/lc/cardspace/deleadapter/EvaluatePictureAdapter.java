/*
 * Lays out the media slots of one order line's evaluation as grid cells backed by
 * orderGoodItem.evaluatePhone. Position 0 is the video slot. Every later position is either an
 * empty photo slot, which opens a multi-image picker, or a filled photo with a delete button. The
 * video callback writes the clip path and thumbnail into the slot item and refreshes. The picker
 * result goes to the host activity's onActivityResult under the line's evaluatState request code.
 */
package com.lc.cardspace.deleadapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.RecordVideoActivity;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.recycler.item.ButtonVideoItem;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.module.selector.MultiImageSelectorActivity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.permission.PermissionsActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class EvaluatePictureAdapter extends DelegateAdapter.Adapter<EvaluatePictureAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    public MyOrderGoodItem orderGoodItem;
    /**
     * Either flag being true skips the confirmation dialog in both click paths. Each starts false
     * for a new adapter and is only ever set, never cleared.
     */
    private boolean open, video;


    public EvaluatePictureAdapter(Activity activity, MyOrderGoodItem orderGoodItem) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.orderGoodItem = orderGoodItem;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 7;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new EvaluatePictureAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.evaluate_evaluate, parent, false)));
        return holder;
    }


    @Override
    public void onBindViewHolder(final EvaluatePictureAdapter.ViewHolder holder, int position) {
        // Indexes straight into evaluatePhone, so the list must hold at least getItemCount()
        // entries.
        final ButtonVideoItem item = orderGoodItem.evaluatePhone.get(position);
        // The video cell shows its own group and hides both photo groups; the else branch hides
        // the video group instead.
        if (position == 0) {
            holder.viewGroup.setVisibility(View.VISIBLE);
            holder.nophone.setVisibility(View.GONE);
            holder.yesphone.setVisibility(View.GONE);
            // With no thumbnail yet, the placeholder image and the ss view are shown. Once a clip
            // returns, its bitmap replaces them and ss is hidden.
            if (item.thumb == null) {
                ChangeUtils.setImageColor(holder.ss);
                holder.ss.setVisibility(View.VISIBLE);
                holder.phone.setImageResource(R.mipmap.wd_pj_tjsp);
            } else {
                holder.ss.setVisibility(View.GONE);
                holder.phone.setImageBitmap(item.thumb);
            }
            holder.viewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches start the same recording screen. The dialog only appears
                    // before it until the user confirms once; after that, video is true.
                    if (video || open) {
                        RecordVideoActivity.startActivity(activity, new RecordVideoActivity.VideoUrl() {
                            @Override
                            public void urr(String urr, Bitmap thumb) {
                                // Mutates the captured slot item in place and refreshes every
                                // cell, so position 0 shows the new thumbnail on rebind.
                                item.thumb = thumb;
                                item.urr = urr;
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        new AffirmDialog(activity, "是否打开相机、相册？") {
                            @Override
                            public void onAffirm() {
                                video = true;
                                RecordVideoActivity.startActivity(activity, new RecordVideoActivity.VideoUrl() {
                                    @Override
                                    public void urr(String urr, Bitmap thumb) {
                                        item.thumb = thumb;
                                        item.urr = urr;
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        }.show();
                    }
                }
            });
        } else {
            holder.viewGroup.setVisibility(View.GONE);
            // An item with an empty path is the add-photo slot; one with a path is a chosen
            // picture.
            if (TextUtils.isEmpty(item.path)) {
                holder.nophone.setVisibility(View.VISIBLE);
                holder.yesphone.setVisibility(View.GONE);
                holder.ss.setVisibility(View.GONE);
                holder.phone.setImageResource(R.mipmap.wd_pj_tjtp);
                holder.nophone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (open || video) {
                            // The picker opens only from onSuccess, that is, after the CAMERA
                            // permission is granted.
                            PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                                @Override
                                public void onSuccess() {
                                    Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
                                    intent.putExtra("show_camera", true);
                                    // Allows up to 7 minus the current list size. For example, the
                                    // video slot, two photos and one empty slot make 4 entries, so
                                    // 3 more may be picked.
                                    intent.putExtra("max_select_count", 7 - orderGoodItem.evaluatePhone.size());
                                    intent.putExtra("select_count_mode", 1);
                                    // The selection is not handled here; it arrives in the host
                                    // activity's onActivityResult with evaluatState as the request
                                    // code.
                                    activity.startActivityForResult(intent, orderGoodItem.evaluatState);
                                }
                            });
                        } else {
                            new AffirmDialog(activity, "是否打开相机、相册？") {
                                @Override
                                public void onAffirm() {
                                    open = true;
                                    PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
                                            intent.putExtra("show_camera", true);
                                            intent.putExtra("max_select_count", 7 - orderGoodItem.evaluatePhone.size());
                                            intent.putExtra("select_count_mode", 1);
                                            activity.startActivityForResult(intent, orderGoodItem.evaluatState);
                                        }
                                    });
                                }
                            }.show();
                        }
                    }
                });
            } else {
                holder.yesphone.setVisibility(View.VISIBLE);
                holder.nophone.setVisibility(View.GONE);
                GlideLoader.getInstance().get(activity, item.path, holder.image);
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the captured item object rather than the element at the bound
                        // position.
                        orderGoodItem.evaluatePhone.remove(item);
                        notifyDataSetChanged();
                        // When removal leaves exactly six entries and index 5 holds a photo, a
                        // blank entry is appended. For example, the video slot plus six photos
                        // makes 7 entries; deleting one leaves 6 with a photo at index 5, so a
                        // blank becomes entry 7.
                        if (orderGoodItem.evaluatePhone.size() == 6) {
                            if (!TextUtils.isEmpty(orderGoodItem.evaluatePhone.get(5).path)) {
                                orderGoodItem.evaluatePhone.add(new ButtonVideoItem());
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the cells at six: a 7-entry list shows positions 0 through 5 only, and shorter
        // lists show every entry.
        return orderGoodItem.evaluatePhone.size() <= 6 ? orderGoodItem.evaluatePhone.size() : 6;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.evaluate_image)
        ImageView image;
        @BindView(R.id.evaluate_delete)
        ImageView delete;
        @BindView(R.id.item_evaluate_yesphone)
        ViewGroup yesphone;
        @BindView(R.id.item_evaluate_nophone)
        ViewGroup nophone;
        @BindView(R.id.item_evaluate_video)
        ViewGroup viewGroup;
        @BindView(R.id.bottom_phone)
        ImageView phone;
        @BindView(R.id.bottom_phone_ss)
        ImageView ss;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

    }
}
