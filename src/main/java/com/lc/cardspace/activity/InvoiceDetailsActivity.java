/*
 * Loads an order's invoice by order_attach_id. It then either lists the invoice's details or, when
 * there is none yet, opens the title form so the member can apply for one. show() rebuilds the
 * detail rows and sets which buttons show after every response, and the same form serves both new
 * applications and reissues. submit() checks the form and sends ReSuppInvoiceGet when an invoice
 * exists, which reloads the details on success. When none exists it sends SupplementInvoiceGet,
 * which moves on to the success screen. The invoice and rise fields carry state between these
 * steps.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.conn.InvoiceDetailPost;
import com.lc.cardspace.conn.ReSuppInvoiceGet;
import com.lc.cardspace.conn.SupplementInvoiceGet;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.Invoice;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

/**
 * 发票详情：订单的发票（状态、类型、抬头、税号、内容、金额、发票代码和号码、开票时间、收票手机和邮箱），
 * 查看电子发票、查看纸质发票的物流、重新开票（ReSuppInvoiceGet）；订单还没有发票时填写抬头申请开票
 * （SupplementInvoiceGet），成功后到 InvoiceSuccessActivity。
 * Extra "order_attach_id", the order (the "status" extra, the order's status, is not needed here).
 */
public class InvoiceDetailsActivity extends BaseActivity {

    /**
     * Read once from the intent and sent by every request on this screen.
     */
    private String orderAttachId;
    /**
     * The order's invoice; null when it has none yet.
     */
    private Invoice invoice;
    /**
     * "1" personal title, "2" a company's.
     */
    private String rise = "1";

    private TextView stateView, personView, companyView;
    /**
     * Holds the detail lines, which are removed and added again on each show().
     */
    private ViewGroup rows;
    private View form, linkButton, logisticsButton, anewButton, submitButton;
    private EditText nameEdit, taxEdit, mobileEdit, mailEdit;

