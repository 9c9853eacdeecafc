package com.lc.cardspace.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.dialog.GoodAttributeDialog;
import com.lc.cardspace.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The quantity picker (CalculateView) of the goods attribute dialog, opened on a flash-sale goods
 * limited to 3 a person: plus stops at the limit, minus at one, and a typed count is cut to the
 * limit; each change the dialog makes through the callback shows in the number.
 */
public class CalculateViewTest extends AppTest {

    static final String LIMITED_GOODS = "{\"code\":0,\"message\":\"ok\",\"result\":{\"goods_id\":\"101\","
            + "\"goods_name\":\"限时苹果\",\"file\":\"\",\"shop_price\":\"9.90\",\"market_price\":\"12.00\","
            + "\"time_limit_price\":\"5.00\",\"limit_state\":\"1\",\"limit_number\":3,\"goods_number\":\"50\","
            + "\"store_id\":\"5\",\"store_name\":\"小店\",\"integral\":\"0\",\"min_integral\":\"0\","
            + "\"max_integral\":\"0\",\"pay_type\":\"1\",\"ratio\":\"1\",\"is_putaway\":1}}";

    private CalculateView calculate;

    /** The details screen's buttons are behind the double-tap guard, whose last tap outlives a test. */
    @Before
    public void forgetTheLastTap() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    @Test
    public void plusCountsUpToThePurchaseLimitAndStops() throws Exception {
        openAttributes();
        assertEquals("1", number());
        tap(calculate.findViewById(R.id.calculate_add));
        assertEquals("2", number());
        tap(calculate.findViewById(R.id.calculate_add));
        assertEquals("3", number());

        tap(calculate.findViewById(R.id.calculate_add));
        assertEquals("3", number());
        assertEquals("已达到购买上限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void minusCountsDownToOneAndStops() throws Exception {
        openAttributes();
        tap(calculate.findViewById(R.id.calculate_add));
        tap(calculate.findViewById(R.id.calculate_minus));
        assertEquals("1", number());
        tap(calculate.findViewById(R.id.calculate_minus));
        assertEquals("1", number());

        tap(calculate.findViewById(R.id.calculate_add));
        assertEquals("plus gives minus back", "2", number());
        tap(calculate.findViewById(R.id.calculate_minus));
        assertEquals("1", number());
    }

    @Test
    public void aTypedCountAboveTheLimitIsCutToIt() throws Exception {
        openAttributes();
        type("9");
        assertEquals("3", number());
        assertEquals("已达到购买上限", ShadowToast.getTextOfLatestToast());

        type("2");
        assertEquals("2", number());
    }

    /** The details of the limited goods, with its attribute dialog open. */
    private void openAttributes() throws Exception {
        server.answer("goods/view", LIMITED_GOODS);
        GoodDeatilsActivity details = start(GoodDeatilsActivity.class,
                new Intent(app(), GoodDeatilsActivity.class).putExtra("integral_order_id", "101"));
        until("the goods", () -> shown(details).contains("限时苹果"));
        tap(details.findViewById(R.id.good_details_attr));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GoodAttributeDialog && dialog.isShowing());
        calculate = dialog.findViewById(R.id.good_attribute_calculate);
    }

    /** Taps the number and enters a count in the number dialog. */
    private void type(String count) {
        tap(calculate.findViewById(R.id.calculate_number));
        Dialog numberDialog = ShadowDialog.getLatestDialog();
        ((EditText) numberDialog.findViewById(R.id.number_title)).setText(count);
        tap(numberDialog.findViewById(R.id.number_affirm));
    }

    private String number() {
        return ((TextView) calculate.findViewById(R.id.calculate_number)).getText().toString();
    }
}
