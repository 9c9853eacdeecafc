/*
 * Keeps all query state on goodListSearchPost: keyword, sort (parameter and rank), filters and
 * page. Each tab, drawer button or search changes only its own fields and then asks for page 1
 * again through load(), so the other fields carry over. The shared callback gets either type 0 (a
 * first page) or type 1 (a further page). setdate fills goods, and a first page either builds a
 * new TwoListGoodsView over that same list or shows the no-result view. The drawer's picks live in
 * three MultipleView lists and in minPrice/maxPrice, and none of them reaches the request until
 * "确定" or the reset. The screen registers on EventBus when its layout is ready and unregisters in
 * onDestroy, so it can get AddCarAnim.
 */
package com.lc.cardspace.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.GoodListSearchPost;
import com.lc.cardspace.deleadapter.ScreenItemAdapter;
import com.lc.cardspace.deleadapter.ScreenPriceAdapter;
import com.lc.cardspace.deleadapter.ScreenTextAdapter;
import com.lc.cardspace.deleadapter.TwoListGoodsView;
import com.lc.cardspace.entity.GoodListInfo;
import com.lc.cardspace.entity.MultipleView;
import com.lc.cardspace.entity.ScreenTitleItem;
import com.lc.cardspace.eventbus.AddCarAnim;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.AsyActivityView;
import com.lc.cardspace.view.BezierAnim;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Goods search results in two columns, paged, for the keyword in "goods_name", the category in
 * "goods_classify_id", and the member ("is_vip" 1) or popular ("is_popularity" 1) goods of the
 * home sections ("active_goods"). The tab bar sorts by default order, sales or price (a second
 * tap on price turns its order); the filter drawer narrows by price range, stock, delivery and
 * free shipping. The floating cart button shows the cart count and takes the add-to-cart flight.
 */
