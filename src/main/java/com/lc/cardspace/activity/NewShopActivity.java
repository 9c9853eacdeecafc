/*
 * Runs a store's home screen. It fills the header from ShopHeadPost and the goods section from
 * ShopAllGoodPost, and sets the hot-category chips from ShopHotClassfyPost. Tabs, sort buttons and
 * category chips only change fields on shopAllGoodPost and then ask for page 1 again. Each goods
 * response fills two lists in parallel, one for the one-column view and one for the two-column
 * view. So switching the layout rebuilds the view from rows already loaded, with no new request.
 * The collect state lives in collected and changes only after a collect or cancel request
 * succeeds.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.CancelCollectShopPost;
import com.lc.cardspace.conn.CollectShopPost;
import com.lc.cardspace.conn.ShopAllGoodPost;
import com.lc.cardspace.conn.ShopHeadPost;
import com.lc.cardspace.conn.ShopHotClassfyPost;
import com.lc.cardspace.deleadapter.GoodView;
import com.lc.cardspace.deleadapter.TwoListGoodsView;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.GoodListInfo;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.MultipleView;
import com.lc.cardspace.eventbus.AddCarAnim;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.lc.cardspace.recycler.item.ShopTitleItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.BezierAnim;
import com.lc.cardspace.view.JudgeNestedScrollView;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 店铺主页 (the store id comes as extra "integral_order_id"): the header with the shop's logo, name,
 * kind and its collect switch, then the shop's goods by tab: 首页 (recommended), 全部商品 (sorted by
 * the bar: 综合, 销量, 价格, in two columns or one, filtered by a hot category) and 新品. Search,
 * categories, shop details and service are one tap away; goods go to the cart with the animation.
 */
public class NewShopActivity extends BaseActivity {

