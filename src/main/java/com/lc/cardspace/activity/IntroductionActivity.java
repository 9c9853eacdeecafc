/*
 * Edits a free-text "desc" value. It prefills the value from the starting intent, lets the user
 * clear it, and on save sends it with ChangeSexAndNicknamePost. A reply with code 0 notifies the
 * PersonalInfoActivity callback registered in BaseApplication and closes this screen.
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
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

public class IntroductionActivity extends BaseActivity {

    @BindView(R.id.introduction_edit_text)
    EditText editText;
    @BindView(R.id.introduction_clear)
    ImageView mClear;
    @BindView(R.id.introduction_save)
    TextView mSave;

    /**
     * The server's toast is shown for every success reply. Only code 0 triggers the personal-info
     * callback and finish(); any other code keeps the editor open. An exception from the callback
     * lookup or cast is swallowed, so finish() still runs.
     */
    public ChangeSexAndNicknamePost sexAndNicknamePost= new ChangeSexAndNicknamePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(toast);
            if(info.code==0){
                try {
                    ((PersonalInfoActivity.CallBakc)(BaseApplication.INSTANCE.getAppCallBack(PersonalInfoActivity.class))).onDataChange();
                }catch (Exception e){

                }
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated asynchronously, so views are bound in onAsyLayoutInit, not here.
        setContentViewAsy(R.layout.activity_introduction);
    }

    @Override
    public void onAsyLayoutInit(Bundle bundle) {
        ButterKnife.bind(this);
        setTitleName("个人简介");
        ChangeUtils.setViewColor(mSave);
        // Expects a "desc" string extra. When it equals the fixed literal compared here, the field
        // starts empty; otherwise the extra is shown as is.
        if(getIntent().getStringExtra("desc").equals("暂无数据")){
            editText.setText("");
        }else{
            editText.setText(getIntent().getStringExtra("desc"));
        }
        // Places the cursor after the prefilled text.
        editText.setSelection(editText.getText().length());
    }

    @OnClick({R.id.introduction_clear, R.id.introduction_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.introduction_clear:
                editText.setText("");
                break;
            case R.id.introduction_save:
                // A blank or whitespace-only entry is not sent, and the field's hint is shown as a
                // toast instead.
                if(TextUtil.isNull(editText.getText().toString().trim())){
                    ToastUtils.showShort(editText.getHint());
                }else{
                    sexAndNicknamePost.other="desc";
                    // The untrimmed text is sent, even though the blank check above used the
                    // trimmed text.
                    sexAndNicknamePost.desc=editText.getText().toString();
                    sexAndNicknamePost.execute(context,true);
                }

                break;
        }
    }
}
