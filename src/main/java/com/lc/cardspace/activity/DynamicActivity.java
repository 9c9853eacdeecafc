/*
 * Shows one shop article as a single row in a pull-to-refresh list, with a bar for its goods and a
 * share button. onAsyLayoutInit reads the article id into the shared ShopDynamicDetailPost and
 * runs it; a refresh runs the same post again. The callback keeps the response in detail and
 * rebuilds the list with one ContentView, which binds the shop, title and hits and loads the page
 * built by webUrl. The click handler reads detail, so the goods list opens only after a first
 * successful load, while sharing needs only the id.
 */
package com.lc.cardspace.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.conn.ShopDynamicDetailPost;
import com.lc.cardspace.dialog.DynamicGoodsDialog;
import com.lc.cardspace.dialog.ShareDialog;
import com.lc.cardspace.entity.ShopDynamicDetail;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 动态详情: one dynamic (article) of a shop, whose id comes in the extra "article_id"
 * (ShopDynamicDetailPost). Shows the shop, the title and hits over the article's web page; the bar
 * at the bottom counts the goods it names and lists them in DynamicGoodsDialog; the more icon
 * shares the article's page. Pull to refresh reloads it.
 */
public class DynamicActivity extends BaseActivity {

    @BindView(R.id.dynamic_details_more)
    ImageView mCouponMore;
    @BindView(R.id.dynamic_details_rec)
    MyRecyclerview recyclerview;
    /**
     * Hidden when the article lists no goods; a click on it opens the goods dialog.
     */
    @BindView(R.id.dynamic_details_rl)
    RelativeLayout goods;
    @BindView(R.id.dynamic_message_number)
    TextView messageNumber;
    @BindView(R.id.dynamic_details_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Null until the first success; each later success replaces it.
     */
    private ShopDynamicDetail detail;

    private ShopDynamicDetailPost detailPost = new ShopDynamicDetailPost(new AsyCallBack<ShopDynamicDetail>() {
        @Override
        public void onSuccess(String toast, int type, ShopDynamicDetail shopDynamicDetail) throws Exception {
            detail = shopDynamicDetail;
            // The row gets the response's result and the page address built from the current
            // article id.
            setList(new ContentView(context, detail.result, webUrl()));
            // A positive goods_num wins; otherwise the count of listed goods is shown. goods_num 0
            // with 3 goods shows 3, and goods_num 5 shows 5 whatever the list holds.
            int number = detail.goods_num > 0 ? detail.goods_num : detail.result.goods.size();
            // Visibility follows the list size alone, so the bar can be hidden while goods_num is
            // positive.
            goods.setVisibility(detail.result.goods.size() > 0 ? View.VISIBLE : View.GONE);
            messageNumber.setText(String.valueOf(number));
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_dynamic);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("动态详情");
        initRecyclerview(recyclerview);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                detailPost.execute(context, false);
            }
        });
        // Set before the first run; the refresh and webUrl read it from the post object later.
        detailPost.article_id = getIntent().getStringExtra("article_id");
        detailPost.execute(context, false);
    }

    /**
     * The article's web page.
     */
    private String webUrl() {
        // Example: article_id 42 gives SERVICE + STORE_WEB_DETAILS + "?article_id=42".
        return Conn.SERVICE + Conn.STORE_WEB_DETAILS + "?article_id=" + detailPost.article_id;
    }

    @OnClick({R.id.dynamic_details_more, R.id.dynamic_details_rl})
    public void onClick(View view) {
        // Utils.notFastClick decides whether the tap counts; a tap it rejects does nothing.
        if (!Utils.notFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.dynamic_details_more:
                new ShareDialog(context, webUrl()).show();
                break;
            case R.id.dynamic_details_rl:
                // Before the first response there is nothing to list, so the tap is ignored.
                if (detail != null) {
                    new DynamicGoodsDialog(context, detail.result.goods).show();
                }
                break;
        }
    }

    /**
     * The dynamic itself: the shop's logo and name, the title, the hits and the web page.
     */
    private static class ContentView extends DelegateAdapter.Adapter<ContentView.ViewHolder> {
        private Activity activity;
        private ShopDynamicDetail.ResultBean result;
        private String url;
        /**
         * Lays the single row out as a plain vertical list for the vlayout DelegateAdapter.
         */
        private LayoutHelper layoutHelper = new LinearLayoutHelper();

        ContentView(Activity activity, ShopDynamicDetail.ResultBean result, String url) {
            this.activity = activity;
            this.result = result;
            this.url = url;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return layoutHelper;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflated row goes through the scale-screen helper before the holder looks up its
            // views.
            return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_dynamic_content, parent, false)));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Without shop data, the logo and name are left unset.
            if (result.shop != null) {
                GlideLoader.getInstance().get(activity, result.shop.logo, holder.logo, R.mipmap.glide180_180);
                holder.name.setText(result.shop.store_name);
            }
            holder.title.setText(result.title);
            // A null hits count shows as 浏览 0.
            holder.hits.setText("浏览 " + (result.hits == null ? "0" : result.hits));
            // The page is loaded again every time the row is bound.
            holder.web.loadUrl(url);
        }

        @Override
        public int getItemCount() {
            // Always one row, the whole article, so position is never needed in onBindViewHolder.
            return 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView logo;
            TextView name;
            TextView title;
            TextView hits;
            WebView web;

            ViewHolder(View itemView) {
                super(itemView);
                logo = itemView.findViewById(R.id.dynamic_content_logo);
                name = itemView.findViewById(R.id.dynamic_content_name);
                title = itemView.findViewById(R.id.dynamic_content_title);
                hits = itemView.findViewById(R.id.dynamic_content_hits);
                web = itemView.findViewById(R.id.dynamic_content_web);
            }
        }
    }
}
