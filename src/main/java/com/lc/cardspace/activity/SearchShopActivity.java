/*
 * Lets the user search shops by name and keeps a tag list of past shop searches stored through
 * BaseApplication.BasePreferences. The layout is inflated asynchronously, so view binding and the
 * first history load happen in onAsyLayoutInit, not in onCreate. sethistory rebuilds the tags,
 * their click handling and the clear icon's visibility from storage. A search from the right-hand
 * title button or a tapped tag opens ShopSearchResultActivity with the name in the title extra.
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

public class SearchShopActivity extends BaseActivity {

    @BindView(R.id.search_history_list)
    MyTagFlowLayout mSearchHistoryList;

    @BindView(R.id.search_history_delete)
    ImageView mHistoryDelete;

    @BindView(R.id.title_keyword)
    EditText title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are not available yet after this call, and the bound fields stay null until
        // onAsyLayoutInit runs.
        setContentViewAsy(R.layout.activity_search_shop);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        ButterKnife.bind(this);
        // Labels the title bar's right action as search and sets the input hint to ask for a shop
        // name; onRightClick handles the press.
        setRightName("搜索");
        title.setHint("请输入商家名称");
        sethistory();
    }

    @OnClick({R.id.search_history_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_history_delete://清除搜索记录
                BaseApplication.BasePreferences.clearHistoryShop();
                sethistory();
                Log.e("删除本地", "删除本地");
                break;
        }

    }

    private void sethistory() {

        mSearchHistoryList.setAdapter(new MyTagAdapter<String>(BaseApplication.BasePreferences.getHistoryShop()) {
            @Override
            public View getView(MyFlowLayout parent, int position, String t, int index) {
                TextView textview = new TextView(context);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textview, ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9), ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9));
                textview.setBackgroundResource(R.drawable.shape_f5_solid_corners20);
                textview.setTextColor(getResources().getColor(R.color.s20));
                textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                textview.setText(t);
                return textview;
            }
        });
        mSearchHistoryList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                // The list is read again and indexed by the tapped position, so this assumes
                // storage has not changed since the adapter was built.
                String title = (String) BaseApplication.BasePreferences.getHistoryShop().get(position);
                if (BaseApplication.BasePreferences.getHistoryShop() != null) {
                    // Saves the tapped name again with the same 100 argument that onRightClick
                    // uses, then rebuilds the tags so the display follows storage.
                    BaseApplication.BasePreferences.putHistoryShop(title, 100);
                    sethistory();
                }
                startActivity(new Intent(context, ShopSearchResultActivity.class).putExtra("title", title));
                return true;
            }
        });
        // Hides the clear icon when no history is stored, for example right after
        // clearHistoryShop, and shows it again once there is one entry.
        mHistoryDelete.setVisibility(BaseApplication.BasePreferences.getHistoryShop().size() == 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onRightClick(View v) {
        // Only non-blank input is saved, and the saved text keeps its spacing; the search still
        // opens even when the input is empty.
        if (!TextUtil.isNull(title.getText().toString().trim())){
            if (BaseApplication.BasePreferences.getHistoryShop() != null){
                BaseApplication.BasePreferences.putHistoryShop(title.getText().toString(), 100);
                sethistory();
            }
        }

        Log.e("历史111", "    " + BaseApplication.BasePreferences.getHistoryShop().size());
        context.startActivity(new Intent(context, ShopSearchResultActivity.class)
                .putExtra("title", title.getText().toString()));
        // Cleared after the intent is built, so the extra already holds the typed text.
        title.setText("");

    }

}
