package com.lc.cardspace.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;

//红包规则 dialog

/**
 * Shows the red-packet rules under a title. A web address is loaded into the web view; any other
 * content is rich text shown in the scrolling text view. Only one of the two is visible.
 */
public class RedPocketGzDialog extends BaseDialog {
    @BindView(R.id.gz_cancel)
    ImageView mGzCancel;
    @BindView(R.id.gz_webview)
    WebView webView;
    @BindView(R.id.gz_title)
    TextView test;
    @BindView(R.id.gz_tv)
    TextView tv;
    @BindView(R.id.gz_scroll)
    ScrollView scrollView;

    /**
     * @param title   the heading, e.g. "红包规则"
     * @param content an http(s) address of the rules page, or the rules as (HTML) text
     */
    public RedPocketGzDialog(Context context, String title, String content) {
        super(context);
        setContentView(R.layout.dialog_red_pocket_gz);
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
        test.setText(title);
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            scrollView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // Links open inside the dialog instead of a browser.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.loadUrl(content);
        } else {
            webView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            tv.setText(content == null ? "" : Html.fromHtml(content));
        }
    }

    @OnClick(R.id.gz_cancel)
    public void onClick() {
        dismiss();
    }
}
