/*
 * Shows the user's evaluations as a paged list with pull-to-refresh and load-more. onAsyLayoutInit
 * wires the refresh layout and asks for page 1 with type 0, and onLoadMore works out the next page
 * from `current` and asks with type 1. The shared callback stores the paging, turns load-more on
 * or off, and either replaces or extends `list`, which EvaluateAdapter holds by reference, so one
 * adapter serves every page. When a refresh brings back nothing, an empty-state picture and text
 * are shown instead. onEnd stops both the refresh and the load-more indicators.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.MyEvaluateListPost;
import com.lc.cardspace.deleadapter.EvalutaideoBaskView;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.MyEvaluateInfo;
import com.lc.cardspace.recycler.item.AdvertItem;
import com.lc.cardspace.recycler.item.MyEvalauateTimeItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价：我评价过的商品，分页；每条有星级、时间、评价内容、图片和视频（EvalutaideoBaskView，点开看大图和
 * 视频）和评价的商品（点开是商品详情）。
 */
public class MyEvaluateActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    /**
     * The same instance is handed to EvaluateAdapter, so it is only ever cleared and refilled in
     * place and never reassigned.
     */
    private final List<MyEvaluateInfo.Evaluate> list = new ArrayList<>();
    /**
     * Paging of the last page received; null until the first answer.
     */
    private MyEvaluateInfo current;

    /**
     * type 0 replaces the list with page 1, type 1 appends the next page.
     */
    private MyEvaluateListPost listPost = new MyEvaluateListPost(new AsyCallBack<MyEvaluateInfo>() {
        @Override
        public void onSuccess(String toast, int type, MyEvaluateInfo info) throws Exception {
            current = info;
            // Load-more stays on while rows remain: total 25, current_page 2, per_page 10 gives 25
            // > 20, so it stays on; at page 3, 25 > 30 is false and it turns off.
            refreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            if (type == 0) {
                // Only a refresh (type 0) drops the old rows; a next page (type 1) is appended
                // after them.
                list.clear();
            }
            // The normalising runs before addAll, so the adapter's media cells only ever see a
            // non-null snapshot.
            for (MyEvaluateInfo.Evaluate evaluate : info.list) {
                if (evaluate.goodDeatilsComentItem != null) {
                    // EvalutaideoBaskView reads the first cell's snapshot without a null check, and
                    // the parser leaves it null on pictures.
                    for (AdvertItem.PicItem picItem : evaluate.goodDeatilsComentItem.advertItem.list) {
                        if (picItem.video_snapshot == null) {
                            picItem.video_snapshot = "";
                        }
                    }
                }
            }
            list.addAll(info.list);
            notifyDate();
            // Checked only on a refresh, because an empty appended page leaves the earlier rows on
            // screen.
            if (type == 0 && list.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.dhjl_no);
                asyList.list.add(R.string.no_evaluate);
                AsyActivityView.nothing(context, MyEvaluateListPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped because one callback serves refresh and load-more, and
            // either one may be running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_evaluate);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("我的评价");
        // Assigned before the first request at the end of this method, because the callback
        // dereferences refreshLayout.
        refreshLayout = findViewById(R.id.my_evaluate_refresh);
        RecyclerView recyclerView = findViewById(R.id.my_evaluate_rec);
        initRecyclerview(recyclerView);
        // The adapter is given the activity's own list, so later clear and addAll calls reach it
        // without a new adapter.
        setList(new EvaluateAdapter(context, list));
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A refresh always restarts at page 1, whatever page was reached before.
                listPost.page = 1;
                listPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Uses the same test as the callback; `current` is null until the first answer,
                // and then load-more is just stopped so its indicator does not hang.
                if (current != null && current.total > current.current_page * current.per_page) {
                    listPost.page = current.current_page + 1;
                    listPost.execute(context, false, 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        listPost.execute(context, true, 0);
    }

    /**
     * "★★★★☆" for 4 of 5 stars.
     */
    private static String stars(int star) {
        // Counts above 5 give five full stars and 0 or less give five empty ones, for example
        // stars(0) gives "☆☆☆☆☆".
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            text.append(i <= star ? '★' : '☆');
        }
        return text.toString();
    }

    /**
     * Draws one row per evaluation from the shared list in a single linear section.
     */
    private class EvaluateAdapter extends DelegateAdapter.Adapter<EvaluateAdapter.ViewHolder> {
        private final Context context;
        private final LayoutHelper layoutHelper = new LinearLayoutHelper();
        private final List<MyEvaluateInfo.Evaluate> list;

        EvaluateAdapter(Context context, List<MyEvaluateInfo.Evaluate> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return layoutHelper;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_evaluate, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MyEvaluateInfo.Evaluate evaluate = list.get(position);
            MyEvalauateTimeItem timeItem = evaluate.myEvalauateTimeItem;
            final GoodItem goodItem = evaluate.goodItem;
            // An evaluation with no goods shows zero stars.
            holder.star.setText(stars(goodItem == null ? 0 : goodItem.star));
            ChangeUtils.setTextColor(holder.star);
            holder.time.setText(timeItem == null ? "" : timeItem.time);
            holder.content.setText(timeItem == null ? "" : timeItem.evaluate);
            // The media strip appears only when there is at least one picture or video; otherwise
            // its adapter is cleared so that a recycled row does not keep the previous row's
            // media.
            if (evaluate.goodDeatilsComentItem != null && !evaluate.goodDeatilsComentItem.advertItem.list.isEmpty()) {
                holder.media.setVisibility(View.VISIBLE);
                holder.media.setAdapter(new EvalutaideoBaskView(MyEvaluateActivity.this, evaluate.goodDeatilsComentItem.advertItem));
            } else {
                holder.media.setVisibility(View.GONE);
                holder.media.setAdapter(null);
            }
            // The goods card and its click target are rebound on every bind, and the final
            // goodItem is captured so that a click opens the goods this row shows.
            if (goodItem != null) {
                holder.goods.setVisibility(View.VISIBLE);
                GlideLoader.getInstance().get(context, goodItem.thumb_img, holder.goodImage);
                holder.goodTitle.setText(goodItem.title);
                // Blank attributes show as an empty line rather than whatever TextUtil.isNull
                // treats as missing.
                holder.goodAttr.setText(TextUtil.isNull(goodItem.attr) ? "" : goodItem.attr);
                holder.goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodDeatilsActivity.StartActivity(context, goodItem.id);
                    }
                });
            } else {
                holder.goods.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView star, time, content, goodTitle, goodAttr;
            final RecyclerView media;
            final View goods;
            final ImageView goodImage;

            ViewHolder(View itemView) {
                super(itemView);
                star = itemView.findViewById(R.id.my_evaluate_star);
                time = itemView.findViewById(R.id.my_evaluate_time);
                content = itemView.findViewById(R.id.my_evaluate_content);
                media = itemView.findViewById(R.id.my_evaluate_media);
                // The horizontal layout manager is set once per holder, and every bind then only
                // swaps the adapter.
                media.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                goods = itemView.findViewById(R.id.my_evaluate_goods);
                goodImage = itemView.findViewById(R.id.my_evaluate_goodiv);
                goodTitle = itemView.findViewById(R.id.my_evaluate_goodtitle);
                goodAttr = itemView.findViewById(R.id.my_evaluate_goodattr);
            }
        }
    }
}
