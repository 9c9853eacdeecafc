/*
 * Dialog that collects a rejection reason for a mall order and submits it. The constructor stores
 * the order id. Tapping the submit button checks that the reason is not blank, then sends it with
 * that id through BackOrderNoPost. On success the dialog shows the server's message, calls the
 * backClick callback and closes; the close control only dismisses.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.BackOrderNoPost;
import com.lc.cardspace.conn.NullResult;
import com.lc.cardspace.dialog.BaseDialog;
import com.zcx.helper.http.AsyCallBack;

/**
 * 商城 驳回
 */

public class BackOrderDialog extends BaseDialog {

    @BindView(R.id.rl_close)
    RelativeLayout close;
    @BindView(R.id.et_info)
    EditText etInfo;

    /**
     * Holds the order id from the constructor, which is sent as payment_order_number.
     */
    String ShopId = "";

    public BackOrderDialog(@NonNull Context context, String id) {
        super(context);
        setContentView(R.layout.dialog_experience_shop_back);
        // Binding must come after setContentView so that the annotated views already exist in the
        // window.
        ButterKnife.bind(this);
        Window win = this.getWindow();
        win.getAttributes();
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens for the
        // reason field.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        this.setCanceledOnTouchOutside(false);
        this.ShopId = id;
    }

    /**
     * Must be set through setBackClick before a submit succeeds, since onSuccess calls it without
     * a null check.
     */
    public backClick backClick;

    public void setBackClick(BackOrderDialog.backClick backClick) {
        this.backClick = backClick;
    }

    public interface backClick {
        void backClick();
    }

    @OnClick({R.id.rl_close, R.id.tv_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                dismiss();
                break;
            case R.id.tv_btn:
                // The text is trimmed, so input of only spaces counts as empty and no request is
                // sent.
                if (etInfo.getText().toString().trim().equals("")) {
                    Toast.makeText(getContext(), "请输入驳回理由", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    BackOrderNoPost backOrderPost = new BackOrderNoPost(new AsyCallBack<NullResult>() {
                        @Override
                        public void onSuccess(String toast, int type, NullResult result) throws Exception {
                            Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                            backClick.backClick();
                            dismiss();
                        }

                        @Override
                        public void onEnd(String toast, int type) throws Exception {
                        }
                    });
                    backOrderPost.payment_order_number = ShopId;
                    // Sends the same trimmed text that the check above tested.
                    backOrderPost.audit_reason = etInfo.getText().toString().trim();
                    backOrderPost.execute();
                }
                break;
        }

    }
}
