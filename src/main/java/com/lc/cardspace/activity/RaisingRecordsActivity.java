/*
 * Shows a paged list of fundraising records for the activity id passed in the intent, using one
 * shared RaisingRecordsPost request for the first load, pull-to-refresh and load-more. Each reply
 * comes back with a type: 0 rebuilds the adapter from that page and 1 appends the page to the
 * current adapter. The paging metadata of the last good reply is kept in currentInfo, and the
 * load-more listener reads it to pick the next page. onEnd stops both refresh spinners after every
 * request.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.RaisingRecordsAdapter;
import com.lc.cardspace.conn.RaisingRecordsPost;
import com.lc.cardspace.entity.WebItem;
import com.lc.cardspace.view.AsyActivityView;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

public class RaisingRecordsActivity extends BaseActivity {

    @BindView(R.id.raising_records_recycler)
    MyRecyclerview recycler;

    @BindView(R.id.raising_records_refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RaisingRecordsAdapter recordsAdapter;
    private List<WebItem> list = new ArrayList<>();
    /**
     * Holds the paging fields of the last reply with code 0 and stays null until then, which
     * blocks load-more before the first page arrives.
     */
    private RaisingRecordsPost.Info currentInfo;


    /**
     * One request object serves every load, so its page field is set just before each execute; the
     * last execute argument comes back as type in onSuccess.
     */
    private RaisingRecordsPost recordPost = new RaisingRecordsPost(new AsyCallBack<RaisingRecordsPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RaisingRecordsPost.Info info) throws Exception {
            if (info.code == 0) {

                // Load-more stays enabled while records remain past the pages already fetched:
                // total 25, page 2, per_page 10 gives 25 > 20, so it is enabled; on page 3, 25 >
                // 30 is false.
                refreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                // Refresh is turned off when the server reports zero records.
                refreshLayout.setEnableRefresh(info.total != 0);
                currentInfo = info;

                if (type == 0) {

                    // Type 0 (first load or refresh) creates a new adapter over the reply's list
                    // instead of clearing the old one.
                    recordsAdapter = new RaisingRecordsAdapter(RaisingRecordsActivity.this,info.list);
                    setList(recordsAdapter);
                    Log.e("列表长度","       "+recordsAdapter.list.size());
                    // An empty first page shows a placeholder built from an image and a string
                    // resource.
                    if (recordsAdapter.list.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.dhjl_no);
                        asyList.list.add(R.string.not_raised);
                        AsyActivityView.nothing(context, RaisingRecordsPost.class, asyList);
                    }

                } else {

                    // Type 1 appends to the existing adapter, so it depends on an earlier type 0
                    // reply having created that adapter.
                    recordsAdapter.list.addAll(info.list);

                    recordsAdapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs once each request ends, whatever the result, so the spinners also stop when
            // code is not 0.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_raising_records);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("筹集记录");
        initRecyclerview(recycler);
        list.add(new WebItem("200", "2019:02:02", "呵呵"));
        list.add(new WebItem("200", "2019:02:02", "收到"));
        list.add(new WebItem("2000", "2019:02:02", "当时的"));
        list.add(new WebItem("200", "2019:02:02", "三方"));
        list.add(new WebItem("200", "2019:02:02", "无法"));
        list.add(new WebItem("2000", "2019:02:02", "v艾弗森的"));
        list.add(new WebItem("200", "2019:02:02", "各部分"));

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Repeats the onSuccess check because the gesture can fire before the first reply
                // arrives or after the last page; in those cases the spinners are stopped without
                // a request.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    recordPost.page = currentInfo.current_page+1;
                    recordPost.execute(context, false, 1);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and sends type 0, so the list is rebuilt rather than
                // extended.
                recordPost.page = 1;
                recordPost.execute(context, false, 0);
            }
        });

        // The activity id has to be set before the first execute; refresh and load-more reuse it
        // from the same request object.
        recordPost.integral_raise_activity_id = getIntent().getStringExtra("integral_raise_activity_id");
        recordPost.execute(context,false,0);


    }
}
