/*
 * Lists browsed goods page by page through recoverPost and removes chosen ones through deletePost.
 * load sets the page and runs recoverPost with type 0 to replace the list or type 1 to append. The
 * answer updates list, currentPage and the load-more switch, then notifyDate redraws. The same
 * list instance is rendered by historyView, which also tracks the checked rows. setDeleteType
 * keeps delete mode in step across historyView, the bottom bar and the title button. After a
 * successful delete, the mode is left and page 1 is loaded again.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.BrowsRecoverPost;
import com.lc.cardspace.conn.BrowseDeletePost;
import com.lc.cardspace.deleadapter.BaseCarAdapter;
import com.lc.cardspace.deleadapter.BrowsingHistoryGoodView;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.recycler.item.CollectGoodItem;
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
 * 浏览记录: the goods the user has looked at, newest date first, a page at a time
 * (BrowsingHistoryGoodView shows the date above the first good of each day). "管理" switches to
 * delete mode, where the bottom bar selects all and removes the checked records.
 */
public class BrowseHistoryActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private CollectionBarBottomView bottomBar;
    /**
     * Shared by reference with historyView, so it is changed in place and never replaced.
     */
    private final ArrayList<Item> list = new ArrayList<>();
    private BrowsingHistoryGoodView historyView;
    /**
     * Whether delete mode is on; only setDeleteType writes it.
     */
    private boolean deleteType;
    /** The last page that arrived. */
    private int currentPage = 1;

    private BrowsRecoverPost recoverPost = new BrowsRecoverPost(new AsyCallBack<BrowsRecoverPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, BrowsRecoverPost.Info info) throws Exception {
            // A first-page answer replaces everything, including rows from later pages.
            if (type == 0) {
                list.clear();
            }
            // A day split over two pages keeps a single date header.
            if (type != 0 && !info.list.isEmpty() && !list.isEmpty()) {
                // The cast relies on every row in list being a CollectGoodItem.
                CollectGoodItem last = (CollectGoodItem) list.get(list.size() - 1);
                if (last.date.equals(info.list.get(0).date)) {
                    info.list.get(0).isdate = false;
                }
            }
            list.addAll(info.list);
            currentPage = info.current_page;
            // More pages exist while total exceeds what the pages so far hold. With total 25 and
            // per_page 10, page 2 gives 25 > 20 (on), and page 3 gives 25 > 30 (off).
            refreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            notifyDate();
            // An empty list leaves delete mode, since nothing is left to select, and shows the
            // no-history view.
            if (list.isEmpty()) {
                setDeleteType(false);
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.no_search);
                asyList.list.add(R.string.no_browse_history);
                AsyActivityView.nothing(context, BrowsRecoverPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    private BrowseDeletePost deletePost = new BrowseDeletePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server's message is shown whether or not the delete worked.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setDeleteType(false);
                // Reloading from page 1 redraws the list without the removed records and with
                // their date headers recomputed.
                load(1, 0);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_browse_history);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("浏览记录");
        setRightName("管理");
        refreshLayout = findViewById(R.id.browse_history_refresh);
        bottomBar = findViewById(R.id.browse_history_bottom);
        RecyclerView recyclerView = findViewById(R.id.browse_history_rec);
        initRecyclerview(recyclerView);
        // Given the same list that recoverPost fills.
        historyView = new BrowsingHistoryGoodView(list, context, getVirtualLayoutManager());
        setList(historyView);
        // Keeps the bottom bar's select-all box in step when rows are checked one by one.
        historyView.setCarCallBack(new BaseCarAdapter.CarCallBack() {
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
                // The bottom bar's select-all box checks or clears every row at once.
                historyView.selectAll(isCheck);
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                load(1, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Asks for the page after the last one that arrived; the answer sets currentPage
                // again.
                load(currentPage + 1, 1);
            }
        });
        load(1, 0);
    }

    /** type 0 replaces the list (first page), 1 appends the next page. */
    private void load(int page, int type) {
        recoverPost.page = page;
        // The second argument is true only for the opening load, or for a reload after the list
        // became empty. It is false for a refresh or load-more on a filled list.
        recoverPost.execute(context, type == 0 && list.isEmpty(), type);
    }

    /** "管理" / "完成": enters or leaves delete mode. */
    @Override
    public void onRightClick(View view) {
        // With nothing listed the button does nothing, so delete mode cannot open on an empty
        // list.
        if (list.isEmpty()) {
            return;
        }
        setDeleteType(!deleteType);
    }

    private void setDeleteType(boolean deleteType) {
        this.deleteType = deleteType;
        historyView.deleteType(deleteType);
        // Every switch, in or out, clears the select-all box.
        bottomBar.setCheck(false);
        bottomBar.setVisibility(deleteType ? View.VISIBLE : View.GONE);
        setRightName(deleteType ? "完成" : "管理");
    }

    /** Removes the checked records, all in one request. */
    private void deleteChecked() {
        // Joins the checked ids with commas: checked rows with ids 4, 7 and 9 give "4,7,9".
        StringBuilder ids = new StringBuilder();
        for (CarItem item : historyView.getSelected()) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            // Each selected CarItem is taken to be a CollectGoodItem.
            ids.append(((CollectGoodItem) item).collect_goods_id);
        }
        // No request is sent when nothing is checked.
        if (ids.length() == 0) {
            ToastUtils.showShort("请选择要删除的商品");
            return;
        }
        deletePost.record_goods_id = ids.toString();
        deletePost.execute();
    }
}
