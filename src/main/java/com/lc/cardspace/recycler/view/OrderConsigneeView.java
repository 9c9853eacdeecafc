/*
 * Binds the delivery-address row on the order confirmation screen from an Address. load shows the
 * filled address block when a name and phone are present and the placeholder block otherwise. It
 * collapses the ll container for pay type "2". It also wires the row so that choosing an address
 * in AddressActivity posts a ConfirmOrderChange carrying that address on the default EventBus. The
 * view fields are filled by OrderConsigneeView_ViewBinding before load uses them.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.AddressActivity;
import com.lc.cardspace.entity.Address;
import com.lc.cardspace.eventbus.ConfirmOrderChange;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认收货地址
 */
public class OrderConsigneeView extends ViewHolder<Address> {


    @BindView(R.id.address_name)
    TextView mAddressName;
    @BindView(R.id.address_phone)
    TextView mAddressPhone;
    @BindView(R.id.address_address)
    TextView mAddressAddress;
    @BindView(R.id.address_no)
    LinearLayout mAddressNo;
    @BindView(R.id.address_rl)
    RelativeLayout mAddressRl;
    @BindView(R.id.address_has)
    LinearLayout mAddressHas;
    @BindView(R.id.ll)
    LinearLayout ll;

    public OrderConsigneeView(AppRecyclerAdapter<?> adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    //Address为设置的收货地址的Bean类
    @Override
    public void load(int position, Address item) {
        // Both name and phone must pass the TextUtil.isNull check. If either fails, the
        // placeholder is shown and the texts in the now hidden block keep whatever an earlier bind
        // left in them.
        if (!TextUtil.isNull(item.name) && !TextUtil.isNull(item.phone)) {
            mAddressHas.setVisibility(View.VISIBLE);
            mAddressNo.setVisibility(View.GONE);
            mAddressName.setText("收货人: " + item.name);
            mAddressPhone.setText(item.phone);
            // The five address parts are joined with no separator between them, after the "收货地址: "
            // prefix.
            mAddressAddress.setText("收货地址: " + item.province + item.city + item.area + item.street + item.address);
        } else {
            mAddressHas.setVisibility(View.GONE);
            mAddressNo.setVisibility(View.VISIBLE);
        }
        // Pay type "2" gives ll a height of 0, so it takes no space while its visibility stays
        // unchanged; any other value restores WRAP_CONTENT. item.payType must be non-null here.
        if (item.payType.equals("2")) {
            ViewGroup.LayoutParams layoutp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            ll.setLayoutParams(layoutp);
        } else {
            ViewGroup.LayoutParams layoutp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(layoutp);
        }

        // Each load replaces any earlier listener. The picked address reaches the screen only
        // through the posted event, not by changing item.
        mAddressRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressActivity.StartActivity(context, new AddressActivity.AddressCallBack() {
                    @Override
                    public void onAddress(Address address) {
                        ConfirmOrderChange change = new ConfirmOrderChange();
                        change.address = address;
                        EventBus.getDefault().post(change);
                    }
                });
            }
        });


    }

    @Override
    public int resourceId() {
        return R.layout.orderconfirm_address;
    }
}
