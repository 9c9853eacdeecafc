/*
 * Shows a pull-to-refresh list of items for one category and opens the detail screen for a tapped
 * item. The category id and title arrive as intent extras. The list request object is a field
 * built before onCreate runs. onCreate fills in its category and type and fires it once, and the
 * refresh gesture reuses it unchanged. Its callback replaces the adapter data on a zero result
 * code and stops the refresh indicator.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.DirectAdapter;
import com.lc.cardspace.conn.CardDirectListPost;
import com.lc.cardspace.entity.CardDirectBean;
import com.lc.cardspace.view.ItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class DirectActivity extends BaseActivity {


    @BindView(R.id.direct_recycler)
    RecyclerView directRecycler;
    @BindView(R.id.direct_refresh)
    SmartRefreshLayout directRefresh;
    private DirectAdapter directAdapter;

    private String id, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct);
        ButterKnife.bind(this);

        // Either extra is null if the caller didn't supply it; the id becomes the request's cat_id
        // and the title becomes the screen title.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        setTitleName(title);

        directAdapter = new DirectAdapter(new ArrayList<>());
        directRecycler.setLayoutManager(new LinearLayoutManager(this));
        ItemDecoration itemDecoration = new ItemDecoration(this, getResources().getColor(R.color.f2), 0, 8);
        itemDecoration.setDrawBorderTopAndBottom(true);
        directRecycler.addItemDecoration(itemDecoration);
        directRecycler.setAdapter(directAdapter);

        directAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(DirectActivity.this, DirectDetailActivity.class);
                // Reads the tapped row from the adapter's current data, so the id and title match
                // what is on screen after any refresh.
                intent.putExtra("id", directAdapter.getData().get(position).id);
                intent.putExtra("title", directAdapter.getData().get(position).title);
                startActivity(intent);
            }
        });

        // Load-more is off, so within this screen the list is only ever replaced by setNewData,
        // never appended to.
        directRefresh.setEnableLoadMore(false);
        directRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Posting to the layout's view queue runs the request after the refresh callback
                // returns; it reuses the cat_id and type set in onCreate.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        cardDirectListPost.execute();
                    }
                });
            }
        });

        cardDirectListPost.cat_id = id;
        cardDirectListPost.type = "1";
        cardDirectListPost.execute();
    }


    /**
     * Field initializers run before onCreate, so this request already exists when onCreate
     * configures it. Its callbacks touch views that are bound in onCreate before the first
     * execute.
     */
    private CardDirectListPost cardDirectListPost = new CardDirectListPost(new AsyCallBack<CardDirectBean>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops the refresh indicator for both the first load and a pull refresh.
            directRefresh.finishRefresh();
        }

        @Override
        public void onSuccess(String toast, int type, CardDirectBean direct) throws Exception {
            // Any other code leaves the list exactly as it was.
            if (direct.code == 0) {
                directAdapter.setNewData(direct.result);
            }
        }
    });
}
