// Stand-in for the common part of com.zcx.helper's AsyPost, AsyGet and AsyPostForm: builds the request from the object's fields, sends it with OkHttp and reports on the main thread.
package com.zcx.helper.http;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpServer;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The parameters are the public instance fields (not static, final or transient, not null) that
 * the app's subclasses declare, read when execute is called. The address is the @HttpServer
 * address, with scheme, host and port from the system property {@code cardspace.api} when it is
 * set, plus the @HttpInlet path.
 *
 * <p>An answer counts as a success when it is 2xx and {@link #parser(Response)} gives a non-null
 * result. A network failure, a non-2xx answer, a body that is not JSON, an exception in the parser
 * or a null result are failures: onFail, then onEnd.
 */
public abstract class AsyRequest<T> {

    static final String NETWORK_FAILED = "网络异常";
    static final String SERVER_FAILED = "服务器异常";
    static final String DATA_FAILED = "数据异常";

    /** The message for the callbacks; parser sets it. */
    public String TOAST = "";

    /** The context of the last execute: the one given, else the top activity, else the app. */
    public Context context;

    private final AsyCallBack<T> callBack;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public AsyRequest(AsyCallBack<T> callBack) {
        // A request built only for its inner classes may get no callback.
        this.callBack = callBack != null ? callBack : new AsyCallBack<T>();
    }

    /** Sets a header of every later execute; null removes it. */
    public void header(String name, String value) {
        synchronized (headers) {
            if (value == null) {
                headers.remove(name);
            } else {
                headers.put(name, value);
            }
        }
    }

    /** Gets the answer's headers first, for 2xx and other answers alike. */
    protected void parserHeaders(Headers headers) {
    }

    /** Turns the JSON body into the result; null means failure. */
    protected T parser(JSONObject object) throws Exception {
        return null;
    }

    /**
     * Reads the (already downloaded) body as a JSON object and hands it to
     * {@link #parser(JSONObject)}. Any exception gives null, with TOAST kept or set to a data
     * error message.
     */
    protected T parser(Response response) {
        try {
            return parser(new JSONObject(response.body().string()));
        } catch (Exception e) {
            Log.e("AsyRequest", getClass().getName() + " parser", e);
            if (TOAST == null || TOAST.length() == 0) {
                TOAST = DATA_FAILED;
            }
            return null;
        }
    }

    /** The path resolved against the server address: the @HttpInlet value by default. */
    protected String inlet() {
        HttpInlet inlet = find(HttpInlet.class);
        return inlet == null ? "" : inlet.value();
    }

    /** Builds the OkHttp request of this kind (POST form, GET query or multipart). */
    abstract Request build(HttpUrl url, Map<String, Object> params, Headers headers) throws Exception;

    public void execute() {
        execute(null, true, 0, null);
    }

    public void execute(boolean dialog) {
        execute(null, dialog, 0, null);
    }

    public void execute(int type) {
        execute(null, true, type, null);
    }

    public void execute(Object object) {
        execute(null, true, 0, object);
    }

    public void execute(Context context) {
        execute(context, true, 0, null);
    }

    public void execute(Context context, boolean dialog) {
        execute(context, dialog, 0, null);
    }

    public void execute(Context context, int type) {
        execute(context, true, type, null);
    }

    public void execute(boolean dialog, int type) {
        execute(null, dialog, type, null);
    }

    public void execute(boolean dialog, Object object) {
        execute(null, dialog, 0, object);
    }

    public void execute(int type, Object object) {
        execute(null, true, type, object);
    }

    public void execute(Context context, boolean dialog, int type) {
        execute(context, dialog, type, null);
    }

    public void execute(Context context, boolean dialog, Object object) {
        execute(context, dialog, 0, object);
    }

    public void execute(Context context, int type, Object object) {
        execute(context, true, type, object);
    }

    public void execute(boolean dialog, int type, Object object) {
        execute(null, dialog, type, object);
    }

    /**
     * Sends the request with the fields' current values.
     *
     * @param context where the loading dialog and the Asy views belong, and the screen whose
     *                finishing drops the answer (@HttpFinish); null for the default, which ties
     *                the request to no screen
     * @param dialog  whether the loading dialog shows until the answer arrives (default true)
     * @param type    handed back to every callback as type/what (default 0)
     * @param object  handed back to onSuccess(toast, type, object, result) (default null)
     */
    public void execute(Context context, final boolean dialog, final int type, final Object object) {
        final Context used = context != null ? context : defaultContext();
        // Only a context given here ties the request to its screen (see @HttpFinish).
        final boolean tied = context != null;
        this.context = used;
        Request request = null;
        IOException buildError = null;
        try {
            request = build(url(), params(), headers());
        } catch (Exception e) {
            buildError = new IOException("cannot build " + getClass().getName(), e);
        }
        final Request built = request;
        final IOException failed = buildError;
        final int[] counted = new int[1];
        final Runnable retry = new Runnable() {
            @Override
            public void run() {
                execute(used, dialog, type, object);
            }
        };
        Http.runOnMain(new Runnable() {
            @Override
            public void run() {
                counted[0] = dialog ? Http.getInstance().begin(used) : 0;
                AsyViewLayout.onHttpStart(used, AsyRequest.this.getClass());
                try {
                    callBack.onStart(type);
                } catch (Exception e) {
                    Log.e("AsyRequest", "onStart", e);
                }
            }
        });
        if (built == null) {
            Http.post(new Runnable() {
                @Override
                public void run() {
                    answer(null, failed, used, tied, counted[0], type, object, retry);
                }
            });
            return;
        }
        Http.getInstance().client().newCall(built).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read here, off the main thread, and parsed there from memory.
                    ResponseBody body = response.body();
                    byte[] bytes = body == null ? new byte[0] : body.bytes();
                    post(response.newBuilder()
                            .body(ResponseBody.create(body == null ? null : body.contentType(), bytes))
                            .build(), null);
                } catch (IOException e) {
                    post(null, e);
                } finally {
                    response.close();
                }
            }

            private void post(final Response response, final IOException e) {
                Http.post(new Runnable() {
                    @Override
                    public void run() {
                        answer(response, e, used, tied, counted[0], type, object, retry);
                    }
                });
            }
        });
    }

    /** Main thread: parses the answer (or failure) and runs the callbacks. */
    private void answer(Response response, IOException error, Context used, boolean tied, int counted,
                        int type, Object object, Runnable retry) {
        if (counted != 0) {
            Http.getInstance().end(counted);
        }
        HttpFinish finish = find(HttpFinish.class);
        Activity activity = Http.activityOf(used);
        if (finish != null && finish.value() && tied && activity != null
                && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        T result = null;
        String toast;
        if (response == null) {
            Log.e("AsyRequest", getClass().getName() + " failed", error);
            toast = TOAST = NETWORK_FAILED;
        } else {
            TOAST = "";
            try {
                parserHeaders(response.headers());
            } catch (Exception e) {
                Log.e("AsyRequest", getClass().getName() + " parserHeaders", e);
            }
            if (response.isSuccessful()) {
                result = parser(response);
                toast = TOAST;
            } else {
                toast = TOAST = SERVER_FAILED;
            }
        }
        try {
            if (result != null) {
                AsyViewLayout.onHttpSuccess(used, getClass());
                callBack.onSuccess(TOAST, type, object, result);
                toast = TOAST;
            } else {
                AsyViewLayout.onHttpFail(used, getClass(), retry);
                callBack.onFail(toast, type);
            }
        } catch (Exception e) {
            Log.e("AsyRequest", getClass().getName() + " callback", e);
        }
        try {
            callBack.onEnd(toast, type);
        } catch (Exception e) {
            Log.e("AsyRequest", getClass().getName() + " onEnd", e);
        }
    }

    private static Context defaultContext() {
        Activity top = ActivityStack.getTopActivity();
        return top != null ? top : AppApplication.INSTANCE;
    }

    private <A extends Annotation> A find(Class<A> type) {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            A note = c.getAnnotation(type);
            if (note != null) {
                return note;
            }
        }
        return null;
    }

    /** The @HttpServer address (host replaced by cardspace.api) plus {@link #inlet()}. */
    HttpUrl url() {
        HttpServer server = find(HttpServer.class);
        HttpUrl base = HttpUrl.get(server == null ? "" : server.value());
        String api = System.getProperty("cardspace.api");
        if (api != null && api.trim().length() > 0) {
            HttpUrl replace = HttpUrl.get(api.trim());
            base = base.newBuilder()
                    .scheme(replace.scheme()).host(replace.host()).port(replace.port()).build();
        }
        String path = inlet();
        if (path == null) {
            throw new IllegalStateException("no inlet");
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        HttpUrl url = base.resolve(path);
        if (url == null) {
            throw new IllegalArgumentException("bad inlet " + path);
        }
        return url;
    }

    /** The public fields from the top app class down, a subclass's field hiding its parent's. */
    Map<String, Object> params() throws IllegalAccessException {
        List<Class<?>> classes = new ArrayList<>();
        String framework = AsyRequest.class.getPackage().getName() + ".";
        for (Class<?> c = getClass(); c != null && !c.getName().startsWith(framework);
             c = c.getSuperclass()) {
            classes.add(0, c);
        }
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers)
                        || Modifier.isFinal(modifiers) || Modifier.isTransient(modifiers)
                        || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(this);
                params.remove(field.getName());
                if (value != null) {
                    params.put(field.getName(), value);
                }
            }
        }
        return params;
    }

    private Headers headers() {
        Headers.Builder builder = new Headers.Builder();
        synchronized (headers) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.add(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }
}
