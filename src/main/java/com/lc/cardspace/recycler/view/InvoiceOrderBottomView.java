package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.InvoiceOrderBottomItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.util.UtilFormat;

/**
 * 发票订单的底部: the invoice is sent by express (paytype "3"), so the row shows that method, its
 * freight and the buyer's message, which is written back into the item as it is typed.
 */
public class InvoiceOrderBottomView extends ViewHolder<InvoiceOrderBottomItem> {

    @BindView(R.id.invoice_bottom_distribution)
    TextView distribution;
    @BindView(R.id.invoice_bottom_freight)
    TextView freight;
    @BindView(R.id.invoice_bottom_message)
    EditText message;

    /**
     * The item the message watcher writes into; null while the text is reset for a new item.
     */
    private InvoiceOrderBottomItem current;
    private boolean watching;

    public InvoiceOrderBottomView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.orderconfirm_invoice_bottom;
    }

    @Override
    public void load(int position, InvoiceOrderBottomItem item) {
        if (!watching) {
            watching = true;
            message.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (current != null) {
                        current.message = s.toString();
                    }
                }
            });
        }
        current = null;
        message.setText(item.message);
        current = item;

        distribution.setText("快递配送");
        freight.setText(item.freight > 0 ? "¥" + UtilFormat.getInstance().formatPrice(item.freight) : "免运费");
    }
}
