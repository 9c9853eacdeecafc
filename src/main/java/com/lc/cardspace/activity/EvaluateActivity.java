/*
 * Lets the user rate and describe each goods of one order, with pictures and a video, and publish
 * them through one chain of requests. onCreate reads the extras, adds a shop header and one
 * EvaluateGoodView per goods, and gives each goods a picker request code that onActivityResult
 * maps back to its slots. publish checks that every goods has text; publishNext then works on the
 * goods at index publishing, and each upload or report callback calls it again, so requests run
 * one after another. A failure stops the chain but keeps the index and uploaded addresses; the end
 * shows a success header and the orders still waiting.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.EvaluateReportPost;
import com.lc.cardspace.conn.OrdeEvaluateListPost;
import com.lc.cardspace.conn.UploadPicPost;
import com.lc.cardspace.conn.UploadVideoPost;
import com.lc.cardspace.deleadapter.EvaluateGoodView;
import com.lc.cardspace.entity.EvaluateSuccessList;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.recycler.item.ButtonVideoItem;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.recycler.item.MyOrderShopItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发表评价：一个订单的每件商品打星、写评价、加图片和视频（EvaluateGoodView），可匿名，一起发布
 * （每件商品先传图片、视频，再提交 EvaluateReportPost）。发布成功后显示评价成功和还在等待评价的订单
 * （OrdeEvaluateListPost），可接着去评价。
 * Extras: "shop", the order's shop (MyOrderShopItem); "good", its goods (a list of MyOrderGoodItem).
 */
public class EvaluateActivity extends BaseActivity {

    /**
     * Request codes of the picture picker start here, one per goods (EvaluatePictureAdapter starts
     * the picker with the goods' evaluatState).
     */
    private static final int REQUEST_PICTURES = 200;

    private RecyclerView recyclerView;
    private TextView commit;
    private MyOrderShopItem shop;
    /**
     * Stays empty when the "good" extra is missing or not a list. publish then goes straight to
     * published, since publishNext finds index 0 already past the end.
     */
    private List<MyOrderGoodItem> goods = new ArrayList<>();
    private final List<EvaluateGoodView> goodViews = new ArrayList<>();

