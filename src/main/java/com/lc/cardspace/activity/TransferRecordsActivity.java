/*
 * Shows a paged list of transfer records in a pull-to-refresh recycler. All requests go through
 * one DonationRecordPost. Its callback replaces the adapter for the first page (what 0) and
 * appends to it for later pages (what 1), and the refresh listener sets the page before each
 * request. currentInfo holds the last successful response and decides whether another page exists.
 * onAsyLayoutInit binds the views, sets up the listener and only then sends the first request, so
 * the views are bound before any callback reads them.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.TransferRecordsAdapter;
import com.lc.cardspace.conn.DonationRecordPost;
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

public class TransferRecordsActivity extends BaseActivity {

    //列表
    private List<WebItem> list=new ArrayList<>();
    //列表适配器
    private TransferRecordsAdapter recordsAdapter;
    //列表数据实体
    private DonationRecordPost.Info currentInfo;
    //转赠列表
    @BindView(R.id.transfer_records_recycler)
    MyRecyclerview recycler;
    @BindView(R.id.transfer_records_refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * onSuccess changes the screen only when code is 0; onEnd stops both refresh animations once
     * the request ends.
     */
    private DonationRecordPost recordPost=new DonationRecordPost(new AsyCallBack<DonationRecordPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, DonationRecordPost.Info info) throws Exception {
            if (info.code==0){
                // More pages exist while total exceeds the rows served so far. With total 45, page
                // 2 and 20 per page, 45 > 40, so load more stays on; at page 3 the test is 45 >
                // 60, which is false.
                refreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                // Pull to refresh is turned off when the server reports no records at all.
                refreshLayout.setEnableRefresh(info.total != 0);
                currentInfo = info;
                switch (what){
                    case 0:
                        // The default branch appends to this stored adapter, so a first-page
                        // response must arrive before any later page.
                        setList(recordsAdapter=new TransferRecordsAdapter(TransferRecordsActivity.this,info.list));
                        //若接口没有返回数据则显示空状态
                        if (recordsAdapter.list.size()==0){
                            AsyViewLayout.AsyList asyList=new AsyViewLayout.AsyList();
                            asyList.comeType="1";
                            asyList.list.add(R.mipmap.dhjl_no);
                            asyList.list.add(R.string.no_recoverd);
                            // With no rows, the empty-state view is shown with the image and
                            // string resource ids put into asyList, keyed by the request class.
                            AsyActivityView.nothing(context,DonationRecordPost.class,asyList);
                        }
                        break;
                    default:
                        // Later pages extend the adapter's own list, and the whole list is then
                        // redrawn.
                        recordsAdapter.list.addAll(info.list);
                        recordsAdapter.notifyDataSetChanged();
                        break;
                }
                notifyDate();
            }
        }
        @Override
        public void onEnd(String toast, int what) throws Exception {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_transfer_records);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("转赠记录");
        initRecyclerview(recycler);
        list.add(new WebItem("200", "2019:02:02", "呵呵"));
        list.add(new WebItem("200", "2019:02:02", "收到"));
        list.add(new WebItem("2000", "2019:02:02", "当时的"));
        list.add(new WebItem("200", "2019:02:02", "三方"));
        list.add(new WebItem("200", "2019:02:02", "无法"));
        list.add(new WebItem("2000", "2019:02:02", "v艾弗森的"));
        list.add(new WebItem("200", "2019:02:02", "各部分"));
        //刷新监听
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This uses the same rows-served test as onSuccess. With no stored response, or on
                // the last page, it only stops the animations so the footer does not keep
                // spinning.
                if (currentInfo != null && currentInfo.total > (currentInfo.current_page * currentInfo.per_page))
                {
                    // Asks for the page after the last one answered, for example page 3 after page
                    // 2, and passes what 1 so the callback appends.
                    recordPost.page = currentInfo.current_page + 1;
                    recordPost.execute(context, false,1);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                recordPost.page = 1;
                // Refresh restarts from page 1 with what 0, so the callback builds a new adapter.
                recordPost.execute(context, false,0);
            }

        });
        //请求网络数据,0为开始,1为加载
        recordPost.execute(context, false,0);
    }

}
