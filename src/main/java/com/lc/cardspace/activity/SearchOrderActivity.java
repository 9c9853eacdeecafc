/*
 * Shows the saved order-search history as tappable tags and opens OrderSearchResaultActivity with
 * a keyword taken from either the text box or a tapped tag. History lives in
 * BaseApplication.BasePreferences under the key held in order, and every read, write and clear
 * passes that key. setHistory rebuilds the tag adapter from the stored list and is called again
 * after each change made through the buttons, so the tags match storage. The status extra this
 * activity received is forwarded unchanged to each search it starts.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.flowlayout.MyFlowLayout;
import com.lc.cardspace.view.flowlayout.MyTagAdapter;
import com.lc.cardspace.view.flowlayout.MyTagFlowLayout;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class SearchOrderActivity extends BaseActivity {
    @BindView(R.id.search_order_ed)
    EditText mSearchOrderEd;
    @BindView(R.id.search_order_search)
    TextView mSearchOrderSearch;
    @BindView(R.id.search_order_delete)
    ImageView mSearchOrderDelete;
    @BindView(R.id.search_order_list)
    MyTagFlowLayout mSearchOrderList;

    /**
     * History key passed to every BasePreferences history call in this class, so all of them read
     * and write the same stored list.
     */
    public String order = "order";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        // Binding must come after setContentView so the views exist, and setHistory relies on
        // mSearchOrderList already being bound.
        ButterKnife.bind(this);
        setHistory();
    }

    private void setHistory(){
        mSearchOrderList.setAdapter(new MyTagAdapter<String>(BaseApplication.BasePreferences.getHistory(order)) {
            @Override
            public View getView(MyFlowLayout parent, int position, String t, int index) {
                TextView textview = new TextView(context);
                // Padding is 18 scaled units left and right and 9 top and bottom, converted by the
                // screen-scaling helper for the current screen, and text size 24 goes through the
                // same helper.
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textview, ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9), ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9));
                textview.setBackgroundResource(R.drawable.shape_f5_solid_corners20);
                textview.setTextColor(getResources().getColor(R.color.s20));
                textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                textview.setText(t.trim());
                return textview;
            }
        });
        mSearchOrderList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                // Reads the stored list again and indexes it by the tapped position, which matches
                // the tag only if the list has not changed since setHistory last ran. The keyword
                // is written back to history, but the tags are not rebuilt here.
                String keyword = ((String) BaseApplication.BasePreferences.getHistory(order).get(position)).trim();
                BaseApplication.BasePreferences.putHistory(keyword,order,20);
                startActivity(new Intent(SearchOrderActivity.this,OrderSearchResaultActivity.class)
                        .putExtra("status",getIntent().getStringExtra("status"))
                        .putExtra("keyword",keyword));
                return true;
            }
        });
    }


    @OnClick({R.id.search_order_search, R.id.search_order_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_order_search:
                String keyword=mSearchOrderEd.getText().toString();
                // Blank or whitespace-only input is not saved, yet the search below still starts
                // with it. The saved keyword keeps its original spacing, because only the check is
                // trimmed.
                if(!TextUtil.isNull(mSearchOrderEd.getText().toString().trim())){
                    BaseApplication.BasePreferences.putHistory(keyword,order,20);
                    Log.e("流失","  "+keyword+"    "+(String) BaseApplication.BasePreferences.getHistory(order).get(0));
                    setHistory();
                }
                startActivity(new Intent(this,OrderSearchResaultActivity.class)
                        .putExtra("status",getIntent().getStringExtra("status"))
                        .putExtra("keyword",keyword));
                break;
            case R.id.search_order_delete:
                // Empties the stored list and rebuilds the adapter so the tags disappear at once.
                BaseApplication.BasePreferences.clearHistory(order);
                setHistory();
                break;
        }
    }
}
