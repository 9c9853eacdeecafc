/*
 * Feeds a ListView-style widget with card-code passwords. Each row shows the password after the
 * 卡密号码 label, and its copy button passes that same password to Utils.copy. A new row is inflated
 * on every getView call.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.entity.CardDetailBean;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CarmelDetailAdapter extends BaseAdapter {

    private Context context;
    private List<CardDetailBean.KamiBean> list;

    public CarmelDetailAdapter(Context context, List<CardDetailBean.KamiBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // list must be non-null, and its size is the row count.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.item_carmel_detail, viewGroup, false);
        TextView num = view.findViewById(R.id.item_cd_num);
        TextView copy = view.findViewById(R.id.item_cd_copy);
        num.setText("卡密号码："+list.get(position).password);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The password is read from the list when the click happens, using the position
                // captured when the row was built.
                Utils.copy(context,list.get(position).password);
            }
        });
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return view;
    }
}
