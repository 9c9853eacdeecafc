package com.lc.cardspace;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kefu.WebSocketManager;
import com.zcx.helper.http.Http;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric against the API stand-in, which the
 * framework reaches through the system property it sets. Requests answer on other threads, so a
 * test runs the main looper (and its clock) until what it waits for has happened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final ApiStandIn server = new ApiStandIn();

    /** The screens a test started: destroyed after it, so that none stays registered anywhere. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        // A login starts the chat, which would otherwise keep reconnecting into later tests.
        WebSocketManager.getIntance().stop();
        server.stop();
    }

    /** Runs the main looper, advancing its clock, until the condition holds (20 s at most). */
    protected void until(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(5);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Waits until every request the app has sent so far is answered and its answer handled, e.g.
     * when a screen loads its list twice (on create and on resume) and a tap must come after both.
     */
    protected void answered() throws Exception {
        until("every answer", () -> pending() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's requests still queued or running, the chat socket aside. */
    protected static int pending() throws Exception {
        Field field = Http.class.getDeclaredField("client");
        field.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) field.get(Http.getInstance())).dispatcher();
        int pending = 0;
        // Queued first: a call that starts running in between is counted among the running.
        for (List<Call> calls : Arrays.asList(dispatcher.queuedCalls(), dispatcher.runningCalls())) {
            for (Call call : calls) {
                if (!call.request().url().encodedPath().equals(ApiStandIn.CHAT_PATH)) {
                    pending++;
                }
            }
        }
        return pending;
    }

    /** Runs the main looper for a while, e.g. to let an answer arrive that must change nothing. */
    protected void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Starts the activity as its caller does, and lets its first requests run. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        screens.add(controller);
        T activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> type) throws Exception {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits until the app starts an activity of that class, and returns the intent. */
    protected Intent started(final Class<? extends Activity> type) throws Exception {
        final Intent[] found = new Intent[1];
        until("a start of " + type.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether the app has started an activity of that class so far (the queue is consumed). */
    protected static boolean startedNow(Class<?> type) {
        boolean found = false;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            found |= next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
        }
        return found;
    }

    /** Follows the app into the next screen of that class, started as the app starts it. */
    protected <T extends Activity> T follow(Class<T> type) throws Exception {
        return start(type, started(type));
    }

    /** All texts shown in the activity's window, one after another. */
    protected static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** All texts shown under the view, e.g. a dialog's window. */
    protected static String shown(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Asserts that the activity's window shows the text somewhere. */
    protected static void assertShows(Activity activity, String text) {
        String all = shown(activity);
        assertTrue("shows " + text + " in " + all, all.contains(text));
    }

    /** The first visible text view under the view that shows exactly this text, or null. */
    protected static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view a finger tapping it hits: the view itself or its nearest clickable ancestor. */
    protected static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The clickable view under root (or its clickable ancestor) that shows exactly this text. */
    protected static View clickable(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text + " in " + shown(root), view);
        return clickable(view);
    }

    /** The clickable view in the activity's window (or its clickable ancestor) that shows exactly this text. */
    protected static View clickable(Activity activity, String text) {
        return clickable(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view and runs what the tap posts. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap a second after the last one, as a person taps, so the double-tap guard lets it through. */
    protected static void press(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(view);
    }

    /** The visible text view showing exactly this text. */
    protected static TextView text(Activity activity, String text) {
        TextView found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " in " + shown(activity), found);
        return found;
    }

    /** The visible text view inside this view showing exactly this text. */
    protected static TextView text(View within, String text) {
        TextView found = find(within, text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    /** The list row holding the view: the ancestor whose parent is the list. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** All texts of a dialog's window. */
    protected static String shown(Dialog dialog) {
        return shown(dialog.getWindow().getDecorView());
    }

    /** The member the next screens see as logged in. */
    protected static void loggedIn(String token) {
        BaseApplication.BasePreferences.saveToken(token);
        BaseApplication.BasePreferences.saveUid("7");
        BaseApplication.BasePreferences.saveMemberId("7");
    }

    /** The text of the last toast, or null when none has shown. */
    protected static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
