/*
 * Shows one shop's details. onCreate fills the score, distance and background from intent extras,
 * sets the collect icon from the passed state and requests the shop info. That response fills the
 * name, logo, notice, phone, address, QR code and the qualification and photo lists. Taps go to
 * onClick, which toggles the collect state through a login check, opens the photo or qualification
 * screen with the gathered lists, shows the notice in a dialog or opens the dialer. collectType
 * decides which collect request is sent and is flipped only by the two collect callbacks.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CancelCollectShopPost;
import com.lc.cardspace.conn.CollectShopPost;
import com.lc.cardspace.conn.ShopInfoList;
import com.lc.cardspace.conn.ShopInfoPostNew;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.view.CircleImageView;
import com.lc.cardspace.view.GonggaoDialog;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

/**
 * 商家详细信息
 */
public class ShopDetailInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_shop)
    CircleImageView ivLogo;
    @BindView(R.id.tv_huodong)
    TextView tvHuoDong;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_ewm)
    ImageView ivEWM;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_back_ground)
    ImageView ivBackGround;
    @BindView(R.id.rl_xiangce)
    RelativeLayout rlXiangce;
    @BindView(R.id.rl_zizhi)
    RelativeLayout rlZizhi;

    private String shopId;
    private String shopGonggao;
    private int collectType;//0-未收藏  1-已收藏
    /**
     * Filled by the shop info response and handed to the qualification and photo screens; both
     * stay empty until that response arrives.
     */
    ArrayList<String> ziZhiList = new ArrayList<>();
    ArrayList<String> photoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        // These extras are expected to be present. A missing backImg makes the equals call below
        // throw NullPointerException, and a missing or non-numeric type makes parseInt throw
        // NumberFormatException.
        shopId = getIntent().getStringExtra("id");
        tvScore.setText(getIntent().getStringExtra("score"));
        String dis = getIntent().getStringExtra("distance");
        String backImg = getIntent().getStringExtra("backImg");
        if (!backImg.equals("")) {
            Glide.with(this).load(backImg).into(ivBackGround);
        }
        // The distance is shown as the raw string plus "km", so an absent extra displays "nullkm".
        tvDistance.setText(dis+"km");
        shopInfoPostNew.store_id = shopId;
        // shopInfoPostNew and the two collect requests are field initialisers, so they already
        // exist here even though they are declared lower in the class.
        shopInfoPostNew.execute();
        collectType = Integer.parseInt(getIntent().getStringExtra("type"));
        // The initial icon comes from the caller's type extra; after this, only the collect
        // callbacks change it.
        if (collectType == 0) {
            ivCollect.setImageResource(R.mipmap.icon_uncollect_new);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_collect_new);
        }
    }

    private ShopInfoPostNew shopInfoPostNew = new ShopInfoPostNew(new AsyCallBack<ShopInfoList>() {

        @Override
        public void onSuccess(String toast, int what, ShopInfoList shopinfo) throws Exception {
            //店铺简介
            setTitleName(shopinfo.getResult().getStore_name());
            tvTitle.setText(shopinfo.getResult().getStore_name());
            Glide.with(ShopDetailInfoActivity.this).load(shopinfo.getResult().getLogo()).into(ivLogo);
            // An empty notice shows "暂无" in place of the text, while the raw notice is still kept
            // in shopGonggao for the dialog.
            if (shopinfo.getResult().getNotice().equals("")) {
                tvHuoDong.setText("暂无");
            } else {
                tvHuoDong.setText(shopinfo.getResult().getNotice());
            }
            // Prefixing with "" stores the text "null" rather than null when the phone is absent,
            // so the dial intent still gets a string.
            shopPhone = "" + shopinfo.getResult().getPhone();
            tvPhone.setText(shopinfo.getResult().getPhone());
            // The collect button is hidden when the phone saved in preferences matches the shop's
            // phone.
            if (BaseApplication.BasePreferences.getPhone().equals(shopinfo.getResult().getPhone())) {
                ivCollect.setVisibility(View.GONE);
            } else {
                ivCollect.setVisibility(View.VISIBLE);
            }
            tvAddress.setText(shopinfo.getResult().getAddress());
            shopGonggao = shopinfo.getResult().getNotice();
            tvTime.setText("" + shopinfo.getResult().getNew_huodong());


            Glide.with(ShopDetailInfoActivity.this).load(shopinfo.getResult().getQr_code()).into(ivEWM);

            // Entries are appended without clearing the lists; only the one request made in
            // onCreate fills them.
            for (int i = 0; i < shopinfo.getResult().getQualification().size(); i++) {
                ziZhiList.add(shopinfo.getResult().getQualification().get(i));
            }
            for (int i = 0; i < shopinfo.getResult().getBrief_multiple_file_oss().size(); i++) {
                photoList.add(shopinfo.getResult().getBrief_multiple_file_oss().get(i));
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {

        }

    });
    private String shopPhone = "";

    @OnClick({R.id.iv_collect, R.id.rl_phone, R.id.rl_zizhi, R.id.rl_xiangce, R.id.tv_huodong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                // Collect or uncollect runs only after the login check hands back a token, which
                // is set on the request before it executes; collectType picks which of the two
                // requests is sent.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        if (collectType == 0) {
                            collectShopPost.refreshToken(token);
                            collectShopPost.store_id = shopId;
                            collectShopPost.execute();
                        } else {
                            uncollectShopPost.refreshToken(token);
                            uncollectShopPost.store_id = shopId;
                            uncollectShopPost.execute();
                        }
                    }
                }, 200);
                break;
            case R.id.rl_xiangce:
                // If tapped before the info response arrives, the photo and qualification screens
                // receive empty lists.
                startActivity(new Intent(ShopDetailInfoActivity.this, ShopXiangceActivity.class).putStringArrayListExtra("photo", photoList));
                break;
            case R.id.rl_zizhi:
                startActivity(new Intent(ShopDetailInfoActivity.this, ShopZizhiActivity.class).putStringArrayListExtra("zizhi", ziZhiList));
                break;
            case R.id.tv_huodong:
                new GonggaoDialog(this, shopGonggao).show();
                break;
            case R.id.rl_phone:
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                Uri data2 = Uri.parse("tel:" + shopPhone);
                intent2.setData(data2);
                startActivity(intent2);
                break;
        }
    }

    private CollectShopPost collectShopPost = new CollectShopPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            // The icon and collectType change only on a successful response, so after a failed
            // request the next tap sends the same request again.
            ivCollect.setImageResource(R.mipmap.icon_collect_new);
            collectType = 1;
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {

        }

    });

    private CancelCollectShopPost uncollectShopPost = new CancelCollectShopPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {

            // Mirrors the collect callback: the icon and state go back to uncollected only once
            // the cancel request succeeds.
            ivCollect.setImageResource(R.mipmap.icon_uncollect_new);
            collectType = 0;
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {

        }
    });

}
