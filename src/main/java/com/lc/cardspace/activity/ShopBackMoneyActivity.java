/*
 * Collects a refund request for one order. The order summary comes from Intent extras, and the
 * user writes a reason and may attach up to three pictures. `blist` feeds a three-column picture
 * grid, and an entry with no path serves as the trailing add slot. On submit with only that slot
 * present, the refund request is sent at once with an empty file field. Otherwise the chosen
 * pictures are uploaded first, and the upload callback sends the refund request with the returned
 * file URL. A successful refund request toasts the server message and closes the screen.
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

import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.NullResult;
import com.lc.cardspace.conn.ShopShangjiaBackTakePost;
import com.lc.cardspace.conn.UploadPicPost;
import com.lc.cardspace.deleadapter.PictureAdapter;
import com.lc.cardspace.recycler.item.ButtonVideoItem;
import com.lc.cardspace.view.MyRecyclerview;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopBackMoneyActivity extends BaseActivity {
    @BindView(R.id.feed_rec)
    MyRecyclerview recyclerView;
    private PictureAdapter pictureAdapter;
    /**
     * `onActivityResult` only handles results that carry this request code.
     */
    private final int REQUEST_IMAGE = 200;//请求码
    /**
     * Shared with `PictureAdapter`. Entries with a path are chosen pictures, and an entry with
     * none is the add slot.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();
    @BindView(R.id.icon_img)
    ImageView ivPic;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_title)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_youhuijuan)
    TextView tvYouhuijuan;
    @BindView(R.id.tv_shifu)
    TextView tvShifu;
    @BindView(R.id.et_talk)
    EditText etTalk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_money);
        setTitleName("申请退款");

        // Each extra is shown as given, so a missing extra leaves empty text. The order id in
        // extra "id" is read again at submit.
        tvOrder.setText(getIntent().getStringExtra("order"));
        Glide.with(context).load(getIntent().getStringExtra("pic")).into(ivPic);
        tvName.setText(getIntent().getStringExtra("name"));
        tvTime.setText(getIntent().getStringExtra("time"));
        tvTotal.setText(getIntent().getStringExtra("total"));
        tvJifen.setText(getIntent().getStringExtra("jifen"));
        tvYouhuijuan.setText(getIntent().getStringExtra("youhui"));
        tvShifu.setText(getIntent().getStringExtra("shifu"));

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The list starts with just the empty add slot.
        blist.add(new ButtonVideoItem());
        pictureAdapter = new PictureAdapter(context, blist);
        recyclerView.setAdapter(pictureAdapter);
    }

    @OnClick({R.id.tv_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
                // The upload list is cleared on each submit so files from an earlier attempt are
                // not sent again.
                uploadPicPost.picArr.clear();
                // A single entry here means only the add slot, so no upload is needed.
                if (blist.size() == 1) {
                    shopShangjiaBackTakePost.multiple_file = "";
                    shopShangjiaBackTakePost.refund_reason = etTalk.getText().toString().trim();
                    shopShangjiaBackTakePost.payment_order_id = getIntent().getStringExtra("id");
                    shopShangjiaBackTakePost.execute(this, true);
                } else {
                    for (int i = 0; i < blist.size(); i++) {
                        // Entries without a path, such as the add slot, are skipped.
                        if (!TextUtils.isEmpty(blist.get(i).path)) {
                            uploadPicPost.picArr.add(new File(blist.get(i).path));
                        }
                    }
                    uploadPicPost.execute();
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        if (request == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker returns its chosen file paths under "select_result".
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            // The last entry is dropped before the new paths are appended, and an add slot is put
            // back below if there is room. Example: starting from [slot], picking 2 gives [p1,
            // p2], then [p1, p2, slot].
            blist.remove(blist.size() - 1);

            for (int i = 0; i < pathList.size(); i++) {
                ButtonVideoItem item = new ButtonVideoItem();
                item.path = pathList.get(i);
                blist.add(item);
            }
            // The add slot is re-added only while fewer than three entries exist, so a full grid
            // shows no slot.
            if (blist.size() < 3) {
                blist.add(new ButtonVideoItem());
            }
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs when pictures are attached. Its success hands the uploaded file URL to the refund
     * request and sends it.
     */
    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
            shopShangjiaBackTakePost.multiple_file = info.fileurl;
            shopShangjiaBackTakePost.refund_reason = etTalk.getText().toString().trim();
            shopShangjiaBackTakePost.payment_order_id = getIntent().getStringExtra("id");
            shopShangjiaBackTakePost.execute(ShopBackMoneyActivity.this, true);

        }
    });

    /**
     * Sends the refund reason, the order id and any file URL. Success shows the returned message
     * and finishes the activity.
     */
    private ShopShangjiaBackTakePost shopShangjiaBackTakePost = new ShopShangjiaBackTakePost(new AsyCallBack<NullResult>() {
        @Override
        public void onSuccess(String toast, int type, NullResult regBean) throws Exception {
            Toast.makeText(ShopBackMoneyActivity.this, regBean.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }

    });
}
