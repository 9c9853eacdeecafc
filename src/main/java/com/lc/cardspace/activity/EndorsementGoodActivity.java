/*
 * Shows a paged, pull-to-refresh list of goods fetched with NewEndorsementPost into an
 * EndorsementGoodView. The first load and both gestures use the one post object. Its callback
 * treats request type 0 as page 1 and replaces the list, and type 1 as a further page and appends
 * it. After each answer it enables load more only while pages remain. initGoods runs before the
 * list is built and before the first request, so the filter fields it sets on endorsementPost are
 * in place for every call.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.NewEndorsementPost;
import com.lc.cardspace.deleadapter.EndorsementGoodView;
import com.lc.cardspace.entity.NewEndorsementBean;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * 代言商品: the distribution goods a spokesperson promotes (NewEndorsementPost with
 * is_distribution "1"), opened from the endorsement centre and the home entries. Pull to refresh
 * reloads page 1, load more appends the next page; a tap opens the goods details, where the
 * spokesperson shares it. EndorsenmentGoodNewActivity lists the appointed goods the same way.
 */
public class EndorsementGoodActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private EndorsementGoodView goodView;
    private NewEndorsementBean currentInfo;

    public NewEndorsementPost endorsementPost = new NewEndorsementPost(new AsyCallBack<NewEndorsementBean>() {
        @Override
        public void onSuccess(String toast, int type, NewEndorsementBean bean) throws Exception {
            if (bean.code != 0 || bean.result == null) {
                ToastUtils.showShort(bean.message);
                return;
            }
            currentInfo = bean;
            // Pages remain while total exceeds the rows served so far: with total 25, page 2 and
            // 10 per page, 25 > 20 keeps load more on; after page 3, 25 > 30 fails and it turns
            // off.
            smartRefreshLayout.setEnableLoadMore(bean.result.total > bean.result.current_page * bean.result.per_page);
            // type 0 is page 1 (open or refresh) and replaces the goods; type 1 appends a page.
            if (type == 0) {
                goodView.list.clear();
            }
            if (bean.result.data != null) {
                goodView.list.addAll(bean.result.data);
            }
            notifyDate();
            // The empty state is raised only when page 1 comes back empty; an empty appended page
            // leaves the rows already shown.
            if (type == 0 && goodView.list.size() == 0) {
                AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                list.list.add(R.mipmap.no_search);
                list.list.add(R.string.no_good);
                AsyActivityView.nothing(context, NewEndorsementPost.class, list);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure alike, so whichever indicator is spinning stops.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_endorsement_good);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initGoods((TextView) findViewById(R.id.endorsement_good_notice));
        smartRefreshLayout = findViewById(R.id.endorsement_good_refreshLayout);
        initRecyclerview((RecyclerView) findViewById(R.id.endorsement_good_rec));
        setList(goodView = new EndorsementGoodView(context));
        // Off until the first answer shows there is more than one page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                endorsementPost.page = 1;
                endorsementPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Checked again because currentInfo is null before any answer; the indicator still
                // has to be finished here or it keeps spinning.
                if (currentInfo == null || currentInfo.result.total <= currentInfo.result.current_page * currentInfo.result.per_page) {
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // The next page comes from the page the server last reported, not from a local
                // counter.
                endorsementPost.page = currentInfo.result.current_page + 1;
                endorsementPost.execute(context, false, 1);
            }
        });
        endorsementPost.execute(context, false, 0);
    }

    /**
     * Sets the title and the goods filter; the notice above the list stays hidden here.
     */
    protected void initGoods(TextView notice) {
        setTitleName("代言商品");
        endorsementPost.is_distribution = "1";
    }
}
