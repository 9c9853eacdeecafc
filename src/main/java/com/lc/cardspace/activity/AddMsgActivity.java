/*
 * Shows the user whose id arrives in the intent, fetched through GetEwmInfoPost, and sends a
 * friend request with an optional remark name. The isfriend value from the lookup, held in
 * canClick, decides whether the button sends anything. On success, type "1" just closes. Any other
 * type finishes any open MyTelListActivity, starts a new one and then closes.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.AddFriendPost;
import com.lc.cardspace.conn.GetEwmInfoList;
import com.lc.cardspace.conn.GetEwmInfoPost;
import com.lc.cardspace.conn.NullResult;
import com.lc.cardspace.view.CircleImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

public class AddMsgActivity extends BaseActivity {

    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    private String id;
    private String name;
    /**
     * An empty value means no remark; the default nickname is kept.
     */
    private String namePost = "";
    private String typePost;
    /**
     * Holds the isfriend value, where 1 means already friends. It stays 0 until the lookup
     * returns, so taps made before then are not blocked.
     */
    private int canClick;

    private AddFriendPost addFriendPost = new AddFriendPost(new AsyCallBack<NullResult>() {

        @Override
        public void onSuccess(String toast, int type, NullResult result) throws Exception {
            if (typePost.equals("1")) {
                AddMsgActivity.this.finish();
            } else {
                // Finishes the open list screen, if any, before starting a new one, so two copies
                // are not left stacked.
                if (MyTelListActivity.instance != null) {
                    MyTelListActivity.instance.finish();
                }
                AddMsgActivity.this.startActivity(new Intent(AddMsgActivity.this,MyTelListActivity.class));
                AddMsgActivity.this.finish();
            }
        }
    });

    private GetEwmInfoPost getEwmInfoPost = new GetEwmInfoPost(new AsyCallBack<GetEwmInfoList>() {
        @Override
        public void onSuccess(String toast, int type, GetEwmInfoList getEwmInfoList) throws Exception {
            // A null or empty avatar falls back to the default image.
            if (getEwmInfoList.getResult().getAvatar() != null && !getEwmInfoList.getResult().getAvatar().equals("")) {
                GlideLoader.getInstance().get(getEwmInfoList.getResult().getAvatar(), ivUser);
            } else {
                ivUser.setImageResource(R.mipmap.my_default_big);
            }
            name = getEwmInfoList.getResult().getNickname();
            tvName.setText(name);
            // The nickname becomes the hint and is also kept for the comparison at tap time.
            etName.setHint(name);
            tvTel.setText(getEwmInfoList.getResult().getPhone());

            canClick = getEwmInfoList.getResult().getIsfriend();
            if (canClick == 1) {
                tvBtn.setText("已是好友");
            } else {
                tvBtn.setText("添加为好友");
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_msg);
        setTitleName("添加好友验证");

        // The same id is used for both the info lookup and the friend request.
        typePost = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        getEwmInfoPost.uid = id;
        getEwmInfoPost.execute();

        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canClick != 1) {
                    // A remark equal to the nickname is sent as empty. For example, with nickname
                    // "Amy", typing "Amy" sends "" and typing "Bob" sends "Bob"; a blank field
                    // also sends "".
                    if (etName.getText().toString().trim().equals(name)) {
                        namePost = "";
                    } else {
                        namePost = etName.getText().toString().trim();
                    }
                    addFriendPost.nickname = namePost;
                    addFriendPost.uid = id;
                    addFriendPost.execute();
                }
            }
        });
    }
}
