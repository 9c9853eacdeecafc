/*
 * Shows a list of service tags anchored at the bottom of the screen: the given TagEntity list goes
 * to a ServiceTagAdapter in a vertical RecyclerView, and the text button closes the dialog.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.basequick.ServiceTagAdapter;
import com.lc.cardspace.entity.TagEntity;
import com.lc.cardspace.utils.ChangeUtils;

import java.util.List;

public class ServiceTagDialog extends BaseDialog {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Held by reference; the adapter receives this same list object.
     */
    private List<TagEntity> mList;

    public ServiceTagDialog(Context context, List<TagEntity> mList) {
        super(context);
        setContentView(R.layout.dialog_service_tag);
        // Binding follows setContentView so that tv and rv can be found in the layout.
        ButterKnife.bind(this);
        this.mList = mList;
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        //设置 recyclerview
        rv.setLayoutManager(new LinearLayoutManager(context));
        ServiceTagAdapter adapter = new ServiceTagAdapter(R.layout.item_service_tag_dialog_rv_layout, this.mList);
        rv.setAdapter(adapter);
        // tv only dismisses the dialog; ChangeUtils then sets its background.
        tv.setOnClickListener(view -> dismiss());

        ChangeUtils.setViewBackground(tv);
    }
}
