/*
 * Builds the points centre from four requests. homePost fills the header (avatar, nickname,
 * points, sign-in days and state) and the advert. signInPost signs in and then runs homePost
 * again. classfyPost fills the category tabs, and goodListPost loads the points goods page by
 * page. Tab taps, pull-to-refresh and load-more all drive goodListPost by setting its
 * integral_classify_id and page fields before execute, and its type argument tells the callback to
 * replace (0) or append (1). currentPage holds the last goods page and decides whether another
 * exists, while signItem holds the sign-in state that the sign button checks.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.ChangeInteGoodAdapter;
import com.lc.cardspace.conn.IntegralHomePost;
import com.lc.cardspace.conn.PointGoodListPost;
import com.lc.cardspace.conn.SignInPost;
import com.lc.cardspace.conn.SigninClassfyPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.IntegralHomeInfo;
import com.lc.cardspace.entity.PointGoodListModel;
import com.lc.cardspace.recycler.item.ClassilyItem;
import com.lc.cardspace.recycler.item.ClassilyTabItem;
import com.lc.cardspace.recycler.item.IntegralNoSignInItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分中心: the member's points and daily sign-in (IntegralHomePost, SignInPost), links to the
 * points details, the points tasks and the exchange records, and the points goods by category
 * (SigninClassfyPost tabs, PointGoodListPost pages). A good opens IntegralGoodDetailsActivity.
 */
public class IntegralActivity extends BaseActivity implements View.OnClickListener {

    private ImageView avatar, adv;
    private TextView nickname, days, sign, points;
    private SmartRefreshLayout refreshLayout;
    private ChangeInteGoodAdapter tabAdapter;
    /**
     * Created with the activity, so the goods callback and the grid always find an adapter and its
     * list.
     */
    private GoodsAdapter goodsAdapter = new GoodsAdapter();
    /**
     * Null until a home answer whose first item is an IntegralNoSignInItem; sign taps are ignored
     * while it is null.
     */
    private IntegralNoSignInItem signItem;
    /**
     * Kept so that a tap on the advert can read its content.
     */
    private IntegralHomeInfo homeInfo;
    /**
     * Null until the first goods page arrives; load-more does nothing while it is null.
     */
    private PointGoodListModel.ResultBean currentPage;

    private IntegralHomePost homePost = new IntegralHomePost(new AsyCallBack<IntegralHomeInfo>() {
        @Override
        public void onSuccess(String toast, int type, IntegralHomeInfo info) throws Exception {
            homeInfo = info;
            // Only the first entry of arrayList is read, and only when it is an
            // IntegralNoSignInItem; otherwise the header keeps its earlier values.
            if (!info.arrayList.isEmpty() && info.arrayList.get(0) instanceof IntegralNoSignInItem) {
                bindSign((IntegralNoSignInItem) info.arrayList.get(0));
            }
            // The advert view is hidden when there is no advert or it has no picture file.
            if (info.adv != null && !TextUtils.isEmpty(info.adv.file)) {
                adv.setVisibility(View.VISIBLE);
                GlideLoader.getInstance().get(context, info.adv.file, adv);
            } else {
                adv.setVisibility(View.GONE);
            }
        }
    });

