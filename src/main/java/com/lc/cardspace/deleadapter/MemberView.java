/*
 * Shows membership ranks as a vertical vlayout section, one row per RankListBean. Each bound row
 * gets the rank name, a hint line and an image that GlideLoader fetches from the rank's getFile2
 * value. The first row's hint is fixed text for newly registered users who have not bought
 * anything. Every later row states the rank's minimum growth value, so whichever rank sits at
 * index 0 gets the fixed text whatever its own minimum is.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.MemberInfo;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Description： 会员
 */

public class MemberView extends DelegateAdapter.Adapter<MemberView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    public List<MemberInfo.ResultBean.RankListBean> wntjItem;

    public MemberView(Activity activity, List<MemberInfo.ResultBean.RankListBean> list) {
        super();
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = list;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MemberView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.member_recycler_item, parent, false);
        return new MemberView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(MemberView.ViewHolder holder, final int position) {
        MemberInfo.ResultBean.RankListBean data = wntjItem.get(position);
        holder.tv_big.setText(data.getRank_name());
        // The choice rests on position, not on the data: for three ranks with minimums 0, 100 and
        // 500, the rows show the fixed text, then growth value ≥100, then growth value ≥500.
        if (position == 0) {
            holder.tv_hint.setText("新注册未购买用户");
        } else {
            holder.tv_hint.setText("成长值≥"+ data.getMin_points());
        }
        GlideLoader.getInstance().get(activity, data.getFile2(), holder.iv);
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 7, so all rows share one kind of holder and
        // onCreateViewHolder does not consult its viewType argument.
        return 7;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.member_big_int)
        TextView tv_hint;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.member_big_name)
        TextView tv_big;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
