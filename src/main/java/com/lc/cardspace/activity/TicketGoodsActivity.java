/*
 * Fetches one voucher by the "id" extra through VoucherViewPost and renders it: banner pictures
 * when present, the title, a price line built by priceText, and the HTML description in a WebView.
 * The fetched TicketGoodsInfo is kept for the two buttons, which do nothing until it arrives.
 * Buying hands the voucher's title item and attribute list to TicketAttrDialog; the service button
 * dials the number carried in the title item.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.VoucherViewPost;
import com.lc.cardspace.dialog.GoodAttributeDialog;
import com.lc.cardspace.dialog.TicketAttrDialog;
import com.lc.cardspace.recycler.item.GoodTitleItem;
import com.lc.cardspace.recycler.item.TicketGoodsInfo;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.GoodAdvertView;
import com.zcx.helper.http.AsyCallBack;

/**
 * 卡券商品详情 (extra "id": the voucher): its picture, name, price and description. "立即购买"
 * chooses the attributes and pay mode in TicketAttrDialog, which goes on to the order; "客服"
 * calls the service line.
 */
public class TicketGoodsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until the voucher loads; onClick checks it before reading goodTitleItem or attrs.
     */
    private TicketGoodsInfo currentInfo;

    private VoucherViewPost voucherViewPost = new VoucherViewPost(new AsyCallBack<TicketGoodsInfo>() {
        @Override
        public void onSuccess(String toast, int type, TicketGoodsInfo info) throws Exception {
            currentInfo = info;
            GoodTitleItem item = info.goodTitleItem;
            GoodAdvertView advertView = findViewById(R.id.ticket_goods_banner);
            // Visibility and list are both set from advertItem, so a banner with no data is hidden
            // rather than left empty.
            advertView.setVisibility(info.advertItem == null ? View.GONE : View.VISIBLE);
            if (info.advertItem != null) {
                advertView.setList(info.advertItem.list);
            }
            ((TextView) findViewById(R.id.ticket_goods_title)).setText(item.title);
            TextView price = findViewById(R.id.ticket_goods_price);
            price.setText(priceText(item));
            ChangeUtils.setTextColor(price);
            WebView webView = findViewById(R.id.ticket_goods_web);
            // A null body is replaced by an empty string, so the WebView loads an empty page; with
            // a null base URL the content loads against about:blank.
            webView.loadDataWithBaseURL(null, item.web_content == null ? "" : item.web_content, "text/html", "utf-8", null);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_ticket_goods);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("商品详情");
        TextView buy = findViewById(R.id.ticket_goods_buy);
        ChangeUtils.setViewBackground(buy);
        buy.setOnClickListener(this);
        findViewById(R.id.ticket_goods_service).setOnClickListener(this);
        voucherViewPost.voucher_id = getIntent().getStringExtra("id");
        voucherViewPost.execute();
    }

    @Override
    public void onClick(View v) {
        if (currentInfo == null || !Utils.notFastClick()) {
            return;
        }
        if (v.getId() == R.id.ticket_goods_buy) {
            // A new dialog is built on each tap and filled with the loaded title item and
            // attributes before show().
            TicketAttrDialog dialog = new TicketAttrDialog(context);
            dialog.addData(currentInfo.goodTitleItem, currentInfo.attrs);
            dialog.show(new GoodAttributeDialog.OnAddCar() {
                @Override
                public void onAdd() {
                }
            });
        } else if (v.getId() == R.id.ticket_goods_service) {
            String phone = currentInfo.goodTitleItem.service_telephone;
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("暂无客服电话");
            } else {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        }
    }

    /** Points only ("1"), cash only ("2"), or the cash price with the points it can also take. */
    static String priceText(GoodTitleItem item) {
        // An empty or null integral counts as "0" in every branch.
        String points = TextUtils.isEmpty(item.integral) ? "0" : item.integral;
        if ("1".equals(item.pay_type)) {
            // For pay_type "1" with integral unset, the result is "0积分".
            return points + "积分";
        }
        if ("2".equals(item.pay_type)) {
            return "¥" + item.shop_price;
        }
        // Any other pay_type, including null, gets both prices; for example, shop_price "10" and
        // integral "500" give "¥10 或 500积分".
        return "¥" + item.shop_price + " 或 " + points + "积分";
    }
}
