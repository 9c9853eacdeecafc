/*
 * Renders each CardDetailBean order as an item_card_order row through BaseQuickAdapter. The code,
 * pay and carmel buttons are registered as child click targets, so the adapter's child-click
 * listener handles them. goods_type, is_end and api_code decide which parts are visible.
 * o_pay_type decides the price text: "1" shows yen, "2" shows points, and "3" shows points plus
 * yen.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.CardDetailBean;
import com.lc.cardspace.view.CostomGridview;

import java.util.List;

public class CardOrderAdapter extends BaseQuickAdapter<CardDetailBean, BaseViewHolder> {


    public CardOrderAdapter(@Nullable List<CardDetailBean> data) {
        super(R.layout.item_card_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardDetailBean item) {
        helper.addOnClickListener(R.id.item_co_code)
                .addOnClickListener(R.id.item_co_pay)
                .addOnClickListener(R.id.item_co_carmel);
        helper.setText(R.id.item_co_date, "下单时间：" + item.create_time);
        // is_end 0 means unpaid and shows "待付款". Any other value is treated as completed.
        helper.setText(R.id.item_co_type, item.is_end == 0 ? "待付款" : "已完成");
        helper.setText(R.id.item_co_price, "面值：" + item.price);
        // The boolean given to setGone is visibility, where true shows the view and false removes
        // it. Here the pay button appears only for unpaid orders.
        helper.setGone(R.id.item_co_pay, item.is_end == 0 ? true : false);
        helper.setText(R.id.item_co_num, "x" + item.quantity);
        Glide.with(mContext).load(item.good_img).error(R.mipmap.newlogo).into((ImageView) helper.getView(R.id.item_co_img));
        // goods_type "1" builds the name from g_name, m_type and m_name, and hides the code,
        // validity, carmel and grid views.
        if (item.goods_type.equals("1")) {
            helper.setText(R.id.item_co_name, item.g_name + item.m_type + item.m_name);
            helper.setGone(R.id.item_co_code, false);
            helper.setGone(R.id.item_co_validity, false);
            helper.setGone(R.id.item_co_carmel, false);
            helper.setGone(R.id.item_co_grid, false);
        } else if (item.goods_type.equals("2")) {
            helper.setText(R.id.item_co_name, item.g_name);
            // Unpaid type "2" orders hide the same views. Once completed, the validity date and
            // code button appear.
            if (item.is_end == 0) {
                helper.setGone(R.id.item_co_code, false);
                helper.setGone(R.id.item_co_validity, false);
                helper.setGone(R.id.item_co_carmel, false);
                helper.setGone(R.id.item_co_grid, false);
            } else {
                helper.setGone(R.id.item_co_code, true);
                helper.setGone(R.id.item_co_validity, true);
                helper.setText(R.id.item_co_validity, "有效期：" + item.endtime);
                // With no api_code, the kami entries are listed in a grid under the carmel toggle.
                // isSelect decides whether the grid is open, with "∨" shown when open and "＞" when
                // closed.
                if (TextUtils.isEmpty(item.api_code)) {
                    helper.setGone(R.id.item_co_carmel, true);
                    helper.setGone(R.id.item_co_code, false);
                    // A new CarmelDetailAdapter is built on each bind, so a recycled row's grid
                    // shows this item's kami.
                    CarmelDetailAdapter carmelDetailAdapter = new CarmelDetailAdapter(mContext, item.kami);
                    CostomGridview gridView = ((CostomGridview) helper.getView(R.id.item_co_grid));
                    gridView.setAdapter(carmelDetailAdapter);
                    if (item.isSelect) {
                        helper.setGone(R.id.item_co_grid, true);
                        helper.setText(R.id.item_co_carmel, "卡密∨");
                    } else {
                        helper.setGone(R.id.item_co_grid, false);
                        helper.setText(R.id.item_co_carmel, "卡密＞");
                    }
                } else {
                    // With an api_code, only the code button is shown, and the carmel toggle and
                    // grid stay hidden.
                    helper.setGone(R.id.item_co_carmel, false);
                    helper.setGone(R.id.item_co_code, true);
                    helper.setGone(R.id.item_co_grid, false);
                }
            }
        }
        // o_pay_type values other than "1", "2" or "3" set neither price text, so a recycled row
        // keeps its earlier text.
        if (item.o_pay_type.equals("1")) {
            helper.setText(R.id.item_co_score, "¥" + item.total_price);
            helper.setText(R.id.item_co_detail, "共1件商品 合计¥" + item.total_price);
        } else if(item.o_pay_type.equals("2")){
            helper.setText(R.id.item_co_score, item.total_integral + "积分");
            helper.setText(R.id.item_co_detail, "共1件商品 合计" + item.total_integral + "积分");
        } else if(item.o_pay_type.equals("3")){
            helper.setText(R.id.item_co_score, item.total_integral + "积分+¥" + item.total_price);
            helper.setText(R.id.item_co_detail, "共1件商品 合计" + item.total_integral + "积分+¥" + item.total_price);
        }
    }
}
