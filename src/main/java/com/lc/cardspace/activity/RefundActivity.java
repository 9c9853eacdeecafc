/*
 * Collects an after-sale request for one order line and sends it to the server. onAsyLayoutInit
 * reads the "status" extra into actyvitytype and the MyOrderGoodItem "refundItem", shows the goods
 * and builds the maximum-refund text. It may also lower trueMoney by the freight, and every later
 * check and request uses that value. onActivityResult adds picked image paths to blist. The commit
 * click validates the form, then either sends orderRefundReturnPost at once or first runs
 * uploadPicPost, whose callback fills and sends the same post. The int passed to execute carries
 * the status back to the refund callback, which decides what to finish.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.OrderRefundReturnPost;
import com.lc.cardspace.conn.UploadPicPost;
import com.lc.cardspace.deleadapter.PictureAdapter;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.recycler.item.ButtonVideoItem;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 售后页面
 */
public class RefundActivity extends BaseActivity {
    @BindView(R.id.refund_goodiv)
    ImageView mRefundGoodiv;
    @BindView(R.id.refund_goodtitle)
    TextView mRefundGoodtitle;
    @BindView(R.id.refund_goodattr)
    TextView mRefundGoodattr;
    @BindView(R.id.refund_goodprice)
    TextView mRefundGoodprice;
    @BindView(R.id.refund_tkyy)
    EditText mRefundTkyy;
    /**
     * Hidden when trueMoney is zero or below, together with locking the amount field.
     */
    @BindView(R.id.refund_ren)
    TextView ren;
    @BindView(R.id.refund_tkmoney)
    EditText mRefundTkmoney;
    @BindView(R.id.refund_yf)
    TextView mRefundYf;
    @BindView(R.id.refund_rec)
    RecyclerView recyclerView;
    @BindView(R.id.title_name)
    TextView mTitleName;

    @BindView(R.id.refund_yyzt)
    TextView mRefundYyzt;
    @BindView(R.id.refund_wsdh)
    TextView mRefundWsdh;
    @BindView(R.id.refund_commit)
    TextView mcommit;

    @BindView(R.id.refund_integral)
    EditText refundIntegral;

    /**
     * Shown only when status is "1", the only status whose request reads goodtype, the yyzt/wsdh
     * choice.
     */
    @BindView(R.id.refund_tkwl)
    RelativeLayout tkwl;

    /**
     * Raw value of the "status" intent extra. "0", "1", "2" and "4" each select a request type, an
     * is_get_goods value and a finish path; other values match no branch, so no refund post is
     * sent on commit.
     */
    public String actyvitytype;

    public String type;
    /**
     * Request code matched in onActivityResult; results with any other code are ignored here.
     */
    private final int REQUEST_IMAGE = 200;
    /**
     * Backing list for pictureAdapter. While it holds fewer than three pictures, its last entry is
     * an empty ButtonVideoItem with no path that serves as the add slot, so a size of one means no
     * picture was picked.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();
    private PictureAdapter pictureAdapter;
    /**
     * Item from the "refundItem" extra; onAsyLayoutInit may rewrite its trueMoney to exclude
     * freight.
     */
    public MyOrderGoodItem orderRefundItem;

