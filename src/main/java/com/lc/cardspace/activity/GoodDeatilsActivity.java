/*
 * Loads one goods' details, then from the details callback chains three more requests: the first
 * comment page, the choiceness groups and the pickup-point check, which needs the store id from
 * the details. currentInfo is the shared state: until it is set, taps on the bar and the share
 * button do nothing. Comment pages are added to a LinearLayout, and commentPage tracks the last
 * one. Collecting goes through two posts that both end in showCollect. The distributor banner is
 * filled by whichever comes second, onAsyLayoutInit or the EventBus event, with layoutReady as the
 * gate.
 */
package com.lc.cardspace.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CancelCollectGoodPost;
import com.lc.cardspace.conn.CollectGoodPost;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.conn.DistributionBindPost;
import com.lc.cardspace.conn.GoodChoicenessPost;
import com.lc.cardspace.conn.GoodCommentPost;
import com.lc.cardspace.conn.GoodDetailSelfStorePost;
import com.lc.cardspace.conn.GoodDetailsPost;
import com.lc.cardspace.dialog.GoodAttributeDialog;
import com.lc.cardspace.dialog.GoodSharePosterDialog;
import com.lc.cardspace.dialog.ShareDialog;
import com.lc.cardspace.entity.GoodCommentInfo;
import com.lc.cardspace.entity.GoodDistributiorInfo;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.recycler.item.GoodDeatilsComentItem;
import com.lc.cardspace.recycler.item.GoodTitleItem;
import com.lc.cardspace.recycler.item.RecommendItem;
import com.lc.cardspace.recycler.item.TicketGoodsInfo;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.EvaluateStartView;
import com.lc.cardspace.view.GoodAdvertView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情 (the goods id comes as extra "integral_order_id"): pictures, price, attributes, comments,
 * the shop, recommended goods and the description. The attribute dialog adds the goods to the cart
 * (logged in or as a guest) or buys it at once; the bar collects it, opens the shop or the cart;
 * "分享" makes a poster. A distributor's share arrives a second after the start as a
 * GoodDistributiorInfo event (BaseApplication); with "receive_noLogin" the user came from such a
 * share logged out, and is bound to the distributor once logged in.
 */
public class GoodDeatilsActivity extends BaseActivity implements View.OnClickListener {

