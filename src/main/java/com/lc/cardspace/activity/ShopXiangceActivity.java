/*
 * Shows a shop's photos, passed as a string list under "photo", in a three-column grid. Tapping a
 * photo opens MedioPhoneNewActivity with the full list and the tapped position.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.ShopXiangceAdapter;

import java.util.ArrayList;

/*商家相册*/
public class ShopXiangceActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    ArrayList<String> pic = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_xiangce);
        setTitleName("相册");

        // The launching intent must carry the "photo" list, because addAll throws on null.
        pic.addAll(getIntent().getStringArrayListExtra("photo"));
        ShopXiangceAdapter adapter = new ShopXiangceAdapter(this, pic);

        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);
        // Disables the grid's own nested scrolling so it scrolls along with its parent.
        rv.setNestedScrollingEnabled(false);
        adapter.setClickPic(new ShopXiangceAdapter.clickPic() {
            @Override
            public void click(int pos) {
                // The position is sent as a string, for example 2 becomes "2", so the receiver
                // must read "pos" as a string extra; the list goes under "shop_goods".
                startActivity(new Intent(ShopXiangceActivity.this,MedioPhoneNewActivity.class)
                .putStringArrayListExtra("shop_goods", pic).putExtra("pos","" + pos));
            }
        });
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