    /**
     * Publishing goes goods by goods: pictures, then video, then the evaluation; the uploaded
     * addresses are kept so a retry does not upload them again.
     */
    private int publishing;
    /**
     * Set when a chain starts and cleared only by stop, so another tap on commit does nothing
     * while requests are in flight; after success it stays set.
     */
    private boolean busy;
    private final Map<MyOrderGoodItem, String> pictureUrls = new HashMap<>();
    private final Map<MyOrderGoodItem, String> videoUrls = new HashMap<>();

    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
            if (info.code == 0) {
                // publishing is not advanced here: the next publishNext sees this goods in
                // pictureUrls and moves on to its video or its report.
                pictureUrls.put(goods.get(publishing), info.fileurl);
                publishNext();
            } else {
                stop(info.message);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // stop leaves publishing and both maps as they are, so the next publish starts again
            // at this goods.
            stop(toast);
        }
    });

    private UploadVideoPost uploadVideoPost = new UploadVideoPost(new AsyCallBack<UploadVideoPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadVideoPost.Info info) throws Exception {
            if (info.code == 0) {
                videoUrls.put(goods.get(publishing), info.url);
                publishNext();
            } else {
                stop(info.message);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            stop(toast);
        }
    });

    private EvaluateReportPost reportPost = new EvaluateReportPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                // Only a successful report moves on to the next goods.
                publishing++;
                publishNext();
            } else {
                stop(info.message);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            stop(toast);
        }
    });

    private OrdeEvaluateListPost evaluateListPost = new OrdeEvaluateListPost(new AsyCallBack<EvaluateSuccessList>() {
        @Override
        public void onSuccess(String toast, int type, EvaluateSuccessList list) throws Exception {
            // The waiting orders, and the heading above them, appear only when there is at least
            // one.
            if (list.code == 0 && list.result != null && !list.result.data.isEmpty()) {
                successMore.setVisibility(View.VISIBLE);
                addList(new PendingAdapter(context, list.result.data));
            }
        }
    });
    private View successMore;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        setTitleName("发表评价");
        recyclerView = findViewById(R.id.evaluate_rec);
        commit = findViewById(R.id.evaluate_commit);
        ChangeUtils.setViewBackground(commit);
        initRecyclerview(recyclerView);
        shop = (MyOrderShopItem) getIntent().getSerializableExtra("shop");
        // Read as Object because its type is only known after the instanceof check below.
        Object good = getIntent().getSerializableExtra("good");
        if (good instanceof List) {
            goods = (List<MyOrderGoodItem>) good;
        }

        if (shop != null) {
            View shopView = LayoutInflater.from(context).inflate(R.layout.order_details_shop, recyclerView, false);
            GlideLoader.getInstance().get(context, shop.logo, (ImageView) shopView.findViewById(R.id.order_details_shop_logo));
            ((TextView) shopView.findViewById(R.id.order_details_shop_name)).setText(shop.store_name);
            addList(DelegateAdapter.simpleAdapter(shopView));
        }
        for (int i = 0; i < goods.size(); i++) {
            MyOrderGoodItem item = goods.get(i);
            // The code is the goods' place plus 200: the third goods (i = 2) gets 202, and
            // onActivityResult turns 202 back into index 2.
            item.evaluatState = REQUEST_PICTURES + i;
            // Only goods without slots get the two placeholders; a goods whose list already has
            // entries keeps them.
            if (item.evaluatePhone.isEmpty()) {
                // Slot 0 is the video, the last one adds pictures.
                item.evaluatePhone.add(new ButtonVideoItem());
                item.evaluatePhone.add(new ButtonVideoItem());
            }
            EvaluateGoodView view = new EvaluateGoodView(this, item);
            goodViews.add(view);
            addList(view);
        }
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    /**
     * Pictures picked for one goods: they go before its add slot, which stays while there is room
     * (slot 0 video and five pictures at most).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = requestCode - REQUEST_PICTURES;
        // Cancelled picks and results for other requests, whose index falls outside the goods, are
        // ignored.
        if (resultCode != RESULT_OK || data == null || index < 0 || index >= goods.size()) {
            return;
        }
        List<String> paths = data.getStringArrayListExtra("select_result");
        if (paths == null) {
            return;
        }
        List<ButtonVideoItem> slots = goods.get(index).evaluatePhone;
        // The trailing empty add slot is dropped before new paths are appended, but slot 0 never
        // is. Example: [video, add] becomes [video], and picking three gives [video, p1, p2, p3].
        // With fewer than six slots an add slot goes back on. With five pictures the list holds
        // six slots and has no add slot.
        if (slots.size() > 1 && TextUtils.isEmpty(slots.get(slots.size() - 1).path)) {
            slots.remove(slots.size() - 1);
        }
        for (String path : paths) {
            // Paths beyond the sixth slot are dropped.
            if (slots.size() >= 6) {
                break;
            }
            ButtonVideoItem item = new ButtonVideoItem();
            item.path = path;
            slots.add(item);
        }
        if (slots.size() < 6) {
            slots.add(new ButtonVideoItem());
        }
        // Only that goods' view is redrawn.
        goodViews.get(index).notifyDataSetChanged();
    }

    private void publish() {
        if (busy) {
            return;
        }
        for (MyOrderGoodItem item : goods) {
            // Text is required for every goods before anything uploads; stars, pictures and video
            // are optional.
            if (TextUtils.isEmpty(item.content)) {
                ToastUtils.showShort("请填写" + item.goods_name + "的评价");
                return;
            }
        }
        busy = true;
        publishNext();
    }

    /**
     * The next step for the goods being published, or the end when all are.
     */
    private void publishNext() {
        if (publishing >= goods.size()) {
            published();
            return;
        }
        MyOrderGoodItem item = goods.get(publishing);
        List<File> pictures = new ArrayList<>();
        // Starts at 1 to skip the video slot; the empty add slot is skipped by the path check.
        for (int i = 1; i < item.evaluatePhone.size(); i++) {
            if (!TextUtils.isEmpty(item.evaluatePhone.get(i).path)) {
                pictures.add(new File(item.evaluatePhone.get(i).path));
            }
        }
        // The video path is read from slot 0's urr, not its path.
        String video = item.evaluatePhone.isEmpty() ? null : item.evaluatePhone.get(0).urr;
        // The steps for one goods are all its pictures in one upload, then the video, then the
        // report. Membership in the maps decides which step comes next. A goods with two pictures
        // and a video takes three calls here, one for each step.
        if (!pictures.isEmpty() && !pictureUrls.containsKey(item)) {
            uploadPicPost.picArr.clear();
            uploadPicPost.picArr.addAll(pictures);
            // picArr is cleared first because the same post object serves every goods.
            uploadPicPost.execute(context);
        } else if (!TextUtils.isEmpty(video) && !videoUrls.containsKey(item)) {
            // The video field is overwritten for each goods that has one.
            uploadVideoPost.video = new File(video);
            uploadVideoPost.execute(context);
        } else {
            reportPost.order_goods_id = item.order_goods_id;
            // Sent as star + 1, so a star of 4 goes as "5".
            reportPost.star_num = String.valueOf(item.star + 1);
            reportPost.content = item.content;
            reportPost.is_anonymous = item.isNoName;
            // One address covers the goods' whole picture batch, or "" when it had none.
            reportPost.multiple_file = pictureUrls.containsKey(item) ? pictureUrls.get(item) : "";
            reportPost.video = videoUrls.containsKey(item) ? videoUrls.get(item) : "";
            reportPost.execute(context);
        }
    }

    private void stop(String message) {
        busy = false;
        ToastUtils.showShort(message);
    }

    /**
     * Every goods is evaluated: the order lists reload, and the orders still to evaluate follow.
     */
    private void published() {
        ToastUtils.showShort("评价成功");
        EventBus.getDefault().post(new OrderItem());
        setTitleName("评价成功");
        // The commit button is hidden, so the finished chain cannot be started again from it.
        commit.setVisibility(View.GONE);
        View head = LayoutInflater.from(context).inflate(R.layout.evaluate_success_head, recyclerView, false);
        ChangeUtils.setTextColor((TextView) head.findViewById(R.id.evaluate_success_state));
        successMore = head.findViewById(R.id.evaluate_success_more);
        // The success header goes in first so that the pending-order adapter, added in
        // evaluateListPost's callback, follows it.
        setList(DelegateAdapter.simpleAdapter(head));
        // Only the first page of waiting orders is asked for.
        evaluateListPost.page = 1;
        evaluateListPost.execute(context, false);
    }

    /**
     * Orders still to evaluate; "去评价" opens this screen for the order and closes this one.
     */
    private class PendingAdapter extends DelegateAdapter.Adapter<PendingAdapter.ViewHolder> {
        private final Context context;
        /**
         * Lays the waiting orders out as a single vertical column.
         */
        private final LayoutHelper layoutHelper = new LinearLayoutHelper();
        private final List<EvaluateSuccessList.ResultBean.DataBean> list;

        PendingAdapter(Context context, List<EvaluateSuccessList.ResultBean.DataBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return layoutHelper;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_pending, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final EvaluateSuccessList.ResultBean.DataBean order = list.get(position);
            // store_list may be null, which leaves the shop name blank.
            holder.shop.setText(order.store_list == null ? "" : order.store_list.store_name);
            if (!order.order_goods_evaluate.isEmpty()) {
                MyOrderGoodItem first = order.order_goods_evaluate.get(0);
                GlideLoader.getInstance().get(context, first.file, holder.image);
                // Three goods read "<first name> 等3件商品"; a single goods reads as its name alone.
                holder.title.setText(order.order_goods_evaluate.size() > 1
                        ? first.goods_name + " 等" + order.order_goods_evaluate.size() + "件商品" : first.goods_name);
            }
            ChangeUtils.setTextColor(holder.go);
            ChangeUtils.setstroke(holder.go, 1);
            holder.go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order's store and goods go in the same "shop" and "good" extras this
                    // screen reads, and this screen finishes so only the new one stays.
                    startActivity(new Intent(context, EvaluateActivity.class)
                            .putExtra("shop", order.store_list)
                            .putExtra("good", order.order_goods_evaluate));
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView shop;
            final ImageView image;
            final TextView title;
            final TextView go;

            ViewHolder(View itemView) {
                super(itemView);
                shop = itemView.findViewById(R.id.evaluate_pending_shop);
                image = itemView.findViewById(R.id.evaluate_pending_image);
                title = itemView.findViewById(R.id.evaluate_pending_title);
                go = itemView.findViewById(R.id.evaluate_pending_go);
            }
        }
    }
}
