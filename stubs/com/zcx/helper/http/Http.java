// Stand-in for com.zcx.helper's Http: the shared OkHttp client (one timeout for all requests) and the shared loading dialog.
package com.zcx.helper.http;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.activity.ActivityStack;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class Http {

    /** Makes, shows and closes the loading dialog; the app registers one in its Application. */
    public interface OnStartEndCreateDialog<D> {
        D create(Context context) throws Exception;

        void show(D dialog);

        void dismiss(D dialog);
    }

    private static final Http INSTANCE = new Http();

    private OkHttpClient client = new OkHttpClient();
    private OnStartEndCreateDialog<Object> onStartEndCreateDialog;

    /** The one dialog on screen, the activity it belongs to and the requests waiting on it. */
    private Object dialog;
    private Activity dialogActivity;
    private int users;
    /**
     * Which dialog the count belongs to: each new dialog starts a new count, so a request counted
     * for an earlier one (whose answer never came, or comes late) does not keep it open.
     */
    private int generation;

    private Http() {
    }

    public static Http getInstance() {
        return INSTANCE;
    }

    /** Connect, read and write timeouts, in seconds, of every later request. */
    public void allTimeout(int seconds) {
        client = client.newBuilder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .build();
    }

    @SuppressWarnings("unchecked")
    public <D> void setOnStartEndCreateDialog(OnStartEndCreateDialog<D> onStartEndCreateDialog) {
        this.onStartEndCreateDialog = (OnStartEndCreateDialog<Object>) onStartEndCreateDialog;
    }

    /** Shows the loading dialog over the top activity. */
    public void show() {
        show(ActivityStack.getTopActivity());
    }

    /** Shows the loading dialog over the activity of {@code context}, unless it is finishing. */
    public void show(final Context context) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                showDialog(context);
            }
        });
    }

    /** Closes the loading dialog, whoever opened it. */
    public void dismiss() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                users = 0;
                dismissDialog();
            }
        });
    }

    OkHttpClient client() {
        return client;
    }

    /**
     * A request asks for the dialog (main thread); the dialog's generation when it is shown and
     * counted, else 0.
     */
    int begin(Context context) {
        if (!showDialog(context)) {
            return 0;
        }
        users++;
        return generation;
    }

    /** A counted request is answered (main thread); the last one closes the dialog it was counted for. */
    void end(int counted) {
        if (counted != generation) {
            return;
        }
        if (users > 0) {
            users--;
        }
        if (users == 0) {
            dismissDialog();
        }
    }

    private boolean showDialog(Context context) {
        Activity activity = activityOf(context);
        if (onStartEndCreateDialog == null || activity == null || activity.isFinishing()
                || activity.isDestroyed()) {
            return false;
        }
        try {
            if (dialog == null || dialogActivity != activity) {
                dismissDialog();
                dialog = onStartEndCreateDialog.create(activity);
                dialogActivity = activity;
                generation++;
                users = 0;
            }
            onStartEndCreateDialog.show(dialog);
            return true;
        } catch (Exception e) {
            Log.e("Http", "loading dialog", e);
            dialog = null;
            dialogActivity = null;
            return false;
        }
    }

    private void dismissDialog() {
        if (dialog == null) {
            return;
        }
        Object shown = dialog;
        dialog = null;
        dialogActivity = null;
        try {
            onStartEndCreateDialog.dismiss(shown);
        } catch (Exception e) {
            // The window of a destroyed activity may be gone already.
            Log.e("Http", "loading dialog", e);
        }
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