    /** Opens the details of one goods. */
    public static void StartActivity(Context context, String goodsId) {
        // The goods id travels under the key "integral_order_id", the same key onAsyLayoutInit
        // reads back and the shop screen uses for its store id.
        Intent intent = new Intent(context, GoodDeatilsActivity.class).putExtra("integral_order_id", goodsId);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application; an Activity context keeps the new screen in its own
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private String goodsId;
    private TicketGoodsInfo currentInfo;
    /**
     * Set by the EventBus event, which may arrive before or after the layout is ready;
     * showDistributor reads it in both cases.
     */
    private GoodDistributiorInfo distributiorInfo;
    /**
     * Created on the first tap and then kept, so the chosen attributes, count and pay mode stay
     * between openings.
     */
    private GoodAttributeDialog attributeDialog;
    /**
     * Mirrors the star shown; onClick uses it to choose between collecting and uncollecting.
     */
    private boolean collected;
    /**
     * Becomes true only at the end of onAsyLayoutInit, so showDistributor never looks up views
     * before the layout exists.
     */
    private boolean layoutReady;
    /** The last page of comments that arrived. */
    private int commentPage;

    private TextView carNumber;
    private RelativeLayout carButton;
    private LinearLayout commentList;
    private TextView commentMore;

    private GoodDetailsPost detailsPost = new GoodDetailsPost(new AsyCallBack<TicketGoodsInfo>() {
        @Override
        public void onSuccess(String toast, int type, TicketGoodsInfo info) throws Exception {
            // Stored first, because clicks, the share button and showAttributes return early while
            // it is null.
            currentInfo = info;
            showDetails(info);
            // Each time details arrive, the comments start again at page 1, and the page-1 branch
            // of the comment callback clears the old rows.
            commentPost.goods_id = goodsId;
            commentPost.page = 1;
            commentPost.execute(context, false);
            choicenessPost.execute(context, false);
            // The pickup-point request combines the store id from the details with the city and
            // coordinates saved in preferences.
            selfStorePost.store_id = info.store_id;
            selfStorePost.city = BaseApplication.BasePreferences.readCity();
            selfStorePost.lat = BaseApplication.BasePreferences.readLat();
            selfStorePost.lng = BaseApplication.BasePreferences.readLng();
            selfStorePost.execute(context, false);
        }
    });

    /** 商品评价, a page at a time; the first page also gives the count. */
    private GoodCommentPost commentPost = new GoodCommentPost(new AsyCallBack<GoodCommentInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodCommentInfo info) throws Exception {
            // tabItem carries the total count; when it is absent the title keeps its previous
            // text.
            if (info.tabItem != null) {
                ((TextView) findViewById(R.id.good_details_comment_title)).setText("商品评价(" + info.tabItem.all + ")");
            }
            // Tests the page that was requested, not the one in the answer: page 1 replaces the
            // rows, and later pages are appended below.
            if (commentPost.page == 1) {
                commentList.removeAllViews();
            }
            for (GoodDeatilsComentItem item : info.list) {
                commentList.addView(commentView(item));
            }
            // The next "more" tap requests this value plus one.
            commentPage = info.current_page;
            // More pages exist while total exceeds the rows served so far. With total 23, per_page
            // 10 and current_page 2, 23 > 20 shows the button; on page 3, 23 > 30 is false and
            // hides it.
            commentMore.setVisibility(info.total > info.current_page * info.per_page ? View.VISIBLE : View.GONE);
        }
    });

    /** 精选商品: each group (人气推荐, 特惠推荐) under its title, three goods a row. */
    private GoodChoicenessPost choicenessPost = new GoodChoicenessPost(new AsyCallBack<List<RecommendItem>>() {
        @Override
        public void onSuccess(String toast, int type, List<RecommendItem> list) throws Exception {
            LinearLayout choiceness = findViewById(R.id.good_details_choiceness);
            // Cleared first, so a repeated answer does not stack the groups twice.
            choiceness.removeAllViews();
            for (RecommendItem item : list) {
                TextView title = new TextView(context);
                title.setText(item.title + "  " + item.content);
                title.setTextSize(15);
                title.setTextColor(getResources().getColor(R.color.s20));
                // 15 dp converted to pixels for this screen; the grid below gets half of it on
                // each side.
                int padding = Utils.dp2px(context, 15);
                title.setPadding(padding, padding, padding, 0);
                choiceness.addView(title);
                RecyclerView recyclerView = new RecyclerView(context);
                // With nested scrolling off, the grid does not take part in a parent's nested
                // scrolling and scrolls as one block of the page.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.setAdapter(new ChoicenessAdapter(item.list));
                recyclerView.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
                choiceness.addView(recyclerView);
            }
        }
    });

    /** 自提门店: the row shows when the shop has pickup points. */
    private GoodDetailSelfStorePost selfStorePost = new GoodDetailSelfStorePost(new AsyCallBack<GoodDetailSelfStorePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, GoodDetailSelfStorePost.Info info) throws Exception {
            // Only code 0 shows the row; any other code hides it.
            findViewById(R.id.good_details_self).setVisibility(info.code == 0 ? View.VISIBLE : View.GONE);
        }
    });

    private CollectGoodPost collectGoodPost = new CollectGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server's message is shown whether or not the request succeeded; the star changes
            // only on code 0.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                showCollect(true);
            }
        }
    });

    /**
     * Same as collectGoodPost, but on code 0 the star is cleared.
     */
    private CancelCollectGoodPost cancelCollectGoodPost = new CancelCollectGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                showCollect(false);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout: the distributor's info is posted a second after start.
        EventBus.getDefault().register(this);
        setContentViewAsy(R.layout.activity_good_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("商品详情");
        setRightName("分享");
        // Read first, because detailsPost and both collect posts use it.
        goodsId = getIntent().getStringExtra("integral_order_id");
        commentList = findViewById(R.id.good_details_comment_list);
        commentMore = findViewById(R.id.good_details_comment_more);
        carNumber = findViewById(R.id.good_details_carnumber);
        carButton = findViewById(R.id.good_details_car);
        ChangeUtils.setViewColor(carNumber);
        // Fills the cart badge now; showAttributes refreshes it after each add.
        setCarNumber(carNumber, carButton);
        TextView addCar = findViewById(R.id.good_details_add_car);
        TextView buy = findViewById(R.id.good_details_buy);
        ChangeUtils.setViewBackgroundS(addCar);
        ChangeUtils.setViewBackground(buy);
        TextView shopGo = findViewById(R.id.good_details_shop_go);
        ChangeUtils.setstroke(shopGo, 1);
        ChangeUtils.setTextColor(shopGo);
        // All these views go to onClick, which sorts them by id.
        int[] clickable = {R.id.good_details_attr, R.id.good_details_comment_more, R.id.good_details_shop,
                R.id.good_details_bottom_shop, R.id.good_details_collect, R.id.good_details_add_car, R.id.good_details_buy};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        // From here on showDistributor may touch the views; the call right after it covers an
        // event that arrived before the layout.
        layoutReady = true;
        showDistributor();
        detailsPost.goods_id = goodsId;
        detailsPost.execute();
    }

    private void showDetails(TicketGoodsInfo info) {
        GoodTitleItem item = info.goodTitleItem;
        GoodAdvertView advertView = findViewById(R.id.good_details_banner);
        advertView.setList(info.advertItem.list);
        TextView price = findViewById(R.id.good_details_price);
        // The price is the current price from currentPrice, passed through
        // TicketGoodsActivity.priceText and MoneyUtils.setMoneyAndSymbol2.
        price.setText(MoneyUtils.setMoneyAndSymbol2(TicketGoodsActivity.priceText(currentPrice(item)), 0.8f));
        ChangeUtils.setTextColor(price);
        TextView market = findViewById(R.id.good_details_market);
        // An empty market price, "0" or "0.00" hides it. Any other value, e.g. "99.00", shows as
        // ¥99.00 styled by MoneyUtils.setLine.
        if (TextUtils.isEmpty(item.market_price) || "0".equals(item.market_price) || "0.00".equals(item.market_price)) {
            market.setVisibility(View.GONE);
        } else {
            market.setText("¥" + item.market_price);
            MoneyUtils.setLine(market);
        }
        ((TextView) findViewById(R.id.good_details_title)).setText(item.title);
        ((TextView) findViewById(R.id.good_details_sales)).setText("销量 " + (TextUtils.isEmpty(item.sale) ? "0" : item.sale)
                + "    库存 " + (TextUtils.isEmpty(item.goods_number) ? "0" : item.goods_number));
        ((TextView) findViewById(R.id.good_details_shop_name)).setText(item.store_name);
        // Without a store id the shop row is hidden; onClick checks the same condition for both
        // shop buttons.
        findViewById(R.id.good_details_shop).setVisibility(TextUtils.isEmpty(item.store_id) ? View.GONE : View.VISIBLE);
        WebView webView = findViewById(R.id.good_details_web);
        // A null base URL renders the HTML string as given; a null web_content becomes an empty
        // page.
        webView.loadDataWithBaseURL(null, item.web_content == null ? "" : item.web_content, "text/html", "utf-8", null);
        // The server sends "1" for collected; anything else, null included, shows the empty star.
        showCollect("1".equals(info.collect));
        // is_putaway 0 turns the buy button into a label and hides add-to-cart; onClick also
        // refuses the attribute dialog for such goods.
        if (info.is_putaway == 0) {
            TextView buy = findViewById(R.id.good_details_buy);
            buy.setText("商品已下架");
            findViewById(R.id.good_details_add_car).setVisibility(View.GONE);
        }
    }

    /** The price the goods sells at now: the group, bargain or rush price where one applies. */
    private GoodTitleItem currentPrice(GoodTitleItem item) {
        // A new item is built so that the details item keeps its own shop_price. Goods that are
        // both group and bargain sell at group_price, because is_group is checked first.
        GoodTitleItem shown = new GoodTitleItem();
        shown.pay_type = item.pay_type;
        shown.integral = item.integral;
        shown.shop_price = item.shop_price;
        if (item.is_group) {
            shown.shop_price = item.group_price;
        } else if (item.is_bargain) {
            shown.shop_price = item.cut_price;
        } else if (item.is_limit) {
            shown.shop_price = item.time_limit_price;
        }
        return shown;
    }

    private void showCollect(boolean collected) {
        this.collected = collected;
        ((ImageView) findViewById(R.id.good_details_collect_image)).setImageResource(collected ? R.mipmap.icon_collect_new : R.mipmap.icon_uncollect_new);
        ((TextView) findViewById(R.id.good_details_collect_text)).setText(collected ? "已收藏" : "收藏");
    }

    private View commentView(GoodDeatilsComentItem item) {
        // Inflated with commentList as parent but not attached, so it gets the list's layout
        // params; the caller adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_details_comment, commentList, false);
        // For "1" the nickname becomes 匿名用户, while the avatar is still loaded from thumb.
        boolean anonymous = "1".equals(item.is_anonymous);
        GlideLoader.getInstance().get(context, item.thumb, (ImageView) view.findViewById(R.id.comment_avatar));
        ((TextView) view.findViewById(R.id.comment_nickname)).setText(anonymous ? "匿名用户" : item.nickname);
        // star is text such as "4", and setSelect takes a zero-based index, so "4" becomes 3; a
        // value that is not a number passes -1.
        try {
            ((EvaluateStartView) view.findViewById(R.id.comment_star)).setSelect(Integer.parseInt(item.star) - 1);
        } catch (NumberFormatException e) {
            ((EvaluateStartView) view.findViewById(R.id.comment_star)).setSelect(-1);
        }
        ((TextView) view.findViewById(R.id.comment_time)).setText(TextUtils.isEmpty(item.attr) ? item.create_time : item.create_time + "  " + item.attr);
        ((TextView) view.findViewById(R.id.comment_content)).setText(item.content);
        TextView reply = view.findViewById(R.id.comment_reply);
        // Without a reply the line is hidden; its text is still set, but stays invisible.
        reply.setVisibility(TextUtils.isEmpty(item.reply) ? View.GONE : View.VISIBLE);
        reply.setText("商家回复：" + item.reply);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Nothing responds until the details have arrived, and a tap is dropped whenever
        // Utils.notFastClick returns false.
        if (currentInfo == null || !Utils.notFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.good_details_attr:
            case R.id.good_details_add_car:
            case R.id.good_details_buy:
                if (currentInfo.is_putaway == 0) {
                    ToastUtils.showShort("商品已下架");
                } else {
                    showAttributes();
                }
                break;
            case R.id.good_details_comment_more:
                // Asks for the page after the last one that arrived.
                commentPost.page = commentPage + 1;
                commentPost.execute(context, true);
                break;
            case R.id.good_details_shop:
            case R.id.good_details_bottom_shop:
                if (!TextUtils.isEmpty(currentInfo.store_id)) {
                    // The shop screen takes the store id under the same "integral_order_id" key.
                    startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", currentInfo.store_id));
                }
                break;
            case R.id.good_details_collect:
                // The request is chosen from collected at the moment the login callback runs, and
                // the token from that callback is set on it.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        if (collected) {
                            cancelCollectGoodPost.refreshToken(token);
                            cancelCollectGoodPost.goods_id = goodsId;
                            cancelCollectGoodPost.execute();
                        } else {
                            collectGoodPost.refreshToken(token);
                            collectGoodPost.goods_id = goodsId;
                            collectGoodPost.execute();
                        }
                    }
                }, 200);
                break;
            default:
                break;
        }
    }

    /**
     * The attribute dialog: choose the attributes, count and pay mode, then add to the cart (the
     * guest cart without a token) or buy now (SingleOrderActivity). It keeps the choices between
     * openings.
     */
    private void showAttributes() {
        // Built and filled once, from the first details; later openings reuse it and its choices.
        if (attributeDialog == null) {
            attributeDialog = new GoodAttributeDialog(context);
            attributeDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
        }
        attributeDialog.show(new GoodAttributeDialog.OnAddCar() {
            @Override
            public void onAdd() {
                // After each add to the cart, the badge count is read again.
                setCarNumber(carNumber, carButton);
            }
        });
    }

    /** "分享": a poster of the goods with its QR code; once saved it can be shared. */
    @Override
    public void onRightClick(View view) {
        if (currentInfo == null) {
            return;
        }
        final GoodTitleItem item = currentInfo.goodTitleItem;
        // The share link is the goods id appended to Conn.GOOD_SHARE; the poster and the share
        // dialog both use it.
        final String url = Conn.GOOD_SHARE + goodsId;
        // The poster shows the same current price as the page, including a group, bargain or rush
        // price.
        final String price = currentPrice(item).shop_price;
        new GoodSharePosterDialog(context, item.image, item.title, price, url) {
            @Override
            public void coShare() {
                new ShareDialog(context, url, item.image, item.title, price, goodsId, "1", item.title,
                        false, new String[0], url).show();
            }
        }.show();
    }

    /** The distributor who shared the goods (BaseApplication posts it a second after start). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodDistributiorInfo info) {
        // Kept, so that showDistributor can run again from onAsyLayoutInit if the event came
        // first.
        distributiorInfo = info;
        showDistributor();
    }

    private void showDistributor() {
        // Both the layout and the event must be in place; whichever comes second shows the banner.
        if (!layoutReady || distributiorInfo == null) {
            return;
        }
        findViewById(R.id.good_details_distributor).setVisibility(View.VISIBLE);
        GlideLoader.getInstance().get(context, distributiorInfo.avatar, (ImageView) findViewById(R.id.good_details_distributor_avatar));
        ((TextView) findViewById(R.id.good_details_distributor_name)).setText(distributiorInfo.nickname + " 为您推荐");
    }

    /**
     * Came from a distributor's share while logged out: once the user has logged in, bind the
     * user to that distributor (the superior saved by BaseApplication), once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // All four must hold: the share flag in the intent, a login token, no binding made yet,
        // and a saved superior id. onResume runs again on return from the login screen, when the
        // token first appears.
        if (getIntent().getBooleanExtra("receive_noLogin", false)
                && !TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())
                && !BaseApplication.BasePreferences.getIsBindDistribution()
                && !TextUtils.isEmpty(BaseApplication.BasePreferences.getSuperiorId())) {
            // Saved before the request, so another onResume while it runs does not send a second
            // bind; onFail clears it, so a later resume tries again.
            BaseApplication.BasePreferences.saveIsBindDistribution(true);
            DistributionBindPost bindPost = new DistributionBindPost(new AsyCallBack<Info>() {
                @Override
                public void onFail(String toast, int type) throws Exception {
                    BaseApplication.BasePreferences.saveIsBindDistribution(false);
                }
            });
            bindPost.superior = BaseApplication.BasePreferences.getSuperiorId();
            bindPost.execute(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep this destroyed
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    /** One recommended goods: picture, name and price; a tap opens its details. */
    private class ChoicenessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<GoodItem> goods;

        ChoicenessAdapter(List<GoodItem> goods) {
            this.goods = goods;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract; the views are
            // looked up in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_good_choiceness, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final GoodItem good = goods.get(position);
            GlideLoader.getInstance().get(context, good.thumb_img, (ImageView) holder.itemView.findViewById(R.id.choiceness_image));
            ((TextView) holder.itemView.findViewById(R.id.choiceness_title)).setText(good.title);
            TextView price = holder.itemView.findViewById(R.id.choiceness_price);
            price.setText("¥" + good.shop_price);
            ChangeUtils.setTextColor(price);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens another details screen on top of this one, for the tapped goods.
                    StartActivity(context, good.id);
                }
            });
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }
    }
}
