/*
 * One screen serves both kinds, and the goods flag picks the list request, the delete request, the
 * row section and the id field used in every branch. Both list callbacks fill the shared list.
 * showPage then records the page, decides whether more can load, and shows the empty state. A
 * delete collects the checked ids into one comma-separated string and sends a single request. The
 * shared callback then leaves delete mode and reloads from page 1. The section is created before
 * the first load, because the callbacks redraw it and setDeleteType calls it.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CollectGoodListPost;
import com.lc.cardspace.conn.CollectShopListPost;
import com.lc.cardspace.conn.DeleteCollectGoodPost;
import com.lc.cardspace.conn.DeleteCollectShopPost;
import com.lc.cardspace.deleadapter.BaseCarAdapter;
import com.lc.cardspace.deleadapter.CollectGoodView;
import com.lc.cardspace.deleadapter.CollectShopView;
import com.lc.cardspace.entity.CollectShopBean;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.recycler.item.CollectGoodItem;
import com.lc.cardspace.recycler.item.CollectShopItem;
import com.lc.cardspace.view.AsyActivityView;
import com.lc.cardspace.view.CollectionBarBottomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.CarItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;

/**
 * 我的收藏: the collected goods (extra "status" true) or the collected shops (false), a page at a
 * time. "管理" switches the rows to delete mode, where the bottom bar selects all and removes the
 * checked ones. A goods row opens the goods, adds it to the cart or subscribes to a price drop
 * (CollectGoodView); a shop row opens the shop (CollectShopView).
 */
