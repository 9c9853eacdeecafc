package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.InvitationRuleItem;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

/**
 * 活动规则: the rule page of the invitation, shown in place under its heading.
 */
public class InvitationRuleView extends ViewHolder<InvitationRuleItem> {

    @BindView(R.id.invitation_rule_web)
    WebView web;

    /**
     * The address last loaded, so a rebind of the same rules does not reload the page.
     */
    private String loaded;

    public InvitationRuleView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_invitation_rule;
    }

    @Override
    public void load(int position, InvitationRuleItem item) {
        if (TextUtil.isNull(item.url)) {
            web.setVisibility(View.GONE);
            return;
        }
        web.setVisibility(View.VISIBLE);
        if (!item.url.equals(loaded)) {
            loaded = item.url;
            // Links inside the rules stay in this view instead of opening a browser.
            web.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            web.loadUrl(item.url);
        }
    }
}
