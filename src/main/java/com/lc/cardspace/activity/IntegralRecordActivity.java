/*
 * Lists the member's points exchange orders a page at a time in a pull-to-refresh list, and lets
 * the member confirm receipt of an order or delete it after a confirm dialog. The first load, each
 * pull-to-refresh and each reload ask for page 1 with type 0, which replaces the adapter's list.
 * Load-more asks for the next page with type 1, which appends to it. The last page's paging data
 * is kept in currentPage, and it decides both whether load-more stays enabled and which page comes
 * next. A successful confirm or delete, and each return to this screen, reload from page 1.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.IntegralConfirmTakePost;
import com.lc.cardspace.conn.IntegralRecordPost;
import com.lc.cardspace.conn.RecoveryDeletePost;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.entity.ExchangeGoodItem;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.IntegralOrderDetailsList;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录: the member's points exchange orders by page (IntegralRecordPost). A shipped order can be
 * confirmed as received (IntegralConfirmTakePost), a finished one deleted (RecoveryDeletePost);
 * tapping an order opens IntegralOrderDetailsActivity.
 */
public class IntegralRecordActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecordAdapter recordAdapter = new RecordAdapter();
    /**
     * Paging data of the last page received. It stays null until the first successful load, and
     * onLoadMore then just stops its spinner.
     */
    private IntegralOrderDetailsList.ResultBean currentPage;

    /**
     * type 0 is the first page (replaces the list), 1 a further page (appends).
     */
    private IntegralRecordPost recordPost = new IntegralRecordPost(new AsyCallBack<IntegralOrderDetailsList>() {
        @Override
        public void onSuccess(String toast, int type, IntegralOrderDetailsList list) throws Exception {
            // A failed code or a missing result leaves the list and currentPage unchanged. onEnd
            // still stops the spinners.
            if (list.code != 0 || list.result == null) {
                return;
            }
            // Kept so that onLoadMore can tell whether another page exists and which number it
            // has.
            currentPage = list.result;
            if (type == 0) {
                recordAdapter.list.clear();
            }
            // With type 0 the list was cleared just above, so these records become the whole list.
            // With type 1 they are added after the pages already shown.
            recordAdapter.list.addAll(list.result.data);
            recordAdapter.notifyDataSetChanged();
            // Load-more stays on only while records exist beyond the pages seen. For example,
            // total 25, current_page 2 and per_page 10 give 25 > 20, so page 3 can be asked for.
            // At current_page 3 the test is 25 > 30, which is false.
            refreshLayout.setEnableLoadMore(list.result.total > list.result.current_page * list.result.per_page);
            // When no records are left, including after a reload that empties the list, the
            // placeholder image and text are shown in place of the list.
            if (recordAdapter.list.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.dhjl_no);
                asyList.list.add(R.string.no_recoverd);
                AsyActivityView.nothing(context, IntegralRecordPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both spinners are finished here after success or failure, because the same request
            // serves both refresh and load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    private RecoveryDeletePost deletePost = new RecoveryDeletePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                reload();
            }
        }
    });

    private IntegralConfirmTakePost confirmTakePost = new IntegralConfirmTakePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                reload();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_integral_record);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("兑换记录");
        refreshLayout = findViewById(R.id.integral_record_refresh);
        RecyclerView recyclerView = findViewById(R.id.integral_record_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recordAdapter);
        // Load-more stays off until a first page reports that more records exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh starts again from page 1 and sends type 0, so the list is
                // replaced rather than extended.
                recordPost.page = 1;
                recordPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The same test as after a load is checked again here. When currentPage is null or
                // already the last page, the spinner is stopped at once and nothing is sent.
                if (currentPage != null && currentPage.total > currentPage.current_page * currentPage.per_page) {
                    recordPost.page = currentPage.current_page + 1;
                    recordPost.execute(context, false, 1);
                } else {
                    layout.finishLoadMore();
                }
            }
        });
        // The first load passes true where the refresh and load-more calls pass false, and it uses
        // type 0 like a refresh.
        recordPost.execute(context, true, 0);
    }

    /** Back from an order's details, where it may have been received. */
    @Override
    protected void onRestart() {
        super.onRestart();
        reload();
    }

    /**
     * Does the same as a pull-to-refresh: page 1 with type 0. Any extra pages already loaded are
     * dropped and paging starts again.
     */
    private void reload() {
        recordPost.page = 1;
        recordPost.execute(context, false, 0);
    }

    /** The text of an exchange order's state: 0 待发货, 1 待收货 (shipped), 2 已完成. */
    public static String statusText(String status) {
        // Any other value, including null, gives an empty label. Calling equals on the constant
        // keeps a null status from throwing.
        if ("0".equals(status)) {
            return "待发货";
        } else if ("1".equals(status)) {
            return "待收货";
        } else if ("2".equals(status)) {
            return "已完成";
        }
        return "";
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
        List<ExchangeGoodItem> list = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row's inflated view is passed through the screen scale helper before the holder
            // takes it.
            return new Holder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_integral_record, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final ExchangeGoodItem item = list.get(position);
            holder.status.setText(statusText(item.status));
            GlideLoader.getInstance().get(context, item.file, holder.image, R.mipmap.glide180_180);
            holder.name.setText(item.integral_name);
            // A null or empty attribute shows as blank text.
            holder.attr.setText(TextUtils.isEmpty(item.attr) ? "" : item.attr);
            // The price line is built by IntegralActivity.priceText from the order's points and
            // its price.
            holder.price.setText(IntegralActivity.priceText(item.integral, item.price));
            holder.number.setText("x" + item.sale_number);
            // Only status 1 offers confirm, and only status 2 offers delete. Status 0, or any
            // other value, hides both buttons and the bar that holds them.
            boolean shipped = "1".equals(item.status);
            boolean finished = "2".equals(item.status);
            holder.confirm.setVisibility(shipped ? View.VISIBLE : View.GONE);
            holder.delete.setVisibility(finished ? View.VISIBLE : View.GONE);
            holder.bar.setVisibility(shipped || finished ? View.VISIBLE : View.GONE);
            // Listeners are set on every bind because holders are reused. Each one captures the
            // item now at this position.
            holder.confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AffirmDialog(context, "确认已收到商品吗？") {
                        @Override
                        public void onAffirm() {
                            // The post object is shared by all rows, so its order id is set just
                            // before each execute. On success the whole list reloads.
                            confirmTakePost.integral_order_id = item.integral_order_id;
                            confirmTakePost.execute();
                        }
                    }.show();
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AffirmDialog(context, "确定删除该兑换记录吗？") {
                        @Override
                        public void onAffirm() {
                            deletePost.integral_order_id = item.integral_order_id;
                            deletePost.execute();
                        }
                    }.show();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notFastClick drops a quick second tap, so the details screen opens only
                    // once.
                    if (Utils.notFastClick()) {
                        // The details screen receives the order only through the integral_order_id
                        // extra.
                        startActivity(new Intent(context, IntegralOrderDetailsActivity.class)
                                .putExtra("integral_order_id", item.integral_order_id));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView status, name, attr, price, number, delete, confirm;
            ImageView image;
            View bar;

            Holder(View itemView) {
                super(itemView);
                status = itemView.findViewById(R.id.item_integral_record_status);
                image = itemView.findViewById(R.id.item_integral_record_iv);
                name = itemView.findViewById(R.id.item_integral_record_name);
                attr = itemView.findViewById(R.id.item_integral_record_attr);
                price = itemView.findViewById(R.id.item_integral_record_price);
                number = itemView.findViewById(R.id.item_integral_record_number);
                bar = itemView.findViewById(R.id.item_integral_record_bar);
                delete = itemView.findViewById(R.id.item_integral_record_delete);
                confirm = itemView.findViewById(R.id.item_integral_record_confirm);
                // Status and confirm text are coloured by ChangeUtils, and confirm also gets a
                // stroke of width 2.
                ChangeUtils.setTextColor(status);
                ChangeUtils.setTextColor(confirm);
                ChangeUtils.setstroke(confirm, 2);
            }
        }
    }
}
