/*
 * Shows merchant search results for a keyword passed in the launching intent. Sort, category and
 * shop-type filters all feed one paged request. Each filter control writes into shared fields
 * (keyword, category id, distance and sales flags, shop-type list, page number) and then calls
 * getList, which copies them into the single ShopSearchNewPost request and runs it. Its success
 * callback either rebuilds the list adapter or appends a page, depending on typePost, and
 * pull-to-refresh and load-more reuse the same path. The category dropdown is filled from a second
 * request when it opens, and the right-hand drawer holds shop-type options that the confirm button
 * turns into a comma-separated parameter.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.SearchResultShopAdapter;
import com.lc.cardspace.adapter.SearchResultTitleAdapter;
import com.lc.cardspace.conn.ShopFenleiBean;
import com.lc.cardspace.conn.ShopFenleiPost;
import com.lc.cardspace.conn.ShopSearchList;
import com.lc.cardspace.conn.ShopSearchNewPost;
import com.lc.cardspace.conn.ShopTitleList;
import com.lc.cardspace.deleadapter.ScreenItemAdapter;
import com.lc.cardspace.deleadapter.ScreenTextAdapter;
import com.lc.cardspace.entity.MultipleView;
import com.lc.cardspace.entity.ScreenTitleItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.DrawerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchResultActivity extends BaseActivity {
    @BindView(R.id.title_keyword)
    EditText title;
    @BindView(R.id.title_right_name)
    TextView titleRight;
    /**
     * Keyword sent with every request. It is seeded from the intent extra and replaced by the edit
     * text on each search click.
     */
    private String searchWord;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fans_refreshLayout)
    SmartRefreshLayout mFansRefreshLayout;

    @BindView(R.id.fjmd_drawer_layout)
    DrawerView drawerLayout;

    @BindView(R.id.fjmd_resault_right)
    RelativeLayout rightView;


    @BindView(R.id.fjmd_right_rl)
    RecyclerView rightRecyclerView;
    @BindView(R.id.fjmd_right_confirm)
    TextView confirm;
    @BindView(R.id.fjmd_right_reset)
    TextView reset;

    public DelegateAdapter adapterRight;
    private VirtualLayoutManager virtualLayoutManagerRight;
    public GridLayoutHelper gridLayoutHelper;
    /**
     * Shop-type options shown in the drawer. Confirm reads entries 0, 1 and 2 by index, so the
     * three entries built in initright must keep that count and order.
     */
    public List<MultipleView> multipleViewShopType1 = new ArrayList<>();
    /**
     * Second option group. Reset clears its flags, and initright builds it without attaching it to
     * adapterRight.
     */
    public List<MultipleView> multipleViewShopType2 = new ArrayList<>();
    @BindView(R.id.ll_paixu)
    LinearLayout llPaixu;
    @BindView(R.id.iv_no)
    ImageView ivNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search_result);
        titleRight.setText("搜索");
        titleRight.setVisibility(View.VISIBLE);
        title.setHint("请输入商家名称");
        // The edit text is not filled with this value, so the intent keyword only drives requests
        // until the first search click.
        searchWord = getIntent().getStringExtra("title");
        // Makes sure the filter drawer starts closed before anything is loaded.
        if (drawerLayout.isDrawerOpen(rightView)) {
            drawerLayout.closeDrawer(rightView);
        }

        // Must run before any confirm or reset click, since both read multipleViewShopType1 and
        // adapterRight, which initright creates.
        initright();
        // First load uses page 1 with typePost 0, so the success callback builds a fresh adapter
        // rather than appending.
        getList();
        mFansRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page exists only while total exceeds the rows already covered. For
                // example, total 25, page 2 and 10 per page gives 25 > 20, so page 3 is requested
                // with typePost 1 to append.
                if (currentInfo != null && currentInfo.getResult().getTotal() > currentInfo.getResult().getCurrent_page() * currentInfo.getResult().getPer_page()) {
                    pagePost = currentInfo.getResult().getCurrent_page() + 1;
                    typePost = 1;
                    getList();
                } else {
                    // No further page, so both indicators are ended to keep the footer from
                    // staying in its loading state.
                    mFansRefreshLayout.finishLoadMore();
                    mFansRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 in replace mode but keeps every current filter.
                typePost = 0;
                pagePost = 1;
                getList();
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        // The keyword is saved to history only when it is non-blank and the stored list exists
        // with fewer than 10 entries.
        if (!TextUtil.isNull(title.getText().toString().trim())) {
            List<String> historyShop = BaseApplication.BasePreferences.getHistoryShop();
            if (historyShop != null) {
                if (historyShop.size() < 10) {
                    BaseApplication.BasePreferences.putHistoryShop(title.getText().toString(), 100);
                }
            }
        }
        // The untrimmed text becomes the keyword. Paging goes back to page 1 in replace mode, and
        // ifAdd is reset to 1.
        searchWord = title.getText().toString();
        typePost = 0;
        pagePost = 1;
        ifAdd = 1;
        // Clearing the rows together with ifAdd = 1 makes the next category response rebuild the
        // dropdown from scratch.
        if(shopFenlei.size()>0){
            shopFenlei.clear();
        }

        // Drops category, sort and shop-type parameters so a new search starts unfiltered.
        shopTitleId = "";
        distancePost = "";
        sellPost = "";
        shopPost = "";
        // Puts the tab labels back to the default state so they match the cleared parameters.
        tvFenlei.setText("分类");
        tvFenlei.setTextColor(getResources().getColor(R.color.com_black));
        tvMoren.setTextColor(getResources().getColor(R.color.cblue));
        tvJuli.setTextColor(getResources().getColor(R.color.c666));
        tvXiaoliang.setTextColor(getResources().getColor(R.color.c666));
        tvPaixu.setTextColor(getResources().getColor(R.color.com_black));
        llPaixu.setVisibility(View.GONE);
        rvFenlei.setVisibility(View.GONE);
        getList();
    }


    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        // Binds the @BindView fields. onCreate touches them right after setContentView, so binding
        // has to have run by then.
        ButterKnife.bind(this);
    }

    /**
     * Copies the current filter fields into the one shared request object on every call, so each
     * request reflects the latest state. Latitude and longitude are re-read from preferences each
     * time.
     */
    private void getList() {
        homeIndex.category = shopTitleId;
        homeIndex.keyword = searchWord;
        homeIndex.distance = distancePost;
        homeIndex.lat = BaseApplication.BasePreferences.readLat();
        homeIndex.lng = BaseApplication.BasePreferences.readLng();
        homeIndex.page = "" + pagePost;
        homeIndex.sales_volume = sellPost;
        homeIndex.shop = shopPost;
        homeIndex.execute();
    }

    /**
     * Last successful response. Load-more reads its paging numbers to decide whether another page
     * exists.
     */
    ShopSearchList currentInfo;

    /**
     * Backing list handed to the result adapter. It is cleared and refilled in place so the
     * adapter keeps the same instance.
     */
    private ArrayList<ShopSearchList.ResultBean.DataBean> listPost = new ArrayList<>();

    String distancePost = "";   //排序条件：距离，传1，不传是默认
    String sellPost = "";   //销量
    String shopTitleId = "";
    private int pagePost = 1;
    private String shopPost = "";
    /**
     * 0 means replace the list and rebuild the adapter; 1 means append the next page to listPost.
     */
    int typePost = 0;

    /**
     * Rows for the category dropdown. The row whose type is "2" is the highlighted one.
     */
    List<ShopFenleiBean> shopFenlei = new ArrayList<>();
    private ShopFenleiPost shopFenleiPost = new ShopFenleiPost(new AsyCallBack<ShopTitleList>() {
        @Override
        public void onSuccess(String toast, int type, final ShopTitleList listBean) throws Exception {
            // Builds rows only while ifAdd is 1. A leading entry with an empty id is added first,
            // then one row per category using its store_classify_id.
            if (ifAdd == 1) {
                listFenLei.clear();
                listFenLei.addAll(listBean.getResult());
                ShopFenleiBean shopFenleiBean = new ShopFenleiBean();
                shopFenleiBean.setId("");
                shopFenleiBean.setName("全部");
                shopFenleiBean.setType("2");
                shopFenlei.add(shopFenleiBean);
                for (int i = 0; i < listFenLei.size(); i++) {
                    ShopFenleiBean shopFenLei = new ShopFenleiBean();
                    shopFenLei.setId(listFenLei.get(i).getStore_classify_id() + "");
                    shopFenLei.setName(listFenLei.get(i).getTitle());
                    shopFenLei.setType("1");
                    shopFenlei.add(shopFenLei);
                }
            }

            // Later openings skip the rebuild, so the existing rows and their highlight are shown
            // again under a new adapter.
            ifAdd=2;
            final SearchResultTitleAdapter adapter = new SearchResultTitleAdapter(ShopSearchResultActivity.this, shopFenlei);
            rvFenlei.setLayoutManager(new LinearLayoutManager(ShopSearchResultActivity.this, LinearLayoutManager.VERTICAL, false));
            rvFenlei.setAdapter(adapter);
            adapter.setClickListener(new SearchResultTitleAdapter.ClickListener() {
                @Override
                public void onActionCLick(int position, String type, String title, String id) {
                    // Picking a category restarts paging in replace mode and sets shopTitleId to
                    // the row's id.
                    typePost = 0;
                    pagePost = 1;
                    shopTitleId = id;
                    tvFenlei.setText(title);
                    // Position 0 is the leading entry built above, so its label stays black. Any
                    // real category turns the label blue.
                    if (position == 0) {
                        tvFenlei.setTextColor(getResources().getColor(R.color.com_black));
                    } else {
                        tvFenlei.setTextColor(getResources().getColor(R.color.cblue));
                    }

                    rvFenlei.setVisibility(View.GONE);
                    isOpenFenlei = false;
                    // Marks exactly one row, the clicked one, as "2" and all others as "1".
                    for (int i = 0; i < shopFenlei.size(); i++) {
                        if (position == i) {
                            shopFenlei.get(i).setType("2");
                        } else {
                            shopFenlei.get(i).setType("1");
                        }
                    }
                    adapter.notifyDataSetChanged();
                    getList();
                }
            });
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
        }
    });
    private SearchResultShopAdapter adapter;
    private ShopSearchNewPost homeIndex = new ShopSearchNewPost(new AsyCallBack<ShopSearchList>() {
        @Override
        public void onSuccess(String toast, int type, ShopSearchList listBean) throws Exception {
            // A code of 0 counts as success; anything else only shows the server message.
            if (listBean.getCode() == 0) {
                currentInfo = listBean;
                // Same test as load-more. With total 25, page 3 and 10 per page, 25 > 30 is false,
                // so load-more is switched off.
                mFansRefreshLayout.setEnableLoadMore(listBean.getResult().getTotal() > listBean.getResult().getCurrent_page() * listBean.getResult().getPer_page());
                if (typePost == 0) {
                    if (listPost != null) {
                        listPost.clear();
                    }
                    listPost.addAll(listBean.getResult().getData());
                    // Replace mode creates a new adapter and layout manager each time, so the list
                    // returns to the top.
                    adapter = new SearchResultShopAdapter(ShopSearchResultActivity.this, listPost);
                    rv.setLayoutManager(new LinearLayoutManager(ShopSearchResultActivity.this, LinearLayoutManager.VERTICAL, false));
                    rv.setAdapter(adapter);
                    // With no rows, the empty-state image replaces the list.
                    if (listPost.size() == 0) {
                        ivNo.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    } else {
                        ivNo.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Append mode adds the page to the same listPost and only notifies the
                    // existing adapter.
                    listPost.addAll(listBean.getResult().getData());
                    adapter.notifyDataSetChanged();
                }

                // Re-registered after every response so it is always attached to the current
                // adapter. A click flips that row's clickType between "1" and "2".
                adapter.setmListener(new SearchResultShopAdapter.ClickListener() {
                    @Override
                    public void onActionCLick(int position, String state) {
                        if (state.equals("1")) {
                            listPost.get(position).setClickType("2");
                        } else {
                            listPost.get(position).setClickType("1");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                ToastUtils.showShort(listBean.getMessage());
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Ends both refresh indicators and collapses both dropdowns, keeping the open flags in
            // step with visibility.
            mFansRefreshLayout.finishRefresh();
            mFansRefreshLayout.finishLoadMore();
            rvFenlei.setVisibility(View.GONE);
            isOpenFenlei = false;
            llPaixu.setVisibility(View.GONE);
            isOpenpaixu = false;

        }
    });


    @OnClick({R.id.fjmd_right_confirm, R.id.rl_shaixuan, R.id.rl_juli, R.id.rl_xiaoliang, R.id.rl_moren, R.id.rl_fenlei, R.id.rl_paixu, R.id.fjmd_right_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            // Default sort clears both the distance and the sales flag and resets paging.
            case R.id.rl_moren:
                distancePost = "";   //排序条件：距离，传1，不传是默认
                sellPost = "";   //销量
                typePost = 0;
                pagePost = 1;
                tvMoren.setTextColor(getResources().getColor(R.color.cblue));
                tvJuli.setTextColor(getResources().getColor(R.color.c666));
                tvXiaoliang.setTextColor(getResources().getColor(R.color.c666));
                tvPaixu.setTextColor(getResources().getColor(R.color.com_black));
                llPaixu.setVisibility(View.GONE);
                isOpenpaixu = false;
                getList();
                break;
            // Distance and sales sorts exclude each other: setting one clears the other. The sort
            // tab label turns blue whenever a non-default sort is active.
            case R.id.rl_juli:
                distancePost = "1";   //排序条件：距离，传1，不传是默认
                sellPost = "";   //销量
                typePost = 0;
                pagePost = 1;
                tvMoren.setTextColor(getResources().getColor(R.color.c666));
                tvJuli.setTextColor(getResources().getColor(R.color.cblue));
                tvXiaoliang.setTextColor(getResources().getColor(R.color.c666));
                tvPaixu.setTextColor(getResources().getColor(R.color.cblue));
                llPaixu.setVisibility(View.GONE);
                isOpenpaixu = false;
                getList();
                break;
            case R.id.rl_xiaoliang:
                distancePost = "";   //排序条件：距离，传1，不传是默认
                sellPost = "1";   //销量
                typePost = 0;
                pagePost = 1;
                tvMoren.setTextColor(getResources().getColor(R.color.c666));
                tvJuli.setTextColor(getResources().getColor(R.color.c666));
                tvXiaoliang.setTextColor(getResources().getColor(R.color.cblue));
                tvPaixu.setTextColor(getResources().getColor(R.color.cblue));
                llPaixu.setVisibility(View.GONE);
                isOpenpaixu = false;
                getList();
                break;
            // Toggles the category dropdown. Each opening re-runs the category request with
            // parent_id "0", and the sort panel is always closed.
            case R.id.rl_fenlei:
                if (isOpenFenlei) {
                    rvFenlei.setVisibility(View.GONE);
                    isOpenFenlei = false;
                } else {
                    rvFenlei.setVisibility(View.VISIBLE);
                    shopFenleiPost.parent_id = "0";
                    shopFenleiPost.execute();
                    isOpenFenlei = true;
                }
                isOpenpaixu = false;
                llPaixu.setVisibility(View.GONE);
                break;
            // Toggles the sort panel and always closes the category dropdown, so at most one of
            // them is open.
            case R.id.rl_paixu:
                if (isOpenpaixu) {
                    llPaixu.setVisibility(View.GONE);
                    isOpenpaixu = false;
                } else {
                    llPaixu.setVisibility(View.VISIBLE);
                    isOpenpaixu = true;
                }
                isOpenFenlei = false;
                rvFenlei.setVisibility(View.GONE);
                break;
            // Collapses both dropdowns before toggling the drawer.
            case R.id.rl_shaixuan:
                rvFenlei.setVisibility(View.GONE);
                isOpenFenlei = false;
                llPaixu.setVisibility(View.GONE);
                isOpenpaixu = false;
                openRightLayout();
                break;
            // Builds shopPost from the selected options. For example, with entries 0 and 2
            // selected it becomes "0," then "0,2,", and the trailing comma is cut to give "0,2".
            // With none selected it stays empty.
            case R.id.fjmd_right_confirm:
                if (drawerLayout.isDrawerOpen(rightView)) {
                    drawerLayout.closeDrawer(rightView);
                }
                pagePost = 1;
                shopPost = "";
                typePost = 0;
                pagePost = 1;
                if (multipleViewShopType1.get(0).isSelect) {
                    shopPost = "0,";
                }
                if (multipleViewShopType1.get(1).isSelect) {
                    shopPost += "1,";
                }
                if (multipleViewShopType1.get(2).isSelect) {
                    shopPost += "2,";
                }
                if (!TextUtil.isNull(shopPost)) {
                    if (shopPost.endsWith(",")) {
                        shopPost = shopPost.substring(0, shopPost.length() - 1);
                    }
                }
                getList();
                break;

            // Clears selections in both option groups, redraws the drawer, reloads in replace mode
            // with no shop-type filter, then closes the drawer.
            case R.id.fjmd_right_reset:
                pagePost = 1;
                shopPost = "";
                typePost = 0;
                pagePost = 1;
                for (int i = 0; i < multipleViewShopType1.size(); i++) {
                    multipleViewShopType1.get(i).isSelect = false;
                }
                for (int i = 0; i < multipleViewShopType2.size(); i++) {
                    multipleViewShopType2.get(i).isSelect = false;
                }

                adapterRight.notifyDataSetChanged();
                getList();
                if (drawerLayout.isDrawerOpen(rightView)) {
                    drawerLayout.closeDrawer(rightView);
                }
                break;

        }
    }

    @BindView(R.id.tv_moren)
    TextView tvMoren;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.tv_paixu)
    TextView tvPaixu;
    @BindView(R.id.rv_fenlei)
    RecyclerView rvFenlei;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    /**
     * Mirror whether rvFenlei and llPaixu are visible. Each branch that shows or hides one of them
     * also sets its flag.
     */
    boolean isOpenFenlei = false;
    boolean isOpenpaixu = false;

    /**
     * Toggles the drawer in code, the only way it opens, because initright locks it closed for
     * gestures.
     */
    public void openRightLayout() {
        if (drawerLayout.isDrawerOpen(rightView)) {
            drawerLayout.closeDrawer(rightView);
        } else {
            drawerLayout.openDrawer(rightView);
        }
    }

    /**
     * Raw categories from the latest response that rebuilt the dropdown rows.
     */
    private List<ShopTitleList.ResultBean> listFenLei = new ArrayList<>();
    /**
     * 1 means the next category response rebuilds shopFenlei; 2 means the existing rows are
     * reused.
     */
    int ifAdd = 1;

    private void initright() {
        ChangeUtils.setViewBackground(confirm);
        // Locked closed means swipe gestures cannot open the drawer, while openDrawer calls still
        // can.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        virtualLayoutManagerRight = new VirtualLayoutManager(this);
        rightRecyclerView.setLayoutManager(virtualLayoutManagerRight);

        // The delegate adapter stacks sub-adapters in the order added: the section title first,
        // then the option grid.
        adapterRight = new DelegateAdapter(virtualLayoutManagerRight);

        multipleViewShopType1.clear();
        multipleViewShopType2.clear();

        ScreenTitleItem titleItem = new ScreenTitleItem("店铺类型");
        ScreenTextAdapter textAdapter = new ScreenTextAdapter(this, titleItem);
        adapterRight.addAdapter(textAdapter);

        multipleViewShopType1.add(new MultipleView(0, "平台自营", false));
        multipleViewShopType1.add(new MultipleView(1, "个人店铺", false));
        multipleViewShopType1.add(new MultipleView(2, "企业店铺", false));

        multipleViewShopType2.add(new MultipleView(0, "同城配送", false));
        multipleViewShopType2.add(new MultipleView(1, "门店自提", false));

        // Three columns fit the three shop-type options in one row. Only a left padding, scaled
        // from 20, is applied.
        gridLayoutHelper = new GridLayoutHelper(3);
        //给容器添加边距
        gridLayoutHelper.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(20), 0, 0, 0);
        gridLayoutHelper.setAutoExpand(false);


        ScreenItemAdapter screenItemAdapter = new ScreenItemAdapter(this, multipleViewShopType1, gridLayoutHelper, new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> multipleViews) {
                // The item adapter hands back its list and this field takes that reference, so
                // confirm reads whatever list the adapter last reported.
                multipleViewShopType1 = multipleViews;
                adapterRight.notifyDataSetChanged();
            }
        });
        adapterRight.addAdapter(screenItemAdapter);

        // Attached only after both sub-adapters are added.
        rightRecyclerView.setAdapter(adapterRight);
    }

}
