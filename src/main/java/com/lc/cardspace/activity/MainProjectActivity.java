/*
 * Shows a list of shop types that is fetched once from the server, with pull-to-refresh and
 * load-more switched off. Callers open it through StartActivity, which stores a callback in a
 * static field that onDestroy clears.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.ShopTyleListGet;
import com.lc.cardspace.deleadapter.ProjectMemberView;
import com.lc.cardspace.recycler.item.ClassilyItem;
import com.lc.cardspace.recycler.item.ClassilyTabItem;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

public class MainProjectActivity extends BaseActivity {


    @BindView(R.id.project_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.project_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Static, so a later StartActivity call replaces any earlier callback.
     */
    public static   CompanyCallBack companyCallBack;
    public static void StartActivity(Context context,CompanyCallBack companyCallBack1) {
        companyCallBack=companyCallBack1;
        context.startActivity(new Intent(context, MainProjectActivity.class));
    }
    public interface  CompanyCallBack{
        void onAddress(ClassilyItem classilyItem);
    }
    private ShopTyleListGet shopTyleListGet = new ShopTyleListGet(new AsyCallBack<ClassilyTabItem>() {
        @Override
        public void onSuccess(String toast, int what, ClassilyTabItem info) throws Exception {
            // Builds the list view from the fetched types and passes it to setList.
            setList(new ProjectMemberView(context, info));
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Stops the refresh and load-more indicators once the request ends.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_project);
        ButterKnife.bind(this);
        setTitleName("申请入驻");
        initRecyclerview(recyclerview);
        // Both gestures are off, so the single request below is the only load.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        shopTyleListGet.execute();

    }

    @Override
    protected void onDestroy() {
        // Cleared before super so the static field no longer holds the caller's callback after the
        // screen is gone.
        companyCallBack=null;
        super.onDestroy();
    }
}
