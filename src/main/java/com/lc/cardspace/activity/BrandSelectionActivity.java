/*
 * Shows a row of brand-class tabs above a paged list of the brands in the selected class.
 * onAsyLayoutInit wires the tab and refresh listeners, then fetches only the classes. When they
 * arrive, rebuilding the tabs selects the first one. Its listener sets the class id and page 1 on
 * brankListPost and requests with type 0. Each answer is stored in current, and its type decides
 * whether brands is replaced or extended. Load-more asks for current_page + 1 with type 1. Both
 * callbacks share the brands and classes lists with the tab listener and BrandAdapter, which reads
 * brands on every bind.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.BrandTypeGet;
import com.lc.cardspace.conn.BrankListPost;
import com.lc.cardspace.entity.BrankListBean;
import com.lc.cardspace.entity.ShopListItem;
import com.lc.cardspace.recycler.item.ClassilyItem;
import com.lc.cardspace.recycler.item.ClassilyTabItem;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌馆, from the home page's "brand" entry: the brand classes as tabs (BrandTypeGet, "全部"
 * first) and the brands of the chosen class (BrankListPost), page by page (pull to refresh, load
 * more). A brand opens its shop (ShopDetailsActivity).
 */
public class BrandSelectionActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private TabLayout tabLayout;
    /**
     * The rows BrandAdapter draws: a type 0 answer clears it, and any other type adds to its end.
     */
    private final List<ShopListItem> brands = new ArrayList<>();
    /**
     * Holds the classes in tab order, so a tab's position is its index here. Index 0 is always the
     * added 全部 entry.
     */
    private final List<ClassilyItem> classes = new ArrayList<>();
    /**
     * The last page received; null until the first answer.
     */
    private BrankListBean.ResultBean current;

    private BrandTypeGet brandTypeGet = new BrandTypeGet(new AsyCallBack<ClassilyTabItem>() {
        @Override
        public void onSuccess(String toast, int type, ClassilyTabItem item) throws Exception {
            // The empty id of 全部 is what goes out as brand_classify_id when that tab is chosen.
            ClassilyItem all = new ClassilyItem();
            all.id = "";
            all.title = "全部";
            // Cleared first so a repeated answer rebuilds the list instead of doubling it; its
            // positions must match the tabs rebuilt below.
            classes.clear();
            classes.add(all);
            classes.addAll(item.list);
            // Dropping the old tabs before adding keeps tab positions and classes indexes equal.
            tabLayout.removeAllTabs();
            // Adding the first tab selects it, which loads its brands.
            for (ClassilyItem classilyItem : classes) {
                tabLayout.addTab(tabLayout.newTab().setText(classilyItem.title));
            }
        }
    });

    private BrankListPost brankListPost = new BrankListPost(new AsyCallBack<BrankListBean>() {
        @Override
        public void onSuccess(String toast, int type, BrankListBean bean) throws Exception {
            // A failed or empty answer leaves brands, current and the load-more switch as they
            // were.
            if (bean.code != 0 || bean.result == null) {
                return;
            }
            current = bean.result;
            // type 0 is a first page, anything else a page to append.
            if (type == 0) {
                brands.clear();
            }
            brands.addAll(current.data);
            // Load-more stays on only while pages remain: page 2 of last_page 3 turns it on, page
            // 3 of 3 turns it off.
            refreshLayout.setEnableLoadMore(current.current_page < current.last_page);
            // A new BrandAdapter is set on every answer rather than notifying the old one.
            setList(new BrandAdapter());
            // Checked after the append, so an empty later page does not blank a list that already
            // has brands.
            if (brands.size() == 0) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.list.add(R.mipmap.no_search);
                asyList.list.add(R.string.no_brand);
                AsyActivityView.nothing(context, BrankListPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both are stopped because the same callback serves refresh and load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_brand_selection);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("品牌馆");
        refreshLayout = findViewById(R.id.brand_refresh);
        tabLayout = findViewById(R.id.brand_tab);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        initRecyclerview((RecyclerView) findViewById(R.id.brand_rec));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes classes directly, which holds only because the tabs
                // were added in classes order.
                brankListPost.brand_classify_id = classes.get(tab.getPosition()).id;
                // A class change always starts again at page 1 with type 0, so the previous
                // class's brands are cleared when the answer comes.
                brankListPost.page = 1;
                brankListPost.execute(context, false, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reuses the class id already set on brankListPost, so it reloads the selected
                // tab.
                brankListPost.page = 1;
                brankListPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // current is null before the first page. When no page remains, no request is sent,
                // so the spinner is stopped here directly.
                if (current != null && current.current_page < current.last_page) {
                    // With current_page 2 this asks for page 3, and type 1 makes the answer
                    // append.
                    brankListPost.page = current.current_page + 1;
                    brankListPost.execute(context, false, 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // The first brand request follows from the tab selection this answer triggers.
        brandTypeGet.execute(context, false);
    }

    /**
     * The brands: brand picture, logo and shop name.
     */
    private class BrandAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // One brand per row in a single column.
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract. Its child
            // views are looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brand, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // final so the click listener below opens this row's brand.
            final ShopListItem brand = brands.get(position);
            View view = holder.itemView;
            // The last argument is the placeholder image for each load.
            GlideLoader.getInstance().get(context, brand.brand_image, (ImageView) view.findViewById(R.id.item_brand_image), R.mipmap.glide684_304);
            GlideLoader.getInstance().get(context, brand.logo, (ImageView) view.findViewById(R.id.item_brand_logo), R.mipmap.glide180_180);
            ((TextView) view.findViewById(R.id.item_brand_name)).setText(brand.store_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop is opened by the brand's store_id.
                    startActivity(new Intent(context, ShopDetailsActivity.class).putExtra("store_id", brand.store_id));
                }
            });
        }

        @Override
        public int getItemCount() {
            return brands.size();
        }
    }
}
