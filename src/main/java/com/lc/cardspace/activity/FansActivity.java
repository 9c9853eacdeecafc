/*
 * Shows the fans list a page at a time with one shared DistributionFansPost request. The refresh
 * listener and the first load send it as type 0, and load more sends it as type 1 after setting
 * its page field. The callback gets that type back, then either replaces or appends the rows of
 * FansView.list. currentInfo keeps the paging numbers of the last good answer, so load more can
 * work out the next page and whether one exists. onEnd stops both the refresh and the load-more
 * indicators after every request.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.DistributionFansPost;
import com.lc.cardspace.deleadapter.FansView;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * 我的粉丝: the members bound to the distributor (DistributionFansPost), opened from 我的 and
 * from fans messages. Pull to refresh reloads page 1, load more appends the next page; no fans at
 * all shows the empty state.
 */
public class FansActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private FansView fansView;
    /**
     * Holds the paging numbers of the last answer whose code was 0. It stays null until the first
     * such answer, and until then load more is refused.
     */
    private DistributionFansPost.Info currentInfo;

    private DistributionFansPost fansPost = new DistributionFansPost(new AsyCallBack<DistributionFansPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionFansPost.Info info) throws Exception {
            // On a nonzero code the rows and currentInfo are kept as they were, and onEnd still
            // stops the indicators.
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            currentInfo = info;
            // More pages exist while the total is greater than the rows covered so far. With total
            // 45 and per_page 20, page 2 gives 45 > 40, so load more stays on; page 3 gives 45 >
            // 60, so it turns off.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // type 0 is page 1 (open or refresh) and replaces the rows; type 1 appends a page.
            if (type == 0) {
                fansView.list.clear();
            }
            fansView.list.addAll(info.list);
            notifyDate();
            // The empty state is shown only for a first page with no rows. An empty page that was
            // appended leaves the rows already shown in place.
            if (type == 0 && info.list.size() == 0) {
                AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                list.list.add(R.mipmap.dhjl_no);
                list.list.add(R.string.no_fans);
                AsyActivityView.nothing(context, DistributionFansPost.class, list);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both are finished here because the callback does not record which gesture started
            // the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_fans);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("我的粉丝");
        smartRefreshLayout = findViewById(R.id.fans_refreshLayout);
        initRecyclerview((RecyclerView) findViewById(R.id.fans_rec));
        setList(fansView = new FansView(context));
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset because fansPost still carries the page of the last load more.
                fansPost.page = 1;
                fansPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (currentInfo == null || currentInfo.total <= currentInfo.current_page * currentInfo.per_page) {
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // The next page comes from the server's current_page, not from a local counter.
                fansPost.page = currentInfo.current_page + 1;
                fansPost.execute(context, false, 1);
            }
        });
        fansPost.execute(context, false, 0);
    }
}
