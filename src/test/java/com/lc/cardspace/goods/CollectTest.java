/*
 * Covers the collection screen in its two modes, chosen by a boolean extra: collected goods and
 * collected shops. It lists each, opens a goods item, removes checked entries, and walks the
 * price-reduction notice from the goods list. Each test logs in through collect, queues answers
 * before the action that triggers them, and waits for the asynchronous result. The notice test
 * returns to the collection screen at the end to see the subscribed price it shows.
 */
package com.lc.cardspace.goods;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.MyCollectActivity;
import com.lc.cardspace.activity.PriceReductionActivity;
import com.lc.cardspace.order.ScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My collected goods and shops, removing them, and the price-reduction notice of a goods. */
@Config(qualifiers = "w360dp-h1200dp")
public class CollectTest extends ScreenTest {

    /**
     * Paths of the two collection lists; the shop list answer is built inline in its test.
     */
    static final String GOODS = "goods/collect_goods_list";
    static final String SHOPS = "store/collect_store_list";

    /**
     * One collected goods item; every item uses store 9 and price 25.00, which the price-notice
     * test relies on.
     */
    static String good(String id, String goodsId, String name) {
        return "{\"collect_goods_id\":\"" + id + "\",\"goods_id\":\"" + goodsId + "\",\"goods_name\":\"" + name + "\","
                + "\"shop_price\":\"25.00\",\"store_id\":\"9\",\"pay_type\":\"2\",\"is_group\":\"0\",\"is_bargain\":\"0\","
                + "\"is_limit\":\"0\",\"is_invalid\":\"0\"}";
    }

    /**
     * The total equals the number of items given, so every answer is a single complete first page;
     * with no items it is an empty list.
     */
    static String goods(String... goods) {
        return "{\"code\":0,\"message\":\"ok\",\"result\":{\"total\":" + goods.length + ",\"per_page\":10,\"current_page\":1,"
                + "\"data\":[" + String.join(",", goods) + "]}}";
    }

    /**
     * The status extra selects the mode: true lists collected goods and false lists collected
     * shops.
     */
    MyCollectActivity collect(boolean goods) throws Exception {
        loggedIn("tk");
        return start(MyCollectActivity.class, new Intent(app(), MyCollectActivity.class).putExtra("status", goods));
    }

    @Test
    public void collectedGoodsAreListedAndOpenTheirGoods() throws Exception {
        server.answer(GOODS, goods(good("1", "5", "苹果")));
        MyCollectActivity collect = collect(true);
        until("the goods", () -> shown(collect).contains("苹果"));
        assertEquals("1", server.last(GOODS).param("page"));
        assertEquals("tk", server.last(GOODS).header("token"));
        assertTrue(shown(collect).contains("商品收藏"));
        tap(row(text(collect, "苹果")));
        // The goods id 5 travels to the details screen under the integral_order_id extra, not
        // under a goods id key.
        assertEquals("5", started(GoodDeatilsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void checkedGoodsAreRemovedTogether() throws Exception {
        server.answer(GOODS, goods(good("1", "5", "苹果"), good("2", "6", "梨")));
        MyCollectActivity collect = collect(true);
        until("the goods", () -> shown(collect).contains("梨"));
        // Entering manage mode renames the title to 完成 and shows the bottom bar with select-all
        // and delete.
        tap(collect.findViewById(R.id.title_right_name));
        assertTrue(shown(collect).contains("完成"));
        // Delete with nothing checked is refused with a toast and sends no request.
        tap(collect.findViewById(R.id.collect_allbar_deleteall));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        // The select-all bar checks both items, so the delete sends "1,2"; the empty reload then
        // shows the empty text and hides the bottom bar.
        tap(collect.findViewById(R.id.collect_allbar_layout));
        server.answer("goods/collect_goods_delete", "{\"code\":0,\"message\":\"删除成功\"}");
        server.answer(GOODS, goods());
        tap(collect.findViewById(R.id.collect_allbar_deleteall));
        until("the empty list", () -> shown(collect).contains("暂无收藏的商品"));
        assertEquals("1,2", server.last("goods/collect_goods_delete").param("collect_goods_id"));
        assertEquals(View.GONE, collect.findViewById(R.id.my_collect_bottom).getVisibility());
    }

    @Test
    public void collectedShopsAreListedAndRemovedOneByOne() throws Exception {
        server.answer(SHOPS, "{\"code\":0,\"message\":\"ok\",\"result\":{\"current_page\":1,\"last_page\":1,\"per_page\":10,"
                + "\"total\":2,\"data\":[{\"store_id\":\"9\",\"store_name\":\"小店\",\"collect\":\"12\"},"
                + "{\"store_id\":\"10\",\"store_name\":\"大店\",\"collect\":\"3\"}]}}");
        MyCollectActivity collect = collect(false);
        until("the shops", () -> shown(collect).contains("大店"));
        assertTrue(shown(collect).contains("店铺收藏"));
        assertTrue(shown(collect).contains("12人关注"));

        tap(collect.findViewById(R.id.title_right_name));
        tap(row(text(collect, "大店")));
        // A refusal with code 1: its message is toasted, the bar stays visible, and the single
        // list request shows that no reload followed the failure.
        server.answer("store/collect_store_delete", "{\"code\":1,\"message\":\"店铺不存在\"}");
        tap(collect.findViewById(R.id.collect_allbar_deleteall));
        until("the answer", () -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", server.last("store/collect_store_delete").param("store_id"));
        assertEquals(View.VISIBLE, collect.findViewById(R.id.my_collect_bottom).getVisibility());
        assertEquals(1, server.requests(SHOPS).size());
    }

    @Test
    public void aPriceReductionNoticeTakesAPriceBelowTheCurrentOne() throws Exception {
        server.answer(GOODS, goods(good("1", "5", "苹果")));
        MyCollectActivity collect = collect(true);
        until("the goods", () -> shown(collect).contains("苹果"));
        tap(text(collect, "降价通知"));
        Intent intent = started(PriceReductionActivity.class);
        assertEquals("5", intent.getStringExtra("goods_id"));
        assertEquals("9", intent.getStringExtra("store_id"));

        PriceReductionActivity notice = start(PriceReductionActivity.class, intent);
        // The current price 25.00 comes from the collected item and is shown on the notice screen.
        assertTrue(shown(notice).contains("当前价格：¥25.00"));
        View submit = notice.findViewById(R.id.price_reduction_submit);
        EditText expect = notice.findViewById(R.id.price_reduction_expect);
        tap(submit);
        assertEquals("请输入期望价格", ShadowToast.getTextOfLatestToast());
        // An expected price equal to the current one (25 against 25.00) is refused, so it must be
        // strictly lower; the empty request list proves nothing was sent.
        expect.setText("25");
        press(submit);
        assertEquals("期望价格需低于当前价格", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("goods/depreciate_goods").isEmpty());

        server.answer("goods/depreciate_goods", "{\"code\":0,\"message\":\"订阅成功\"}");
        // 18 is accepted: it is sent as goods_price next to the current price, the notice screen
        // finishes, and the list then shows the subscription formatted with two decimals as
        // ¥18.00.
        expect.setText("18");
        press(submit);
        until("the notice closes", notice::isFinishing);
        assertEquals("18", server.last("goods/depreciate_goods").param("goods_price"));
        assertEquals("25.00", server.last("goods/depreciate_goods").param("price"));
        assertEquals("5", server.last("goods/depreciate_goods").param("goods_id"));
        until("the subscribed price", () -> shown(collect).contains("订阅价¥18.00"));
    }
}
