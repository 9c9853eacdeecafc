/*
 * Shows a store's goods in a RecyclerView with pull-to-refresh and paging, all fetched through one
 * shared ShopAllGoodPost whose fields hold the current query and are changed before requests.
 * Query values come from the starting intent, the search box, and ScreenTwoView callbacks for the
 * sort menu, sales order, price order and layout switch. onSuccess handles each response: type 0
 * replaces the adapter contents, and type 1 appends a page to the current child adapter. list and
 * lists keep the items loaded so far, so onForm can switch between the two layouts without a new
 * request. Add-to-cart events arrive over EventBus between layout init and onDestroy.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ShopAllGoodPost;
import com.lc.cardspace.deleadapter.GoodView;
import com.lc.cardspace.deleadapter.TwoListGoodsView;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.GoodListInfo;
import com.lc.cardspace.entity.MultipleView;
import com.lc.cardspace.eventbus.AddCarAnim;
import com.lc.cardspace.popup.ClassilyTabPopup;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.AsyActivityView;
import com.lc.cardspace.view.BezierAnim;
import com.lc.cardspace.view.MyRecyclerview;
import com.lc.cardspace.view.ScreenTwoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopGoodActivity extends BaseActivity {
    @BindView(R.id.shop_good_screenone)
    ScreenTwoView screenOneView;
    @BindView(R.id.shop_good_rec)
    MyRecyclerview recyclerView;
    @BindView(R.id.shop_good_carnumber)
    TextView carNumber;
    @BindView(R.id.shop_good_gotop)
    ImageView gotop;
    @BindView(R.id.shop_good_addcar)
    RelativeLayout addcar;
    @BindView(R.id.shop_good_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.shop_good_vg)
    BezierAnim vg;
    @BindView(R.id.title_keyword)
    EditText title;
    @BindView(R.id.shop_good_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.shop_good_classfy)
    ImageView classFy;


    /**
     * Sort menu popup, created on the first onMultiple call and reused after that.
     */
    private ClassilyTabPopup classilyTabPopup;
    /**
     * Holds at most one child adapter at a time, GoodView or TwoListGoodsView, because each
     * rebuild clears it first.
     */
    public DelegateAdapter adapter;
    /**
     * The two sort choices, ids 0 and 1, added in onAsyLayoutInit and loaded into the popup each
     * time it opens.
     */
    private List<MultipleView> list1 = new ArrayList<>();
    public MultipleView classilyItem;
    /**
     * Latest response; onLoadMore reads its paging numbers to decide whether another page exists.
     */
    public GoodListInfo currentInfo;
    private TwoListGoodsView twoListGoodsView;
    private GoodView goodView;
    public LinearLayoutManager layoutManager;


    /**
     * list keeps singlelist items for GoodView, and lists keeps list items for TwoListGoodsView,
     * across all loaded pages.
     */
    private List<GoodItem> list = new ArrayList<>();
    private List<GoodsItem> lists = new ArrayList<>();

    /**
     * flush 0 empties both caches before adding the page; any other value appends.
     */
    @Override
    public void setdate(GoodListInfo currentInfo, int flush) {
        if (flush == 0) {
            list.clear();
            lists.clear();
        }
        list.addAll(currentInfo.singlelist);
        lists.addAll(currentInfo.list);
    }

    /**
     * The type passed to execute picks the branch below: 0 rebuilds the list from this page, and
     * anything else appends it.
     */
    private ShopAllGoodPost shopAllGoodPost = new ShopAllGoodPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodListInfo currentInfo) throws Exception {
            onScreenCallBack.handler(ShopGoodActivity.this);
            ShopGoodActivity.this.currentInfo = currentInfo;
            // Example: total 45, current_page 2 and per_page 20 give 45 > 40, so load-more stays
            // on; after page 3, 45 > 60 is false and it turns off.
            smartRefreshLayout.setEnableLoadMore(currentInfo.total > currentInfo.current_page * currentInfo.per_page ? true : false);
            // Refresh is turned off only when the query has no results at all.
            smartRefreshLayout.setEnableRefresh(currentInfo.total == 0 ? false : true);
            if (type == 0) {
                adapter.clear();
                setdate(currentInfo, 0);
                // An empty first page shows a no-result view from an image and two strings instead
                // of adding an adapter; emptiness is judged on singlelist only.
                if (currentInfo.singlelist.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.no_search);
                    asyList.list.add(R.string.no_search_good);
                    asyList.list.add(R.string.hgcyss);
                    AsyActivityView.nothing(context, ShopAllGoodPost.class, asyList);
                } else {
                    // isForm decides which of the two response lists backs the new child adapter.
                    if (shopAllGoodPost.isForm) {
                        goodView = new GoodView(ShopGoodActivity.this, currentInfo.singlelist);
                        adapter.addAdapter(goodView);
                    } else {
                        twoListGoodsView = new TwoListGoodsView(ShopGoodActivity.this, currentInfo.list);
                        adapter.addAdapter(twoListGoodsView);
                    }
                }
            } else {
                // Appends the page to both caches and to the items of whichever child adapter the
                // current layout uses.
                setdate(currentInfo, 1);
                if (shopAllGoodPost.isForm) {
                    goodView.goodItems.addAll(currentInfo.singlelist);
                    goodView.notifyDataSetChanged();
                } else {
                    twoListGoodsView.goodsItem.addAll(currentInfo.list);
                    twoListGoodsView.notifyDataSetChanged();
                }
            }
            adapter.notifyDataSetChanged();
        }

        // Stops both the load-more and refresh indicators once a request ends.
        @Override
        public void onEnd(String result, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    private ScreenTwoView.OnScreenCallBack onScreenCallBack = new ScreenTwoView.OnScreenCallBack() {
        @Override
        public void onMultiple() {
            // The popup and its listeners are built only once; later taps reuse them.
            if (classilyTabPopup == null) {
                classilyTabPopup = new ClassilyTabPopup(context, new ClassilyTabPopup.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(MultipleView item) {
                        // Id 0 gives recommend "1", no parameter and rank "asc"; id 1 gives
                        // recommend "", parameter "create_time" and rank "desc". Page goes back to
                        // 1, and the keyword is re-read from the search box.
                        classilyItem = item;
                        ((TextView) screenOneView.getMultiple().getChildAt(0)).setText(classilyItem.id == 0 ? "推荐" : "新品");
                        shopAllGoodPost.recommend = classilyItem.id == 0 ? "1" : "";
                        shopAllGoodPost.parameter = classilyItem.id == 1 ? "create_time" : "";
                        shopAllGoodPost.rank = classilyItem.id == 0 ? "asc" : "desc";
                        shopAllGoodPost.page = 1;
                        shopAllGoodPost.keyword = title.getText().toString().trim();
                        ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
                        ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));
                        shopAllGoodPost.execute();
                    }
                });
                classilyTabPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
                        ChangeUtils.setImageColor((ImageView) screenOneView.getMultiple().getChildAt(1));
                    }
                });
            }
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
            ChangeUtils.setImageColor((ImageView) screenOneView.getMultiple().getChildAt(1));
            classilyTabPopup.load(list1);
            // A tap while the popup is showing closes it; otherwise the arrow switches to the up
            // icon and the popup opens below the filter bar.
            if (classilyTabPopup.isShowing()) {
                classilyTabPopup.dismiss();
                onScreenCallBack.handler(ShopGoodActivity.this);
            } else {
                ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_up);
                ChangeUtils.setImageColor((ImageView) screenOneView.getMultiple().getChildAt(1));
                onScreenCallBack.handler(ShopGoodActivity.this);
                classilyTabPopup.showAsDropDown(screenOneView);
            }
        }

        // Sales order: parameter "sales_volume" with an empty rank and recommend cleared,
        // restarting at page 1 with the current search text.
        @Override
        public void onVolume() {
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_default);
            shopAllGoodPost.page = 1;
            shopAllGoodPost.recommend = "";
            shopAllGoodPost.parameter = "sales_volume";
            shopAllGoodPost.rank = "";
            shopAllGoodPost.keyword = title.getText().toString().trim();
            shopAllGoodPost.execute();
        }

        @Override
        public void onPrice(int from) {
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_default);
            ChangeUtils.setImageColorGray(((ImageView) screenOneView.getMultiple().getChildAt(1)), getResources().getColor(R.color.s66));
            shopAllGoodPost.page = 1;
            shopAllGoodPost.recommend = "";
            shopAllGoodPost.parameter = "shop_price";
            // from == 1 sorts price descending; any other value sorts ascending.
            shopAllGoodPost.rank = from == 1 ? "desc" : "asc";
            shopAllGoodPost.keyword = title.getText().toString().trim();
            shopAllGoodPost.execute();
        }

        @Override
        public void onForm(boolean isForm) {
            // Rebuilds the child adapter from the cached items without a request; isForm is stored
            // on the post so later responses and the cart animation follow the same layout.
            adapter.clear();
            shopAllGoodPost.isForm = isForm;
            if (isForm) {
                goodView = new GoodView(ShopGoodActivity.this, list);
                adapter.addAdapter(goodView);
            } else {
                twoListGoodsView = new TwoListGoodsView(ShopGoodActivity.this, lists);
                adapter.addAdapter(twoListGoodsView);
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; view setup happens in onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_shop_good);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setRightImage(R.mipmap.list_two_rows);
        // Must run before any @BindView field below is used.
        ButterKnife.bind(this);

        screenOneView.setOnScreenCallBack(onScreenCallBack);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        setCarNumber(carNumber, addcar);
        ChangeUtils.setViewColor(carNumber);

        // classilyItem starts at the recommended choice, which matches recommend "1" set on the
        // post further down.
        list1.add(classilyItem = new MultipleView(0, "推荐排序", true));
        list1.add(new MultipleView(1, "新品优先", false));

        title.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search clears the category so the keyword applies to the whole store, and it
                // starts again at page 1. Returning false lets the editor run its default action
                // handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    shopAllGoodPost.classify_id = "";
                    shopAllGoodPost.keyword = getKeyword();
                    shopAllGoodPost.page = 1;
                    shopAllGoodPost.execute();
                }
                return false;
            }
        });

        initRecyclerview(recyclerView);
        setRecyclerView(recyclerView, addcar);
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page is requested only while total exceeds the pages loaded so far; otherwise
                // the indicators are just stopped so the spinner does not stay visible.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    shopAllGoodPost.page = currentInfo.current_page + 1;
                    // Type 1 sends the response down the append branch of onSuccess.
                    shopAllGoodPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                shopAllGoodPost.page = 1;
                // Type 0 sends the response down the rebuild branch, which clears the adapter and
                // caches.
                shopAllGoodPost.execute(context, false, 0);
            }
        });

        // First query: store id, goods_name and classify_id come from the intent, with recommended
        // order; any exception while reading the last two extras is ignored.
        shopAllGoodPost.store_id = getIntent().getStringExtra("store_id");
        shopAllGoodPost.recommend = "1";
        try {
            title.setText(getIntent().getStringExtra("goods_name"));
        } catch (Exception e) {
        }
        shopAllGoodPost.keyword = title.getText().toString().trim();
        try {
            shopAllGoodPost.classify_id = getIntent().getStringExtra("classify_id");
        } catch (Exception e) {
        }
        shopAllGoodPost.execute();
    }

    /**
     * The DelegateAdapter is built from the VirtualLayoutManager set just before, so the cast
     * depends on that order. The shared pool keeps up to 10 recycled views of view type 0.
     */
    @Override
    public void initRecyclerview(RecyclerView recyclerview) {
        recyclerview.setLayoutManager(new VirtualLayoutManager(this));
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        adapter=new DelegateAdapter((VirtualLayoutManager)recyclerview.getLayoutManager());
        recyclerview.setAdapter(adapter);
    }

    /**
     * Opens the category screen with the store id under the extra key "integral_order_id", then
     * closes this screen.
     */
    @OnClick({R.id.shop_good_classfy})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.shop_good_classfy) {
            startActivity(new Intent(ShopGoodActivity.this, ShopClassilyActivity.class).putExtra("integral_order_id", shopAllGoodPost.store_id));
            finish();
        }
    }

    @Override
    public void onSearchDelete(View view) {
        // Clears the search box only when it holds text.
        if (title.getText().toString().length() > 0) {
            title.setText("");
        }
    }

    @Subscribe
    public void addCar(AddCarAnim anim) {
        // Animates only when this activity is on top of ActivityStack, so an event posted while
        // another screen is in front does nothing here; the last argument is "1" or "0" to match
        // isForm.
        if (ActivityStack.getTopActivity().equals(this))
            vg.startCartAnim(anim.view, addcarImage, (ImageView) anim.view, carNumber, addcar, shopAllGoodPost.isForm ? "1" : "0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops cart events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
