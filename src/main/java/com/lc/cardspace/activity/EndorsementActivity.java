/*
 * Collects a real name and a phone number and submits them through DistributionBecomePost. The
 * submit button checks that the name is not blank and that the phone passes PhoneUtils.checkPhone,
 * then sets both on the shared post and runs it. The response decides the next screen. An
 * immediate spokesperson gets the id and flag saved, a Dist event posted and DistSuccessActivity
 * opened; anyone else goes to ApplyEndorsementActivity. The form closes in both cases.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.DistributionBecomePost;
import com.lc.cardspace.entity.IsBecomeModel;
import com.lc.cardspace.eventbus.Dist;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.PhoneUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 代言申请: the form by which a logged-in member applies to become a spokesperson (real name and
 * phone, DistributionBecomePost). Opened from the endorsement centre and the home entries when the
 * platform makes spokespeople by application. A member who becomes one at once goes on to
 * DistSuccessActivity; otherwise the application waits for review (ApplyEndorsementActivity).
 */
public class EndorsementActivity extends BaseActivity {

    private EditText name;
    private EditText phone;

    private DistributionBecomePost becomePost = new DistributionBecomePost(new AsyCallBack<IsBecomeModel>() {
        @Override
        public void onSuccess(String toast, int type, IsBecomeModel model) throws Exception {
            // The server message is shown for failure and success alike.
            ToastUtils.showShort(model.message);
            // On a non-zero code the form stays open so the user can correct it and send again.
            if (model.code != 0) {
                return;
            }
            // Only the exact string "1" counts; a null data block is treated like a pending
            // application.
            if (model.data != null && "1".equals(model.data.has_distribution)) {
                BaseApplication.BasePreferences.saveDistributionId(model.data.distribution_id);
                BaseApplication.BasePreferences.saveIsDistribution(true);
                // Posted after the preferences are saved, so listeners that read them see the new
                // state.
                EventBus.getDefault().post(new Dist());
                startActivity(new Intent(context, DistSuccessActivity.class));
            } else {
                startActivity(new Intent(context, ApplyEndorsementActivity.class));
            }
            finish();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_endorsement);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName(getResources().getString(R.string.sqdy));
        name = findViewById(R.id.endorsement_name);
        phone = findViewById(R.id.endorsement_phone);
        TextView submit = findViewById(R.id.endorsement_submit);
        // Colours the submit button through ChangeUtils.
        ChangeUtils.setViewColor(submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps that notFastClick rejects send nothing.
                if (!Utils.notFastClick()) {
                    return;
                }
                String nameText = name.getText().toString().trim();
                String phoneText = phone.getText().toString().trim();
                // A name of only spaces counts as empty because of the trim.
                if (nameText.equals("")) {
                    ToastUtils.showShort("请输入真实姓名");
                } else if (PhoneUtils.checkPhone(phoneText)) {
                    becomePost.name = nameText;
                    becomePost.phone = phoneText;
                    becomePost.execute(context, true);
                }
            }
        });
    }
}
