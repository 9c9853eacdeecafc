/*
 * Bottom-anchored dialog listing the given goods in a RecyclerView driven by vlayout: a
 * VirtualLayoutManager lays out rows supplied by a DelegateAdapter holding one DynamicDialogView
 * sub-adapter for the list. The constructor does all the setup, so content, bindings and height
 * are fixed when it returns.
 */
package com.lc.cardspace.dialog;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.cardspace.R;
import com.lc.cardspace.deleadapter.DynamicDialogView;
import com.lc.cardspace.entity.HotDetailsBean;
import com.lc.cardspace.view.MyRecyclerview;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class DynamicGoodsDialog extends BaseDialog {
    @BindView(R.id.dynamic_good_rec)
    MyRecyclerview recyclerView;
    @BindView(R.id.dynamic_good_bg)
    LinearLayout bg;
    public DelegateAdapter adapter;

    public DynamicGoodsDialog(Activity context, List<HotDetailsBean.ResultBean.GoodsBean> list) {
        super(context);
        setContentView(R.layout.dynamic_good_dia);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // bg's height is first passed through loadViewMaxHeight(884); with more than three goods
        // it is then set outright to getWidthHeight(884).
        ScaleScreenHelperFactory.getInstance().loadViewMaxHeight(bg, 884);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // This pool belongs only to this list and keeps up to 10 recycled views of type 0.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.addAdapter(new DynamicDialogView(context, list));
        try {
            if (list.size() > 3) {
                // The cast requires bg's parent to use RelativeLayout params; if it or list.size()
                // throws, the exception is dropped and bg keeps the height from loadViewMaxHeight.
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) bg.getLayoutParams(); //取控件bg当前的布局参数
                linearParams.height = ScaleScreenHelperFactory.getInstance().getWidthHeight(884);
                bg.setLayoutParams(linearParams); //使设置好的布局参数应用到控件bg上
            }
        } catch (Exception e) {
        }
    }

}
