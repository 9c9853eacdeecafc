package com.lc.cardspace.adapter;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CarActivity;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.CheckView;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart's selection and totals (CarAdapter on the framework's AppCarAdapter, rows drawn by
 * CarGoodView) as the cart screen shows them: checking goods, select all, delete mode and the
 * total of price x number and points in the bottom bar.
 */
public class CarAdapterTest extends AppTest {

    /** One shop with two goods: 2.5 x 3 with 10 points each, and 4 x 1 without points. */
    static final String CART = "{\"code\":0,\"message\":\"ok\",\"result\":[{\"store_id\":\"5\",\"store_name\":\"小店\","
            + "\"coupon_status\":\"0\",\"list\":["
            + "{\"cart_id\":\"12\",\"goods_id\":\"101\",\"goods_name\":\"苹果\",\"price\":\"2.5\",\"select_integral\":\"10\","
            + "\"number\":3,\"inventory\":9,\"select_pay_type\":\"1\",\"pay_type\":\"1\"},"
            + "{\"cart_id\":\"34\",\"goods_id\":\"102\",\"goods_name\":\"梨\",\"price\":\"4\",\"select_integral\":\"0\","
            + "\"number\":1,\"inventory\":9,\"select_pay_type\":\"1\",\"pay_type\":\"1\"}]}]}";

    static final String OK = "{\"code\":0,\"message\":\"成功\"}";

    private CarActivity cart;

    /**
     * The screen's double-tap guard (Utils.notFastClick) keeps the time of the last tap in a
     * static, while the test clock starts again with each test: forget the last test's tap.
     */
    @Before
    public void forgetTheLastTap() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    @Test
    public void checkingGoodsTotalsTheirPriceTimesNumberAndPoints() throws Exception {
        openCart();
        tapAndDraw(check(0));
        assertEquals("¥7.50", text(R.id.car_shop_money));
        assertEquals("30积分", text(R.id.car_shop_integral));

        tapAndDraw(check(1));
        assertEquals("¥11.50", text(R.id.car_shop_money));

        tapAndDraw(check(0));
        assertEquals("¥4.00", text(R.id.car_shop_money));
        assertEquals("0积分", text(R.id.car_shop_integral));
    }

    @Test
    public void checkingEveryGoodChecksSelectAll() throws Exception {
        openCart();
        tapAndDraw(check(0));
        assertFalse(selectAll().isCheck());
        tapAndDraw(check(1));
        assertTrue(selectAll().isCheck());
        tapAndDraw(check(1));
        assertFalse(selectAll().isCheck());
    }

    @Test
    public void selectAllChecksEveryGoodAndTappingItAgainClearsTheTotal() throws Exception {
        openCart();
        guardedPress(cart.findViewById(R.id.car_shop_check_layout));
        assertTrue(rowCheck(0).isCheck());
        assertTrue(rowCheck(1).isCheck());
        assertEquals("¥11.50", text(R.id.car_shop_money));
        assertEquals("30积分", text(R.id.car_shop_integral));

        guardedPress(cart.findViewById(R.id.car_shop_check_layout));
        assertFalse(rowCheck(0).isCheck());
        assertEquals("¥0.00", text(R.id.car_shop_money));
    }

    @Test
    public void deleteModeSwapsTheBottomBarAndItsChecksLeaveTheTotalAlone() throws Exception {
        openCart();
        tapAndDraw(check(0));
        tapAndDraw(cart.findViewById(R.id.car_right_name));
        assertEquals("完成", text(R.id.car_right_name));
        View editBar = cart.findViewById(R.id.car_shop_edit);
        assertEquals(View.VISIBLE, editBar.getVisibility());
        assertNotNull("the edit bar covers the totals", editBar.getBackground());
        assertTrue(editBar.isClickable());
        assertFalse("delete checks start cleared", rowCheck(0).isCheck());

        tapAndDraw(check(1));
        assertTrue(rowCheck(1).isCheck());
        assertEquals("¥7.50", text(R.id.car_shop_money));

        tapAndDraw(cart.findViewById(R.id.car_right_name));
        assertEquals("编辑", text(R.id.car_right_name));
        assertEquals("去结算(1)", text(R.id.car_shop_settlement));
        assertTrue("the goods chosen to buy stay chosen", rowCheck(0).isCheck());
        assertFalse(rowCheck(1).isCheck());
    }

    @Test
    public void aNewCountChangesTheTotalOfACheckedGood() throws Exception {
        openCart();
        tapAndDraw(check(0));
        server.answer("cart/add_number", OK);
        tapAndDraw(row(0).findViewById(R.id.car_good_add));
        // The answer redraws the list: its rows are gone until the next layout.
        until("the count 4", () -> row(0) != null
                && "4".equals(((TextView) row(0).findViewById(R.id.car_good_number)).getText().toString()));
        assertEquals("¥10.00", text(R.id.car_shop_money));
        assertEquals("40积分", text(R.id.car_shop_integral));
    }

    private void openCart() throws Exception {
        loggedIn("tok");
        server.answer("cart/index", CART);
        cart = start(CarActivity.class);
        // The screen loads the cart twice (on create and on resume): the rows to tap are those of
        // the second answer, which replaces the first list.
        answered();
        until("the cart rows", () -> row(1) != null);
    }

    private View row(int position) {
        RecyclerView list = cart.findViewById(R.id.car_rec);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The tap area of a row's check. */
    private View check(int position) {
        return row(position).findViewById(R.id.car_good_check_layout);
    }

    private CheckView rowCheck(int position) {
        return row(position).findViewById(R.id.car_good_check);
    }

    private CheckView selectAll() {
        return cart.findViewById(R.id.car_shop_checkall);
    }

    private String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    /** Taps a view behind the screen's double-tap guard, after the guard's half second has passed. */
    private static void guardedPress(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tapAndDraw(view);
    }

    /** Taps the view and lets the list redraw its rows. */
    private static void tapAndDraw(View view) {
        tap(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
