/*
 * Shows a new-user reward screen in which a WebView loads a fixed article page and a gift image
 * waits to be tapped. Tapping the gift while the reward views are hidden goes through the login
 * check. It then sends GetNewCouponPost, filled from the give_integral extra and the stored token
 * and uid. On success the image switches and the reward views appear, showing that integral value.
 * The consumption view's visibility acts as the claimed flag: once it is visible, the gift, close
 * and consumption views all finish the screen.
 */
package com.lc.cardspace.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.GetNewCouponPost;
import com.lc.cardspace.entity.Info;
import com.zcx.helper.http.AsyCallBack;

public class NewPeopleActivity extends BaseActivity {
    @BindView(R.id.new_people_close)
    LinearLayout close;
    @BindView(R.id.new_people_integral_bg)
    LinearLayout integralBg;
    @BindView(R.id.new_people_integral)
    TextView integral;
    @BindView(R.id.new_people_gift)
    ImageView gift;
    @BindView(R.id.new_people_consumption)
    TextView consumption;
    @BindView(R.id.new_people_webview)
    WebView webView;
    /**
     * Success runs only after execute() is called from the login callback, so give_integral has
     * already been filled from the Intent when it is shown here.
     */
    public GetNewCouponPost getNewCouponPost = new GetNewCouponPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            gift.setImageResource(R.mipmap.success_integral);
            consumption.setVisibility(View.VISIBLE);
            integralBg.setVisibility(View.VISIBLE);
            integral.setText(getNewCouponPost.give_integral);
        }
    });
    /**
     * ButterKnife.bind must come before initData and initDate because both use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_people);
        ButterKnife.bind(this);
        initData();
        initDate();
    }
    /**
     * The starting state shows the unclaimed gift image and hides the reward views with INVISIBLE,
     * so they keep their space in the layout.
     */
    private void initData() {
        gift.setImageResource(R.mipmap.collar_integral);
        consumption.setVisibility(View.INVISIBLE);
        integralBg.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.new_people_close, R.id.new_people_consumption, R.id.new_people_gift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_people_close:
                finish();
                break;
            case R.id.new_people_consumption:
                finish();
                break;
            case R.id.new_people_gift:
                // A visible consumption view means the reward was already granted, so a second tap
                // closes the screen instead of sending the request again.
                if(consumption.getVisibility()==View.VISIBLE){
                    finish();
                }else {
                    // The request is built and sent inside the login callback, so nothing is sent
                    // until the login check calls back.
                    LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String toast) {
                            // The amount is read from the launching Intent at tap time and is null
                            // if the extra is missing.
                            getNewCouponPost.give_integral=getIntent().getStringExtra("give_integral");
                            getNewCouponPost.token= BaseApplication.BasePreferences.getToken();
                            getNewCouponPost.mid= BaseApplication.BasePreferences.readUid();
                            getNewCouponPost.execute();
                        }
                    },200);
                }
                break;
        }
    }
    private void initDate() {

        Window window = this.getWindow();
        window.getAttributes();
        // The soft keyboard does not resize or pan this window.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        webView.setVisibility(View.VISIBLE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setJavaScriptEnabled(true);//javaScript支持

        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setWebViewClient(new WebViewClient() {
            // Every link is loaded in this same WebView; returning true tells the WebView that the
            // URL has been handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("shouldOverng: ",url);
                view.loadUrl(url);
                return true;//在当前WebView中加载
            }

            // The view is disabled while a page loads and enabled again when it finishes, so
            // touches are ignored mid-load.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webView.setEnabled(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webView != null) {
                    webView.setEnabled(true);
                    // Network images are allowed again once the page has finished.
                    webView.getSettings().setBlockNetworkImage(false);// 开启IMG标签
                }
            }

            // Any load error hides the whole WebView, and GONE also gives its layout space back.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.setVisibility(View.GONE);
            }
        });
        webView.loadUrl("http://www.app-host.example/v2.0/html/article_view?article_id=18");
    }
}