    @BindView(R.id.cl)
    CoordinatorLayout cl;
    @BindView(R.id.new_shop_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.new_shop_refreshLayout_new)
    SmartRefreshLayout smartRefreshLayoutNew;
    @BindView(R.id.new_shop_judge)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.shop_title_image)
    ImageView mShopTitleImage;
    @BindView(R.id.shop_title_logo)
    ImageView mShopTitleLogo;
    @BindView(R.id.shop_title_shopname)
    TextView mShopTitleShopname;
    @BindView(R.id.shop_title_shoptype)
    TextView mShopTitleShoptype;
    @BindView(R.id.shop_title_collection)
    ImageView mShopTitleCollection;
    @BindView(R.id.shop_title_bg)
    RelativeLayout mShopTitleBg;
    @BindView(R.id.shop_title_collectionnumber)
    TextView collectionnumber;
    @BindView(R.id.newshop_detail_finish)
    RelativeLayout mShopDetailFinish;
    @BindView(R.id.newshop_detail_search)
    LinearLayout mShopDetailSearch;
    @BindView(R.id.new_shop_tab)
    LinearLayout tab;
    @BindView(R.id.newshop_detail_more)
    ImageView mShopDetailMore;
    @BindView(R.id.newshop_detail_classfy)
    ImageView mShopDetailClassfy;
    @BindView(R.id.newshop_details_tab_home)
    RelativeLayout home;
    @BindView(R.id.new_shop_all_good)
    View allGood;
    @BindView(R.id.newshop_details_tab_all)
    RelativeLayout all;
    @BindView(R.id.newshop_details_tab_news)
    RelativeLayout news;
    @BindView(R.id.newshop_details_tab_dynamic)
    RelativeLayout dynamic;
    @BindView(R.id.newshop_detail_search_bg)
    RelativeLayout mShopDetailsearch_bg;
    @BindView(R.id.shop_title_newbg)
    RelativeLayout mShopTitleNewbg;
    @BindView(R.id.newshop_detail_rl_title)
    LinearLayout mShopDetailRlTitle;
    @BindView(R.id.newshop_details_layout)
    FrameLayout details_layout;
    @BindView(R.id.newshop_allgood_multiple)
    TextView mNewshopAllgoodMultiple;
    @BindView(R.id.newshop_allgood_volume)
    TextView mNewshopAllgoodVolume;
    @BindView(R.id.newshop_allgood_layout)
    LinearLayout mNewshopAllgoodLayout;
    @BindView(R.id.newshop_allgood_layout_iamge)
    LinearLayout priceImage;
    @BindView(R.id.newshop_allgood_one_rec)
    RecyclerView mNewshopAllgoodOneRec;
    @BindView(R.id.newshop_allgood_two_good)
    MyRecyclerview mNewshopAllgoodTwoGood;
    @BindView(R.id.newshop_detail_shop_bottom)
    RelativeLayout bottom;
    @BindView(R.id.newshop_detail_shop_bottom_number)
    TextView number;
    @BindView(R.id.newshop_detail_shop_bottom_price)
    TextView price;
    @BindView(R.id.newshop_detail_shop_bottom_comment)
    TextView comment;
    @BindView(R.id.newshop_resault_vg)
    BezierAnim bezierAnim;
    @BindView(R.id.newshop_detail_addcar)
    RelativeLayout addcar;
    @BindView(R.id.newshop_detail_carnumber)
    TextView carNumber;
    @BindView(R.id.newshop_detail_shop_normal)
    LinearLayout normal;
    @BindView(R.id.newshop_detail_shop_details)
    TextView mShopDetailTv;
    @BindView(R.id.newshop_detail_shop_hotclassfy)
    RelativeLayout mhotclassfy;
    @BindView(R.id.newshop_detail_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.newview_screen_zw)
    View zw;
    @BindView(R.id.newview_screen_one_view)
    View one_view;
    @BindView(R.id.newview_screen_one_from)
    ImageView form;
    @BindView(R.id.newshop_detail_shop_bottom_car)
    ImageView bottomcar;
    @BindView(R.id.newshop_detail_shop_bottom_numberbg)
    RelativeLayout numberbg;
    @BindView(R.id.newshop_detail_gotop)
    ImageView mGoTop;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    /**
     * Read from the "integral_order_id" extra and copied into every post that needs a store id.
     */
    private String storeId;
    /**
     * The last header response. The customer-service intent reads its store name and falls back to
     * "" while it is still null.
     */
    private ShopTitleItem shopTitleItem;
    /** "1" collected, "2" not (ShopTitleItem.collect). */
    private boolean collected;
    /** The open tab: home, all or news. */
    private View currentTab;
    /** Price sort of the all-goods tab: 0 none, 1 ascending, 2 descending. */
    private int priceSort;
    /**
     * The page figures of the last goods response. onLoadMore uses them to choose the next page.
     */
    private GoodListInfo currentInfo;
    /**
     * Rows for the one-column view, and the only list the empty-view check looks at.
     */
    private final List<GoodItem> singleList = new ArrayList<>();
    /**
     * Rows for the two-column view. Each response fills it in step with singleList.
     */
    private final List<GoodsItem> twoList = new ArrayList<>();
    /**
     * Set again every time showGoods builds the one-column view.
     */
    private GoodView goodView;
    private TwoListGoodsView twoListGoodsView;
    /**
     * Backing list of HotClassfyAdapter. It is replaced in full on each hot-category response.
     */
    private final List<MultipleView> hotClassfy = new ArrayList<>();

    private ShopHeadPost shopHeadPost = new ShopHeadPost(new AsyCallBack<ShopTitleItem>() {
        @Override
        public void onSuccess(String toast, int type, ShopTitleItem item) throws Exception {
            // Kept so the customer-service screen can show the store name later.
            shopTitleItem = item;
            GlideLoader.getInstance().get(context, item.logo, mShopTitleLogo);
            // The background image is set only when the response names one, so the layout's own
            // image stays in place otherwise.
            if (!TextUtils.isEmpty(item.back_image)) {
                GlideLoader.getInstance().get(context, item.back_image, mShopTitleImage);
            }
            mShopTitleShopname.setText(item.store_name);
            mShopTitleShoptype.setText(shopType(item.type));
            // Only "1" counts as collected. Any other value, including null, shows the collect
            // button as off.
            showCollect("1".equals(item.collect));
        }
    });

    private ShopAllGoodPost shopAllGoodPost = new ShopAllGoodPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodListInfo info) throws Exception {
            currentInfo = info;
            // Type 0 means page 1, which drops the old rows from both lists before the new ones
            // are added.
            if (type == 0) {
                singleList.clear();
                twoList.clear();
            }
            singleList.addAll(info.singlelist);
            twoList.addAll(info.list);
            // Load-more stays on while total exceeds current_page * per_page. Example: total 45,
            // current_page 2, per_page 20 gives 45 > 40, so it stays on.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            ll_empty.setVisibility(singleList.isEmpty() ? View.VISIBLE : View.GONE);
            if (type == 0) {
                // A first page rebuilds the goods view over the lists. A further page only passes
                // the appended rows to notifyDate.
                showGoods();
            } else {
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped when the request ends, since either gesture may have
            // started it.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    /** 热门分类: the chips above the all-goods list. */
    private ShopHotClassfyPost hotClassfyPost = new ShopHotClassfyPost(new AsyCallBack<ShopHotClassfyPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ShopHotClassfyPost.Info info) throws Exception {
            hotClassfy.clear();
            hotClassfy.addAll(info.list);
            // The chip adapter is set in onAsyLayoutInit before this post is first sent, so
            // getAdapter() returns it here.
            mNewshopAllgoodOneRec.getAdapter().notifyDataSetChanged();
        }
    });

    private CollectShopPost collectShopPost = new CollectShopPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The icon and collected flip only after the server accepts the request. A failed
            // request leaves the old state in place.
            showCollect(true);
        }
    });

    private CancelCollectShopPost cancelCollectShopPost = new CancelCollectShopPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            showCollect(false);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_new_shop);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Registered here so addCar gets AddCarAnim events. onDestroy unregisters it again.
        EventBus.getDefault().register(this);
        storeId = getIntent().getStringExtra("integral_order_id");
        // The store id has to be on all three posts before any of them is sent below.
        shopHeadPost.store_id = storeId;
        shopAllGoodPost.store_id = storeId;
        hotClassfyPost.store_id = storeId;
        ChangeUtils.setViewColor(carNumber);
        setCarNumber(carNumber, addcar);
        initRecyclerview(mNewshopAllgoodTwoGood);
        mNewshopAllgoodTwoGood.setNestedScrollingEnabled(false);
        // This inner refresh layout has both gestures turned off; paging runs only through
        // smartRefreshLayout.
        smartRefreshLayoutNew.setEnableRefresh(false);
        smartRefreshLayoutNew.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down reloads the header as well as page 1 of the goods, with no dialog.
                shopHeadPost.execute(context, false);
                loadGoods(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for page current_page + 1 only while the last response reported more rows.
                // Without a response yet, or at the last page, the gesture just ends.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    shopAllGoodPost.page = currentInfo.current_page + 1;
                    shopAllGoodPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The go-to-top button appears once the scroll offset passes the scroll view's own
                // height. Example: height 1600, scrollY 1700 shows it; scrollY 900 hides it.
                mGoTop.setVisibility(scrollY > v.getHeight() ? View.VISIBLE : View.GONE);
            }
        });
        mNewshopAllgoodOneRec.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mNewshopAllgoodOneRec.setAdapter(new HotClassfyAdapter());
        // One listener is shared by the collect icon and its label, so a tap on either toggles the
        // state.
        View.OnClickListener collect = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        };
        mShopTitleCollection.setOnClickListener(collect);
        collectionnumber.setOnClickListener(collect);
        mGoTop.setVisibility(View.GONE);
        shopHeadPost.execute();
        hotClassfyPost.execute(context, false);
        // Opening the home tab sends the first goods request.
        selectTab(home);
    }

    @OnClick({R.id.newshop_detail_finish, R.id.newshop_detail_search, R.id.newshop_detail_more, R.id.newshop_detail_classfy,
            R.id.newshop_details_tab_home, R.id.newshop_details_tab_all, R.id.newshop_details_tab_news, R.id.newshop_details_tab_dynamic,
            R.id.newshop_allgood_multiple, R.id.newshop_allgood_volume, R.id.newshop_allgood_layout, R.id.newshop_detail_shop_bottom,
            R.id.newshop_detail_addcar, R.id.newshop_detail_shop_details, R.id.newshop_detail_shop_hotclassfy, R.id.newview_screen_one_from,
            R.id.newshop_detail_gotop, R.id.newshop_detail_shop_kefu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newshop_detail_finish:
                finish();
                break;
            case R.id.newshop_detail_search:
                // The search and details screens get the id as "store_id", and the category screen
                // gets it as "integral_order_id".
                startActivity(new Intent(context, ShopGoodActivity.class).putExtra("store_id", storeId));
                break;
            case R.id.newshop_detail_classfy:
                startActivity(new Intent(context, ShopClassilyActivity.class).putExtra("integral_order_id", storeId));
                break;
            case R.id.newshop_detail_more:
            case R.id.newshop_detail_shop_details:
                startActivity(new Intent(context, ShopDetailsActivity.class).putExtra("store_id", storeId));
                break;
            case R.id.newshop_details_tab_home:
            case R.id.newshop_details_tab_all:
            case R.id.newshop_details_tab_news:
                // Switching tabs drops any hot-category filter before the new tab's request is
                // built.
                shopAllGoodPost.classify_id = "";
                selectTab(v);
                break;
            case R.id.newshop_allgood_multiple:
                // 综合 clears both sort fields and resets the price toggle, so the next price tap
                // starts ascending.
                priceSort = 0;
                shopAllGoodPost.parameter = "";
                shopAllGoodPost.rank = "";
                sortChanged(mNewshopAllgoodMultiple);
                break;
            case R.id.newshop_allgood_volume:
                priceSort = 0;
                shopAllGoodPost.parameter = "sales_volume";
                shopAllGoodPost.rank = "desc";
                sortChanged(mNewshopAllgoodVolume);
                break;
            case R.id.newshop_allgood_layout:
                // A tap from no price sort or from descending gives ascending (1, "asc"); a tap
                // from ascending gives descending (2, "desc"). Example: 0 → 1 → 2 → 1.
                priceSort = priceSort == 1 ? 2 : 1;
                shopAllGoodPost.parameter = "shop_price";
                shopAllGoodPost.rank = priceSort == 1 ? "asc" : "desc";
                ((ImageView) priceImage.getChildAt(0)).setImageResource(priceSort == 1 ? R.mipmap.zh_up : R.mipmap.zh_down);
                // The price label is child 0 of mNewshopAllgoodLayout. The arrow icon is child 0
                // of priceImage.
                sortChanged((TextView) mNewshopAllgoodLayout.getChildAt(0));
                break;
            case R.id.newview_screen_one_from:
                // Switches between the one-column and two-column views. The view is rebuilt from
                // the rows already held, and no request is sent.
                shopAllGoodPost.isForm = !shopAllGoodPost.isForm;
                showGoods();
                break;
            case R.id.newshop_detail_shop_hotclassfy:
                // Moves to the all tab only when another tab is open, because selectTab reloads
                // the goods.
                if (currentTab != all) {
                    selectTab(all);
                }
                // Each tap shows or hides the chip row, and the app bar collapses so the list sits
                // under the bar.
                mNewshopAllgoodOneRec.setVisibility(mNewshopAllgoodOneRec.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                appBarLayout.setExpanded(false);
                break;
            case R.id.newshop_detail_gotop:
                scrollView.smoothScrollTo(0, 0);
                // Scrolling to the top alone would leave the app bar collapsed, so it is expanded
                // as well.
                appBarLayout.setExpanded(true);
                break;
            case R.id.newshop_detail_shop_bottom:
            case R.id.newshop_detail_addcar:
                startActivity(new Intent(context, CarActivity.class));
                break;
            case R.id.newshop_detail_shop_kefu:
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // Opened only after the login check passes. The intent carries an empty
                        // goods_id and this store's id and name.
                        startActivity(new Intent(context, CustomerActivity.class)
                                .putExtra("goods_id", "")
                                .putExtra("shop_id", storeId)
                                .putExtra("shop_title", shopTitleItem == null ? "" : shopTitleItem.store_name));
                    }
                }, 200);
                break;
            default:
                break;
        }
    }

    /** Opens a tab: home shows recommended goods, all the sortable list, news the newest first. */
    private void selectTab(View tabView) {
        // Stored so the hot-category tap can tell whether the all tab is already open.
        currentTab = tabView;
        // Only these three tabs are styled here. The chosen tab's first child gets ChangeUtils'
        // colour, and the others get s20.
        RelativeLayout[] tabs = {home, all, news};
        for (RelativeLayout t : tabs) {
            TextView text = (TextView) t.getChildAt(0);
            if (t == tabView) {
                ChangeUtils.setTextColor(text);
            } else {
                text.setTextColor(getResources().getColor(R.color.s20));
            }
        }
        allGood.setVisibility(tabView == all ? View.VISIBLE : View.GONE);
        // Every tab switch clears the price toggle and its arrow, so the all tab always opens
        // unsorted.
        priceSort = 0;
        ((ImageView) priceImage.getChildAt(0)).setImageResource(R.mipmap.zh_default);
        if (tabView == home) {
            // Home asks for recommended goods only.
            shopAllGoodPost.recommend = "1";
            shopAllGoodPost.parameter = "";
            shopAllGoodPost.rank = "asc";
        } else if (tabView == news) {
            shopAllGoodPost.recommend = "";
            // News sorts by create_time, newest first.
            shopAllGoodPost.parameter = "create_time";
            shopAllGoodPost.rank = "desc";
        } else {
            shopAllGoodPost.recommend = "";
            shopAllGoodPost.parameter = "";
            shopAllGoodPost.rank = "";
            // sortChanged already marks 综合 and loads page 1. The return skips the loadGoods call
            // below, so only one request is sent.
            sortChanged(mNewshopAllgoodMultiple);
            return;
        }
        loadGoods(true);
    }

    /** Marks the chosen sort of the all-goods bar and reloads the first page. */
    private void sortChanged(TextView chosen) {
        // The bar has three choices: 综合, 销量 and the price label, which sits inside
        // mNewshopAllgoodLayout.
        TextView[] sorts = {mNewshopAllgoodMultiple, mNewshopAllgoodVolume, (TextView) mNewshopAllgoodLayout.getChildAt(0)};
        for (TextView sort : sorts) {
            if (sort == chosen) {
                ChangeUtils.setTextColor(sort);
            } else {
                sort.setTextColor(getResources().getColor(R.color.s20));
            }
        }
        // The price arrow goes back to its default whenever a choice other than price is made.
        if (chosen != mNewshopAllgoodLayout.getChildAt(0)) {
            ((ImageView) priceImage.getChildAt(0)).setImageResource(R.mipmap.zh_default);
        }
        loadGoods(true);
    }

    /**
     * Every first-page load goes through here. Page 1 and type 0 make the callback clear both
     * lists and rebuild the view. dialog is passed on as the post's second argument.
     */
    private void loadGoods(boolean dialog) {
        shopAllGoodPost.page = 1;
        shopAllGoodPost.execute(context, dialog, 0);
    }

    /** Rebuilds the goods section: one column (GoodView) or two (TwoListGoodsView). */
    private void showGoods() {
        // The old goods view is removed before the new one is added, so only one layout is ever
        // shown at a time.
        clearAdapter();
        if (shopAllGoodPost.isForm) {
            addList(goodView = new GoodView(this, singleList));
        } else {
            addList(twoListGoodsView = new TwoListGoodsView(this, twoList));
        }
    }

    /**
     * Sends the request that matches the current state once the login check passes: cancel if
     * collected, collect if not. The returned token is set on that post first.
     */
    private void toggleCollect() {
        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String token) {
                // The new state is shown only by that post's onSuccess, so collected is unchanged
                // until then.
                if (collected) {
                    cancelCollectShopPost.refreshToken(token);
                    cancelCollectShopPost.store_id = storeId;
                    cancelCollectShopPost.execute();
                } else {
                    collectShopPost.refreshToken(token);
                    collectShopPost.store_id = storeId;
                    collectShopPost.execute();
                }
            }
        }, 200);
    }

    /**
     * Keeps the flag, the icon and the label in step. The label reads 已收藏 when collected and 收藏
     * when not.
     */
    private void showCollect(boolean collected) {
        this.collected = collected;
        mShopTitleCollection.setImageResource(collected ? R.mipmap.icon_collect_new : R.mipmap.icon_uncollect_new);
        collectionnumber.setText(collected ? "已收藏" : "收藏");
    }

    /** 0 普通店铺, 1 旗舰店, 2 专卖店, 3 直营店. */
    private static String shopType(String type) {
        if ("1".equals(type)) {
            return "旗舰店";
        } else if ("2".equals(type)) {
            return "专卖店";
        } else if ("3".equals(type)) {
            return "直营店";
        }
        // Any value that is not "1", "2" or "3", including null, falls back to 普通店铺.
        return "普通店铺";
    }

    /** A goods added to the cart from this shop flies to the cart button. */
    @Subscribe
    public void addCar(AddCarAnim anim) {
        // Runs only while this screen is on top and the event's view is an ImageView. The last
        // argument is "1" for the one-column view and "0" for two columns.
        if (ActivityStack.getTopActivity() == this && anim.view instanceof ImageView) {
            bezierAnim.startCartAnim(anim.view, addcarImage, (ImageView) anim.view, carNumber, addcar, shopAllGoodPost.isForm ? "1" : "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onAsyLayoutInit.
        EventBus.getDefault().unregister(this);
    }

    /** The hot category chips; a tap shows that category's goods, a second tap all goods. */
    private class HotClassfyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each chip is a plain TextView built in code: 13sp, centred, 12dp padding on each
            // side, as wide as its text and as tall as the row.
            TextView chip = new TextView(context);
            chip.setGravity(Gravity.CENTER);
            chip.setTextSize(13);
            int padding = Utils.dp2px(context, 12);
            chip.setPadding(padding, 0, padding, 0);
            chip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(chip) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MultipleView item = hotClassfy.get(position);
            TextView chip = (TextView) holder.itemView;
            chip.setText(item.name);
            // A chip counts as chosen when its id, as a string, equals the post's classify_id.
            // Example: id 7 matches "7".
            final boolean chosen = (item.id + "").equals(shopAllGoodPost.classify_id);
            if (chosen) {
                ChangeUtils.setTextColor(chip);
            } else {
                // Both branches set a colour because chips are reused by RecyclerView.
                chip.setTextColor(getResources().getColor(R.color.s66));
            }
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // chosen was captured at bind time. Tapping the chosen chip clears the filter,
                    // and tapping any other chip sets its id.
                    shopAllGoodPost.classify_id = chosen ? "" : item.id + "";
                    // Rebinding every chip updates their colours to the new classify_id before
                    // page 1 is requested.
                    notifyDataSetChanged();
                    loadGoods(true);
                }
            });
        }

        @Override
        public int getItemCount() {
            return hotClassfy.size();
        }
    }
}
