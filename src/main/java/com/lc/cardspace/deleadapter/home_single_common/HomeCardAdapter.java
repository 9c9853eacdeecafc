/*
 * Supplies one row of a vlayout page: a tab strip over a pager of HomeCardFragment pages, one page
 * per HomeCardBean, each titled by that bean's title. Every bind rebuilds the titles, fragments,
 * pager adapter and navigator from mCardBeanList. It then links the tabs to the pager and keeps
 * the pager's height in step with the selected page. setData refills the list in place and
 * triggers that full rebuild.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.fragment.home_single_common.HomeCardFragment;
import com.lc.cardspace.recycler.item.HomeCardBean;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.AutoHeightViewPager;
import com.lc.cardspace.view.indicator.CommonNavigator;
import com.lc.cardspace.view.indicator.CommonNavigatorAdapter;
import com.lc.cardspace.view.indicator.IPagerIndicator;
import com.lc.cardspace.view.indicator.IPagerTitleView;
import com.lc.cardspace.view.indicator.LinePagerIndicator;
import com.lc.cardspace.view.indicator.MagicIndicator;
import com.lc.cardspace.view.indicator.SimplePagerTitleView;
import com.lc.cardspace.view.indicator.ViewPagerHelper;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeCardAdapter extends DelegateAdapter.Adapter<HomeCardAdapter.ViewHolder> {

    /**
     * One helper per adapter, handed to vlayout through onCreateLayoutHelper, lays this row out as
     * a linear block.
     */
    private final LinearLayoutHelper helper;
    private Fragment mFragment;
    private Context mContext;
    /**
     * Same list object the caller passed in; setData changes its contents rather than replacing
     * it, so the caller's reference sees every refill.
     */
    private List<HomeCardBean> mCardBeanList;

    public HomeCardAdapter(Fragment fragment, Context mContext, List<HomeCardBean> mCardBeanList) {
        this.mFragment = fragment;
        this.mContext = mContext;
        this.mCardBeanList = mCardBeanList;
        helper = new LinearLayoutHelper();
    }

    /**
     * Empties the held list, copies the new entries in and calls notifyDataSetChanged, so
     * onBindViewHolder rebuilds every page from the new contents.
     */
    public void setData(List<HomeCardBean> mCardBeanList) {
        this.mCardBeanList.clear();
        this.mCardBeanList.addAll(mCardBeanList);
        notifyDataSetChanged();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout params but without attaching, and passes the root
        // through loadViewGroup before the holder wraps it.
        return new HomeCardAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.home_card, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeCardAdapter.ViewHolder holder, int i) {
        // Titles are taken in list order, so tab, page and bean indexes match: with three beans,
        // tab 1 shows bean 1's title and opens page 1.
        List<String> titleList = new ArrayList<>();
        for (int cardIndex = 0; cardIndex < mCardBeanList.size(); cardIndex++) {
            titleList.add(mCardBeanList.get(cardIndex).title);
        }
        List<HomeCardFragment> fragmentList = new ArrayList<>();
        for (int pageIndex = 0; pageIndex < titleList.size(); pageIndex++) {
            // Each page gets the pager, its own index and the whole bean list, not just its own
            // bean.
            fragmentList.add(HomeCardFragment.getInstance(holder.hcPager, pageIndex, mCardBeanList));
        }
        // A limit equal to the page count keeps every page alive: with 4 pages the limit is 4, so
        // swiping never tears a page down. With an empty list the limit is 0, which ViewPager
        // raises to its minimum of 1.
        holder.hcPager.setOffscreenPageLimit(fragmentList.size());
        // Pages are managed by the hosting fragment's manager and rebuilt on every bind.
        holder.hcPager.setAdapter(new FragmentStatePagerAdapter(mFragment.getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Pager titles come from the same titleList as the tab views.
                return titleList.get(position);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Title views are built with the adapter's stored context, not the context
                // argument.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(mContext);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.s21));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.e7));
                // Tapping a title selects the page at the same index.
                simplePagerTitleView.setOnClickListener(view -> holder.hcPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(mContext.getResources().getColor(R.color.e7));
                indicator.setLineWidth(Utils.dp2px(mContext, 30));
                indicator.setLineHeight(Utils.dp2px(mContext, 2));
                return indicator;
            }
        });
        holder.hcTab.setNavigator(commonNavigator);
        // A rebind drops the listeners of the previous bind, the old indicator's among them.
        holder.hcPager.clearOnPageChangeListeners();
        // Runs after the clear, so anything it registers on the pager stays in place for this
        // bind.
        ViewPagerHelper.bind(holder.hcTab, holder.hcPager);
        // Only page selection is acted on; the scroll callbacks are left empty.
        holder.hcPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Makes the pager recompute its height for the page just selected.
                holder.hcPager.resetHeight(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Posted rather than called directly, so the height reset for page 0 runs after this bind
        // has returned and the new adapter is set.
        holder.hcPager.post(new Runnable() {
            @Override
            public void run() {
                holder.hcPager.resetHeight(0);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The whole tab and pager block is a single row, however many cards there are.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 2 keeps this row apart from the other delegates here, which use 9, 10
        // and 11.
        return 2;
    }

    /**
     * Holder for the row; ButterKnife.bind fills hcTab and hcPager through
     * HomeCardAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hc_tab)
        MagicIndicator hcTab;

        @BindView(R.id.hc_pager)
        AutoHeightViewPager hcPager;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
