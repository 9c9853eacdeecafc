/*
 * Renders the single header block of a ticket goods page as one vlayout section: a title, a price
 * line, share and attribute controls, and the goods description in a web view. All of it comes
 * from the TicketGoodsInfo passed in. onBindViewHolder chooses the price line from the pay type
 * and routes share and attribute taps to the OnCustomListen callback. It then loads the
 * description HTML wrapped by getHtmlData. The web view's client callbacks update loadError and
 * call dismiss on the shared Http instance when a page errors or reports its title.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.listener.OnCustomListen;
import com.lc.cardspace.recycler.item.TicketGoodsInfo;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.http.Http;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class TicketLowerAdapter extends DelegateAdapter.Adapter<TicketLowerAdapter.ViewHolder> {

    private LinearLayoutHelper layoutHelper;
    public Context context;
    public TicketGoodsInfo address;
    private OnCustomListen onCustomListen;

    /**
     * Becomes true after the web view reports an error, or after a title containing "error" in any
     * letter case. Any other received title resets it to false.
     */
    private boolean loadError = false;


    public TicketLowerAdapter(Context context, TicketGoodsInfo address, OnCustomListen onCustomListen) {
        this.context = context;
        this.address = address;
        this.onCustomListen = onCustomListen;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public TicketLowerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_ticket_lower, parent, false);
        ScaleScreenHelperFactory.getInstance().loadViewGroup(layout);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(address.goodTitleItem.title);

        // Each pay type string picks which of the integral and money texts show and how they are
        // joined. For example, pay_type "1,2" with integral 100 and shop_price 9.9 gives "100积分",
        // " 或 ", "¥9.9". "1" and "1,3" render alike, as do "2" and "2,3". A value matching no case
        // leaves the three texts as inflated.
        switch (address.goodTitleItem.pay_type) {
            case "1":
                holder.integral.setText("积分: " + address.goodTitleItem.integral);
                holder.money.setVisibility(View.GONE);
                break;
            case "2":
                holder.money.setText("¥" + address.goodTitleItem.shop_price);
                holder.integral.setVisibility(View.GONE);
                break;
            case "1,2":
                holder.add.setVisibility(View.VISIBLE);
                holder.add.setText(" 或 ");
                holder.integral.setText(address.goodTitleItem.integral + "积分");
                holder.money.setText("¥" + address.goodTitleItem.shop_price);
                break;
            case "1,3":
                holder.integral.setText("积分: " + address.goodTitleItem.integral);
                holder.money.setVisibility(View.GONE);
                break;
            case "2,3":
                holder.money.setText("¥" + address.goodTitleItem.shop_price);
                holder.integral.setVisibility(View.GONE);
                break;
            // Only this case uses max_price, paired with max_integral and joined by " + " rather
            // than " 或 ".
            case "3":
                holder.add.setVisibility(View.VISIBLE);
                holder.add.setText(" + ");
                holder.integral.setText(address.goodTitleItem.max_integral + "积分");
                holder.money.setText("¥" + address.goodTitleItem.max_price);
                break;
            // Shows max_integral beside shop_price, not the plain integral value.
            case "1,2,3":
                holder.add.setVisibility(View.VISIBLE);
                holder.add.setText(" 或 ");
                holder.integral.setText(address.goodTitleItem.max_integral + "积分");
                holder.money.setText("¥" + address.goodTitleItem.shop_price);
                break;
        }

        // Applied after the switch so the color covers whichever texts were filled.
        ChangeUtils.setTextColor(holder.integral);
        ChangeUtils.setTextColor(holder.money);

        // Both taps report code 0 and differ only by the label string. The attribute tap also
        // hands over address.attrs.
        holder.share.setOnClickListener(view -> onCustomListen.setListen(0, "分享", null));
        holder.attr.setOnClickListener(view -> onCustomListen.setListen(0, "属性", address.attrs));

        holder.webView.setVerticalScrollBarEnabled(false);
        holder.webView.setHorizontalScrollBarEnabled(false);
        holder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links clicked inside the description open in this same web view. Returning true
                // keeps the system from handling the URL elsewhere.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error the whole web view is hidden, so a failed description takes no
                // space in the row.
                loadError = true;
                holder.webView.setVisibility(View.GONE);
                Http.getInstance().dismiss();
            }
        });
        holder.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                Http.getInstance().dismiss();
                // TextUtils.isEmpty guards the lowercase call, so a null or empty title counts as
                // no error.
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    loadError = true;
                } else {
                    loadError = false;
                }
            }
        });

        // The description is rendered from the string as UTF-8 HTML rather than fetched from a
        // URL.
        holder.webView.loadDataWithBaseURL(null, getHtmlData(address.goodTitleItem.web_content), "text/html", "utf-8", null);
    }

    /**
     * Wraps the body in a page whose viewport matches the device width with zoom disabled. Its
     * images shrink to at most the screen width while keeping their aspect ratio. A null body is
     * concatenated as the text "null".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }


    @Override
    public int getItemCount() {
        // Always one row, since the adapter shows a single goods record.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ticket_lower_integral)
        TextView integral;
        @BindView(R.id.ticket_lower_add)
        TextView add;
        @BindView(R.id.ticket_lower_money)
        TextView money;

        @BindView(R.id.ticket_lower_title)
        TextView title;

        @BindView(R.id.ticket_lower_share)
        LinearLayout share;
        @BindView(R.id.ticket_lower_attr)
        RelativeLayout attr;
        @BindView(R.id.ticket_lower_web_view)
        WebView webView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