public class MyCollectActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private CollectionBarBottomView bottomBar;

    /** True for goods, false for shops. */
    private boolean goods;
    /**
     * The one list behind the section; the list callbacks replace or extend it, and the empty
     * checks read it.
     */
    private final ArrayList<Item> list = new ArrayList<>();
    /** The rows' section: CollectGoodView for goods, CollectShopView for shops. */
    private BaseCarAdapter<?> section;
    private boolean deleteType;
    /**
     * The server's total count, compared with page × per-page to decide whether another page
     * exists.
     */
    private int total;
    /** The last page that arrived. */
    private int currentPage = 1;

    private CollectGoodListPost goodListPost = new CollectGoodListPost(new AsyCallBack<CollectGoodListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CollectGoodListPost.Info info) throws Exception {
            total = info.total;
            // type 0 (first load or refresh) clears the list before adding; type 1 appends the
            // next page.
            if (type == 0) {
                list.clear();
            }
            list.addAll(info.list);
            showPage(info.current_page, info.per_page, CollectGoodListPost.class, R.string.no_collect_good);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    private CollectShopListPost shopListPost = new CollectShopListPost(new AsyCallBack<CollectShopBean>() {
        @Override
        public void onSuccess(String toast, int type, CollectShopBean bean) throws Exception {
            if (type == 0) {
                list.clear();
            }
            // When result is missing, the defaults are page 1, per-page 0 and total 0. Load-more
            // is then turned off (0 > 0 is false), and an empty list shows the empty state.
            int page = 1;
            int perPage = 0;
            total = 0;
            if (bean.result != null) {
                total = bean.result.total;
                page = bean.result.current_page;
                perPage = bean.result.per_page;
                if (bean.result.data != null) {
                    list.addAll(bean.result.data);
                }
            }
            showPage(page, perPage, CollectShopListPost.class, R.string.no_collect_shop);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    /**
     * One callback serves both delete requests. On code 0 it leaves delete mode and reloads page
     * 1, which replaces the list.
     */
    private AsyCallBack<Info> deleteBack = new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setDeleteType(false);
                load(1, 0);
            }
        }
    };
    private DeleteCollectGoodPost deleteGoodPost = new DeleteCollectGoodPost(deleteBack);
    private DeleteCollectShopPost deleteShopPost = new DeleteCollectShopPost(deleteBack);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_collect);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // A missing extra means goods.
        goods = getIntent().getBooleanExtra("status", true);
        setTitleName(goods ? "商品收藏" : "店铺收藏");
        setRightName("管理");
        refreshLayout = findViewById(R.id.my_collect_refresh);
        bottomBar = findViewById(R.id.my_collect_bottom);
        RecyclerView recyclerView = findViewById(R.id.my_collect_rec);
        initRecyclerview(recyclerView);
        if (goods) {
            section = new CollectGoodView(list, context, getVirtualLayoutManager());
        } else {
            section = new CollectShopView(list, context, getVirtualLayoutManager());
        }
        // This must happen before the first load, since both list callbacks redraw through the
        // section and setDeleteType calls it.
        setList(section);
        // Keeps the bottom bar's select-all box in step when rows are checked one by one.
        section.setCarCallBack(new BaseCarAdapter.CarCallBack() {
            @Override
            public void onSelectAllChange(boolean selectAll) {
                bottomBar.setCheck(selectAll);
            }
        });
        bottomBar.setOnCollectAllCallBack(new CollectionBarBottomView.OnCollectAllCallBack() {
            @Override
            public void onDelete() {
                deleteChecked();
            }

            @Override
            public void onCheckChange(boolean isCheck) {
                section.selectAll(isCheck);
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                load(1, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Asks for the page after the last one that arrived.
                load(currentPage + 1, 1);
            }
        });
        load(1, 0);
    }

    /** type 0 replaces the list (first page), 1 appends the next page. */
    private void load(int page, int type) {
        if (goods) {
            goodListPost.page = page;
            // The second argument is true only for a first-page load while nothing is shown yet.
            // type is passed along, and onSuccess uses it to choose between replacing and
            // appending.
            goodListPost.execute(context, type == 0 && list.isEmpty(), type);
        } else {
            shopListPost.page = page;
            shopListPost.execute(context, type == 0 && list.isEmpty(), type);
        }
    }

    /** Redraws the list after a page arrived; an empty first page shows the empty state. */
    private void showPage(int page, int perPage, Class<?> post, int emptyText) {
        currentPage = page;
        // With total 25 and per-page 10, after page 2 the check 25 > 20 keeps load-more on; after
        // page 3, 25 > 30 is false and it turns off.
        refreshLayout.setEnableLoadMore(total > page * perPage);
        notifyDate();
        // When nothing is left, delete mode ends so that the bottom bar hides.
        if (list.isEmpty()) {
            setDeleteType(false);
            AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
            asyList.comeType = "1";
            asyList.list.add(R.mipmap.no_collect);
            asyList.list.add(emptyText);
            // The empty view is keyed by the request class; the list carries the picture and the
            // text resource.
            AsyActivityView.nothing(context, post, asyList);
        }
    }

    /** "管理" / "完成": enters or leaves delete mode. */
    @Override
    public void onRightClick(View view) {
        // Delete mode cannot be entered while the list is empty.
        if (list.isEmpty()) {
            return;
        }
        setDeleteType(!deleteType);
    }

    private void setDeleteType(boolean deleteType) {
        this.deleteType = deleteType;
        section.deleteType(deleteType);
        // Each switch clears the select-all box, whatever was checked before.
        bottomBar.setCheck(false);
        bottomBar.setVisibility(deleteType ? View.VISIBLE : View.GONE);
        setRightName(deleteType ? "完成" : "管理");
    }

    /** Removes the checked rows from the collection, all in one request. */
    private void deleteChecked() {
        StringBuilder ids = new StringBuilder();
        for (CarItem item : section.getSelected()) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            // Goods are identified by collect_goods_id and shops by store_id; the cast relies on
            // the section matching the goods flag. Checked ids 3 and 8 give "3,8".
            ids.append(goods ? ((CollectGoodItem) item).collect_goods_id : ((CollectShopItem) item).store_id);
        }
        // If nothing is checked, a toast shows and no request is sent.
        if (ids.length() == 0) {
            ToastUtils.showShort(goods ? "请选择要删除的商品" : "请选择要删除的店铺");
            return;
        }
        if (goods) {
            deleteGoodPost.collect_goods_id = ids.toString();
            deleteGoodPost.execute();
        } else {
            deleteShopPost.store_id = ids.toString();
            deleteShopPost.execute();
        }
    }
}