    /**
     * "0" when wsdh is selected, which is the default, and "1" when yyzt is selected. For status
     * "1" it becomes is_get_goods "1" or "2".
     */
    public String goodtype = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; binding and all view setup happen in onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_refund);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.sqtk));
        // Three columns, matching the three-picture cap kept in onActivityResult.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Starts with just the add slot, so the grid shows a single empty cell.
        blist.add(new ButtonVideoItem());
        pictureAdapter = new PictureAdapter(context, blist);
        recyclerView.setAdapter(pictureAdapter);

        // If the "status" extra is absent, getStringExtra gives null and equals throws; the catch
        // leaves tkwl at its layout visibility.
        try {
            actyvitytype = getIntent().getStringExtra("status");
            tkwl.setVisibility(actyvitytype.equals("1") ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
        }

        orderRefundItem = (MyOrderGoodItem) getIntent().getSerializableExtra("refundItem");

        GlideLoader.getInstance().get(this, orderRefundItem.file, mRefundGoodiv);
        mRefundGoodtitle.setText(orderRefundItem.goods_name);
        mRefundGoodattr.setText(orderRefundItem.attr);
        // jfss is the integral shown without its fraction. For example, "120.50" splits on the
        // escaped dot into "120" and "50", and "120" is kept; a value with no dot is used as is.
        String jfss = "";
        if (orderRefundItem.subtotal_integral.contains(".")) {
            String[] splict = orderRefundItem.subtotal_integral.split("\\.");
            jfss = splict[0];
        } else {
            jfss = orderRefundItem.subtotal_integral;
        }

        Log.e("3快递", "    " + actyvitytype + "     " + orderRefundItem.type);

        // Type "2" builds the text for any status, while other types do so only for status "0",
        // "1", "2" or "4" and leave mRefundYf unchanged otherwise. In every branch, frightstatus
        // "1" shows trueMoney unchanged with the freight noted, and any other value removes the
        // freight from trueMoney first.
        if (orderRefundItem.type.equals("3")) {
            if (actyvitytype.equals("0")) {
                if (orderRefundItem.frightstatus.equals("1")) {
                    Log.e("含快递费", "含快递费");
                    mRefundYf.setText("最多可退" + jfss + "积分+\u00a5" + orderRefundItem.trueMoney + ",含快递费" + orderRefundItem.sub_freight_price + "元");
                } else {
                    // Replaces trueMoney with the amount minus freight. For example, "50.00" and
                    // "8" give 42.0, stored as "42.0"; the commit check and the zero tests below
                    // read this reduced value.
                    float xjuba = Float.valueOf(orderRefundItem.trueMoney) - Float.valueOf(orderRefundItem.sub_freight_price);
                    orderRefundItem.trueMoney = xjuba + "";
                    mRefundYf.setText("最多可退" + jfss + "积分+\u00a5" + Utils.money2points(orderRefundItem.trueMoney) + "");
                }
            } else if (actyvitytype.equals("1") || actyvitytype.equals("2") || actyvitytype.equals("4")) {
                if (orderRefundItem.frightstatus.equals("1")) {
                    Log.e("含快递费", "含快递费");
                    mRefundYf.setText("最多可退" + jfss + "积分+\u00a5" + orderRefundItem.trueMoney + ",含快递费" + orderRefundItem.sub_freight_price + "元");
                } else {
                    float xjuba = Float.valueOf(orderRefundItem.trueMoney) - Float.valueOf(orderRefundItem.sub_freight_price);
                    orderRefundItem.trueMoney = xjuba + "";
                    mRefundYf.setText("最多可退" + jfss + "积分+\u00a5" + Utils.money2points(orderRefundItem.trueMoney) + "");
                }
            }
        } else if (orderRefundItem.type.equals("2")) {

            if (orderRefundItem.frightstatus.equals("1")) {
                Log.e("含快递费", "含快递费");
                mRefundYf.setText("最多可退" + jfss + "积分+\u00a5" + orderRefundItem.trueMoney + ",含快递费" + orderRefundItem.sub_freight_price + "元");
            } else {
                float xjuba = Float.valueOf(orderRefundItem.trueMoney) - Float.valueOf(orderRefundItem.sub_freight_price);
                orderRefundItem.trueMoney = xjuba + "";
                mRefundYf.setText("最多可退" + jfss + "积分+\u00a5" + Utils.money2points(orderRefundItem.trueMoney) + "");
            }
        } else {
            if (actyvitytype.equals("0")) {
                if (orderRefundItem.frightstatus.equals("1")) {
                    Log.e("含快递费", "含快递费");
                    mRefundYf.setText("最多可退" + jfss + "积分+\u00a5" + orderRefundItem.trueMoney + ",含快递费" + orderRefundItem.sub_freight_price + "元");
                } else {
                    float xjuba = Float.valueOf(orderRefundItem.trueMoney) - Float.valueOf(orderRefundItem.sub_freight_price);
                    orderRefundItem.trueMoney = xjuba + "";
                    mRefundYf.setText("最多可退" + jfss + "积分+\u00a5" + Utils.money2points(orderRefundItem.trueMoney) + "");
                }
            } else if (actyvitytype.equals("1") || actyvitytype.equals("2") || actyvitytype.equals("4")) {
                if (orderRefundItem.frightstatus.equals("1")) {
                    Log.e("含快递费", "含快递费");
                    mRefundYf.setText("最多可退" + jfss + "积分+\u00a5" + orderRefundItem.trueMoney + ",含快递费" + orderRefundItem.sub_freight_price + "元");

                } else {
                    float xjuba = Float.valueOf(orderRefundItem.trueMoney) - Float.valueOf(orderRefundItem.sub_freight_price);
                    orderRefundItem.trueMoney = xjuba + "";
                    mRefundYf.setText("最多可退" + jfss + "积分+\u00a5" + Utils.money2points(orderRefundItem.trueMoney) + "");
                }
            }
        }

        ChangeUtils.setTextColor(mRefundGoodprice);
        ChangeUtils.setTextColor(mRefundWsdh);
        ChangeUtils.setstroke(mRefundWsdh, 1);
        ChangeUtils.setTextColor(ren);
        ChangeUtils.setTextColor(mRefundTkmoney);
        ChangeUtils.setTextColor(refundIntegral);
        ChangeUtils.setViewBackground(mcommit);


        // A zero or negative integral makes the integral box non-editable with a hint, and the
        // commit click then skips the integral check.
        if (Float.valueOf(orderRefundItem.subtotal_integral) <= 0) {
            refundIntegral.setFocusable(false);
            refundIntegral.setFocusableInTouchMode(false);
            refundIntegral.setHint("无需填写");
        }
        // The money test runs after any freight reduction. For example, trueMoney 8 with freight 8
        // becomes 0.0, so the amount box is locked, ren is hidden and refund_amount is sent as
        // "0".
        if (Float.valueOf(orderRefundItem.trueMoney) <= 0) {
            mRefundTkmoney.setFocusable(false);
            mRefundTkmoney.setFocusableInTouchMode(false);
            mRefundTkmoney.setHint("无需填写");
            ren.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                List<String> path = data.getStringArrayListExtra("select_result");
                // drop the trailing "add" placeholder before appending the picked images
                blist.remove(blist.size() - 1);
                // Each picked path becomes an item carrying that path, appended after the removed
                // add slot.
                for (int i = 0; i < path.size(); i++) {
                    ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                    buttonVideoItem.path = path.get(i);
                    blist.add(buttonVideoItem);
                }
                // The add slot returns only below three entries. Picking two into an empty list
                // gives two pictures plus the slot; picking three leaves no slot.
                if (blist.size() < 3) {
                    blist.add(new ButtonVideoItem());
                }

                // Rebuilds the whole grid, since entries were both removed and added.
                pictureAdapter.notifyDataSetChanged();

            }
        }
    }

    @OnClick({R.id.refund_yyzt, R.id.refund_wsdh, R.id.refund_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_yyzt:
                // Clicking the option already selected returns early, so styling is not reapplied.
                // Otherwise the two buttons swap colours and borders, and goodtype records the
                // choice.
                if (goodtype.equals("1")) {
                    return;
                }
                goodtype = "1";
                mRefundWsdh.setTextColor(context.getResources().getColor(R.color.s20));
                mRefundWsdh.setBackgroundResource(R.drawable.shape_c8_stroke_corners3);
                mRefundYyzt.setTextColor(context.getResources().getColor(R.color.e7));
                mRefundYyzt.setBackgroundResource(R.drawable.shape_e7_stroke_corners3);
                ChangeUtils.setTextColor(mRefundYyzt);
                ChangeUtils.setstroke(mRefundYyzt, 1);
                break;
            case R.id.refund_wsdh:
                if (goodtype.equals("0")) {
                    return;
                }
                goodtype = "0";
                mRefundYyzt.setTextColor(context.getResources().getColor(R.color.s20));
                mRefundYyzt.setBackgroundResource(R.drawable.shape_c8_stroke_corners3);
                mRefundWsdh.setTextColor(context.getResources().getColor(R.color.e7));
                mRefundWsdh.setBackgroundResource(R.drawable.shape_e7_stroke_corners3);
                ChangeUtils.setTextColor(mRefundWsdh);
                ChangeUtils.setstroke(mRefundWsdh, 1);
                break;
            case R.id.refund_commit:
                // The reason is required; if it is empty, the field's own hint is shown as the
                // toast.
                if (TextUtils.isEmpty(mRefundTkyy.getText().toString().trim())) {
                    ToastUtils.showShort(mRefundTkyy.getHint());
                    return;
                }
                // The amount is required and capped only when trueMoney is positive. For example,
                // with trueMoney 42.0, an entry of 50 is refused and the cap is shown.
                if (Float.valueOf(orderRefundItem.trueMoney) > 0f) {
                    String refundmoney = mRefundTkmoney.getText().toString().trim();
                    if (TextUtils.isEmpty(refundmoney)) {
                        ToastUtils.showShort(mRefundTkmoney.getHint());
                        return;
                    } else {
                        if (Float.valueOf(refundmoney) > Float.valueOf(orderRefundItem.trueMoney)) {
                            ToastUtils.showShort("最多可退款金额为" + Utils.money2points(orderRefundItem.trueMoney) + "元");
                            return;
                        }
                    }
                }

                // The integral entry is required only when subtotal_integral is positive.
                if (Float.valueOf(orderRefundItem.subtotal_integral) > 0f) {
                    if (TextUtils.isEmpty(refundIntegral.getText().toString().trim())) {
                        ToastUtils.showShort(refundIntegral.getHint());
                        return;
                    }
                }

                // Only the add slot remains, so no upload runs and the post is filled and sent
                // directly with an empty multiple_file.
                if (blist.size() == 1) {
                    orderRefundReturnPost.multiple_file = "";
                    orderRefundReturnPost.order_goods_id = orderRefundItem.order_goods_id;
                    orderRefundReturnPost.reason = mRefundTkyy.getText().toString().trim();
                    if (Float.valueOf(orderRefundItem.trueMoney) <= 0f) {
                        orderRefundReturnPost.refund_amount = "0";
                    } else {
                        orderRefundReturnPost.refund_amount = mRefundTkmoney.getText().toString().trim();
                    }

                    // Status "0" and "1" send type "1"; "2" and "4" send type "2" with
                    // is_get_goods "2". Status "1" maps goodtype "0" to "1" and "1" to "2". The
                    // status number given to execute comes back as the callback's int.
                    if (actyvitytype.equals("0")) {
                        orderRefundReturnPost.type = "1";
                        orderRefundReturnPost.refund_integral = refundIntegral.getText().toString().trim();
                        orderRefundReturnPost.execute(this, 0);
                    } else if (actyvitytype.equals("1")) {
                        orderRefundReturnPost.is_get_goods = goodtype.equals("0") ? "1" : "2";
                        orderRefundReturnPost.type = "1";
                        orderRefundReturnPost.refund_integral = refundIntegral.getText().toString().trim();
                        orderRefundReturnPost.execute(this, 1);
                    } else if (actyvitytype.equals("2")) {
                        orderRefundReturnPost.type = "2";
                        orderRefundReturnPost.is_get_goods = "2";
                        orderRefundReturnPost.refund_integral = refundIntegral.getText().toString().trim();
                        orderRefundReturnPost.execute(this, 2);
                    } else if (actyvitytype.equals("4")) {
                        orderRefundReturnPost.type = "2";
                        orderRefundReturnPost.is_get_goods = "2";
                        orderRefundReturnPost.refund_integral = refundIntegral.getText().toString().trim();
                        orderRefundReturnPost.execute(this, 4);
                    }
                } else {
                    // Drops the files of a failed earlier attempt so a retry does not send them twice.
                    uploadPicPost.picArr.clear();
                    // Only entries with a path are files; the add slot is skipped.
                    for (int i = 0; i < blist.size(); i++) {
                        if (!TextUtils.isEmpty(blist.get(i).path)) {
                            // The upload callback replaces this list with the server's fileurl
                            // before the refund post goes out.
                            orderRefundReturnPost.multiple_file = orderRefundReturnPost.multiple_file + new File(blist.get(i).path) + ",";
                            uploadPicPost.picArr.add(new File(blist.get(i).path));
                        }
                    }
                    // The refund post is sent only from uploadPicPost's success callback, not from
                    // here.
                    uploadPicPost.execute(this, true);
                }
                break;
        }
    }

    /**
     * Field initializers run at construction, so both posts exist before any click can use them.
     */
    private OrderRefundReturnPost orderRefundReturnPost = new OrderRefundReturnPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String url, int actyvitytype0, Info info) throws Exception {
            // The server message is toasted whatever the code; only code 0 counts as success.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Posts an OrderItem event on the default EventBus so subscribers elsewhere can
                // react to the submitted request.
                EventBus.getDefault().post(new OrderItem());
                if (actyvitytype0 == 0) {
                    finish();
                } else if (actyvitytype0 == 1) {
                    finish();
                } else if (actyvitytype0 == 2) {
                    finish();
                } else if (actyvitytype0 == 4) {
                    // Status 4 also closes RefundDetailsActivity through ActivityStack before
                    // finishing this screen.
                    ActivityStack.finishActivity(RefundDetailsActivity.class);
                    finish();
                }
            }
        }
    });

    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String url, int toT, UploadPicPost.Info info) throws Exception {
            // Server file URLs replace the local path list built on commit.
            orderRefundReturnPost.multiple_file = info.fileurl;
            orderRefundReturnPost.order_goods_id = orderRefundItem.order_goods_id;
            orderRefundReturnPost.reason = mRefundTkyy.getText().toString().trim();
            if (Float.valueOf(orderRefundItem.trueMoney) <= 0f) {
                orderRefundReturnPost.refund_amount = "0";
            } else {
                orderRefundReturnPost.refund_amount = mRefundTkmoney.getText().toString().trim();
            }

            if (Float.valueOf(orderRefundItem.subtotal_integral) <= 0f) {
            } else {

            }
            // The integral is sent here for every status, as in the direct branch.
            orderRefundReturnPost.refund_integral = refundIntegral.getText().toString().trim();

            // Uses the same status mapping as the direct branch in onClick, again passing the
            // status as the callback code.
            if (actyvitytype.equals("0")) {
                orderRefundReturnPost.type = "1";
                orderRefundReturnPost.execute(RefundActivity.this, 0);
            } else if (actyvitytype.equals("1")) {
                orderRefundReturnPost.type = "1";
                orderRefundReturnPost.is_get_goods = goodtype.equals("0") ? "1" : "2";
                orderRefundReturnPost.execute(RefundActivity.this, 1);
            } else if (actyvitytype.equals("2")) {
                orderRefundReturnPost.type = "2";
                orderRefundReturnPost.is_get_goods = "2";
                orderRefundReturnPost.execute(RefundActivity.this, 2);
            } else if (actyvitytype.equals("4")) {
                orderRefundReturnPost.type = "2";
                orderRefundReturnPost.is_get_goods = "2";
                orderRefundReturnPost.execute(RefundActivity.this, 4);
            }
        }
    });
}
