package com.lc.cardspace.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;

/**
 * Shows a web page or an HTML text under a title: the title comes in "goods_name" and the page in
 * "file". Type "1" marks "file" as a web address; otherwise an address is told from a text by
 * its http(s) scheme, and a text (e.g. a banner's rich content) is shown as HTML.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.helpcenter_list_webview)
    WebView webView;
    @BindView(R.id.title_name)
    TextView title;

    /** Opens the page or HTML text {@code url} under {@code title}. */
    public static void startActivitys(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class).putExtra("goods_name", title).putExtra("file", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_web);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        title.setText(getIntent().getStringExtra("goods_name"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        String file = getIntent().getStringExtra("file");
        if (file == null) {
            file = "";
        }
        if ("1".equals(getIntent().getStringExtra("type")) || isAddress(file)) {
            webView.loadUrl(file.trim());
        } else {
            // A rich text: images are fitted to the screen width.
            String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                    + "<style>img{max-width:100%;height:auto;}</style></head><body>" + file + "</body></html>";
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    private static boolean isAddress(String file) {
        String trimmed = file.trim().toLowerCase();
        return !TextUtils.isEmpty(trimmed) && (trimmed.startsWith("http://") || trimmed.startsWith("https://"));
    }

    /** Back goes back through the visited pages first. */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
