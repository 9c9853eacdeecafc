package com.lc.cardspace.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.NewPeopleCouponPost;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilFormat;

/**
 * New-user gift popup on the home page. Each show loads the gift package (NewPeopleCouponPost) and
 * shows its total value and note; "立即领取" runs onGet, which subclasses supply, and closes the
 * popup. A guest (no token) sees it at most once per app run.
 */
public abstract class NewPersonDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set on the first show without a token; kept for the life of the process.
     */
    private static boolean noLoginShown;

    private TextView money;
    private TextView content;

    public NewPersonDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_new_person);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        money = findViewById(R.id.new_person_money);
        content = findViewById(R.id.new_person_content);
        TextView get = findViewById(R.id.new_person_get);
        ChangeUtils.setViewColor(get);
        get.setOnClickListener(this);
        findViewById(R.id.new_person_close).setOnClickListener(this);
    }

    /**
     * 新手优惠大礼包 - fills the total and the note; a failed or non-zero answer keeps the last text.
     */
    private NewPeopleCouponPost newPeopleCouponPost = new NewPeopleCouponPost(new AsyCallBack<NewPeopleCouponPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, NewPeopleCouponPost.Info info) throws Exception {
            money.setText("¥" + UtilFormat.getInstance().formatPrice(info.money));
            if (!TextUtils.isEmpty(info.content)) {
                content.setText(info.content);
            }
        }
    });

    @Override
    public void show() {
        if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
            noLoginShown = true;
        }
        newPeopleCouponPost.execute(false);
        super.show();
    }

    /**
     * True when no user is logged in and the popup has already been shown to a guest in this run.
     */
    public boolean isNoLoginShown() {
        return noLoginShown && TextUtils.isEmpty(BaseApplication.BasePreferences.getToken());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.new_person_get) {
            onGet();
        }
        dismiss();
    }

    /**
     * Runs when "立即领取" is tapped, before the popup closes.
     */
    public abstract void onGet();
}
