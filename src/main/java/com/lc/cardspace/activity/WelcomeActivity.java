/*
 * Startup screen. On every resume it fetches the theme settings, stores the returned switch,
 * contact and colours in BaseApplication, and then calls star. star runs initAppRoot; its callback
 * either goes straight to MainActivity or GuideActivity when the agreement flag is already saved,
 * or shows a non-cancelable agreement dialog once. The type field stops repeated resumes from
 * opening the dialog again. Accepting the agreement saves the flag and moves on. Cancelling
 * finishes the screen. Two helpers change the resource locale and restart MainActivity in a fresh
 * task.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ColorMatchingGet;
import com.lc.cardspace.dialog.AgreementDialog;
import com.lc.cardspace.dialog.AgreementRemindDialog;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.http.AsyCallBack;

import java.util.Locale;

public class WelcomeActivity extends BaseActivity {

    private AgreementDialog agreementDialog;
    private AgreementRemindDialog remindDialog;
    /**
     * Starts at -1. showAgreementDailog sets it to 0 and showRemindDailog sets it to 1. star opens
     * the agreement dialog only while it is still -1, so a later onResume does not stack a second
     * dialog.
     */
    private int type = -1;//0 - 隐私协议 1 - 未阅读协议弹窗

    /**
     * Holds the latest theme response from onResume, whatever its code.
     */
    private ColorMatchingGet.Info infos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward, so this
        // screen closes at once. Calling finish in onCreate also makes Android skip onStart and
        // onResume, so the theme request below never runs in that case.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        tv = findViewById(R.id.welcome_tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback passed here is empty, so a tap only triggers initAppRoot itself.
                BaseApplication.INSTANCE.initAppRoot(WelcomeActivity.this, new AppApplication.OnAppRootCallBack() {
                    @Override
                    public void onSuccess() {

                    }
                }, 500L);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the agreement web pages fetches the theme
        // again and calls star again.
        new ColorMatchingGet(new AsyCallBack<ColorMatchingGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, ColorMatchingGet.Info info) throws Exception {
                infos = info;
                // Only code 0 stores the show switch, the contact and the colours. Any other code
                // blanks the three colours and leaves the rest as stored before.
                if (info.code == 0) {
                    BaseApplication.swichInfo = info.show_switch;
                    BaseApplication.BasePreferences.saveContact(info.app_info.contact);
                    BaseApplication.BasePreferences.saveMainTextColor(info.primary_hex);
                    BaseApplication.BasePreferences.saveImageColor(info.primary_hex);
                    BaseApplication.BasePreferences.saveSecondColor(info.deputy_hex);
                    // The gradient colour is primary_hex with "CC" inserted after its first
                    // character. For example "#1A2B3C" gives "#CC1A2B3C", an #AARRGGBB string with
                    // alpha CC. primary_hex must have at least one character, or substring throws.
                    String mcolor = info.primary_hex.substring(0, 1);
                    String lastcolor = info.primary_hex.substring(1, info.primary_hex.length());
                    String colors = mcolor + "CC" + lastcolor;
                    BaseApplication.BasePreferences.saveJianbianColor(colors);
                    star();
                } else {
                    // Startup still continues through star, with empty colours, when the server
                    // returns a non-zero code.
                    BaseApplication.BasePreferences.saveMainTextColor("");
                    BaseApplication.BasePreferences.saveImageColor("");
                    BaseApplication.BasePreferences.saveSecondColor("");
                    star();
                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {

                // A failed request is handled like a non-zero code: the colours are blanked and
                // startup goes on, so the app is not held on this screen.
                BaseApplication.BasePreferences.saveMainTextColor("");
                BaseApplication.BasePreferences.saveImageColor("");
                BaseApplication.BasePreferences.saveSecondColor("");
                star();
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {

                // onEnd shows a network hint only when the message contains 异常; an empty or null
                // message is ignored.
                if (TextUtil.isNull(toast)) return;
                if (toast.contains("异常")) {
                    ToastUtils.showShort("请检查网络是否开启");
                }
            }
        }).execute(false);

    }

    public TextView tv;

    /**
     * Both branches run inside the initAppRoot callback, after the 500 passed with it. An already
     * saved agreement skips the dialogs entirely.
     */
    public void star() {
        BaseApplication.INSTANCE.initAppRoot(WelcomeActivity.this, () -> {
            if (BaseApplication.BasePreferences.readIsAgreement()) {
                toApp();
            } else if (type == -1)
                showAgreementDailog();
        }, 500);
    }

    /**
     * Accepting saves the agreement flag, so later launches go straight to toApp. Cancelling
     * finishes this screen without saving the flag. The two link callbacks open WebActivity over
     * this screen, and the dialog stays open.
     */
    private void showAgreementDailog() {
        type = 0;
        agreementDialog = new AgreementDialog(context) {
            @Override
            public void onAffirm() {
                BaseApplication.BasePreferences.saveIsAgreement(true);
                toApp();
                dismiss();
            }

            @Override
            public void onCancle() {
                dismiss();
                finish();
            }

            @Override
            public void onUserAgreement() {
                WebActivity.startActivitys(WelcomeActivity.this.context, "用户协议", "http://www.provider.example/download/user_agreement.html");
            }

            @Override
            public void onPrivacy() {
                WebActivity.startActivitys(WelcomeActivity.this.context, "隐私权政策", "http://www.provider.example/download/privacy_statement.html");
            }
        };

        // Not cancelable, so back or an outside touch cannot close the dialog without a choice.
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }

    /**
     * Same as the agreement dialog except for cancel, which still calls toApp but does not save
     * the agreement flag.
     */
    private void showRemindDailog() {
        type = 1;
        remindDialog = new AgreementRemindDialog(context) {
            @Override
            public void onAffirm() {
                BaseApplication.BasePreferences.saveIsAgreement(true);
                toApp();
                dismiss();
            }

            @Override
            public void onCancle() {
                toApp();
                dismiss();
            }

            @Override
            public void onUserAgreement() {
                WebActivity.startActivitys(WelcomeActivity.this.context, "用户协议", "http://www.provider.example/download/user_agreement.html");
            }

            @Override
            public void onPrivacy() {
                WebActivity.startActivitys(WelcomeActivity.this.context, "隐私权政策", "http://www.provider.example/download/privacy_statement.html");
            }
        };

        remindDialog.setCancelable(false);
        remindDialog.show();
    }

    /**
     * The saved guide flag chooses the destination: MainActivity when it is set, GuideActivity
     * otherwise. finish removes this screen from the back stack.
     */
    private void toApp() {

        if (BaseApplication.BasePreferences.readIsGuide()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, GuideActivity.class));
        }
        finish();
    }

    /**
     * Forces an English locale on the shared Resources, then starts MainActivity as the root of a
     * new task. Unlike toApp, it does not finish this screen.
     */
    private void initLocaleLanguage() {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = new Locale("en", "");
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so MainActivity is
        // built again with the updated configuration.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Maps a suffix code to a locale: for example "_JA" becomes Locale.JAPAN and "_KO" becomes new
     * Locale("KO"). An unlisted code leaves config.locale as it was, but the configuration is
     * still applied and MainActivity is still restarted.
     */
    private void setLanguage(String type) {

        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        switch (type) {
            case "_ZH":
                config.locale = Locale.CHINA;
                break;
            case "_EN":
                config.locale = Locale.ENGLISH;
                break;
            case "_JA":
                config.locale = Locale.JAPAN;
                break;
            case "_FR":
                config.locale = Locale.FRANCE;
                break;
            case "_ES":
                config.locale = new Locale("ES");
                break;
            case "_KO":
                config.locale = new Locale("KO");
                break;
            case "_IT":
                config.locale = new Locale("IT");
                break;
            case "_PT":
                config.locale = new Locale("PT");
                break;
            case "_DE":
                config.locale = Locale.GERMAN;
                break;
            case "_AR":
                config.locale = new Locale("AR");
                break;
            case "_RU":
                config.locale = new Locale("RU");
                break;
        }
        resources.updateConfiguration(config, dm);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
