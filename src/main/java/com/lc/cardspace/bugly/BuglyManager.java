package com.lc.cardspace.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Crash reporting through Tencent Bugly. Every process of the app catches its crashes, but only
 * the main process (named after the package) uploads reports.
 */
public class BuglyManager {

    private BuglyManager() {
    }

    /**
     * @param appId the app's id on Bugly
     * @param debug whether Bugly logs what it does (for development builds)
     */
    public static void init(Context context, String appId, boolean debug) {
        Context app = context.getApplicationContext();
        String process = processName();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
        strategy.setUploadProcess(process == null || process.equals(app.getPackageName()));
        CrashReport.initCrashReport(app, appId, debug, strategy);
    }

    /** This process's name, from /proc/self/cmdline; null when it cannot be read. */
    private static String processName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
            String line = reader.readLine();
            // The name is padded with NUL characters, which trim() removes.
            return line == null ? null : line.trim();
        } catch (Exception e) {
            return null;
        }
    }
}
