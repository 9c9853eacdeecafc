/*
 * Collects a review for one order: two 1–5 star ratings, a text body, an anonymous flag and
 * optional pictures, then submits it. Pictures sit in blist, a three-column grid whose trailing
 * empty-path item is the add cell; onActivityResult appends picked paths before that cell.
 * onRightClick either posts the review straight away or uploads the pictures first, in which case
 * uploadPicPost's success callback fills and posts feedBackPost. The uploading flag is shared by
 * both callbacks. When the server answers with code 0, the screen is replaced by
 * TalkFinishActivity.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.MyTalkPost;
import com.lc.cardspace.conn.UploadPicPost;
import com.lc.cardspace.deleadapter.PictureAdapter;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.recycler.item.ButtonVideoItem;
import com.lc.cardspace.view.MyRecyclerview;
import com.lc.cardspace.view.StarBarView;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TalkActvity extends BaseActivity {

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.sb_one)
    StarBarView sbOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.sb_two)
    StarBarView sbTwo;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.et_talk)
    EditText etTalk;
    @BindView(R.id.title_right_name)
    TextView right;
    @BindView(R.id.feed_rec)
    MyRecyclerview recyclerView;
    /**
     * Request code that onActivityResult must see, together with RESULT_OK, before it reads picked
     * picture paths.
     */
    private final int REQUEST_IMAGE = 200;
    int ifNiming = 0;//0不匿名1匿名
    private PictureAdapter pictureAdapter;
    /**
     * Backing list shared with pictureAdapter. An item whose path is empty is the add cell, and
     * onRightClick skips such items when building the upload. Example: the add cell plus two
     * pictures gives three items.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();
    /**
     * Set to 1 while the upload and review are in flight; onRightClick does nothing unless it is
     * 0. An answer to the review, or a failed upload or review, sets it back to 0.
     */
    private int uploading = 0;
    @BindView(R.id.tv_shop)
    TextView tvTitle;
    /**
     * Read from the launching intent's "shopId", "name" and "id" extras. TalkFinishActivity's item
     * click supplies exactly these three extras.
     */
    private String shopId, name, orderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk);
        setTitleName("发表评价");
        setRightName("发布");
        // Any of these is null if its extra is absent. orderNumber is sent unchanged as
        // order_attach_number.
        shopId = getIntent().getStringExtra("shopId");
        name = getIntent().getStringExtra("name");
        orderNumber = getIntent().getStringExtra("id");
        right.setTextColor(getResources().getColor(R.color.cblue));
        tvTitle.setText(name);
        // Starts with a single empty item, so the grid opens showing only the add cell.
        // onRightClick treats a size of 1 as "no pictures".
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        blist.add(new ButtonVideoItem());
        pictureAdapter = new PictureAdapter(context, blist);
        recyclerView.setAdapter(pictureAdapter);
        //只允许整数评星
        sbOne.setIntegerMark(true);
        sbTwo.setIntegerMark(true);
        //允许拖动
        sbOne.setAllowDrag(true);
        sbTwo.setAllowDrag(true);
        //设置评星
        sbOne.setStarMark(0);
        sbTwo.setStarMark(0);
        // Shows a label for whole marks 1 to 5 and hides it for any other mark, such as the
        // starting 0.
        sbOne.setOnStarChangeListener(new StarBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Exact float comparison depends on the whole-number marks set just above. A
                // fractional mark would fall through to the hidden case.
                if (mark == 1) {
                    tvOne.setVisibility(View.VISIBLE);
                    tvOne.setText("很不满意");
                } else if (mark == 2) {
                    tvOne.setVisibility(View.VISIBLE);
                    tvOne.setText("不满意");
                } else if (mark == 3) {
                    tvOne.setVisibility(View.VISIBLE);
                    tvOne.setText("一般");
                } else if (mark == 4) {
                    tvOne.setVisibility(View.VISIBLE);
                    tvOne.setText("满意");
                } else if (mark == 5) {
                    tvOne.setVisibility(View.VISIBLE);
                    tvOne.setText("非常满意");
                } else
                    tvOne.setVisibility(View.GONE);
            }
        });
        // Same mapping as the first bar, driving tvTwo. Its mark is sent as store_star_num rather
        // than star_num.
        sbTwo.setOnStarChangeListener(new StarBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                if (mark == 1) {
                    tvTwo.setVisibility(View.VISIBLE);
                    tvTwo.setText("很不满意");
                } else if (mark == 2) {
                    tvTwo.setVisibility(View.VISIBLE);
                    tvTwo.setText("不满意");
                } else if (mark == 3) {
                    tvTwo.setVisibility(View.VISIBLE);
                    tvTwo.setText("一般");
                } else if (mark == 4) {
                    tvTwo.setVisibility(View.VISIBLE);
                    tvTwo.setText("满意");
                } else if (mark == 5) {
                    tvTwo.setVisibility(View.VISIBLE);
                    tvTwo.setText("非常满意");
                } else
                    tvTwo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Title-bar "publish" handler. It takes one of two paths to feedBackPost: direct when there
     * are no pictures, or through uploadPicPost when there are.
     */
    @Override
    public void onRightClick(View v) {
        if (uploading == 0) {
            // Whitespace-only text counts as empty. The toast is the only effect, and uploading
            // stays 0, so the user can retry.
            if (etTalk.getText().toString().trim().equals("")) {
                Toast.makeText(this, "请填写评价", Toast.LENGTH_SHORT).show();
            } else {
                // Clears files queued by an earlier attempt whose upload failed, so they are not
                // sent a second time.
                uploadPicPost.picArr.clear();
                // One item can only be the add cell: picking zero pictures still re-adds it. With
                // no pictures, multiple_file is sent as an empty string.
                if (blist.size() == 1) {
                    uploading = 1;
                    feedBackPost.content = etTalk.getText().toString().trim();
                    feedBackPost.star_num = sbOne.getStarMark() + "";
                    feedBackPost.store_star_num = sbTwo.getStarMark() + "";
                    feedBackPost.multiple_file = "";
                    feedBackPost.is_anonymous = ifNiming + "";
                    feedBackPost.order_attach_number = orderNumber;
                    feedBackPost.execute(this, true);
                } else {
                    uploading = 1;
                    // Only items with a path become files, so the add cell is left out. Example:
                    // [a.jpg, b.jpg, empty] uploads two files.
                    for (int i = 0; i < blist.size(); i++) {
                        if (!TextUtils.isEmpty(blist.get(i).path)) {
                            File file = new File(blist.get(i).path);
                            uploadPicPost.picArr.add(file);
                        }
                    }
                    // No review is sent here. It is posted from uploadPicPost's onSuccess, and
                    // uploading stays 1 until that review gets its answer.
                    uploadPicPost.execute();
                    Toast.makeText(this, "图片上传中请等候", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick({R.id.rl_shop, R.id.rl_talk})
    public void onClick(View view) {
        // rl_shop opens the shop page for shopId. rl_talk flips ifNiming between 0 and 1, which
        // onRightClick sends as is_anonymous.
        switch (view.getId()) {
            case R.id.rl_shop:
                startActivity(new Intent(TalkActvity.this, ShopDetailsNewActivity.class).putExtra("store_id", shopId));
                break;
            case R.id.rl_talk:
                if (ifNiming == 0) {
                    ivChoose.setImageResource(R.mipmap.icon_talk_choose_yes);
                    ifNiming = 1;
                } else {
                    ivChoose.setImageResource(R.mipmap.icon_talk_choose_no);
                    ifNiming = 0;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // A list of file paths under "select_result". data is dereferenced without a check
            // once the request code and result match.
            List<String> result = data.getStringArrayListExtra("select_result");
            // Drops the last item, which is the add cell whenever fewer than three pictures were
            // held. The picked paths are then appended.
            blist.remove(blist.size() - 1);
            for (int i = 0; i < result.size(); i++) {
                ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                buttonVideoItem.path = result.get(i);
                blist.add(buttonVideoItem);
            }

            // Re-adds the add cell only below three items. Example: one old picture plus one new
            // one gives 2 items, then 3 with the add cell. Three new pictures give 3 items and no
            // add cell.
            if (blist.size() < 3) {
                blist.add(new ButtonVideoItem());
            }
            pictureAdapter.notifyDataSetChanged();


        }
    }

    /**
     * Posts the review itself. The server message is shown whatever the code, but only code 0
     * moves on to TalkFinishActivity and closes this screen. Any other code leaves the form open
     * with uploading reset, ready for another try.
     */
    private MyTalkPost feedBackPost = new MyTalkPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            uploading = 0;
            if (info.code == 0) {
                startActivity(new Intent(TalkActvity.this, TalkFinishActivity.class));
                finish();
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            uploading = 0;
        }
    });
    /**
     * Uploads the queued picture files. The form is read again when the upload succeeds, not when
     * publish was tapped. Edits made meanwhile are sent, together with the fileurl the server
     * returned.
     */
    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, UploadPicPost.Info info) throws Exception {
            feedBackPost.content = etTalk.getText().toString().trim();
            feedBackPost.star_num = sbOne.getStarMark() + "";
            feedBackPost.store_star_num = sbTwo.getStarMark() + "";
            feedBackPost.multiple_file = info.fileurl;
            feedBackPost.is_anonymous = ifNiming + "";
            feedBackPost.order_attach_number = orderNumber;
            feedBackPost.execute(TalkActvity.this, true);
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            // Releases the flag here because no review request follows a failed upload.
            ToastUtils.showShort(toast);
            uploading = 0;
        }
    });
}
