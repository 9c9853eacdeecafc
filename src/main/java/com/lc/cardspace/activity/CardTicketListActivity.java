/*
 * Shows a paged, searchable list of vouchers inside a pull-to-refresh layout. One VoucherIndexPost
 * request object is reused for every load: its page and keyword fields are set before each
 * execute. The integer code passed to execute tells the shared callback how to apply the result: 0
 * for a refresh that replaces the list, 1 for a next page that is appended, 2 for a keyword search
 * that replaces it. The last successful response is kept in currentInfo and decides whether
 * another page exists.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.VoucherIndexPost;
import com.lc.cardspace.deleadapter.CardTicketView;
import com.lc.cardspace.entity.CollectArticleListInfo;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.AsyActivityView;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;

public class CardTicketListActivity extends BaseActivity {
    @BindView(R.id.card_ticket_list_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.card_ticket_list_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.card_ticket_list_ed)
    EditText ed;
    @BindView(R.id.card_ticket_list_search)
    TextView search;
    /**
     * Starts empty; each replacing load (code 0 or 2) attaches it and fills it.
     */
    public CardTicketView ticketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_card_ticket_list);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("卡券中心");
        initRecyclerview(recyclerview);
        ticketAdapter = new CardTicketView(new ArrayList<>(), context, getVirtualLayoutManager());
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page exists while the total exceeds the items already covered. For
                // example, total 25 on page 2 at 10 per page gives 25 > 20, so page 3 is
                // requested. Before the first successful load currentInfo is null and the spinners
                // are just stopped.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    articleListGet.page = currentInfo.current_page + 1;
                    articleListGet.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down refresh drops any search keyword and clears the text box, so the
                // full list comes back from page 1.
                articleListGet.keyword = "";
                articleListGet.page = 1;
                articleListGet.execute(context, false, 0);
               ed.setText("");
            }
        });
        articleListGet.page = 1;
        articleListGet.execute();

    }

    /**
     * Last successful response; null until the first one with code 0 arrives.
     */
    public CollectArticleListInfo currentInfo;

    private VoucherIndexPost articleListGet = new VoucherIndexPost(new AsyCallBack<CollectArticleListInfo>() {

        @Override
        public void onSuccess(String toast, int what, CollectArticleListInfo CollectArticleListInfo) throws Exception {
            // Responses with a nonzero code change nothing, but onEnd still stops the refresh and
            // load-more spinners.
            if (CollectArticleListInfo.code==0){
                currentInfo = CollectArticleListInfo;
                smartRefreshLayout.setEnableLoadMore(CollectArticleListInfo.total > CollectArticleListInfo.current_page * CollectArticleListInfo.per_page);
                // Search results leave the refresh switch as it was.
                if (what != 2)
                {
                    // Pull-to-refresh is switched off when the reported total is zero.
                    smartRefreshLayout.setEnableRefresh(CollectArticleListInfo.total != 0);
                }
                if (what == 0 || what == 2) {
                    CardTicketListActivity.this.setList(ticketAdapter);
                    ticketAdapter.setList(CollectArticleListInfo.list);
                    // An empty replacing result shows a placeholder with an image and a message
                    // that differs between an empty list (code 0) and an empty search (code 2).
                    if (CollectArticleListInfo.list.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.no_collect);
                        if (what == 0){
                            asyList.list.add(R.string.ticket);
                        }else {
                            asyList.list.add(R.string.no_search);
                        }
                        AsyActivityView.nothing(CardTicketListActivity.this.context, VoucherIndexPost.class, asyList);
                    }
                } else {
                    // Code 1 appends the next page to the items already shown.
                    ticketAdapter.addList(CollectArticleListInfo.list);
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    @OnClick({R.id.card_ticket_list_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_ticket_list_search:
                String input = ed.getText().toString();
                // Whitespace-only input is refused with a toast, while the keyword sent is the
                // untrimmed text.
                if (TextUtil.isNull(ed.getText().toString().trim())) {
                    UtilToast.show("请输入搜索关键字");
                    return;
                }
                // A search restarts at page 1, and later load-more requests keep this keyword
                // because onLoadMore leaves it set.
                articleListGet.page = 1;
                articleListGet.keyword = input;
                articleListGet.execute(context, false,2);
                break;
        }
    }
}
