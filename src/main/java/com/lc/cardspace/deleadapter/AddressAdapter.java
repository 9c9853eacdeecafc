/*
 * Shows the member's delivery addresses as one vlayout section: each row joins the address parts
 * into one line, marks the default address, and offers edit and choose actions. The list is shared
 * with AddressActivity, which adds pages to it. The choose action goes through AddressActivity's
 * static AddressCallBack. Editing starts a new screen, while choosing closes the list only when a
 * callback is set.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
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
import com.lc.cardspace.activity.AddressActivity;
import com.lc.cardspace.activity.EditAddressActivity;
import com.lc.cardspace.entity.Address;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 收货地址列表: name, phone, the whole address and the default mark of each address. "编辑"
 * opens EditAddressActivity with the address; a tap on the row hands the address to the screen
 * that opened AddressActivity for a choice (AddressActivity.AddressCallBack) and closes the list.
 */
public class AddressAdapter extends DelegateAdapter.Adapter<AddressAdapter.ViewHolder> {

    /**
     * Used to inflate rows, to start the edit screen and to finish itself after a choice.
     */
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The addresses shown; AddressActivity appends the next page to it.
     */
    public List<Address> list;

    public AddressAdapter(Activity activity, List<Address> list) {
        this.activity = activity;
        // The list is kept, not copied, so rows that AddressActivity adds show after a notify.
        this.list = list;
        // One LinearLayoutHelper lays the rows out top to bottom within the DelegateAdapter.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_address without attaching it and passes it through
        // ScaleScreenHelperFactory; the holder then looks up its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_address, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must be below list.size(), which getItemCount reports.
        final Address address = list.get(position);
        holder.name.setText(address.name);
        holder.phone.setText(address.phone);
        // Null parts become "" and the rest join with no separator: province "A", city null and
        // area "B" give "AB".
        holder.address.setText(text(address.province) + text(address.city) + text(address.area) + text(address.street)
                + text(address.location_address) + text(address.address));
        // is_default "1" marks the default address.
        boolean isDefault = "1".equals(address.is_default);
        // GONE rather than INVISIBLE, so a non-default row leaves no gap where the tag would be.
        holder.defaultTag.setVisibility(isDefault ? View.VISIBLE : View.GONE);
        ChangeUtils.setViewColor(holder.defaultTag);
        holder.defaultImage.setImageResource(isDefault ? R.mipmap.address_default : R.mipmap.address_nodefalult);
        // Both branches set the image tint, since a recycled holder may come from a row in the
        // other state.
        if (isDefault) {
            ChangeUtils.setImageColor(holder.defaultImage);
        } else {
            ChangeUtils.setImageColorDefeault(holder.defaultImage);
        }
        // Listeners are set on every bind and capture this row's address, so a reused holder never
        // acts on its old address.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address travels as an extra, so Address must be Serializable or Parcelable
                // for this line to compile.
                activity.startActivity(new Intent(activity, EditAddressActivity.class).putExtra("address", address));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a screen that asked for an address (AddressActivity.StartActivity) gets it;
                // opened from the settings the list just stays.
                if (AddressActivity.AddressCallBack != null) {
                    // The callback gets the address before finish, so the caller holds the choice
                    // before the list screen closes.
                    AddressActivity.AddressCallBack.onAddress(address);
                    activity.finish();
                }
            }
        });
    }

    /**
     * Keeps a missing part from printing as "null" in the joined line.
     */
    private static String text(String part) {
        return part == null ? "" : part;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so any holder can bind any position.
        return 1;
    }

    /**
     * Non-static, so each holder keeps a reference to the adapter; its views are looked up once
     * here and reused on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;
        TextView defaultTag;
        TextView address;
        ImageView defaultImage;
        TextView edit;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_address_name);
            phone = itemView.findViewById(R.id.item_address_phone);
            defaultTag = itemView.findViewById(R.id.item_address_default_tag);
            address = itemView.findViewById(R.id.item_address_address);
            defaultImage = itemView.findViewById(R.id.item_address_default);
            edit = itemView.findViewById(R.id.item_address_edit);
        }
    }
}
