/*
 * Opens the points cashier (JfShouYinActivity) under Robolectric, brings up its pay-password
 * keypad and checks what reaches the server's integral/redemption_money path. openKeypad logs in
 * and answers pay/recharge with a has_pay_password flag and a balance-only pay list. It then
 * starts the cashier for order JF-9, waits for the balance option, taps pay and keeps the latest
 * dialog in the keyboard field. press turns digits and DELETE into grid positions and clicks them
 * one at a time, and box reads one password cell. The @Before step clears the static tap time
 * first, so each test's pay tap is not judged against the last test's tap.
 */
package com.lc.cardspace.view;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.JfShouYinActivity;
import com.lc.cardspace.dialog.KeyboardDialog;
import com.lc.cardspace.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay-password keypad (KeyboardDialog) as the points cashier uses it for a balance payment:
 * six digits complete the entry and pay with it, the delete key takes back the last digit, and
 * without a pay password the entry is refused.
 */
public class KeyboardDialogTest extends AppTest {

    /**
     * -1 lies outside the digits 0 to 9, so press can tell the delete key apart from every digit.
     */
    private static final int DELETE = -1;

    /**
     * Set by openKeypad from the latest dialog; press and box both read it, so every test opens
     * the keypad before using either.
     */
    private KeyboardDialog keyboard;

    /** The cashier's pay button is behind the double-tap guard, whose last tap outlives a test. */
    @Before
    public void forgetTheLastTap() throws Exception {
        // lastClickTime is reached by reflection and written with a null target, which works only
        // because the field is static.
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // -1 overwrites whatever time the previous test's tap left behind.
        last.setLong(null, -1);
    }

    @Test
    public void sixDigitsPayWithThatPassword() throws Exception {
        openKeypad("1");
        server.answer("integral/redemption_money", "{\"code\":0,\"message\":\"支付成功\"}");
        press(1, 2, 3, 4, 5);
        assertEquals("5", box(R.id.tv_pass5));
        // Five digits fill the fifth cell. The null check after settle is what shows that five
        // digits submit nothing.
        settle();
        assertNull("five digits send nothing", server.last("integral/redemption_money"));

        press(6);
        // The sixth digit submits. pay_pass holds the digits in pressed order, and order_number is
        // the orderNumber extra that openKeypad passed.
        assertEquals("123456", server.await("integral/redemption_money", 5000).param("pay_pass"));
        assertEquals("JF-9", server.last("integral/redemption_money").param("order_number"));
    }

    @Test
    public void deleteTakesBackTheLastDigit() throws Exception {
        openKeypad("1");
        server.answer("integral/redemption_money", "{\"code\":0,\"message\":\"支付成功\"}");
        // The leading DELETE hits an empty entry and must change nothing. After 1, 2, 3 the second
        // DELETE clears cell 3 and leaves 2 in cell 2.
        press(DELETE, 1, 2, 3, DELETE);
        assertEquals("", box(R.id.tv_pass3));
        assertEquals("2", box(R.id.tv_pass2));

        // Trace: 1 and 2 remain, then 0, 4, 5, 6 make six digits. The password sent is 120456, so
        // the deleted 3 is gone and 0 reached the pad's 0 key.
        press(0, 4, 5, 6);
        assertEquals("120456", server.await("integral/redemption_money", 5000).param("pay_pass"));
    }

    @Test
    public void withoutAPayPasswordTheEntryIsRefusedAndCleared() throws Exception {
        openKeypad("0");
        // With has_pay_password "0" the change-password label shows its set-password text.
        assertEquals("设置密码", box(R.id.keyword_changepsw));
        // Six digits without a pay password give a toast and empty cells, and no request follows.
        press(1, 2, 3, 4, 5, 6);
        assertEquals("您还没有设置支付密码,请先设置支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals("", box(R.id.tv_pass1));
        assertEquals("", box(R.id.tv_pass6));
        settle();
        assertNull(server.last("integral/redemption_money"));
    }

    @Test
    public void aRefusedPasswordEmptiesTheBoxesForAnotherTry() throws Exception {
        openKeypad("1");
        // Code 1 is a refusal. until waits for its message to appear as the latest toast.
        server.answer("integral/redemption_money", "{\"code\":1,\"message\":\"支付密码错误\"}");
        press(1, 1, 1, 1, 1, 1);
        until("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", box(R.id.tv_pass1));
        // After the refusal the first cell is empty and the dialog is still showing, so a second
        // entry can be typed.
        assertTrue(keyboard.isShowing());

        press(2, 2, 2, 2, 2, 2);
        // await with count 2 waits for a second redemption call. get(1) is that call, and 222222
        // shows six fresh digits were accepted after the refusal.
        assertEquals("222222", server.await("integral/redemption_money", 2, 5000).get(1).param("pay_pass"));
    }

    /** The cashier of an exchange order, paying by balance, with the keypad open. */
    private void openKeypad(String hasPayPassword) throws Exception {
        loggedIn("tok");
        // The answer sets has_pay_password from the argument and offers only the balance way,
        // which the test waits to see before tapping pay.
        server.answer("pay/recharge", "{\"code\":0,\"message\":\"ok\",\"result\":{\"has_pay_password\":\""
                + hasPayPassword + "\",\"pay_list\":[{\"type\":\"balance\",\"name\":\"余额支付\",\"file\":\"\"}]}}");
        // The orderNumber extra becomes the order_number of the redemption call.
        Intent intent = new Intent(app(), JfShouYinActivity.class)
                .putExtra("orderNumber", "JF-9").putExtra("total_price", "12.00").putExtra("total_integral", "30");
        JfShouYinActivity cashier = start(JfShouYinActivity.class, intent);
        until("the ways to pay", () -> shown(cashier).contains("余额支付"));
        // syt_bottom_price is the pay button. Its tap opens the keypad, which is then fetched as
        // the latest dialog.
        tap(cashier.findViewById(R.id.syt_bottom_price));
        keyboard = (KeyboardDialog) ShadowDialog.getLatestDialog();
        assertTrue(keyboard.isShowing());
    }

    /** Presses keys of the pad: digits, or DELETE. */
    private void press(int... keys) {
        GridView pad = keyboard.findViewById(R.id.gv_keybord);
        for (int key : keys) {
            // The pad reads 1-9 in positions 0-8, a blank at 9, 0 at 10 and delete at 11.
            int position = key == DELETE ? 11 : key == 0 ? 10 : key - 1;
            // getView builds the cell at that position so performItemClick receives a real view
            // with its position and id. Example: 5 goes to position 4, 0 to 10 and DELETE to 11.
            pad.performItemClick(pad.getAdapter().getView(position, null, pad), position, position);
            // Idling the main looper 10 ms after each key lets that key's queued work run before
            // the next key is pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private String box(int id) {
        // An empty string means the cell holds no digit.
        return ((TextView) keyboard.findViewById(id)).getText().toString();
    }
}
