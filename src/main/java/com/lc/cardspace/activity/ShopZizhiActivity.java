/*
 * Lists a shop's business qualification images, passed as strings under "zizhi", in a two-column
 * grid, and opens a ZizhiDialog for the string of whichever item is tapped.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.ShopZizhiAdapter;
import com.lc.cardspace.view.ZizhiDialog;

import java.util.ArrayList;

/*营业资质*/
public class ShopZizhiActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    ArrayList<String> zizhiList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zizhi);
        setTitleName("营业资质");

        // The intent must supply the "zizhi" list, since addAll throws on null.
        zizhiList.addAll(getIntent().getStringArrayListExtra("zizhi"));
        ShopZizhiAdapter adapter = new ShopZizhiAdapter(this, zizhiList);

        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        adapter.setClickPic(new ShopZizhiAdapter.clickPic() {
            @Override
            public void click(String img) {
                // Creates a fresh dialog for each tap, passing the tapped item's string.
                new ZizhiDialog(ShopZizhiActivity.this,img).show();
            }
        });
    }

}