    private SignInPost signInPost = new SignInPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The points and the day count come from the server again; the other screens
                // refresh the user's points.
                homePost.execute(context, false);
                setBroad(2);
            }
        }
    });

    private SigninClassfyPost classfyPost = new SigninClassfyPost(new AsyCallBack<ClassilyTabItem>() {
        @Override
        public void onSuccess(String toast, int type, ClassilyTabItem tabItem) throws Exception {
            // The tabs are copied into a new list before they are handed to the tab adapter.
            List<ClassilyItem> tabs = new ArrayList<>();
            tabs.addAll(tabItem.list);
            tabAdapter.setList(tabs);
        }
    });

    /**
     * type 0 is the first page of a category (replaces the goods), 1 a further page (appends).
     */
    private PointGoodListPost goodListPost = new PointGoodListPost(new AsyCallBack<PointGoodListModel>() {
        @Override
        public void onSuccess(String toast, int type, PointGoodListModel model) throws Exception {
            // A non-zero code or a missing result leaves both the goods and currentPage as they
            // were.
            if (model.code != 0 || model.result == null) {
                return;
            }
            currentPage = model.result;
            // Null data counts as an empty page, so a type 0 answer still clears the old goods.
            List<PointGoodListModel.ResultBean.DataBean> data = model.result.data == null
                    ? new ArrayList<PointGoodListModel.ResultBean.DataBean>() : model.result.data;
            if (type == 0) {
                goodsAdapter.list.clear();
            }
            goodsAdapter.list.addAll(data);
            goodsAdapter.notifyDataSetChanged();
            // For example, total 25 with per_page 10: at page 2, 25 > 20 keeps load-more on; at
            // page 3, 25 > 30 turns it off.
            refreshLayout.setEnableLoadMore(model.result.total > model.result.current_page * model.result.per_page);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Ends whichever spinner started the request, refresh or load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_integral);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("积分中心");
        avatar = findViewById(R.id.integral_avatar);
        nickname = findViewById(R.id.integral_nickname);
        days = findViewById(R.id.integral_days);
        sign = findViewById(R.id.integral_sign);
        points = findViewById(R.id.integral_points);
        adv = findViewById(R.id.integral_adv);
        refreshLayout = findViewById(R.id.integral_refresh);
        ChangeUtils.setTextColor(points);
        sign.setOnClickListener(this);
        adv.setOnClickListener(this);
        findViewById(R.id.integral_points_layout).setOnClickListener(this);
        findViewById(R.id.integral_detail).setOnClickListener(this);
        findViewById(R.id.integral_task).setOnClickListener(this);
        findViewById(R.id.integral_record).setOnClickListener(this);

        RecyclerView tabs = findViewById(R.id.integral_tabs);
        tabAdapter = new ChangeInteGoodAdapter(context) {
            @Override
            public void onItemCallBack(ClassilyItem item, int position) {
                // A tap on a tab restarts that category at page 1 with type 0, which replaces the
                // goods; the category id then stays set for refresh and load-more.
                goodListPost.integral_classify_id = item.id;
                goodListPost.page = 1;
                goodListPost.execute(context, true, 0);
            }
        };
        tabs.setLayoutManager(tabAdapter.horizontalLayoutManager(context));
        tabs.setAdapter(tabAdapter);

        RecyclerView goods = findViewById(R.id.integral_goods);
        // Two goods a row.
        goods.setLayoutManager(new GridLayoutManager(context, 2));
        goods.setAdapter(goodsAdapter);

        // Load-more stays off until a goods page shows there are more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Reloads the header and page 1 of the category last chosen, because
                // integral_classify_id is left unchanged.
                homePost.execute(context, false);
                goodListPost.page = 1;
                goodListPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The same page test as in the goods callback, made on the last page received.
                if (currentPage != null && currentPage.total > currentPage.current_page * currentPage.per_page) {
                    goodListPost.page = currentPage.current_page + 1;
                    goodListPost.execute(context, false, 1);
                } else {
                    layout.finishLoadMore();
                }
            }
        });

        homePost.execute();
        classfyPost.execute(context, false);
        // "全部" is the first tab, chosen from the start: no category id.
        goodListPost.integral_classify_id = "";
        // Type 0, so this first page replaces the empty list.
        goodListPost.execute(context, false, 0);
    }

    /** Back from the other points screens: the points may have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // homePost is run again on each restart.
        homePost.execute(context, false);
    }

    private void bindSign(IntegralNoSignInItem item) {
        // Stored so that onClick can check the sign state before posting.
        signItem = item;
        GlideLoader.getInstance().get(context, item.avatar, avatar, R.mipmap.my_default_big);
        nickname.setText(item.nickname);
        // Empty points and empty day counts both show as "0".
        points.setText(TextUtils.isEmpty(item.pay_points) ? "0" : item.pay_points);
        days.setText("已连续签到" + (TextUtils.isEmpty(item.continuous_days) ? "0" : item.continuous_days) + "天");
        // sign_state "1" means signed today: the button is disabled and grey. Otherwise it is
        // enabled with the blue background, which ChangeUtils then themes.
        boolean signed = "1".equals(item.sign_state);
        sign.setText(signed ? "已签到" : "签到");
        sign.setEnabled(!signed);
        if (signed) {
            sign.setBackgroundResource(R.drawable.bg_text_gray_5);
        } else {
            sign.setBackgroundResource(R.drawable.bg_blue_5);
            ChangeUtils.setViewBackground(sign);
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps return here without doing anything.
        if (!Utils.notFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.integral_sign:
                // Signs in only once the header has loaded and the state is not "1", so a tap
                // before the home answer sends nothing.
                if (signItem != null && !"1".equals(signItem.sign_state)) {
                    signInPost.execute();
                }
                break;
            // The points block in the header and the details link open the same screen.
            case R.id.integral_points_layout:
            case R.id.integral_detail:
                startActivity(new Intent(context, NewIntegralDetailsActivity.class));
                break;
            case R.id.integral_task:
                startActivity(new Intent(context, IntegralTaskActivity.class));
                break;
            case R.id.integral_record:
                startActivity(new Intent(context, IntegralRecordActivity.class));
                break;
            case R.id.integral_adv:
                // An advert that carries an address opens it.
                if (homeInfo != null && homeInfo.adv != null && homeInfo.adv.content != null
                        && homeInfo.adv.content.startsWith("http")) {
                    WebActivity.startActivitys(context, "", homeInfo.adv.content);
                }
                break;
            default:
                break;
        }
    }

    /** "100积分", or "100积分+¥9.9" when the good also costs money. */
    public static String priceText(String integral, String price) {
        // For example, ("100", "9.9") gives "100积分+¥9.9", ("", "0") gives "0积分" because 0 is not
        // above 0, and ("50", "abc") gives "50积分".
        String text = (TextUtils.isEmpty(integral) ? "0" : integral) + "积分";
        if (!TextUtils.isEmpty(price)) {
            try {
                if (Float.parseFloat(price) > 0) {
                    text += "+¥" + price;
                }
            } catch (NumberFormatException e) {
                // An unreadable price is left out.
            }
        }
        return text;
    }

    /** The points goods, two a row; a tap opens the good's details. */
    private class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {
        /**
         * Filled and cleared by the goods callback, which then calls notifyDataSetChanged.
         */
        List<PointGoodListModel.ResultBean.DataBean> list = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_integral_good, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final PointGoodListModel.ResultBean.DataBean good = list.get(position);
            GlideLoader.getInstance().get(context, good.file, holder.image, R.mipmap.glide180_180);
            holder.name.setText(good.integral_name);
            holder.price.setText(priceText(good.integral, good.price));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only when Utils.notFastClick returns true is the good's integral_id passed
                    // on to the details screen.
                    if (Utils.notFastClick()) {
                        IntegralGoodDetailsActivity.StartActivity(context, good.integral_id);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView name, price;

            Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.item_integral_good_iv);
                name = itemView.findViewById(R.id.item_integral_good_name);
                price = itemView.findViewById(R.id.item_integral_good_price);
            }
        }
    }
}
