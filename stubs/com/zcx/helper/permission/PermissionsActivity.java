// Stand-in for com.zcx.helper's PermissionsActivity: asks for runtime permissions in an activity of its own and reports when all are granted.
package com.zcx.helper.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.app.AppApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Started with {@link #StartActivity}. When every permission is already granted the callback runs
 * from the main looper and no activity starts; otherwise this activity requests them and closes
 * after the answer. A refusal calls nothing.
 */
public class PermissionsActivity extends Activity {

    public interface PermissionsCallBack {
        /** Every requested permission is granted. */
        void onSuccess();
    }

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final String EXTRA_ID = "callback_id";
    private static final int REQUEST_CODE = 1;

    private static final Map<Integer, PermissionsCallBack> CALLBACKS = new HashMap<>();
    private static int nextId;

    private int id;

    /** Starts from the top activity, or from the application in a new task when there is none. */
    public static void StartActivity(String[] permissions, final PermissionsCallBack permissionsCallBack) {
        Context context = ActivityStack.getTopActivity();
        if (context == null) {
            context = AppApplication.INSTANCE;
        }
        if (isGranted(context, permissions)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    permissionsCallBack.onSuccess();
                }
            });
            return;
        }
        int id = ++nextId;
        CALLBACKS.put(id, permissionsCallBack);
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra(EXTRA_PERMISSIONS, permissions)
                .putExtra(EXTRA_ID, id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra(EXTRA_ID, 0);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || !CALLBACKS.containsKey(id)) {
            finish();
            return;
        }
        // After a re-creation the system's request is still pending; only the first creation asks.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        PermissionsCallBack callBack = CALLBACKS.remove(id);
        finish();
        if (granted && callBack != null) {
            callBack.onSuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            CALLBACKS.remove(id);
        }
    }
}
