/*
 * Shows a list from InvitationPost in a RecyclerView and opens a share dialog whenever an
 * InvitationTitleItem event arrives on EventBus. Layout init binds views, registers for events,
 * sets up the adapter, and turns off refresh and load-more. It then starts WebLogoGet and
 * InvitationPost together. The logo stored from WebLogoGet is passed to the share dialog, so a
 * share opened before that reply arrives gets a null logo.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.InvitationAdapter;
import com.lc.cardspace.conn.IntegralGoodListPost;
import com.lc.cardspace.conn.InvitationPost;
import com.lc.cardspace.conn.WebLogoGet;
import com.lc.cardspace.dialog.NormalShareDialog;
import com.lc.cardspace.recycler.item.InvitationTitleItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitationActivity extends BaseActivity implements PlatformActionListener {

    public InvitationAdapter invitationAdapter;
    public String logo;

    public NormalShareDialog normalShareDialog;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.invition_rec)
    RecyclerView recyclerview;
    @BindView(R.id.invition_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Stores info.message as the share logo only on code 0. Other codes and failures leave logo
     * unchanged.
     */
    public WebLogoGet webLogoGet = new WebLogoGet(new AsyCallBack<WebLogoGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, WebLogoGet.Info info) throws Exception {
            if (info.code == 0) {
                logo=info.message;
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
        }
    });
    public IntegralGoodListPost.Info currentInfo;

    /**
     * Replaces the adapter's whole list on code 0. onEnd stops both refresh indicators whatever
     * the outcome.
     */
    private InvitationPost invitationPost = new InvitationPost(new AsyCallBack<InvitationPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, InvitationPost.Info info) throws Exception {
            if (info.code == 0) {
                invitationAdapter.setList(info.list);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentViewAsy(R.layout.activity_invition);
    }

    @Override
    public void onAsyLayoutInit(Bundle bundle) {
        ButterKnife.bind(this);
        mTitleName.setText(getResources().getString(R.string.yxrejf));
        // Registered here and unregistered in onDestroy, so onEvent runs only while the activity
        // is between these two points.
        EventBus.getDefault().register(this);
        recyclerview.setAdapter(invitationAdapter = new InvitationAdapter(context));
        recyclerview.setLayoutManager(invitationAdapter.verticalLayoutManager(context));
        // Both gestures are off, so this listener only matters if something re-enables them; the
        // list loads once from the call at the end.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                invitationPost.execute();
            }
        });
        // Both requests start together, so their replies may arrive in either order.
        webLogoGet.execute(false);
        invitationPost.execute();
    }

    /**
     * Runs on the main thread for every InvitationTitleItem posted; the item's contents are not
     * read. Each event builds a new dialog with a link ending in
     * BaseApplication.BasePreferences.getParamter(), the current logo and a fixed message. This
     * activity is then registered for the share results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvitationTitleItem item) {
        normalShareDialog = new NormalShareDialog(InvitationActivity.this,
                "http://www.invite-host.example/v2.0/register/invite?token="
                        + BaseApplication.BasePreferences.getParamter(),
                logo,
                "邀请您加入我们，邀请新人注册，得双倍积分");
        normalShareDialog.setType(1);
        normalShareDialog.setPlatformActionListener(this);
        normalShareDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus keeps registered subscribers, so unregistering here lets the destroyed activity
        // be released.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Share results arrive through these three callbacks but are ignored.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
