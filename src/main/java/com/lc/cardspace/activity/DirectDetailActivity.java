/*
 * Shows one product's detail and lets the user pick a recharge type and a face value, then confirm
 * and go to payment. onAsyLayoutInit binds views, sets up two three-column grids and sends the
 * detail request for the intent's product id. The response fills the header and builds the type
 * grid from vip_cat, with the first type selected. For that first type it also builds the
 * face-value grid, with the first entry selected. A type click rebuilds the face-value grid from
 * the stored response, and a face-value click moves the selection. The chosen ids and names, held
 * in fields, feed the pay dialog and the payment screen.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.DirectAmountAdapter;
import com.lc.cardspace.adapter.DirectTypeAdapter;
import com.lc.cardspace.conn.DirectDetailPost;
import com.lc.cardspace.dialog.PayConfirmDialog;
import com.lc.cardspace.entity.DirectAmountBean;
import com.lc.cardspace.entity.DirectDetailBean;
import com.lc.cardspace.entity.DirectTypeBean;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.ItemDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class DirectDetailActivity extends BaseActivity {


    @BindView(R.id.dd_order)
    TextView ddOrder;
    @BindView(R.id.dd_pay)
    TextView ddPay;
    @BindView(R.id.dd_img)
    ImageView ddImg;
    @BindView(R.id.dd_name)
    TextView ddName;
    @BindView(R.id.dd_phone)
    EditText ddPhone;
    @BindView(R.id.dd_type_recycler)
    RecyclerView ddTypeRecycler;
    @BindView(R.id.dd_amount_recycler)
    RecyclerView ddAmountRecycler;


    @BindView(R.id.dd_detail)
    TextView ddDetail;
    @BindView(R.id.dd_discount)
    TextView ddDiscount;


    private DirectTypeAdapter typeAdapter;
    private DirectAmountAdapter amountAdapter;


    private int id; //产品id
    /**
     * -1 means no face value is chosen. The pay click refuses while it holds this value, and it is
     * reset whenever the selected type has no face values.
     */
    private int mId = -1; //面值id
    /**
     * Kept from the intent only to build the order name in pay.
     */
    private String title; //产品名称
    private String sTitle; //充值名称
    private String mTitle; //面值名称

    /**
     * Kept from the latest detail response, whatever its code, so a type click can read that
     * type's face values by position.
     */
    private DirectDetailBean mDirectDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup continues in onAsyLayoutInit, where the views are bound; nothing may touch bound
        // fields before then.
        setContentViewAsy(R.layout.activity_direct_detail);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);

        ButterKnife.bind(this);

        // A missing extra gives product id 0, which is sent as goods_id unchanged.
        id = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        // The title bar stays blank; the product name from the response goes into ddName.
        setTitleName("");


        // With nested scrolling off, the two grids hand scroll gestures to their parent rather
        // than scrolling on their own.
        ddTypeRecycler.setNestedScrollingEnabled(false);
        ddAmountRecycler.setNestedScrollingEnabled(false);

        typeAdapter = new DirectTypeAdapter(new ArrayList<>());
        GridLayoutManager typeGrid = new GridLayoutManager(this, 3);
        ddTypeRecycler.setLayoutManager(typeGrid);
        ItemDecoration typeItem = new ItemDecoration(this, getResources().getColor(R.color.color_E8F6FE), 6, 5);
        ddTypeRecycler.addItemDecoration(typeItem);
        ddTypeRecycler.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Walks every type so exactly one is flagged selected. The flags live on the
                // adapter's own beans and are drawn by the notify call after the loop.
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    if (i == position) {
                        typeAdapter.getData().get(i).isSelect = true;
                        sTitle = typeAdapter.getData().get(i).name;
                        List<DirectAmountBean> amountBeanList = new ArrayList<>();
                        // Type rows were built from vip_cat in the same order, so position i here
                        // is the same type in mDirectDetailBean. The grid only holds rows after a
                        // response was stored, so the bean isn't null.
                        if (mDirectDetailBean.result.vip_cat.get(i).data != null && mDirectDetailBean.result.vip_cat.get(i).data.size() > 0) {
                            for (int j = 0; j < mDirectDetailBean.result.vip_cat.get(i).data.size(); j++) {
                                DirectAmountBean directAmountBean = new DirectAmountBean();
                                directAmountBean.price = mDirectDetailBean.result.vip_cat.get(i).data.get(j).price;
                                directAmountBean.price_y = mDirectDetailBean.result.vip_cat.get(i).data.get(j).price_y;
                                directAmountBean.name = mDirectDetailBean.result.vip_cat.get(i).data.get(j).name;
                                directAmountBean.id = mDirectDetailBean.result.vip_cat.get(i).data.get(j).id;
                                directAmountBean.lables = mDirectDetailBean.result.vip_cat.get(i).data.get(j).lables;
                                // The first face value of the new type becomes the selection and
                                // updates mTitle, mId and the savings text. Switching types
                                // therefore never leaves a face value from the old type chosen.
                                if (j == 0) {
                                    mTitle = mDirectDetailBean.result.vip_cat.get(i).data.get(j).name;
                                    directAmountBean.isSelect = true;

                                    mId = mDirectDetailBean.result.vip_cat.get(i).data.get(j).id;
                                    // Savings is original price minus price: price_y "100" and
                                    // price "95.5" give 4.5 before keepTwoDecimalPlaces formats
                                    // it. A non-numeric or null price string makes parseDouble
                                    // throw.
                                    ddDiscount.setText("立省" + Utils.keepTwoDecimalPlaces(Double.parseDouble(mDirectDetailBean.result.vip_cat.get(i).data.get(j).price_y)
                                            - Double.parseDouble(mDirectDetailBean.result.vip_cat.get(i).data.get(j).price)) + "元");

                                } else {
                                    directAmountBean.isSelect = false;
                                }

                                amountBeanList.add(directAmountBean);
                            }

                            amountAdapter.setNewData(amountBeanList);
                        } else {
                            // A type with no face values clears sTitle, sets mId to -1 and empties
                            // the grid, so paying is blocked until another type is picked.
                            sTitle = "";
                            mId = -1;
                            amountAdapter.setNewData(amountBeanList);
                        }
                    } else {
                        typeAdapter.getData().get(i).isSelect = false;
                    }
                }

                // Needed because the loop only changed fields in place; without it the old
                // highlight stays on screen.
                typeAdapter.notifyDataSetChanged();
            }
        });


        // Created before the request is sent, so the response handler and later type clicks can
        // fill it.
        amountAdapter = new DirectAmountAdapter(new ArrayList<>());
        GridLayoutManager amountGrid = new GridLayoutManager(this, 3);
        ddAmountRecycler.setLayoutManager(amountGrid);
        ItemDecoration amountItem = new ItemDecoration(this, getResources().getColor(R.color.color_E8F6FE), 5, 5);
        ddAmountRecycler.addItemDecoration(amountItem);
        ddAmountRecycler.setAdapter(amountAdapter);

        amountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection pass as the type grid: one flag is set, the rest are
                // cleared, then the whole grid is redrawn.
                for (int i = 0; i < amountAdapter.getData().size(); i++) {
                    if (i == position) {
                        amountAdapter.getData().get(i).isSelect = true;
                        mTitle = amountAdapter.getData().get(i).name;
                        mId = amountAdapter.getData().get(i).id;
                        // Same savings calculation as the type click, taken from the tapped face
                        // value's two price strings.
                        ddDiscount.setText("立省" + Utils.keepTwoDecimalPlaces(Double.parseDouble(amountAdapter.getData().get(i).price_y)
                                - Double.parseDouble(amountAdapter.getData().get(i).price)) + "元");

                    } else {
                        amountAdapter.getData().get(i).isSelect = false;
                    }
                }


                amountAdapter.notifyDataSetChanged();
            }
        });


        // The request is sent last, after both adapters exist, because the response handler fills
        // them.
        detailPost.goods_id = id;
        detailPost.execute();
    }

    private DirectDetailPost detailPost = new DirectDetailPost(new AsyCallBack<DirectDetailBean>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
        }

        @Override
        public void onSuccess(String toast, int type, DirectDetailBean direct) throws Exception {
            super.onSuccess(toast, type, direct);

            // Stored before the code check, so even a non-zero response replaces the data that
            // type clicks read.
            mDirectDetailBean = direct;
            if (direct.code == 0) {
                Glide.with(DirectDetailActivity.this)
                        .load(direct.result.goods.good_img)
                        .error(R.mipmap.newlogo)
                        .into(ddImg);
                ddName.setText(direct.result.goods.title);
                // The account hint is only placeholder text; the field still counts as empty until
                // the user types.
                ddPhone.setHint(direct.result.goods.account_number);


                ddDetail.setText(direct.result.goods.instructions);

                List<DirectTypeBean> typeBeanList = new ArrayList<>();
                // A missing or empty vip_cat clears sTitle and empties the type grid; the
                // face-value grid is left untouched.
                if (direct.result.vip_cat != null && direct.result.vip_cat.size() > 0) {
                    for (int i = 0; i < direct.result.vip_cat.size(); i++) {
                        DirectTypeBean directTypeBean = new DirectTypeBean();
                        directTypeBean.id = direct.result.vip_cat.get(i).id;
                        directTypeBean.name = direct.result.vip_cat.get(i).name;
                        // Only the first type is preselected, and only its face values are loaded
                        // now; the others are built when the type is clicked.
                        if (i == 0) {
                            directTypeBean.isSelect = true;
                            sTitle = direct.result.vip_cat.get(i).name;
                            List<DirectAmountBean> amountBeanList = new ArrayList<>();
                            if (direct.result.vip_cat.get(i).data != null && direct.result.vip_cat.get(i).data.size() > 0) {
                                for (int j = 0; j < direct.result.vip_cat.get(i).data.size(); j++) {
                                    DirectAmountBean directAmountBean = new DirectAmountBean();
                                    directAmountBean.price = direct.result.vip_cat.get(i).data.get(j).price;
                                    directAmountBean.price_y = direct.result.vip_cat.get(i).data.get(j).price_y;
                                    directAmountBean.name = direct.result.vip_cat.get(i).data.get(j).name;
                                    directAmountBean.id = direct.result.vip_cat.get(i).data.get(j).id;
                                    directAmountBean.lables = direct.result.vip_cat.get(i).data.get(j).lables;

                                    if (j == 0) {
                                        directAmountBean.isSelect = true;
                                        mTitle = direct.result.vip_cat.get(i).data.get(j).name;

                                        mId = direct.result.vip_cat.get(i).data.get(j).id;
                                        ddDiscount.setText("立省" + Utils.keepTwoDecimalPlaces(Double.parseDouble(direct.result.vip_cat.get(i).data.get(j).price_y)
                                                - Double.parseDouble(direct.result.vip_cat.get(i).data.get(j).price)) + "元");

                                    } else {
                                        directAmountBean.isSelect = false;
                                    }

                                    amountBeanList.add(directAmountBean);
                                }

                                amountAdapter.setNewData(amountBeanList);
                            } else {
                                // If the first type has no face values, mTitle and mId are
                                // cleared, so paying stays blocked.
                                mTitle = "";
                                mId = -1;
                                amountAdapter.setNewData(amountBeanList);
                            }

                        } else {
                            directTypeBean.isSelect = false;
                        }


                        typeBeanList.add(directTypeBean);
                    }

                    typeAdapter.setNewData(typeBeanList);
                } else {
                    sTitle = "";
                    typeAdapter.setNewData(typeBeanList);
                }


            }

        }
    });


    /**
     * Both actions run inside the login check's callback, which receives the user id.
     */
    @OnClick({R.id.dd_order, R.id.dd_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dd_order:
                LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String userId) {
                        startActivity(new Intent(DirectDetailActivity.this, CardOrderActivity.class));
                    }
                }, 200);
                break;
            case R.id.dd_pay:
                LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String userId) {
                        // The checks run in order, so an empty account is reported before a
                        // missing face value and only one prompt shows.
                        if (TextUtils.isEmpty(ddPhone.getText().toString())) {
                            ToastUtils.showShort("账号不能为空");
                            return;
                        }

                        if (mId == -1) {
                            ToastUtils.showShort("请先选择充值面额");
                            return;
                        }

                        pay();

                    }
                }, 200);
                break;
        }
    }

    private void pay() {

        // The order name joins product title, type name and face-value name: title "A", sTitle "B"
        // and mTitle "C" give "AB(C)". The same string goes to the dialog and to the payment
        // screen.
        new PayConfirmDialog(this, ddPhone.getText().toString(), title + sTitle + "(" + mTitle + ")") {
            @Override
            public void onAffirm() {
                // Only confirming the dialog opens payment. It passes the face-value id, a fixed
                // quantity of 1 and the account text read at confirm time.
                Intent intent = new Intent(DirectDetailActivity.this, CardPayActivity.class);
                intent.putExtra("id", mId);
                intent.putExtra("type", "1");
                intent.putExtra("title", title + sTitle + "(" + mTitle + ")");
                intent.putExtra("num",1);
                intent.putExtra("account", ddPhone.getText().toString());
                startActivity(intent);
            }
        }.show();
    }
}
