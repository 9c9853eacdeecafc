/*
 * Lets the user edit a nickname and send it to the server. The screen opens with the nickname
 * passed in the intent extra. On save it checks the trimmed text, and only if the check passes
 * does it fill the shared request object and run it. When the success reply carries code 0, the
 * new name is stored in preferences, posted over EventBus and the screen closes.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ChangeSexAndNicknamePost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.MyInfomationChange;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class NickNameActivity extends BaseActivity {

    @BindView(R.id.edit_nickname_name)
    EditText mEditNicknameName;
    @BindView(R.id.edit_nickname_clear)
    ImageView mEditNicknameClear;
    @BindView(R.id.edit_nickname_save)
    TextView mEditNicknameSave;

    /**
     * One request object is reused for every save. onSuccess reads back the nickname set just
     * before execute, so that field must be filled before each call.
     */
    public ChangeSexAndNicknamePost sexAndNicknamePost = new ChangeSexAndNicknamePost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int what, Object json, Info info) throws Exception {
            ToastUtils.showShort(toast);
            // Any other code leaves the screen open, with only the server's toast shown.
            if (info.code == 0){
                BaseApplication.BasePreferences.saveNickname(sexAndNicknamePost.nickname);
                EventBus.getDefault().post(new MyInfomationChange(sexAndNicknamePost.nickname));
                onBackPressed();
            }

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound later, in onAsyLayoutInit, so no view field can be used here.
        setContentViewAsy(R.layout.activity_nickname);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.nickname));
        ChangeUtils.setViewColor(mEditNicknameSave);
        mEditNicknameName.setText(getIntent().getStringExtra("nickname"));
        // Puts the cursor after the existing text. A missing extra leaves the field empty and the
        // cursor at 0.
        mEditNicknameName.setSelection(mEditNicknameName.getText().length());
    }


    @OnClick({R.id.edit_nickname_clear, R.id.edit_nickname_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_nickname_clear:
                mEditNicknameName.setText("");
                break;
            case R.id.edit_nickname_save:
                if (TextUtil.isNull(mEditNicknameName.getText().toString().trim())) {
                    // The field's hint is reused as the message for an empty name.
                    ToastUtils.showShort(mEditNicknameName.getHint());
                }else if (!check(mEditNicknameName.getText().toString().trim())){
                    ToastUtils.showShort(getString(R.string.invalid_nickname_msg));
                } else {
                    sexAndNicknamePost.other = "nickname";
                    sexAndNicknamePost.nickname = mEditNicknameName.getText().toString().trim();
                    sexAndNicknamePost.execute(this.context,true);
                }
                break;
        }
    }

    public boolean check(String str){
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_\\u4e00-\\u9fa5]+$");
        return pattern.matcher(str).matches();
    }

}
