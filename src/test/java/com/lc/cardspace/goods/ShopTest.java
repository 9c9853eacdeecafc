package com.lc.cardspace.goods;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the shopping tests share: taps that pass the app's double-tap guard, the dialog and toast
 * on screen, and views found by the text they show.
 */
public abstract class ShopTest extends AppTest {

    /**
     * The app's double-tap guard is static and the clock starts anew with each test, so a tap of
     * an earlier test could swallow the first tap of this one: each test starts with no tap.
     */
    @Before
    public void forgetEarlierTaps() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    /**
     * The screens of earlier tests are never destroyed, so they stay subscribed to the app's
     * EventBus: each test starts with a new bus, as a new process would.
     */
    @Before
    public void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Lets the answers still on their way arrive before the stand-in stops, so that no request of
     * this test is left counted on the shared loading dialog; the screens' login hand-on goes too.
     */
    @After
    public void letAnswersArrive() throws Exception {
        for (int i = 0; i < 100 && pending() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity.LoginCallBack = null;
    }

    /** Taps the view that shows the text (or the nearest ancestor that reacts to taps). */
    protected static void pressText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        press(view);
    }

    /** The dialog shown last, when it is still showing. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
