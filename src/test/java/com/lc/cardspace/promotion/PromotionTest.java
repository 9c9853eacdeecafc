package com.lc.cardspace.promotion;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.dialog.LoadingDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** The helpers the promotion and points screens' tests share: rows, dialogs, toasts and the keypad. */
public abstract class PromotionTest extends AppTest {

    /** Pulls the list down far enough to refresh it, as a finger does. */
    protected static void pullDown(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 630; y += 60) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 630, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity shows the text. */
    protected void until(final Activity activity, final String text) throws Exception {
        until("\"" + text + "\" shown", () -> shown(activity).contains(text));
    }

    /** The row of a list that shows the text (a direct child of its RecyclerView). */
    protected static View row(Activity activity, String text) {
        return row(text(activity, text));
    }

    /** The dialog shown last, other than the loading one, once it shows. */
    protected Dialog dialog() throws Exception {
        until("a dialog", PromotionTest::dialogShowing);
        return ShadowDialog.getLatestDialog();
    }

    /** Whether a dialog other than the loading one shows. */
    protected static boolean dialogShowing() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && !(latest instanceof LoadingDialog);
    }

    /** The link a share dialog shares; the dialog keeps it to itself (field "url"), so it is read here. */
    protected static String sharedLink(Dialog share) throws Exception {
        for (Class<?> type = share.getClass(); type != Dialog.class; type = type.getSuperclass()) {
            try {
                Field url = type.getDeclaredField("url");
                url.setAccessible(true);
                return (String) url.get(share);
            } catch (NoSuchFieldException e) {
                // Look further up.
            }
        }
        throw new AssertionError("not a share dialog: " + share);
    }

    /** Types the digits on the pay password keypad (KeyboardDialog: 1-9 first, 0 under 8). */
    protected static void enterPassword(Dialog keyboard, String digits) {
        AdapterView<?> keys = keyboard.findViewById(R.id.gv_keybord);
        for (char digit : digits.toCharArray()) {
            int position = digit == '0' ? 10 : digit - '1';
            keys.performItemClick(null, position, position);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with the text. */
    protected void toast(final String text) throws Exception {
        until("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
