/*
 * Shows the user's addresses in a paged list with pull-to-refresh and opens the add-address
 * screen. addressListPost is the single request object. The initial load, pull-to-refresh,
 * load-more and a type-0 AddressResult event all set its page and execute it. Its callback either
 * rebuilds the adapter (type 0) or appends to it (type 1). currentInfo holds the last successful
 * page, so load-more can work out the next page number, and a caller's AddressCallBack passed
 * through StartActivity sits in a static field until onDestroy clears it.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.AddressListPost;
import com.lc.cardspace.deleadapter.AddressAdapter;
import com.lc.cardspace.entity.Address;
import com.lc.cardspace.entity.AddressList;
import com.lc.cardspace.eventbus.AddressResult;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.AsyActivityView;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public  class AddressActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.address_rec)
    MyRecyclerview mAddressRec;
    @BindView(R.id.address_add)
    TextView mAddressAdd;
    @BindView(R.id.address_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * A type-0 response rebuilds this adapter, and a type-1 response appends into its list, so a
     * load-more must follow at least one first-page load.
     */
    public AddressAdapter addressAdapter;
    public AddressList currentInfo;

    public interface AddressCallBack {
        void onAddress(Address address);
    }

    /**
     * The field is static, so all instances share it, and a later StartActivity call replaces the
     * earlier callback.
     */
    public static AddressCallBack AddressCallBack;


    /**
     * The int passed to execute comes back as type: 0 replaces the list with a new adapter, and 1
     * appends the page to the current one.
     */
    public AddressListPost addressListPost = new AddressListPost(new AsyCallBack<AddressList>() {
        @Override
        public void onSuccess(String toast, int type, AddressList currentInfo) throws Exception {
            // A response with a non-zero code leaves the list and currentInfo untouched, and onEnd
            // still stops the spinners.
            if (currentInfo.code == 0) {
                AddressActivity.this.currentInfo = currentInfo;
                // More pages exist while total exceeds the rows loaded so far. For example, total
                // 25 on page 2 with 10 per page gives 25 > 20, so load-more stays on, while page 3
                // gives 30 and turns it off.
                smartRefreshLayout.setEnableLoadMore(currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page);
                // An empty result turns pull-to-refresh off.
                smartRefreshLayout.setEnableRefresh(currentInfo.result.total != 0);
                if (type == 0) {
                    addressAdapter = new AddressAdapter(AddressActivity.this, currentInfo.result.data);
                    setList(addressAdapter);
                    adapter.notifyDataSetChanged();
                    // With no rows, a placeholder made of an image and a text is shown instead of
                    // the list.
                    if (currentInfo.result.data.size()==0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.no_address);
                        asyList.list.add(R.string.no_address);
                        AsyActivityView.nothing(context, AddressListPost.class, asyList);
                    }
                } else {
                    addressAdapter.list.addAll(currentInfo.result.data);
                    adapter.notifyDataSetChanged();
                }
            }

        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Both indicators are stopped because refresh and load-more share this callback,
            // whichever of them started the request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_address);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.address));
        EventBus.getDefault().register(this);
        ChangeUtils.setViewColor(mAddressAdd);
        initRecyclerview(mAddressRec);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This repeats the check from the success callback. With no page loaded yet, or
                // all rows loaded, the indicators are stopped so the footer does not keep
                // spinning.
                if (currentInfo != null && currentInfo.result.total >currentInfo.result.current_page * currentInfo.result.per_page) {
                    addressListPost.page = currentInfo.result.current_page + 1;
                    addressListPost.execute(AddressActivity.this,1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                addressListPost.page = 1;
                addressListPost.execute(AddressActivity.this,0);
            }
        });
        // The first load on entering the screen requests page 1 and replaces the list.
        addressListPost.page = 1;
        addressListPost.execute(this, 0);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AddressResult addressResult) {
        // Only type 0 reloads from page 1, and other types are ignored here.
        if (addressResult.type == 0) {
            addressListPost.page =  1;
            addressListPost.execute(this, false, 0);
        }
    }

    @OnClick(R.id.address_add)
    public void onClick() {
        Intent intent = new Intent(this, AddAddressActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static callback stops it from holding the caller after this screen is gone.
        AddressCallBack = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * The callback is stored before the activity starts, so it is already set when the new screen
     * is created.
     */
    public static void StartActivity(Context context, AddressCallBack addressCall) {
        AddressCallBack = addressCall;
        context.startActivity(new Intent(context, AddressActivity.class));
    }
}
