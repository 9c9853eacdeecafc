/*
 * Notice dialog that shows a given message under a close button. The content view is set before
 * ButterKnife.bind because the binding looks up R.id.close and R.id.tv_title in the dialog's
 * window, and tvTitle can only be filled after that bind.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.dialog.BaseDialog;

public class GonggaoDialog extends BaseDialog {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public GonggaoDialog(Context mContext, String message) {
        super(mContext);
        setContentView(R.layout.dialog_gonggao_shop);

        ButterKnife.bind(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        window.setSoftInputMode(48);

        tvTitle.setText(message);

        // Touches outside the dialog do not dismiss it; the close button does, through onClick.
        this.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                this.dismiss();
                break;
        }
    }
}
