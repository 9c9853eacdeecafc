/*
 * Shows two lists of co-branded member cards fetched for the user's stored location: the
 * response's receive group goes in the top list and its receivenot group in the bottom list.
 * getList sends the stored latitude and longitude with the list request, and each success refills
 * both lists and attaches fresh adapters. Tapping a top row opens a YouhuijuanDialog for that
 * row's id. Tapping a bottom row first goes through the login check, then posts a claim for that
 * store id. A successful claim shows a toast and calls getList again, so both lists are reloaded
 * from the server.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.DownAdapter;
import com.lc.cardspace.adapter.TopAdapter;
import com.lc.cardspace.conn.GetCardShopPost;
import com.lc.cardspace.conn.NullResult;
import com.lc.cardspace.conn.ShangJiaCardPost;
import com.lc.cardspace.conn.ShopLianMingList;
import com.lc.cardspace.view.YouhuijuanDialog;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class VipListActivity extends BaseActivity {

    private RecyclerView rvTop;

    List<ShopLianMingList.ReceiveBean> listTop = new ArrayList<>();

    List<ShopLianMingList.ReceivenotBean> listDown = new ArrayList<>();

    private RecyclerView rvBottom;

    /**
     * Success callback for the list request. It runs after every getList call, including the
     * reload after a claim, so it rebuilds both lists and their adapters each time.
     */
    private ShangJiaCardPost shangJiaCardPost = new ShangJiaCardPost(new AsyCallBack<ShopLianMingList>() {
        @Override
        public void onSuccess(String toast, int type, ShopLianMingList info) throws Exception {

            // Clearing before addAll makes a reload replace the previous rows instead of appending
            // to them.
            if (listTop != null) {
                listTop.clear();
            }
            if (listDown != null) {
                listDown.clear();
            }
            // ArrayList.addAll throws on a null collection, so the response must carry both
            // groups, even if they are empty.
            listTop.addAll(info.getReceive());
            listDown.addAll(info.getReceivenot());

            LinearLayoutManager layoutManager = new LinearLayoutManager(VipListActivity.this);
            TopAdapter topAdapter = new TopAdapter(VipListActivity.this, listTop);
            rvTop.setLayoutManager(layoutManager);
            rvTop.setAdapter(topAdapter);
            topAdapter.setClick(new TopAdapter.click() {
                @Override
                public void click(String id) {
                    new YouhuijuanDialog(VipListActivity.this, id).show();
                }
            });

            // A separate LinearLayoutManager is needed because a RecyclerView refuses a layout
            // manager that is already attached to another RecyclerView.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(VipListActivity.this);
            DownAdapter downAdapter = new DownAdapter(VipListActivity.this, listDown);
            rvBottom.setLayoutManager(layoutManager1);
            rvBottom.setAdapter(downAdapter);
            downAdapter.setClick(new DownAdapter.click() {
                @Override
                public void click(String id) {
                    // The claim runs only inside the login callback. The token it receives is
                    // applied to the request before it is sent.
                    LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            getCardShopPost.refreshToken(token);
                            // id is the value DownAdapter passes for the tapped row; it becomes
                            // the store to claim.
                            getCardShopPost.store_id = id;
                            getCardShopPost.execute();
                        }
                    }, 200);
                }
            });

        }
    });

    /**
     * Claim request. On success it calls getList again, so both lists reflect the claim.
     */
    private GetCardShopPost getCardShopPost = new GetCardShopPost(new AsyCallBack<NullResult>() {
        @Override
        public void onSuccess(String toast, int type, NullResult info) throws Exception {
            Toast.makeText(VipListActivity.this, "领取成功", Toast.LENGTH_SHORT).show();
            getList();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_mine_vip);
    }

    private void getList() {
        // Location is read from preferences on every call, so each reload uses whatever was stored
        // last.
        shangJiaCardPost.lat = BaseApplication.BasePreferences.readLat();
        shangJiaCardPost.lng = BaseApplication.BasePreferences.readLng();
        shangJiaCardPost.execute();
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        setTitleName("商家联名会员卡");
        rvTop = findViewById(R.id.rv_top);
        rvBottom = findViewById(R.id.rv_bottom);

        // Called only after both RecyclerViews are looked up, because the success callback writes
        // to rvTop and rvBottom.
        getList();
    }
}
