/*
 * Sends one feedback text with FeedBackPost. A TextWatcher keeps the character counter up to date
 * as the user types. The submit button checks the trimmed text and then sends it. The callback
 * shows the server's message and closes the screen only when code is 0.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.FeedBackPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

/**
 * 意见反馈: the user writes an opinion or suggestion (up to 200 characters) and sends it with
 * FeedBackPost; the screen closes once the server took it.
 */
public class FeedBackActivity extends BaseActivity {

    private EditText content;

    private FeedBackPost feedBackPost = new FeedBackPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The message is shown whatever the code. On a nonzero code the screen stays open with
            // the text still there, so the user can send it again.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                finish();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed request shows the toast text passed to the callback and leaves the screen
            // open.
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_feedback);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("意见反馈");
        content = findViewById(R.id.feedback_content);
        final TextView count = findViewById(R.id.feedback_count);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts the untrimmed text. For "ab " it shows 3/200, while only "ab"
                // would be sent.
                count.setText(s.length() + "/200");
            }
        });
        View submit = findViewById(R.id.feedback_submit);
        ChangeUtils.setViewColor(submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input shows the field's hint as the prompt, and no
                // request is made.
                if (TextUtil.isNull(content.getText().toString().trim())) {
                    ToastUtils.showShort(content.getHint());
                } else {
                    // The trimmed text is what gets sent, so leading and trailing spaces never
                    // reach the server.
                    feedBackPost.content = content.getText().toString().trim();
                    feedBackPost.execute(context, true);
                }
            }
        });
    }
}
