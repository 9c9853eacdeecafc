/*
 * Lists the card items of one category and opens the detail screen for a tapped item. The category
 * id and screen title arrive as intent extras. The id goes into a reused CardCarmelListPost
 * request together with a fixed type, and each successful response replaces the adapter's data.
 * Pull-to-refresh sends the same request again, so it relies on those fields staying set;
 * load-more is off.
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
import com.lc.cardspace.adapter.CarmelAdapter;
import com.lc.cardspace.conn.CardCarmelListPost;
import com.lc.cardspace.entity.CardCarmelBean;
import com.lc.cardspace.view.ItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class CarmelActivity extends BaseActivity {
    @BindView(R.id.carmel_recycler)
    RecyclerView carmelRecycler;
    @BindView(R.id.carmel_refresh)
    SmartRefreshLayout carmelRefresh;
    private String id, title;
    private CarmelAdapter carmelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_carmel);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // If an extra is absent, getStringExtra yields null, and that null is passed on to the
        // title and the request.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        setTitleName(title);

        carmelAdapter = new CarmelAdapter(new ArrayList<CardCarmelBean.ResultBean>());
        carmelRecycler.setLayoutManager(new LinearLayoutManager(this));
        ItemDecoration decoration = new ItemDecoration(this, getResources().getColor(R.color.f2), 0f, 8);
        decoration.setDrawBorderTopAndBottom(true);
        carmelRecycler.addItemDecoration(decoration);
        carmelRecycler.setAdapter(carmelAdapter);

        // The item at the clicked position supplies the id and title that are passed on, under the
        // same extra keys this screen itself reads.
        carmelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CarmelActivity.this, CarmelDetailActivity.class);
                intent.putExtra("id", carmelAdapter.getData().get(position).id);
                intent.putExtra("title", carmelAdapter.getData().get(position).title);
                startActivity(intent);
            }
        });

        // Results are always replaced, never appended, so paging is switched off and refresh is
        // the only reload.
        carmelRefresh.setEnableLoadMore(false);
        carmelRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Sends again with the type and cat_id set below, which stay on the request
                // object.
                carmelListPost.execute();
            }
        });


        carmelListPost.type = "2";
        carmelListPost.cat_id = id;
        carmelListPost.execute();

    }

    private CardCarmelListPost carmelListPost = new CardCarmelListPost(new AsyCallBack<CardCarmelBean>() {
        @Override
        public void onSuccess(String toast, int what, CardCarmelBean cardCarmelBean) throws Exception {
            // Only a zero code updates the list; other responses leave the current items in place.
            if (cardCarmelBean.code == 0) {
                carmelAdapter.setNewData(cardCarmelBean.result);
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Stops the refresh spinner once the request ends, whatever its result.
            carmelRefresh.finishRefresh();
        }
    });
}
