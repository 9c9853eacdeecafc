package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ChangeSexAndNicknamePost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.http.AsyCallBack;

/**
 * Edits the ID card number of the profile, given in the extra "card_id" ("暂无数据" for none), and
 * saves it through ChangeSexAndNicknamePost with other set to "card_id". Once saved, the profile
 * screen is told to reload and this screen closes.
 */
public class IdentityActivity extends BaseActivity {

    private EditText card;

    public ChangeSexAndNicknamePost sexAndNicknamePost = new ChangeSexAndNicknamePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                try {
                    ((PersonalInfoActivity.CallBakc) (BaseApplication.INSTANCE.getAppCallBack(PersonalInfoActivity.class))).onDataChange();
                } catch (Exception e) {
                }
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_identity);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("身份证号");
        card = findViewById(R.id.identity_card);
        String cardId = getIntent().getStringExtra("card_id");
        card.setText(cardId == null || cardId.equals("暂无数据") ? "" : cardId);
        card.setSelection(card.getText().length());
        View save = findViewById(R.id.identity_save);
        ChangeUtils.setViewColor(save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = card.getText().toString().trim().toUpperCase();
                // 15 digits, or 17 digits and a digit or X.
                if (!text.matches("\\d{15}|\\d{17}[0-9X]")) {
                    ToastUtils.showShort("请输入正确的身份证号");
                } else {
                    sexAndNicknamePost.other = "card_id";
                    sexAndNicknamePost.card_id = text;
                    sexAndNicknamePost.execute(context, true);
                }
            }
        });
    }
}
