/*
 * Fragment that shows the shop list layout with a bound RecyclerView; once its activity is created
 * it reads its mode from the arguments and starts a HomeIndex request with a callback.
 */
package com.lc.cardspace.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.HomeIndex;
import com.lc.cardspace.entity.HomeInfo;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

public class ShopListFragment extends AppV4Fragment {

    /**
     * Taken from the "pos" argument; Bundle.getInt yields 0 when that key is absent.
     */
    private int typeMode;
    @Override
    protected int layoutId() {
        return R.layout.fragment_shop_list;
    }

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDate();
    }

    private void initDate() {
        // getArguments() must return a bundle here, so the fragment has to be given arguments
        // before onActivityCreated runs.
        typeMode=getArguments().getInt("pos");
        new HomeIndex(new AsyCallBack<HomeInfo>() {
            @Override
            public void onSuccess(String toast, int type, HomeInfo info) throws Exception {

            }
        }).execute();
    }
}
