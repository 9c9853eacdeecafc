package com.lc.cardspace.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ExpressListPost;
import com.lc.cardspace.conn.OrderReturnPost;
import com.lc.cardspace.conn.SelfLiftingListPost;
import com.lc.cardspace.deleadapter.CarSelfLiftingAdapter;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.SelfLiftingItem;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写退货物流：商家同意退货后，选择快递公司并填写物流单号，或把商品送到商家的自提点，再填联系电话和说明，
 * 提交退货（OrderReturnPost）。Extras: "integral_order_id", the refund's order_goods_refund_id;
 * "store_id", the shop whose pick-up points are listed.
 */
public class RefundLogisticsActivity extends BaseActivity {

    private TextView expressView, takeView, companyView;
    private EditText numberView, phoneView, reasonView;
    private View expressGroup;
    private RecyclerView takeList;

    /**
     * "1" by express, "2" to a pick-up point, as OrderReturnPost sends it.
     */
    private String returnType = "1";
    private List<ExpressListPost.Express> expresses = new ArrayList<>();
    private ExpressListPost.Express express;
    private final List<SelfLiftingItem> takes = new ArrayList<>();
    private SelfLiftingItem take;
    private boolean takesLoaded;
    private CarSelfLiftingAdapter takeAdapter;

    private ExpressListPost expressListPost = new ExpressListPost(new AsyCallBack<ExpressListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ExpressListPost.Info info) throws Exception {
            expresses = info.list;
            // type 1: the list was asked for by a tap on the company row.
            if (type == 1) {
                chooseExpress();
            }
        }
    });

    private SelfLiftingListPost selfLiftingListPost = new SelfLiftingListPost(new AsyCallBack<SelfLiftingListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SelfLiftingListPost.Info info) throws Exception {
            takesLoaded = true;
            takes.clear();
            takes.addAll(info.list);
            takeAdapter.notifyDataSetChanged();
            if (takes.isEmpty()) {
                ToastUtils.showShort("商家暂无自提点");
            }
        }
    });

    private OrderReturnPost orderReturnPost = new OrderReturnPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                finish();
                EventBus.getDefault().post(new OrderItem());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_logistics);
        setTitleName("填写退货物流");
        expressView = findViewById(R.id.refund_logistics_express);
        takeView = findViewById(R.id.refund_logistics_take);
        companyView = findViewById(R.id.refund_logistics_company);
        numberView = findViewById(R.id.refund_logistics_number);
        phoneView = findViewById(R.id.refund_logistics_phone);
        reasonView = findViewById(R.id.refund_logistics_reason);
        expressGroup = findViewById(R.id.refund_logistics_express_group);
        takeList = findViewById(R.id.refund_logistics_take_rec);
        ChangeUtils.setViewBackground(findViewById(R.id.refund_logistics_commit));

        takeList.setLayoutManager(new LinearLayoutManager(this));
        takeList.setNestedScrollingEnabled(false);
        takeList.setAdapter(takeAdapter = new CarSelfLiftingAdapter(this, takes, new CarSelfLiftingAdapter.OnZtdChoose() {
            @Override
            public void onZtd(SelfLiftingItem selfLiftingItem) {
                take = selfLiftingItem;
            }
        }));
        selfLiftingListPost.store_id = getIntent().getStringExtra("store_id");

        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.refund_logistics_express:
                        setReturnType("1");
                        break;
                    case R.id.refund_logistics_take:
                        setReturnType("2");
                        break;
                    case R.id.refund_logistics_company:
                        if (expresses.isEmpty()) {
                            expressListPost.execute(context, true, 1);
                        } else {
                            chooseExpress();
                        }
                        break;
                    case R.id.refund_logistics_commit:
                        commit();
                        break;
                }
            }
        };
        expressView.setOnClickListener(clicks);
        takeView.setOnClickListener(clicks);
        companyView.setOnClickListener(clicks);
        findViewById(R.id.refund_logistics_commit).setOnClickListener(clicks);
        setReturnType("1");
        expressListPost.execute(context, false, 0);
    }

    private void setReturnType(String type) {
        returnType = type;
        boolean byExpress = "1".equals(type);
        mark(expressView, byExpress);
        mark(takeView, !byExpress);
        expressGroup.setVisibility(byExpress ? View.VISIBLE : View.GONE);
        takeList.setVisibility(byExpress ? View.GONE : View.VISIBLE);
        if (!byExpress && !takesLoaded) {
            selfLiftingListPost.execute(context, true);
        }
    }

    private void mark(TextView view, boolean selected) {
        view.setBackgroundResource(selected ? R.drawable.shape_e7_stroke_corners3 : R.drawable.shape_c8_stroke_corners3);
        if (selected) {
            ChangeUtils.setTextColor(view);
            ChangeUtils.setstroke(view, 1);
        } else {
            view.setTextColor(getResources().getColor(R.color.s66));
        }
    }

    private void chooseExpress() {
        if (expresses.isEmpty()) {
            ToastUtils.showShort("暂无物流公司");
            return;
        }
        String[] names = new String[expresses.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = expresses.get(i).express_name;
        }
        new AlertDialog.Builder(this).setTitle("选择物流公司").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                express = expresses.get(which);
                companyView.setText(express.express_name);
            }
        }).show();
    }

    private void commit() {
        String phone = phoneView.getText().toString().trim();
        if ("1".equals(returnType)) {
            if (express == null) {
                ToastUtils.showShort("请选择物流公司");
                return;
            }
            if (TextUtils.isEmpty(numberView.getText().toString().trim())) {
                ToastUtils.showShort("请填写物流单号");
                return;
            }
        } else if (take == null) {
            ToastUtils.showShort("请选择自提点");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写联系电话");
            return;
        }
        orderReturnPost.order_goods_refund_id = getIntent().getStringExtra("integral_order_id");
        orderReturnPost.return_type = returnType;
        orderReturnPost.express_name = "1".equals(returnType) ? express.express_name : "";
        orderReturnPost.express_value = "1".equals(returnType) ? express.express_value : "";
        orderReturnPost.express_number = "1".equals(returnType) ? numberView.getText().toString().trim() : "";
        orderReturnPost.take_id = "2".equals(returnType) ? take.id : "";
        orderReturnPost.phone = phone;
        orderReturnPost.return_reason = reasonView.getText().toString().trim();
        orderReturnPost.execute(context, true);
    }
}
