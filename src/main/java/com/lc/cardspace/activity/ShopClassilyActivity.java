/*
 * Shows a shop's goods categories in a pull-to-refresh list. onCreate inflates the layout
 * asynchronously, and onAsyLayoutInit then binds the views, sets up the list and fires the first
 * category request for the store id taken from the intent. Each response is turned into one row
 * view per entry, with the row type chosen by the entry's runtime class. Each finished request
 * closes the refresh indicators. The same ShopClassfyPost instance serves both the first load and
 * every later pull-down.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.ShopClassfyPost;
import com.lc.cardspace.deleadapter.ShopAllGoodView;
import com.lc.cardspace.deleadapter.ShopClassfyOneView;
import com.lc.cardspace.deleadapter.ShopClassfySingleView;
import com.lc.cardspace.deleadapter.ShopClassfyTwoView;
import com.lc.cardspace.entity.ShopClassfyInfo;
import com.lc.cardspace.recycler.item.ShopAllGoodItem;
import com.lc.cardspace.recycler.item.ShopClassfyOneItem;
import com.lc.cardspace.recycler.item.ShopClassfySingleItem;
import com.lc.cardspace.recycler.item.ShopClassfyTwoItem;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

/**
 * 店铺分类信息
 */
public class ShopClassilyActivity extends BaseActivity {

    @BindView(R.id.shop_classily_recycler_view)
    MyRecyclerview recyclerView;
    @BindView(R.id.shop_classily_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Kept as a field so every refresh reuses the same request object together with the store_id
     * set in onAsyLayoutInit.
     */
    public ShopClassfyPost shopClassfyPost = new ShopClassfyPost(new AsyCallBack<ShopClassfyInfo>() {

        @Override
        public void onSuccess(String toast, int what, ShopClassfyInfo info) throws Exception {
            // Rows are built only when code is 0; any other code leaves the list untouched.
            if (info.code == 0) {
                for (int i = 0;i<info.list.size();i++){
                    // ShopAllGoodItem entries go through setList and all other entries through
                    // addList, in the order they appear in info.list. The final else casts without
                    // checking, so an entry that is none of the three tested types and not a
                    // ShopClassfySingleItem throws ClassCastException.
                    if (info.list.get(i) instanceof ShopAllGoodItem)
                        setList(new ShopAllGoodView(ShopClassilyActivity.this, (ShopAllGoodItem) info.list.get(i)));
                    else if (info.list.get(i) instanceof ShopClassfyOneItem)
                        addList(new ShopClassfyOneView(ShopClassilyActivity.this, (ShopClassfyOneItem) info.list.get(i)));
                    else if (info.list.get(i) instanceof ShopClassfyTwoItem)
                        addList(new ShopClassfyTwoView(ShopClassilyActivity.this, (ShopClassfyTwoItem) info.list.get(i)));
                    else addList(new ShopClassfySingleView(ShopClassilyActivity.this,(ShopClassfySingleItem)info.list.get(i)));
                }
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Ends both the load-more and refresh animations; load-more is disabled, so normally
            // only the refresh one is running.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_shop_classily);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.good_classfy));
        initRecyclerview(recyclerView);
        // Load-more is turned off, and the onLoadMore handler below only closes the indicators in
        // case it fires anyway.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                shopClassfyPost.execute();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

        // The store id arrives under the extra key "integral_order_id"; if that extra is absent,
        // store_id is null.
        shopClassfyPost.store_id = getIntent().getStringExtra("integral_order_id");

        // The first load goes through the execute(this, true) overload, while pull-to-refresh
        // calls the plain execute().
        shopClassfyPost.execute(this, true);
    }

}
