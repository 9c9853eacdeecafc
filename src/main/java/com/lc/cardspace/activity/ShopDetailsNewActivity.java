/*
 * Shows one shop's detail page, picked by the "store_id" intent extra, with a header, a goods tab
 * and a reviews tab, all filled from server requests. Each request object is a field built with
 * its own callback, so a method sets the request fields and calls execute, and the matching
 * onSuccess later updates the views and fields. onResume fetches the header, then loads whichever
 * tab typeChange names; on the goods tab the category request must answer before goods are
 * fetched, because its callback picks the category and calls getList. Paging state (pagePost,
 * typePost) and the shared SmartRefreshLayout serve both tabs, and the last response of each list
 * (shopInfo, talkInfo) tells onLoadMore whether another page exists.
 */
package com.lc.cardspace.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.HomeNewSelectedItemAdapter;
import com.lc.cardspace.adapter.ShopDownLeftAdapter;
import com.lc.cardspace.adapter.ShopDownRightAdapter;
import com.lc.cardspace.adapter.ShopTalkAdapter;
import com.lc.cardspace.adapter.ShopTopAdapter;
import com.lc.cardspace.conn.CancelCollectShopPost;
import com.lc.cardspace.conn.CollectShopPost;
import com.lc.cardspace.conn.GetCardShopPost;
import com.lc.cardspace.conn.NullResult;
import com.lc.cardspace.conn.ShopAllGoodsList;
import com.lc.cardspace.conn.ShopAllGoodsListPost;
import com.lc.cardspace.conn.ShopClassFyList;
import com.lc.cardspace.conn.ShopClassfyPostNew;
import com.lc.cardspace.conn.ShopHeadList;
import com.lc.cardspace.conn.ShopHeadPostNew;
import com.lc.cardspace.conn.ShopHomeIndexList;
import com.lc.cardspace.conn.ShopHomeIndexPostNew;
import com.lc.cardspace.conn.ShopTalkList;
import com.lc.cardspace.conn.ShopTalkListPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.recycler.item.ShopItem1;
import com.lc.cardspace.recycler.item.ShopLeftBean;
import com.lc.cardspace.view.CircleImageView;
import com.lc.cardspace.view.GonggaoDialog;
import com.lc.cardspace.view.YouhuijuanDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsNewActivity extends BaseActivity {
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.iv_no_talk)
    ImageView ivNoTalk;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.img_shop)
    CircleImageView imgMain;
    @BindView(R.id.rv_down_left)
    RecyclerView rvDownLeft;
    @BindView(R.id.rv_down_right)
    RecyclerView rvDownRight;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_haoping)
    TextView tvHaoPing;
    @BindView(R.id.tv_zhongping)
    TextView tvZhongping;
    @BindView(R.id.tv_chaping)
    TextView tvChaping;
    @BindView(R.id.tv_score_all)
    TextView tvScoreAll;
    @BindView(R.id.tv_score_shop_all)
    TextView tvScoreShopAll;
    @BindView(R.id.tv_score_shop_zhiliang)
    TextView tvScoreZhiliang;
    @BindView(R.id.tv_score_shop_fuwu)
    TextView tvScoreFuwu;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_zuixin)
    TextView tvZuixin;
    @BindView(R.id.tv_youtu)
    TextView tvYoutu;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.iv_back_ground)
    ImageView ivBackGround;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_gonggao)
    TextView tvGonggao;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.rl_youhuijuan)
    RelativeLayout rlYouhuijuan;
    @BindView(R.id.ll_fanxian)
    LinearLayout llfanxian;
    @BindView(R.id.rv_left_top)
    RecyclerView rvTop;
    @BindView(R.id.tv_huodong)
    TextView tvHuodong;
    @BindView(R.id.tv_fanxian)
    TextView tvFanxian;
    @BindView(R.id.ns)
    NestedScrollView nsMain;
    @BindView(R.id.rv_talk)
    RecyclerView rvTalk;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.fans_refreshLayout)
    SmartRefreshLayout mFansRefreshLayout;
    /**
     * Category rows for the left goods list, rebuilt on each category response; a clickType of "2"
     * marks the selected row and "1" the rest.
     */
    List<ShopLeftBean> list = new ArrayList<>();
    /**
     * Active tab: 1 is goods (llLeft shown), anything else is reviews; onResume and onLoadMore
     * branch on it.
     */
    int typeChange = 1;
    /**
     * Coupon titles from the header response, shown through adapterInfo; it is non-empty only
     * after the header callback has also created adapterInfo.
     */
    List<ShopItem1> listItem = new ArrayList<>();
    ShopItem1 shopItem1 = new ShopItem1();
    private HomeNewSelectedItemAdapter adapterInfo;
    List<ShopHeadList.ResultBean> listTop = new ArrayList<>();
    /**
     * Expand state of the coupon list for the ll_click toggle: 1 means the next click applies
     * adapter type 1 with the down arrow, 2 means it applies type 2 with the up arrow.
     */
    int topType = 1;
    private String shopId;
    private int size;
    private String distanceI;
    /**
     * Collection state from the header response: 0 means not collected, so a tap on iv_collect
     * sends the collect request; any other value sends the cancel request.
     */
    int collectType;
    private String shopBackImg;
    /**
     * Page number sent by getList and getTalkList; reset to 1 by every filter, tab or category
     * change and set to the next page by onLoadMore.
     */
    private int pagePost = 1;
    private String shopTitleId;
    private String score;
    /**
     * Review filters sent by getTalkList; each filter click sets exactly one of the three and
     * clears the other two. filePost and newestPost stay null until a filter tab is clicked.
     */
    private String starPost = "";
    private String filePost;
    /**
     * 0 makes the next list response replace its list and build a new adapter; 1 makes it append
     * the page to the existing list.
     */
    int typePost = 0;
    private String newestPost;
    private String shopGonggao;
    List<ShopTalkList.ResultBean.DataBean> listPost = new ArrayList<>();
    private String jifenShop;

    /**
     * Goods rows shown by rvDownRight; the same list instance is cleared or appended to, so an
     * existing adapter only needs notifyDataSetChanged after an append.
     */
    List<ShopAllGoodsList.ResultBean.DataBean> listPostLeft = new ArrayList<>();
    /**
     * Starts empty so the tv_phone handler shows its no-contact toast until the header response
     * fills it.
     */
    private String shopPhone = "";

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details_new);

        shopId = getIntent().getStringExtra("store_id");




        // Marks the "all" review filter as selected, matching starPost, filePost and newestPost
        // holding no filter at start.
        talkTypeOne();


        // Both gestures start off; each list callback decides afterwards whether load-more is
        // enabled, and refresh stays disabled there too.
        mFansRefreshLayout.setEnableLoadMore(false);
        mFansRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The header is requested on every resume, so returning to the page reloads the score,
        // collection state and coupons.
        shopHeadPostNew.store_id = shopId;
        shopHeadPostNew.lat = BaseApplication.BasePreferences.readLat();
        shopHeadPostNew.lng = BaseApplication.BasePreferences.readLng();
        shopHeadPostNew.execute();

        // Reloads the tab that was active before the page was paused; typeChange starts at 1, so a
        // first visit opens the goods tab.
        if (typeChange == 1) {
            left();
        } else {
            right();
        }

        // Setting the listener again on each resume replaces the earlier one.
        mFansRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (typeChange == 1) {
                    // More pages exist while total exceeds current_page * per_page: with total 25
                    // and per_page 10, page 2 covers 20 items, so page 3 is requested; after page
                    // 3 covers 30 nothing more is fetched. Without a stored response the spinner
                    // is just closed.
                    if (shopInfo != null && shopInfo.getResult().getTotal() > shopInfo.getResult().getCurrent_page() * shopInfo.getResult().getPer_page()) {
                        pagePost = shopInfo.getResult().getCurrent_page() + 1;
                        // Append mode, so the next page is added below the goods already shown
                        // instead of replacing them.
                        typePost = 1;
                        getList();
                    }else {
                        mFansRefreshLayout.finishLoadMore();
                        mFansRefreshLayout.finishRefresh();
                    }
                } else {
                    // Same paging test on the last review response; pagePost is shared with the
                    // goods tab, so it is always taken from this tab's own response.
                    if (talkInfo != null && talkInfo.getResult().getTotal() > talkInfo.getResult().getCurrent_page() * talkInfo.getResult().getPer_page()) {
                        pagePost = talkInfo.getResult().getCurrent_page() + 1;
                        typePost = 1;
                        getTalkList();
                    }else {
                        mFansRefreshLayout.finishLoadMore();
                        mFansRefreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Refresh reloads the first page of the active tab in replace mode.
                typePost = 0;
                pagePost = 1;
                if (typeChange == 1) {

                    getList();
                } else {

                    getTalkList();
                }
            }

        });
    }

    @OnClick({R.id.img_shop, R.id.rl_get_card, R.id.ll_click, R.id.rl_left, R.id.rl_right, R.id.tv_all, R.id.tv_haoping, R.id.tv_zuixin, R.id.tv_youtu, R.id.tv_zhongping, R.id.tv_chaping, R.id.iv_collect, R.id.tv_gonggao, R.id.tv_phone, R.id.rl_youhuijuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_get_card:
                // Getting the card needs a login; the callback receives the token, which is put on
                // the request before it is sent.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        getCardShopPost.refreshToken(token);
                        getCardShopPost.store_id = shopId;
                        getCardShopPost.execute();
                    }
                }, 200);
                break;
            case R.id.img_shop:
                startActivity(new Intent(ShopDetailsNewActivity.this, ShopDetailInfoActivity.class).putExtra("distance", distanceI).putExtra("score", score).putExtra("type", "" + collectType).putExtra("id", shopId).putExtra("backImg", shopBackImg));

                break;
            case R.id.ll_click:
                // listItem is filled only by the header callback, which also creates adapterInfo,
                // so this guard keeps adapterInfo from being used before it exists.
                if (listItem.size() > 0) {
                    // Flips the coupon list between adapter types 1 and 2 and swaps the arrow
                    // icon; the adapter decides what each type shows.
                    if (topType == 1) {
                        ivArrow.setImageResource(R.mipmap.icon_down);
                        adapterInfo.setType(1);
                        adapterInfo.notifyDataSetChanged();
                        topType = 2;
                    } else {
                        ivArrow.setImageResource(R.mipmap.icon_up);
                        adapterInfo.setType(2);
                        adapterInfo.notifyDataSetChanged();
                        topType = 1;
                    }
                }
                break;
            case R.id.rl_youhuijuan:
                LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        new YouhuijuanDialog(ShopDetailsNewActivity.this, shopId).show();
                    }
                }, 200);

                break;
            case R.id.iv_collect:
                // collectType chooses the request, and each request's callback flips collectType
                // and the icon, so taps alternate between collect and cancel.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        if (collectType == 0) {
                            collectShopPost.refreshToken(token);
                            collectShopPost.store_id = shopId;
                            collectShopPost.execute();
                        } else {
                            uncollectShopPost.refreshToken(token);
                            uncollectShopPost.store_id = shopId;
                            uncollectShopPost.execute();
                        }
                    }
                }, 200);

                break;
            case R.id.tv_phone:
                // Opens the dialer with the number prefilled rather than calling directly; with no
                // number a short placeholder toast is shown.
                if (!shopPhone.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + shopPhone);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "暂无联系方式", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.tv_gonggao:
                // shopGonggao is null until the header response arrives, so the dialog then gets
                // no notice text.
                new GonggaoDialog(ShopDetailsNewActivity.this, shopGonggao).show();
                break;
            case R.id.rl_left:
                left();
                break;
            case R.id.rl_right:
                right();
                break;
            // Every review filter below follows the same steps: highlight its tab, go back to page
            // 1 in replace mode, set one filter value and clear the others, then request reviews.
            case R.id.tv_all:

                talkTypeOne();
                typePost = 0;
                pagePost = 1;
                filePost = "";
                newestPost = "";
                starPost = "";
                getTalkList();
                break;
            case R.id.tv_haoping:

                talkTypeTwo();
                typePost = 0;
                pagePost = 1;
                filePost = "";
                newestPost = "";
                // star_level takes "good", "medium" or "negative" for the three rating tabs and is
                // empty otherwise.
                starPost = "good";
                getTalkList();
                break;
            case R.id.tv_zhongping:
                talkTypeFive();
                typePost = 0;
                pagePost = 1;
                filePost = "";
                newestPost = "";
                starPost = "medium";
                getTalkList();
                break;
            case R.id.tv_chaping:
                talkTypeSix();
                typePost = 0;
                pagePost = 1;
                filePost = "";
                newestPost = "";
                starPost = "negative";
                getTalkList();
                break;
            case R.id.tv_youtu:
                talkTypeFour();
                typePost = 0;
                pagePost = 1;
                // "1" asks only for reviews with images; newest uses the same "1" flag for the
                // latest-first tab.
                filePost = "1";
                newestPost = "";
                starPost = "";
                getTalkList();
                break;
            case R.id.tv_zuixin:

                talkTypeThree();
                typePost = 0;
                pagePost = 1;
                filePost = "";
                newestPost = "1";
                starPost = "";
                getTalkList();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the reviews panel, colours the right tab title and underline as active, and reloads
     * the first review page with the current filters.
     */
    private void right() {
        typeChange = 2;
        llLeft.setVisibility(View.GONE);
        llRight.setVisibility(View.VISIBLE);
        tvLeftTitle.setTextColor(getResources().getColor(R.color.c666));
        viewLeft.setVisibility(View.INVISIBLE);
        tvRightTitle.setTextColor(getResources().getColor(R.color.cblue));
        viewRight.setVisibility(View.VISIBLE);
        pagePost = 1;
        typePost = 0;
        getTalkList();
    }

    /**
     * Shows the goods panel and sends the shop's featured-goods and category requests; the goods
     * list itself follows from the category callback.
     */
    private void left() {
        typeChange = 1;
        llLeft.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.GONE);
        tvLeftTitle.setTextColor(getResources().getColor(R.color.cblue));
        viewLeft.setVisibility(View.VISIBLE);
        tvRightTitle.setTextColor(getResources().getColor(R.color.c666));
        viewRight.setVisibility(View.INVISIBLE);

        shopHomeIndexPost.store_id = shopId;
        shopHomeIndexPost.execute();
        shopClassfyPostNew.store_id = shopId;
        shopClassfyPostNew.execute();

    }

    /**
     * Header callback: fills the score, collect icon, logo, background, title, notice, distance,
     * coupon list and rebate line, and stores values that other handlers and adapters read later.
     */
    private ShopHeadPostNew shopHeadPostNew = new ShopHeadPostNew(new AsyCallBack<ShopHeadList>() {
        @Override
        public void onSuccess(String toast, int type, ShopHeadList shopHeadList) throws Exception {

            // Stored for the dial button and also compared below with the logged-in user's phone.
            shopPhone = shopHeadList.getResult().getPhone() + "";
            score = shopHeadList.getResult().getScore() + "";
            // A score of 0 is shown as a "none yet" placeholder in both the score text and the
            // review tab title; otherwise the tab title shows the score with a points suffix.
            if (shopHeadList.getResult().getScore() == 0) {
                tvScoreAll.setText("暂无");
                tvRightTitle.setText("店铺评价(暂无评分)");

            } else {
                tvScoreAll.setText(shopHeadList.getResult().getScore() + "");
                tvRightTitle.setText("店铺评价(" + shopHeadList.getResult().getScore() + "分" + ")");
            }
            // The points value is kept as text because ShopTopAdapter and ShopDownRightAdapter
            // take it as a string; those adapters get whatever value it holds when their own
            // responses arrive.
            jifenShop = shopHeadList.getResult().getIntegrals() + "";
            collectType = shopHeadList.getResult().getState();
            if (collectType == 0) {
                ivCollect.setImageResource(R.mipmap.icon_uncollect_new);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_collect_new);
            }

            // the owner of the shop cannot collect it
            if (BaseApplication.BasePreferences.getPhone().equals(shopHeadList.getResult().getPhone())) {
                ivCollect.setVisibility(View.GONE);
            } else {
                ivCollect.setVisibility(View.VISIBLE);
            }

            listTop.add(shopHeadList.getResult());
            setTitleName(shopHeadList.getResult().getStore_name());

            Glide.with(ShopDetailsNewActivity.this).load(shopHeadList.getResult().getLogo()).into(imgMain);

            shopBackImg = shopHeadList.getResult().getBack_image();

            // The background image is loaded only when the response has a non-empty path;
            // otherwise the layout's default image stays.
            if (!shopBackImg.equals("")) {
                Glide.with(ShopDetailsNewActivity.this).load(shopHeadList.getResult().getBack_image()).into(ivBackGround);
            }

            tvTitle.setText(shopHeadList.getResult().getStore_name());
            score = shopHeadList.getResult().getScore() + "";
            tvScore.setText(score);
            if (shopHeadList.getResult().getNotice().equals("")) {
                tvGonggao.setText("暂无");
            } else {
                tvGonggao.setText(shopHeadList.getResult().getNotice());
            }


            // The raw notice is kept for the notice dialog, even when the label shows the
            // placeholder for an empty notice.
            shopGonggao = shopHeadList.getResult().getNotice();
            distanceI = shopHeadList.getResult().getDistance() + "";

            // Distance is shown exactly as returned with a "km" suffix, with no rounding.
            tvDistance.setText(distanceI + "km");

            // The activity count is the number of coupons, plus one for the rebate row when points
            // are non-zero: 2 coupons with 5 points give 3 activities, 2 coupons with 0 points
            // give 2 and hide the rebate row.
            if (shopHeadList.getResult().getIntegrals() == 0) {
                llfanxian.setVisibility(View.GONE);
                size = shopHeadList.getResult().getShop_coupon().size();
            } else {
                llfanxian.setVisibility(View.VISIBLE);
                size = shopHeadList.getResult().getShop_coupon().size() + 1;
            }
            // Both branches produce the same "N activities" text.
            if (size == 0) {
                tvHuodong.setText("0个活动");
            } else {
                tvHuodong.setText(size + "个活动");
            }

            // Cleared before refilling so repeated resumes don't duplicate coupon titles.
            listItem.clear();

            // The coupon list and adapterInfo are built only when coupons exist; with none, the
            // RecyclerView keeps whatever adapter it had.
            if (shopHeadList.getResult().getShop_coupon().size() > 0) {
                for (int i = 0; i < shopHeadList.getResult().getShop_coupon().size(); i++) {
                    shopItem1 = new ShopItem1();
                    shopItem1.title = shopHeadList.getResult().getShop_coupon().get(i).getTitle();
                    listItem.add(shopItem1);
                }

                // A fresh adapter starts in type 1 with the down arrow.
                ivArrow.setImageResource(R.mipmap.icon_down);
                rvShopInfo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                adapterInfo = new HomeNewSelectedItemAdapter(context, listItem);
                rvShopInfo.setAdapter(adapterInfo);
                adapterInfo.setType(1);
                adapterInfo.notifyDataSetChanged();
            }

            // The rebate line reads "shopping returns N% points" using the integrals value, even
            // when the row above was hidden.
            tvFanxian.setText("购物返" + shopHeadList.getResult().getIntegrals() + "%积分");
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });
    /**
     * RecyclerView for the coupon titles; it is used only by the header callback.
     */
    @BindView(R.id.rv)
    RecyclerView rvShopInfo;

    /**
     * On success the shop is marked collected, so the next iv_collect tap sends the cancel
     * request.
     */
    private CollectShopPost collectShopPost = new CollectShopPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ivCollect.setImageResource(R.mipmap.icon_collect_new);
            collectType = 1;
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });
    /**
     * On success the shop is marked not collected, so the next tap sends the collect request
     * again.
     */
    private CancelCollectShopPost uncollectShopPost = new CancelCollectShopPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ivCollect.setImageResource(R.mipmap.icon_uncollect_new);
            collectType = 0;
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });
    private GetCardShopPost getCardShopPost = new GetCardShopPost(new AsyCallBack<NullResult>() {
        @Override
        public void onSuccess(String toast, int type, NullResult shoesInfo) throws Exception {
            // Code 0 shows the server's message and -1 shows an "already received" message; any
            // other code shows nothing. Failures show the server message from onFail.
            if (shoesInfo.getCode() == 0) {
                Toast.makeText(ShopDetailsNewActivity.this, toast, Toast.LENGTH_SHORT).show();
            } else if (shoesInfo.getCode() == -1) {
                Toast.makeText(ShopDetailsNewActivity.this, "已经领取无需重复领取", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            Toast.makeText(ShopDetailsNewActivity.this, toast, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });
    /**
     * Fills the horizontal featured-goods row; nested scrolling is off so the row scrolls with the
     * outer NestedScrollView.
     */
    private ShopHomeIndexPostNew shopHomeIndexPost = new ShopHomeIndexPostNew(new AsyCallBack<ShopHomeIndexList>() {
        @Override
        public void onSuccess(String toast, int type, ShopHomeIndexList shopHomeIndexList) throws Exception {
            ShopTopAdapter adapterShopTop = new ShopTopAdapter(ShopDetailsNewActivity.this, shopHomeIndexList.getResult(), jifenShop);
            rvTop.setLayoutManager(new LinearLayoutManager(ShopDetailsNewActivity.this, LinearLayoutManager.HORIZONTAL, false));
            rvTop.setAdapter(adapterShopTop);
            rvTop.setNestedScrollingEnabled(false);

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });
    /**
     * Category callback: builds the left list with the first category selected, then loads that
     * category's goods, which makes this response the trigger for the first goods request.
     */
    private ShopClassfyPostNew shopClassfyPostNew = new ShopClassfyPostNew(new AsyCallBack<ShopClassFyList>() {
        @Override
        public void onSuccess(String toast, int type, ShopClassFyList shoesInfo) throws Exception {
            list.clear();
            for (int i = 0; i < shoesInfo.getResult().size(); i++) {
                ShopLeftBean shopLeftBean = new ShopLeftBean();
                // Only index 0 starts selected, which matches shopTitleId being set to the first
                // category's id below.
                if (i == 0) {
                    shopLeftBean.setClickType("2");
                } else {
                    shopLeftBean.setClickType("1");
                }
                shopLeftBean.setId(shoesInfo.getResult().get(i).getStore_goods_classify_id() + "");
                shopLeftBean.setName(shoesInfo.getResult().get(i).getTitle());


                list.add(shopLeftBean);
            }

            ShopDownLeftAdapter adapterDownLeft = new ShopDownLeftAdapter(ShopDetailsNewActivity.this, list);
            rvDownLeft.setLayoutManager(new LinearLayoutManager(ShopDetailsNewActivity.this, LinearLayoutManager.VERTICAL, false));
            rvDownLeft.setAdapter(adapterDownLeft);
            rvDownLeft.setNestedScrollingEnabled(false);

            // A category tap marks only that position as selected, for example position 2 of 4
            // gives 1, 1, 2, 1, then reloads goods from page 1 in replace mode for the tapped id.
            adapterDownLeft.setClick(new ShopDownLeftAdapter.click() {
                @Override
                public void click(int position, String shopTitlePost) {

                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setClickType("2");
                        } else {
                            list.get(i).setClickType("1");
                        }
                    }

                    adapterDownLeft.notifyDataSetChanged();
                    pagePost = 1;

                    typePost = 0;

                    shopTitleId = shopTitlePost;

                    getList();
                }
            });
            // With no categories shopTitleId keeps its earlier value, which is null on a first
            // load, and getList still runs.
            if (list.size()>0){
                shopTitleId = list.get(0).getId();
            }


            pagePost = 1;
            typePost = 0;
            getList();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });
    /**
     * Last responses of each list, read by onLoadMore to compute the next page and whether one
     * exists.
     */
    ShopAllGoodsList shopInfo;
    ShopTalkList talkInfo;
    private ShopAllGoodsListPost shopAllGoodsListPost = new ShopAllGoodsListPost(new AsyCallBack<ShopAllGoodsList>() {
        @Override
        public void onSuccess(String toast, int type, ShopAllGoodsList shopInfo) throws Exception {
            ShopDetailsNewActivity.this.shopInfo = shopInfo;

            // Load-more is enabled only while total > current_page * per_page, using the same test
            // as onLoadMore.
            mFansRefreshLayout.setEnableLoadMore(shopInfo.getResult().getTotal() > shopInfo.getResult().getCurrent_page() * shopInfo.getResult().getPer_page());
            mFansRefreshLayout.setEnableRefresh(false);

            // typePost 0 replaces the list, otherwise the next page is appended
            if (typePost == 0) {
                if (listPostLeft != null) {
                    listPostLeft.clear();
                }

                listPostLeft.addAll(shopInfo.getResult().getData());

                ShopDownRightAdapter adapterDownRight = new ShopDownRightAdapter(ShopDetailsNewActivity.this, listPostLeft, jifenShop);
                rvDownRight.setLayoutManager(new LinearLayoutManager(ShopDetailsNewActivity.this, LinearLayoutManager.VERTICAL, false));
                rvDownRight.setAdapter(adapterDownRight);
                rvDownRight.setNestedScrollingEnabled(false);

                if (listPostLeft.size() == 0) {
                    ivNo.setVisibility(View.VISIBLE);
                    rvDownRight.setVisibility(View.GONE);
                } else {
                    ivNo.setVisibility(View.GONE);
                    rvDownRight.setVisibility(View.VISIBLE);
                }
            } else {
                listPostLeft.addAll(shopInfo.getResult().getData());

                // An append normally reuses the adapter built on the replace path; one is built
                // here only if the list has none yet.
                if (rvDownRight.getAdapter() != null) {
                    rvDownRight.getAdapter().notifyDataSetChanged();
                } else {
                    ShopDownRightAdapter adapterDownRight = new ShopDownRightAdapter(ShopDetailsNewActivity.this, listPostLeft, jifenShop);
                    rvDownRight.setLayoutManager(new LinearLayoutManager(ShopDetailsNewActivity.this, LinearLayoutManager.VERTICAL, false));
                    rvDownRight.setAdapter(adapterDownRight);
                    rvDownRight.setNestedScrollingEnabled(false);
                }
            }
        }

        // Ends both spinners whatever the result, so a failed request doesn't leave them running.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            mFansRefreshLayout.finishRefresh();
            mFansRefreshLayout.finishLoadMore();

        }
    });
    /**
     * Review callback: updates the score summary and filter counters from the statistics block,
     * then replaces or appends the reviews as typePost says.
     */
    private ShopTalkListPost shopTalkListPost = new ShopTalkListPost(new AsyCallBack<ShopTalkList>() {
        @Override
        public void onSuccess(String toast, int type, ShopTalkList shoesInfo) throws Exception {
            ShopDetailsNewActivity.this.talkInfo = shoesInfo;

            mFansRefreshLayout.setEnableLoadMore(shoesInfo.getResult().getTotal() > shoesInfo.getResult().getCurrent_page() * shoesInfo.getResult().getPer_page());
            mFansRefreshLayout.setEnableRefresh(false);

            double store_star_num = shoesInfo.getStatistics().getStore_star_num();
            double star_num = shoesInfo.getStatistics().getStar_num();

            // The overall score is the sum of the two star averages as a double, so 4.5 and 4.0
            // show as "8.5", and 4.0 and 4.0 as "8.0"; a zero sum shows "0".
            double all = store_star_num + star_num;
            if (all == 0) {

                tvScoreShopAll.setText("0");
            } else {

                tvScoreShopAll.setText(all + "");
            }

            // Each sub-score of 0 shows the "none yet" placeholder instead of the number.
            if (store_star_num == 0) {
                tvScoreFuwu.setText("暂无");
            } else {
                tvScoreFuwu.setText(shoesInfo.getStatistics().getStore_star_num() + "");
            }

            if (star_num == 0) {
                tvScoreZhiliang.setText("暂无");
            } else {
                tvScoreZhiliang.setText(shoesInfo.getStatistics().getStar_num() + "");
            }
            // The counters are rewritten on every page, whatever filter is active; the newest tab
            // shows the same total as the all tab.
            tvAll.setText("全部(" + shoesInfo.getStatistics().getAll() + ")");
            tvHaoPing.setText("好评(" + shoesInfo.getStatistics().getGood() + ")");
            tvZuixin.setText("最新(" + shoesInfo.getStatistics().getAll() + ")");
            tvYoutu.setText("有图(" + shoesInfo.getStatistics().getFile() + ")");
            tvZhongping.setText("中评(" + shoesInfo.getStatistics().getMedium() + ")");
            tvChaping.setText("差评(" + shoesInfo.getStatistics().getNegative() + ")");

            // Same replace-or-append logic as the goods callback, with ivNoTalk standing in for an
            // empty first page.
            if (typePost == 0) {
                if (listPost != null) {
                    listPost.clear();
                }

                listPost.addAll(shoesInfo.getResult().getData());

                ShopTalkAdapter adapterTalk = new ShopTalkAdapter(ShopDetailsNewActivity.this, listPost);
                rvTalk.setLayoutManager(new LinearLayoutManager(ShopDetailsNewActivity.this, LinearLayoutManager.VERTICAL, false));
                rvTalk.setAdapter(adapterTalk);
                rvTalk.setNestedScrollingEnabled(false);

                if (listPost.size() == 0) {
                    ivNoTalk.setVisibility(View.VISIBLE);
                    rvTalk.setVisibility(View.GONE);
                } else {
                    ivNoTalk.setVisibility(View.GONE);
                    rvTalk.setVisibility(View.VISIBLE);
                }
            } else {
                listPost.addAll(shoesInfo.getResult().getData());

                if (rvTalk.getAdapter() != null) {
                    rvTalk.getAdapter().notifyDataSetChanged();
                } else {
                    ShopTalkAdapter adapterTalk = new ShopTalkAdapter(ShopDetailsNewActivity.this, listPost);
                    rvTalk.setLayoutManager(new LinearLayoutManager(ShopDetailsNewActivity.this, LinearLayoutManager.VERTICAL, false));
                    rvTalk.setAdapter(adapterTalk);
                    rvTalk.setNestedScrollingEnabled(false);
                }
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            mFansRefreshLayout.finishRefresh();
            mFansRefreshLayout.finishLoadMore();

        }
    });


    /**
     * Goods request for the selected category and current page; recommend is always sent empty.
     */
    private void getList() {
        shopAllGoodsListPost.store_id = shopId;
        shopAllGoodsListPost.classify_id = shopTitleId;
        shopAllGoodsListPost.page = pagePost + "";
        shopAllGoodsListPost.recommend = "";
        shopAllGoodsListPost.execute();
    }

    /**
     * Review request with the three current filters and page; a filter value not in use is sent as
     * empty or null.
     */
    private void getTalkList() {
        shopTalkListPost.file = filePost;
        shopTalkListPost.newest = newestPost;
        shopTalkListPost.page = pagePost + "";
        shopTalkListPost.star_level = starPost;
        shopTalkListPost.store_id = shopId;
        shopTalkListPost.execute();
    }

    /**
     * Highlights the "all" review tab in blue and resets the other five to grey; each talkType
     * method paints one tab this way.
     */
    private void talkTypeOne() {
        tvAll.setBackground(getResources().getDrawable(R.drawable.bg_text_blue));
        tvAll.setTextColor(getResources().getColor(R.color.cblue));
        tvHaoPing.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvHaoPing.setTextColor(getResources().getColor(R.color.c666));
        tvZuixin.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvZuixin.setTextColor(getResources().getColor(R.color.c666));
        tvYoutu.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvYoutu.setTextColor(getResources().getColor(R.color.c666));

        tvZhongping.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvZhongping.setTextColor(getResources().getColor(R.color.c666));
        tvChaping.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvChaping.setTextColor(getResources().getColor(R.color.c666));
    }

    /**
     * Highlights the good-rating tab.
     */
    private void talkTypeTwo() {
        tvAll.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvAll.setTextColor(getResources().getColor(R.color.c666));
        tvHaoPing.setBackground(getResources().getDrawable(R.drawable.bg_text_blue));
        tvHaoPing.setTextColor(getResources().getColor(R.color.cblue));
        tvZuixin.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvZuixin.setTextColor(getResources().getColor(R.color.c666));
        tvYoutu.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvYoutu.setTextColor(getResources().getColor(R.color.c666));

        tvZhongping.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvZhongping.setTextColor(getResources().getColor(R.color.c666));
        tvChaping.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvChaping.setTextColor(getResources().getColor(R.color.c666));
    }

    /**
     * Highlights the newest tab.
     */
    private void talkTypeThree() {
        tvAll.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvAll.setTextColor(getResources().getColor(R.color.c666));
        tvHaoPing.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvHaoPing.setTextColor(getResources().getColor(R.color.c666));
        tvZuixin.setBackground(getResources().getDrawable(R.drawable.bg_text_blue));
        tvZuixin.setTextColor(getResources().getColor(R.color.cblue));
        tvYoutu.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvYoutu.setTextColor(getResources().getColor(R.color.c666));

        tvZhongping.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvZhongping.setTextColor(getResources().getColor(R.color.c666));
        tvChaping.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvChaping.setTextColor(getResources().getColor(R.color.c666));
    }

    /**
     * Highlights the with-images tab.
     */
    private void talkTypeFour() {
        tvAll.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvAll.setTextColor(getResources().getColor(R.color.c666));
        tvHaoPing.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvHaoPing.setTextColor(getResources().getColor(R.color.c666));
        tvZuixin.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvZuixin.setTextColor(getResources().getColor(R.color.c666));
        tvYoutu.setBackground(getResources().getDrawable(R.drawable.bg_text_blue));
        tvYoutu.setTextColor(getResources().getColor(R.color.cblue));

        tvZhongping.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvZhongping.setTextColor(getResources().getColor(R.color.c666));
        tvChaping.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvChaping.setTextColor(getResources().getColor(R.color.c666));
    }

    /**
     * Highlights the medium-rating tab.
     */
    private void talkTypeFive() {
        tvAll.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvAll.setTextColor(getResources().getColor(R.color.c666));
        tvHaoPing.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvHaoPing.setTextColor(getResources().getColor(R.color.c666));
        tvZuixin.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvZuixin.setTextColor(getResources().getColor(R.color.c666));
        tvYoutu.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvYoutu.setTextColor(getResources().getColor(R.color.c666));

        tvZhongping.setBackground(getResources().getDrawable(R.drawable.bg_text_blue));
        tvZhongping.setTextColor(getResources().getColor(R.color.cblue));
        tvChaping.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvChaping.setTextColor(getResources().getColor(R.color.c666));
    }

    /**
     * Highlights the negative-rating tab.
     */
    private void talkTypeSix() {
        tvAll.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvAll.setTextColor(getResources().getColor(R.color.c666));
        tvHaoPing.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvHaoPing.setTextColor(getResources().getColor(R.color.c666));
        tvZuixin.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvZuixin.setTextColor(getResources().getColor(R.color.c666));
        tvYoutu.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvYoutu.setTextColor(getResources().getColor(R.color.c666));

        tvZhongping.setBackground(getResources().getDrawable(R.drawable.bg_text_666));
        tvZhongping.setTextColor(getResources().getColor(R.color.c666));
        tvChaping.setBackground(getResources().getDrawable(R.drawable.bg_text_blue));
        tvChaping.setTextColor(getResources().getColor(R.color.cblue));
    }
}