    private InvoiceDetailPost detailPost = new InvoiceDetailPost(new AsyCallBack<InvoiceDetailPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, InvoiceDetailPost.Info info) throws Exception {
            // A null invoice means the order has none yet, and show() then opens the application
            // form.
            show(info.invoice);
        }
    });

    private ReSuppInvoiceGet reSuppInvoiceGet = new ReSuppInvoiceGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // A successful reissue reloads the details so that the new state and values show.
                load();
            }
        }
    });

    private SupplementInvoiceGet supplementInvoiceGet = new SupplementInvoiceGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The success screen replaces this one, so going back does not return to the
                // submitted form.
                startActivity(new Intent(context, InvoiceSuccessActivity.class));
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_invoice_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("发票详情");
        orderAttachId = getIntent().getStringExtra("order_attach_id");
        stateView = findViewById(R.id.invoice_details_state);
        rows = findViewById(R.id.invoice_details_rows);
        form = findViewById(R.id.invoice_form);
        personView = findViewById(R.id.invoice_form_person);
        companyView = findViewById(R.id.invoice_form_company);
        nameEdit = findViewById(R.id.invoice_form_name);
        taxEdit = findViewById(R.id.invoice_form_tax);
        mobileEdit = findViewById(R.id.invoice_form_mobile);
        mailEdit = findViewById(R.id.invoice_form_mail);
        linkButton = findViewById(R.id.invoice_details_link);
        logisticsButton = findViewById(R.id.invoice_details_logistics);
        anewButton = findViewById(R.id.invoice_details_anew);
        submitButton = findViewById(R.id.invoice_details_submit);
        ChangeUtils.setViewBackground(stateView);
        ChangeUtils.setTextColor((TextView) submitButton);
        ChangeUtils.setstroke(submitButton, 1);

        // One listener serves all six clickable views and switches on the view id.
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.invoice_form_person:
                        setRise("1");
                        break;
                    case R.id.invoice_form_company:
                        setRise("2");
                        break;
                    case R.id.invoice_details_link:
                        // Opens the link with whatever app handles ACTION_VIEW. show() hides this
                        // button when there is no invoice or no download link.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(invoice.download_links)));
                        break;
                    case R.id.invoice_details_logistics:
                        // The order id is passed under the integral_order_id key, together with
                        // status "order". show() shows this button only for a paper invoice that
                        // has an express number.
                        startActivity(new Intent(context, LogisticsDetailsActivity.class)
                                .putExtra("express_value", invoice.express_value)
                                .putExtra("express_number", invoice.express_number)
                                .putExtra("integral_order_id", orderAttachId)
                                .putExtra("status", "order"));
                        break;
                    case R.id.invoice_details_anew:
                        // Reissuing opens the same form, prefilled from the current invoice.
                        openForm();
                        break;
                    case R.id.invoice_details_submit:
                        submit();
                        break;
                }
            }
        };
        personView.setOnClickListener(clicks);
        companyView.setOnClickListener(clicks);
        linkButton.setOnClickListener(clicks);
        logisticsButton.setOnClickListener(clicks);
        anewButton.setOnClickListener(clicks);
        submitButton.setOnClickListener(clicks);
        load();
    }

    private void load() {
        detailPost.order_attach_id = orderAttachId;
        detailPost.execute(context);
    }

    private void show(Invoice invoice) {
        this.invoice = invoice;
        // Old rows and the form are cleared first, so a reload does not stack duplicate lines or
        // leave the form open.
        rows.removeAllViews();
        form.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        if (invoice == null) {
            // No invoice yet: apply for one.
            stateView.setText("暂未开具发票");
            rows.setVisibility(View.GONE);
            linkButton.setVisibility(View.GONE);
            logisticsButton.setVisibility(View.GONE);
            anewButton.setVisibility(View.GONE);
            openForm();
            return;
        }
        // An invoice counts as issued once it has a number or a download link. Otherwise it is
        // shown as still being made.
        boolean issued = !TextUtil.isNull(invoice.invoice_number) || !TextUtil.isNull(invoice.download_links);
        boolean paper = "1".equals(invoice.billing_type);
        stateView.setText(issued ? "已开票" : "开票中");
        rows.setVisibility(View.VISIBLE);
        // For example, billing_type "1" with choose_invoice_type "2" gives "纸质增值税专用发票", and any
        // other values give "电子普通发票".
        DetailRows.add(rows, "发票类型", (paper ? "纸质" : "电子") + ("2".equals(invoice.choose_invoice_type) ? "增值税专用发票" : "普通发票"));
        DetailRows.add(rows, "抬头类型", "2".equals(invoice.rise_type) ? "单位" : "个人");
        // The title falls back to the company name when rise_name is empty.
        DetailRows.add(rows, "发票抬头", TextUtil.isNull(invoice.rise_name) ? invoice.company : invoice.rise_name);
        DetailRows.add(rows, "纳税人识别号", invoice.identification);
        DetailRows.add(rows, "发票内容", "2".equals(invoice.detail_type) ? "商品类别" : "商品明细");
        // An empty amount passes null rather than a bare "¥".
        DetailRows.add(rows, "发票金额", TextUtil.isNull(invoice.amount) ? null : "¥" + invoice.amount);
        DetailRows.add(rows, "开票商家", invoice.store_name);
        DetailRows.add(rows, "订单编号", invoice.order_attach_number);
        DetailRows.add(rows, "发票代码", invoice.invoice_code);
        DetailRows.add(rows, "发票号码", invoice.invoice_number);
        DetailRows.add(rows, "开票时间", invoice.bill_time);
        DetailRows.add(rows, "申请时间", invoice.create_time);
        DetailRows.add(rows, "收票手机", invoice.person_mobile);
        DetailRows.add(rows, "收票邮箱", invoice.person_mail);
        DetailRows.add(rows, "快递单号", invoice.express_number);
        linkButton.setVisibility(TextUtil.isNull(invoice.download_links) ? View.GONE : View.VISIBLE);
        logisticsButton.setVisibility(paper && !TextUtil.isNull(invoice.express_number) ? View.VISIBLE : View.GONE);
        // Reissue is offered for every existing invoice, whether or not it has been issued yet.
        anewButton.setVisibility(View.VISIBLE);
    }

    /**
     * The form, filled from the invoice when there is one; the bottom bar then only submits.
     */
    private void openForm() {
        form.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        // The reissue button is hidden because submit takes its place while the form is open.
        anewButton.setVisibility(View.GONE);
        if (invoice != null) {
            // The form is prefilled with the same fallback show() uses for the title: company when
            // rise_name is empty.
            nameEdit.setText(TextUtil.isNull(invoice.rise_name) ? invoice.company : invoice.rise_name);
            taxEdit.setText(invoice.identification);
            mobileEdit.setText(invoice.person_mobile);
            mailEdit.setText(invoice.person_mail);
            // Any rise_type other than "2" is treated as a personal title.
            setRise("2".equals(invoice.rise_type) ? "2" : "1");
        } else {
            // With no invoice, the last chosen title type is kept, which is "1" at first.
            setRise(rise);
        }
    }

    private void setRise(String rise) {
        this.rise = rise;
        // Only a company title needs a tax number, so the tax field shows only for "2". The name
        // hint changes to match, and submit() reuses these hints as its toasts.
        boolean company = "2".equals(rise);
        mark(personView, !company);
        mark(companyView, company);
        taxEdit.setVisibility(company ? View.VISIBLE : View.GONE);
        nameEdit.setHint(company ? "请填写单位名称" : "请填写个人姓名");
    }

    private void mark(TextView view, boolean selected) {
        // The selected option gets ChangeUtils' colour and a stroke of width 1. The other option
        // goes back to grey text.
        view.setBackgroundResource(selected ? R.drawable.shape_e7_stroke_corners3 : R.drawable.shape_c8_stroke_corners3);
        if (selected) {
            ChangeUtils.setTextColor(view);
            ChangeUtils.setstroke(view, 1);
        } else {
            view.setTextColor(getResources().getColor(R.color.s66));
        }
    }

    private void submit() {
        String name = nameEdit.getText().toString().trim();
        String tax = taxEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        String mail = mailEdit.getText().toString().trim();
        boolean company = "2".equals(rise);
        // Fields are checked in form order, and the first empty required one shows its own hint as
        // a toast. Mail is not required.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(nameEdit.getHint());
            return;
        }
        if (company && TextUtils.isEmpty(tax)) {
            ToastUtils.showShort(taxEdit.getHint());
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(mobileEdit.getHint());
            return;
        }
        // The invoice type keeps the existing invoice's value, except that no invoice or "0"
        // becomes "1". For example, an existing "2" is sent as "2".
        String invoiceType = invoice == null || "0".equals(invoice.choose_invoice_type) ? "1" : invoice.choose_invoice_type;
        if (invoice != null) {
            reSuppInvoiceGet.order_attach_id = orderAttachId;
            reSuppInvoiceGet.rise = rise;
            reSuppInvoiceGet.rise_name = name;
            // For a personal title, company and identification are sent empty, so text left in the
            // hidden tax field is not sent.
            reSuppInvoiceGet.company = company ? name : "";
            reSuppInvoiceGet.identification = company ? tax : "";
            reSuppInvoiceGet.person_mobile = mobile;
            reSuppInvoiceGet.person_mail = mail;
            reSuppInvoiceGet.invoice_type = invoiceType;
            reSuppInvoiceGet.execute(context);
        } else {
            // The endpoint is set to Conn.INVOICE_SUPPLEMENT before the other fields are filled
            // in.
            supplementInvoiceGet.httpInlet = Conn.INVOICE_SUPPLEMENT;
            supplementInvoiceGet.order_attach_id = orderAttachId;
            // This request names a company's title "0" and a personal one "1".
            supplementInvoiceGet.rise = company ? "0" : "1";
            supplementInvoiceGet.rise_name = name;
            supplementInvoiceGet.company = company ? name : "";
            supplementInvoiceGet.identification = company ? tax : "";
            supplementInvoiceGet.person_mobile = mobile;
            supplementInvoiceGet.person_mail = mail;
            supplementInvoiceGet.invoice_type = invoiceType;
            supplementInvoiceGet.execute(context);
        }
    }
}
