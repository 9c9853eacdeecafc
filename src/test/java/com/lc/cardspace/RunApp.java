/*
 * Drives the app from its launcher activity through the first-run flow and prints the visible text
 * of each screen, asserting nothing. Every top-level key of the sample JSON is registered on the
 * test server as an inlet, with its value as the answer. The run accepts the agreement dialog,
 * skips the guide, taps the four bottom tabs in order and ends on the login screen, which the
 * final follow expects an earlier step to have started.
 */
package com.lc.cardspace;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.lc.cardspace.activity.GuideActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

/**
 * Starts the app as a phone would, not a test: the manifest's launcher activity, against the API
 * stand-in answering with the sample data in stubs/sample/api.json, and prints what each screen it
 * reaches shows. Run it with {@code mvn -q test -Dtest=RunApp}.
 */
public class RunApp extends AppTest {

    @Test
    public void run() throws Exception {
        JSONObject sample = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/sample/api.json")),
                StandardCharsets.UTF_8));
        // Each value is re-serialised with toString, so nested objects and arrays are sent as JSON
        // text.
        for (Iterator<String> inlets = sample.keys(); inlets.hasNext(); ) {
            String inlet = inlets.next();
            server.answer(inlet, sample.get(inlet).toString());
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        // Takes the first activity in this package that answers MAIN with LAUNCHER; get(0) throws
        // if the manifest declares none.
        ResolveInfo found = app().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(found.activityInfo.name);
        print(start(first, launcher.setClassName(app(), found.activityInfo.name)));

        // getLatestDialog stays null until some dialog has been shown, so it is checked before
        // isShowing.
        until("the agreement", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog agreement = ShadowDialog.getLatestDialog();
        System.out.println("== agreement dialog: " + shown(agreement.getWindow().getDecorView()));
        tap(agreement.findViewById(R.id.agreement_agreement));

        GuideActivity guide = follow(GuideActivity.class);
        print(guide);
        tap(guide.findViewById(R.id.guide_skip));

        MainActivity main = follow(MainActivity.class);
        int[] tabs = {R.id.navigation1, R.id.navigation2, R.id.navigation3, R.id.navigation4};
        for (int tab : tabs) {
            tap(main.findViewById(tab));
            settle();
            print(main);
        }
        print(follow(LoginActivity.class));
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + shown(screen));
    }
}
