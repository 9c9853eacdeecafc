package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.MultipleView;
import com.lc.cardspace.eventbus.FjmdTableClickEvent;
import com.lc.cardspace.popup.ClassilyTabPopup;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The filter bar of 附近门店: 全部分类, 距离最近, 销量最高 and 筛选. Each tab posts a
 * FjmdTableClickEvent that NearbyBusinessesFragment handles (the category tab asks it for the
 * categories, which come back through showPop); the sort tab in use is drawn in the main colour.
 * showPop drops the category list under the bar; choosing one names the tab after it and posts
 * GOODTYPECHOOSE with the category's index (0 is 全部分类).
 */
public class FjmdClassfyTabAdapter extends DelegateAdapter.Adapter<FjmdClassfyTabAdapter.ViewHolder> {

    private static final String[] TABS = {"全部分类", "距离最近", "销量最高", "筛选"};
    private static final FjmdTableClickEvent.EventType[] EVENTS = {
            FjmdTableClickEvent.EventType.AllCLASSFY,
            FjmdTableClickEvent.EventType.PAIXU,
            FjmdTableClickEvent.EventType.NEARSHOP,
            FjmdTableClickEvent.EventType.SHAIXUAN};

    private Context context;
    private LayoutHelper layoutHelper;
    private ClassilyTabPopup popup;
    /**
     * The bar as last bound; the popup drops under it.
     */
    private View bar;
    /**
     * The name of the chosen category, shown on the first tab.
     */
    private String classfyName = TABS[0];
    /**
     * The sort tab in use (1 or 2), or -1 for none.
     */
    private int sortTab = -1;
    /**
     * The tab whose arrow points up while the popup shows, or -1.
     */
    private int openTab = -1;

    public FjmdClassfyTabAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_fjmd_classfy_tab, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bar = holder.itemView;
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i;
            LinearLayout layout = (LinearLayout) holder.tabs.getChildAt(i);
            TextView name = (TextView) layout.getChildAt(0);
            ImageView arrow = (ImageView) layout.getChildAt(1);
            name.setText(i == 0 ? classfyName : TABS[i]);
            boolean active = (i == 0 && !TABS[0].equals(classfyName)) || i == sortTab;
            name.setTextColor(context.getResources().getColor(active ? R.color.cblue : R.color.s20));
            if (active) {
                ChangeUtils.setTextColor(name);
            }
            arrow.setImageResource(i == openTab ? R.mipmap.zh_up : R.mipmap.zh_down);
            if (i == openTab || active) {
                ChangeUtils.setImageColor(arrow);
            } else {
                ChangeUtils.setImageColorDefeault(arrow);
            }
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tab == 1 || tab == 2) {
                        sortTab = tab;
                        notifyDataSetChanged();
                    }
                    EventBus.getDefault().post(new FjmdTableClickEvent(EVENTS[tab]));
                }
            });
        }
    }

    /**
     * Shows the categories under the bar, the chosen one checked; position is the tab it drops
     * from (its arrow points up until the list closes). A second call while it shows closes it.
     */
    public void showPop(final List<MultipleView> list, int position) {
        if (bar == null || bar.getWindowToken() == null) {
            return;
        }
        if (popup == null) {
            popup = new ClassilyTabPopup(context, new ClassilyTabPopup.OnItemClickCallBack() {
                @Override
                public void onItemClick(MultipleView item) {
                    int index = list.indexOf(item);
                    classfyName = index <= 0 ? TABS[0] : item.name;
                    notifyDataSetChanged();
                    FjmdTableClickEvent event = new FjmdTableClickEvent(FjmdTableClickEvent.EventType.GOODTYPECHOOSE);
                    event.position = Math.max(index, 0);
                    EventBus.getDefault().post(event);
                }
            });
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    openTab = -1;
                    notifyDataSetChanged();
                }
            });
        }
        if (popup.isShowing()) {
            popup.dismiss();
            return;
        }
        // The first entry (全部分类) is checked until a category is chosen.
        boolean chosen = false;
        for (MultipleView item : list) {
            chosen |= item.isSelect;
        }
        if (!chosen && list.size() > 0) {
            list.get(0).isSelect = true;
        }
        popup.load(list);
        openTab = position;
        notifyDataSetChanged();
        popup.showAsDropDown(bar);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The four tabs, each a LinearLayout of its name and arrow.
         */
        LinearLayout tabs;

        public ViewHolder(View itemView) {
            super(itemView);
            tabs = itemView.findViewById(R.id.item_fjmd_classfy_tab_tabs);
        }
    }
}
