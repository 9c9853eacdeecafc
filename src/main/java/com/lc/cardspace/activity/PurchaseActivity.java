/*
 * A form with contact, phone and remarks fields whose submit button stays grey and unclickable
 * until all three fields hold text. On submit the phone number is checked, the trimmed values are
 * copied into a ProcurementPost and the request is sent. A successful response closes the
 * activity, and the callback's onEnd shows the returned toast text.
 */
package com.lc.cardspace.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ProcurementPost;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MobilePhoneUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

/**
 * 企业采购
 */
public class PurchaseActivity extends BaseActivity {


    @BindView(R.id.activity_purchase_contacts)
    EditText contacts;
    @BindView(R.id.activity_purchase_phone)
    EditText phone;
    @BindView(R.id.activity_purchase_remarks)
    EditText remarks;
    @BindView(R.id.activity_purchase_submission)
    TextView submission;


    /**
     * A success finishes the activity; onEnd shows the toast text it receives.
     */
    private ProcurementPost procurementPost = new ProcurementPost(new AsyCallBack<ProcurementPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ProcurementPost.Info info) throws Exception {
            finish();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);

        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_purchase);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("企业采购");

        // The button starts disabled and grey, because all fields are empty when the screen opens.
        submission.setClickable(false);
        // The background must be a GradientDrawable for this cast to work; the watchers recolour
        // this same drawable object.
        final GradientDrawable grad = (GradientDrawable) submission.getBackground();
        grad.setColor(ContextCompat.getColor(context, R.color.ee));

        // All three watchers run the same check, so an edit in any field re-checks all three.
        contacts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Raw lengths are checked, so whitespace counts as text here even though submit
                // trims it; e.g. contacts "A", phone "", remarks "x" keeps the button disabled.
                if (remarks.getText().toString().length() > 0 && contacts.getText().toString().length() > 0 && phone.getText().toString().length() > 0) {
                    submission.setClickable(true);
                    ChangeUtils.setViewColor(submission);
                } else {
                    submission.setClickable(false);
                    grad.setColor(ContextCompat.getColor(context, R.color.ee));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same enable check, triggered by edits to the phone field.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (remarks.getText().toString().length() > 0 && contacts.getText().toString().length() > 0 && phone.getText().toString().length() > 0) {
                    submission.setClickable(true);
                    ChangeUtils.setViewColor(submission);
                } else {
                    submission.setClickable(false);
                    grad.setColor(ContextCompat.getColor(context, R.color.ee));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same enable check, triggered by edits to the remarks field.
        remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (remarks.getText().toString().length() > 0 && contacts.getText().toString().length() > 0 && phone.getText().toString().length() > 0) {
                    submission.setClickable(true);
                    ChangeUtils.setViewColor(submission);
                } else {
                    submission.setClickable(false);
                    grad.setColor(ContextCompat.getColor(context, R.color.ee));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }





    @OnClick(R.id.activity_purchase_submission)
    public void onClick(View view) {
    switch (view.getId()){
        case R.id.activity_purchase_submission:
            // Each failed check shows a message and returns before any request field is set.
            if (TextUtils.isEmpty(phone.getText().toString())) {
                UtilToast.show("手机号不能为空");
                return;
            }
            // The format test comes from MobilePhoneUtils.isChinaPhoneLegal.
            if (!MobilePhoneUtils.isChinaPhoneLegal(phone.getText().toString())) {
                UtilToast.show("手机号格式错误");
                return;
            }
            // The trimmed text of the three fields becomes the request's name, phone and content.
            procurementPost.name=contacts.getText().toString().trim();
            procurementPost.phone=phone.getText().toString().trim();
            procurementPost.content=remarks.getText().toString().trim();
            procurementPost.execute();
            break;
    }
    }
}