public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.title_keyword)
    EditText mTitleKeyword;
    @BindView(R.id.search_resault_recyclerview)
    MyRecyclerview recyclerView;
    @BindView(R.id.search_resault_right_rl)
    RecyclerView rightRecyclerView;
    @BindView(R.id.search_resault_right)
    RelativeLayout rightView;
    @BindView(R.id.search_resault_right_reset)
    TextView reset;
    @BindView(R.id.search_resault_right_confirm)
    TextView confirm;
    @BindView(R.id.search_resault_tab_multiple)
    LinearLayout multiple;
    @BindView(R.id.search_resault_tab_volume)
    LinearLayout volume;
    @BindView(R.id.search_resault_tab_price_layout)
    LinearLayout price;
    /** The price arrows: child 0 up (ascending), child 1 down (descending). */
    @BindView(R.id.search_resault_tab_price_image)
    LinearLayout priceImage;
    @BindView(R.id.search_resault_tab_screen)
    LinearLayout screen;
    @BindView(R.id.search_resault_addcar)
    RelativeLayout addcar;
    @BindView(R.id.search_resault_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.search_resault_gotop)
    ImageView gotop;
    @BindView(R.id.search_resault_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.search_resault_carnumber)
    TextView carNumber;
    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.search_resault_vg)
    BezierAnim vg;

    /**
     * The last page answered; both the callback and onLoadMore use its paging numbers.
     */
    public GoodListInfo currentInfo;
    /**
     * Grows across pages and is handed to TwoListGoodsView itself, which is why a further page
     * only needs a notify.
     */
    private final List<GoodsItem> goods = new ArrayList<>();
    private TwoListGoodsView twoListGoodsView;

    /** Filter options; the ids are the values sent. */
    private final List<MultipleView> stockTypes = new ArrayList<>();
    private final List<MultipleView> freightTypes = new ArrayList<>();
    private final List<MultipleView> freeFreight = new ArrayList<>();
    private ScreenPriceAdapter screenPriceAdapter;
    private DelegateAdapter adapterRight;
    /**
     * Text typed into the drawer's price range; "" means no bound. It is copied to the request
     * only on confirm.
     */
    private String minPrice = "";
    private String maxPrice = "";

    private GoodListSearchPost goodListSearchPost = new GoodListSearchPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodListInfo info) throws Exception {
            currentInfo = info;
            // For example, with total 45 and per_page 20, page 2 gives 45 > 40, so loading stays
            // on; page 3 gives 45 > 60, which is false, so it turns off.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // Type 0 (a new search, sort, filter or refresh) replaces the goods; 1 appends a page.
            setdate(info, type);
            if (type == 0) {
                adapter.clear();
                // A first page whose singlelist is empty shows the no-result picture and texts
                // instead of any goods.
                if (info.singlelist.isEmpty()) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.no_search);
                    asyList.list.add(R.string.no_search_good);
                    asyList.list.add(R.string.hgcyss);
                    AsyActivityView.nothing(context, GoodListSearchPost.class, asyList);
                } else {
                    // Each first page gets a new goods view over the shared goods list, kept in
                    // twoListGoodsView for the pages that follow.
                    adapter.addAdapter(twoListGoodsView = new TwoListGoodsView(SearchResultActivity.this, goods));
                }
            } else if (twoListGoodsView != null) {
                // Further pages only tell the goods view that is already showing that the shared
                // list has grown.
                twoListGoodsView.notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_search_result);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setRightName("搜索");
        // The box starts with the word passed in; the first search below uses it.
        mTitleKeyword.setText(getIntent().getStringExtra("goods_name"));
        mTitleKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // A missing category is sent as "".
        goodListSearchPost.goods_classify_id = textOf(getIntent().getStringExtra("goods_classify_id"));
        // Each flag is sent as "1" only when the extra is exactly 1; anything else, or a missing
        // extra, sends "".
        goodListSearchPost.is_vip = getIntent().getIntExtra("is_vip", 0) == 1 ? "1" : "";
        goodListSearchPost.is_popularity = getIntent().getIntExtra("is_popularity", 0) == 1 ? "1" : "";
        // This changes only the hint; is_vip and is_popularity set above are what limit the goods.
        if (getIntent().getBooleanExtra("active_goods", false)) {
            // A home section's "more": its goods, searchable within.
            mTitleKeyword.setHint(goodListSearchPost.is_vip.equals("1") ? "搜索会员商品" : "搜索人气商品");
        }

        setCarNumber(carNumber, addcar);
        ChangeUtils.setViewColor(carNumber);
        initRecyclerview(recyclerView);
        setRecyclerView(recyclerView, addcar);
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                goodListSearchPost.page = 1;
                goodListSearchPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page follows the last answered page; with no answer yet, or nothing
                // left, the indicator is stopped instead.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    goodListSearchPost.page = currentInfo.current_page + 1;
                    goodListSearchPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        // The drawer and the default tab are set up before the first request, which then carries
        // the extras read above.
        initRight();
        selectTab(multiple);
        search();
    }

    /** Keeps the goods of the pages loaded so far, in rows of two. */
    @Override
    public void setdate(GoodListInfo currentInfo, int flush) {
        // A first page starts goods from nothing, so a new sort or filter never mixes with the
        // goods of an earlier query.
        if (flush == 0) {
            goods.clear();
        }
        goods.addAll(currentInfo.list);
    }

    @Override
    public void onRightClick(View view) {
        search();
    }

    /** A new keyword keeps the sort and filters and starts again at page 1. */
    private void search() {
        // Only the keyword is replaced here; the sort and the filters stay on the request.
        goodListSearchPost.keyword = getKeyword();
        load();
    }

    private void load() {
        // Every change of keyword, sort or filter restarts at page 1 with type 0.
        goodListSearchPost.page = 1;
        goodListSearchPost.execute(context, true, 0);
    }

    @OnClick({R.id.search_resault_right_reset, R.id.search_resault_right_confirm, R.id.search_resault_tab_multiple,
            R.id.search_resault_tab_volume, R.id.search_resault_tab_price_layout, R.id.search_resault_tab_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_resault_tab_multiple:
                selectTab(multiple);
                // The default order sends an empty parameter and rank.
                goodListSearchPost.parameter = "";
                goodListSearchPost.rank = "";
                load();
                break;
            case R.id.search_resault_tab_volume:
                selectTab(volume);
                goodListSearchPost.parameter = "sales_volume";
                goodListSearchPost.rank = "desc";
                load();
                break;
            case R.id.search_resault_tab_price_layout:
                // The first tap sorts cheapest first; each further tap turns the order.
                boolean ascending = !("shop_price".equals(goodListSearchPost.parameter) && "asc".equals(goodListSearchPost.rank));
                selectTab(price);
                goodListSearchPost.parameter = "shop_price";
                goodListSearchPost.rank = ascending ? "asc" : "desc";
                // The arrow of the chosen order is shown in full and the other is dimmed.
                // selectTab leaves the arrows alone when price is the chosen tab, so this setting
                // stays.
                priceImage.getChildAt(0).setAlpha(ascending ? 1f : 0.3f);
                priceImage.getChildAt(1).setAlpha(ascending ? 0.3f : 1f);
                load();
                break;
            case R.id.search_resault_tab_screen:
                // The drawer is locked closed to swipes, so this tab is the only way to open it.
                if (drawerLayout.isDrawerOpen(rightView)) {
                    drawerLayout.closeDrawer(rightView);
                } else {
                    drawerLayout.openDrawer(rightView);
                }
                break;
            case R.id.search_resault_right_confirm:
                // The drawer's picks reach the request only here; closing the drawer any other way
                // leaves the request as it was.
                goodListSearchPost.minimum_price = minPrice;
                goodListSearchPost.top_price = maxPrice;
                goodListSearchPost.shop = picked(stockTypes);
                goodListSearchPost.freight_status = picked(freightTypes);
                goodListSearchPost.is_freight = picked(freeFreight);
                drawerLayout.closeDrawer(rightView);
                load();
                break;
            case R.id.search_resault_right_reset:
                // The reset clears the picks in the drawer, the local price copies and the request
                // fields together, then reloads at once.
                unpick(stockTypes);
                unpick(freightTypes);
                unpick(freeFreight);
                screenPriceAdapter.resetPrice();
                minPrice = "";
                maxPrice = "";
                goodListSearchPost.minimum_price = "";
                goodListSearchPost.top_price = "";
                goodListSearchPost.shop = "";
                goodListSearchPost.freight_status = "";
                goodListSearchPost.is_freight = "";
                // Redraws the option grids so they show nothing picked.
                adapterRight.notifyDataSetChanged();
                drawerLayout.closeDrawer(rightView);
                load();
                break;
        }
    }

    /** The chosen sort tab takes the main colour, the others grey; price arrows reset off it. */
    private void selectTab(LinearLayout chosen) {
        // The main colour is the stored main text colour when one is stored, else cblue.
        int on = TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString()) ?
                getResources().getColor(R.color.cblue) :
                Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString());
        int off = getResources().getColor(R.color.s66);
        for (LinearLayout tab : new LinearLayout[]{multiple, volume, price}) {
            ((TextView) tab.getChildAt(0)).setTextColor(tab == chosen ? on : off);
        }
        // Leaving the price tab dims both arrows, so no price order appears to be active.
        if (chosen != price) {
            priceImage.getChildAt(0).setAlpha(0.3f);
            priceImage.getChildAt(1).setAlpha(0.3f);
        }
    }

    private static void unpick(List<MultipleView> options) {
        for (MultipleView option : options) {
            option.isSelect = false;
        }
    }

    /** The ids of the picked options, comma-joined; "" when none is picked. */
    private static String picked(List<MultipleView> options) {
        // Ids are joined in list order. For example, with both stock options picked this gives
        // "2,1", and with only 预订货 it gives "1".
        String ids = "";
        for (MultipleView option : options) {
            if (option.isSelect) {
                ids += (ids.isEmpty() ? "" : ",") + option.id;
            }
        }
        return ids;
    }

    /** The filter drawer: price range, stock, delivery and free shipping. */
    private void initRight() {
        ChangeUtils.setViewBackground(confirm);
        // Opened only by the filter tab, not by a swipe.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer has its own layout manager and DelegateAdapter, separate from the goods list.
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        rightRecyclerView.setLayoutManager(manager);
        adapterRight = new DelegateAdapter(manager);

        // List order sets the order of the options in the grid and of the ids in picked().
        stockTypes.add(new MultipleView(2, "现货", false));
        stockTypes.add(new MultipleView(1, "预订货", false));
        freightTypes.add(new MultipleView(1, "快递托运", false));
        freightTypes.add(new MultipleView(2, "上门自取", false));
        freeFreight.add(new MultipleView(1, "包邮", false));

        adapterRight.addAdapter(new ScreenTextAdapter(this, new ScreenTitleItem("价格区间")));
        // These callbacks keep the latest typed bounds locally until confirm copies them.
        adapterRight.addAdapter(screenPriceAdapter = new ScreenPriceAdapter(this, new ScreenPriceAdapter.OnPrice() {
            @Override
            public void minPrice(String min) {
                minPrice = min;
            }

            @Override
            public void maxPrice(String max) {
                maxPrice = max;
            }
        }));
        addOptions("商品类型", stockTypes);
        addOptions("物流方式", freightTypes);
        addOptions("服务", freeFreight);
        rightRecyclerView.setAdapter(adapterRight);
    }

    private void addOptions(String title, List<MultipleView> options) {
        adapterRight.addAdapter(new ScreenTextAdapter(this, new ScreenTitleItem(title)));
        // Three options to a row. With auto-expand off, a short row such as the single 包邮 keeps
        // the same cell width.
        GridLayoutHelper grid = new GridLayoutHelper(3);
        grid.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(20), 0, 0, 0);
        grid.setAutoExpand(false);
        adapterRight.addAdapter(new ScreenItemAdapter(this, options, grid, new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> multipleViews) {
                // Any pick redraws the whole drawer.
                adapterRight.notifyDataSetChanged();
            }
        }));
    }

    private static String textOf(String text) {
        return text == null ? "" : text;
    }

    @Subscribe
    public void addCar(AddCarAnim anim) {
        // Every registered screen receives the event, so only the one on top animates.
        if (ActivityStack.getTopActivity() == this) {
            vg.startCartAnim(anim.view, addcarImage, (ImageView) anim.view, carNumber, addcar, "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, balancing the register call in onAsyLayoutInit.
        EventBus.getDefault().unregister(this);
    }
}
