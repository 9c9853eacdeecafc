/*
 * Lists the member's collected articles page by page. listGet fills list, and the refresh listener
 * asks for page 1 with type 0 to replace it, while load more asks for the next page with type 1 to
 * append. deleteMode is shared by the adapter, the title's right button and the bottom bar, and
 * setDeleteMode keeps all three in step, unchecking rows when leaving. Deleting joins the checked
 * ids with commas, asks for confirmation, and after a successful reply reloads page 1, which
 * replaces the rows.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CollectArticleDeletePost;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.conn.MyCollectArticleListGet;
import com.lc.cardspace.conn.NullResult;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.entity.CollectArticleListInfo;
import com.lc.cardspace.recycler.item.ContentItem;
import com.lc.cardspace.view.AsyActivityView;
import com.lc.cardspace.view.CollectionBarBottomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容收藏: the articles the member collected, paged. A tap opens the article; "编辑" switches to
 * delete mode, where taps check rows (ContentItem.isDelete) and the bottom bar selects all or
 * deletes the checked ones.
 */
public class ContentActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private CollectionBarBottomView bottomBar;
    /**
     * Rows shown by the adapter and read by the bottom bar. Each ContentItem's isDelete flag is
     * its check mark in delete mode.
     */
    private final List<ContentItem> list = new ArrayList<>();
    private ContentAdapter contentAdapter;
    /**
     * Paging numbers of the last reply. Load more reads them to pick the next page.
     */
    private CollectArticleListInfo currentInfo;
    /**
     * True while rows are checkable. The adapter reads it on every bind and every tap.
     */
    private boolean deleteMode;

    private MyCollectArticleListGet listGet = new MyCollectArticleListGet(new AsyCallBack<CollectArticleListInfo>() {
        @Override
        public void onSuccess(String toast, int type, CollectArticleListInfo info) throws Exception {
            currentInfo = info;
            // Type 0 (first page, refresh, after a delete) replaces the rows; 1 appends a page.
            if (type == 0) {
                list.clear();
            }
            for (Item item : info.list) {
                list.add((ContentItem) item);
            }
            // Load more stays on while rows remain. For example, total 25 with per_page 10 is
            // still on after page 2 (25 > 20) and off after page 3 (25 > 30 is false).
            refreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            contentAdapter.notifyDataSetChanged();
            // A non-empty list keeps the right button showing the current mode's label.
            if (!list.isEmpty()) {
                setRightName(deleteMode ? "完成" : "编辑");
            } else {
                // An empty list leaves delete mode, hides the right button and shows the empty
                // view with its picture and text.
                setDeleteMode(false);
                findViewById(R.id.title_right_name).setVisibility(View.GONE);
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.no_collect);
                asyList.list.add(R.string.no_recoverd);
                AsyActivityView.nothing(context, MyCollectArticleListGet.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both spinners are stopped after any request ends, whichever gesture started it.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    private CollectArticleDeletePost deletePost = new CollectArticleDeletePost(new AsyCallBack<NullResult>() {
        @Override
        public void onSuccess(String toast, int type, NullResult result) throws Exception {
            // The server message is shown whatever the code is.
            ToastUtils.showShort(result.getMessage());
            // Code 0 counts as deleted. Select-all is unchecked and page 1 is reloaded with type
            // 0, so the deleted rows disappear.
            if (result.getCode() == 0) {
                bottomBar.setCheck(false);
                listGet.page = 1;
                listGet.execute(context, false, 0);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_content);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("内容收藏");
        refreshLayout = findViewById(R.id.content_refresh);
        bottomBar = findViewById(R.id.content_bottom);
        RecyclerView recyclerView = findViewById(R.id.content_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(contentAdapter = new ContentAdapter());
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                listGet.page = 1;
                listGet.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Same test as the one enabling load more. When nothing remains, the spinner is
                // stopped instead of sending a request.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    // The next page comes from the server's current_page rather than a local
                    // counter.
                    listGet.page = currentInfo.current_page + 1;
                    listGet.execute(context, false, 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        bottomBar.setBottomText("删除");
        bottomBar.setOnCollectAllCallBack(new CollectionBarBottomView.OnCollectAllCallBack() {
            @Override
            public void onDelete() {
                // Collects the checked rows' collect_article_id values. For example, checked ids 3
                // and 7 give "3,7".
                String ids = "";
                for (ContentItem item : list) {
                    if (item.isDelete) {
                        ids += (ids.isEmpty() ? "" : ",") + item.collect_article_id;
                    }
                }
                // With nothing checked, a toast is shown and no dialog opens.
                if (ids.isEmpty()) {
                    ToastUtils.showShort("请选择要删除的内容");
                    return;
                }
                // Copied into a final local because the dialog's anonymous class reads it later.
                final String chosen = ids;
                new AffirmDialog(context, "确认删除所选收藏？") {
                    @Override
                    public void onAffirm() {
                        // The delete request is sent only after the dialog is confirmed.
                        deletePost.collect_article_id = chosen;
                        deletePost.execute();
                    }
                }.show();
            }

            @Override
            public void onCheckChange(boolean isCheck) {
                // Select-all checks or unchecks only the rows loaded so far. Rows from later pages
                // keep their own flag.
                for (ContentItem item : list) {
                    item.isDelete = isCheck;
                }
                contentAdapter.notifyDataSetChanged();
            }
        });
        // First load of page 1 with type 0.
        listGet.page = 1;
        listGet.execute(context, true, 0);
    }

    /** "编辑" enters delete mode, "完成" leaves it and unchecks every row. */
    @Override
    public void onRightClick(View view) {
        setDeleteMode(!deleteMode);
    }

    private void setDeleteMode(boolean on) {
        // Turning delete mode off clears every check and the select-all box, so nothing carries
        // over to the next edit.
        deleteMode = on;
        if (!on) {
            for (ContentItem item : list) {
                item.isDelete = false;
            }
            bottomBar.setCheck(false);
        }
        bottomBar.setVisibility(on ? View.VISIBLE : View.GONE);
        // The label is set only when rows exist, because an empty list has the button hidden.
        if (!list.isEmpty()) {
            setRightName(on ? "完成" : "编辑");
        }
        contentAdapter.notifyDataSetChanged();
    }

    /** One collected article: check (delete mode only), picture, title, collectors and date. */
    private class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_content, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final ContentItem item = list.get(position);
            // The check mark shows only in delete mode, and its picture follows isDelete.
            holder.check.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
            holder.check.setImageResource(item.isDelete ? R.mipmap.public_check_on : R.mipmap.public_check_off);
            GlideLoader.getInstance().get(context, item.file, holder.pic, R.mipmap.glide180_180);
            holder.title.setText(item.title);
            holder.collect.setText(item.collect + "人收藏");
            holder.date.setText(item.date_time);
            // is_invalid "1" shows the invalid label. The tap handler tests the same flag before
            // opening.
            boolean invalid = "1".equals(item.is_invalid);
            holder.invalid.setVisibility(invalid ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In delete mode a tap toggles the row's check. Otherwise an invalid article
                    // only shows a toast, and a valid one opens at ARTICLE_VIEW_WEB plus
                    // article_id.
                    if (deleteMode) {
                        item.isDelete = !item.isDelete;
                        notifyDataSetChanged();
                    } else if ("1".equals(item.is_invalid)) {
                        ToastUtils.showShort("该内容已失效");
                    } else {
                        WebActivity.startActivitys(context, item.title, Conn.ARTICLE_VIEW_WEB + item.article_id);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView check;
            ImageView pic;
            TextView title;
            TextView collect;
            TextView date;
            TextView invalid;

            ViewHolder(View view) {
                super(view);
                check = view.findViewById(R.id.item_content_check);
                pic = view.findViewById(R.id.item_content_pic);
                title = view.findViewById(R.id.item_content_title);
                collect = view.findViewById(R.id.item_content_collect);
                date = view.findViewById(R.id.item_content_date);
                invalid = view.findViewById(R.id.item_content_invalid);
            }
        }
    }
}
