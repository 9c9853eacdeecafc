package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.MineWalletAdapter;
import com.lc.cardspace.conn.MyMywalletAsyPost;
import com.lc.cardspace.entity.MyMywalletModle;
import com.lc.cardspace.entity.MyWalletModle;
import com.lc.cardspace.listener.OnCustomListen;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class MineWalletActivity extends BaseActivity {
    private RecyclerView recyclerview;
    private MineWalletAdapter mineWalletAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<MyWalletModle> walletModleList = new ArrayList<>();
    private MyMywalletModle myMywalletModles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.mine_wallet_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        recyclerview=findViewById(R.id.recyclerview);
        setTitleName(getResources().getString(R.string.mywallet));
        linearLayoutManager=new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        mineWalletAdapter=new MineWalletAdapter(this,new MineWalletListen(),walletModleList);
        recyclerview.setAdapter(mineWalletAdapter);

    }



    private class MineWalletListen implements OnCustomListen{
        @Override
        public void setListen(int flag, String content, Object obj) {
            switch (content){
                case "积分":
                    context.startActivity(new Intent(context,IntegralActivity.class));
                    break;
                case "账户余额":
                    context.startActivity(new Intent(context,AccountBalanceActivity.class)
                            .putExtra("money",myMywalletModles.data.usable_money));//账户余额
                    break;
                case "优惠劵":
                    context.startActivity(new Intent(context,CouponActivity.class));//优惠券
                    break;
                case "众筹积分":
                    context.startActivity(new Intent(context,CrowdFundingActivity.class));//众筹积分
                    break;
                case "转赠积分":
                    context.startActivity(new Intent(context,GiftGivingActivity.class));//转赠积分
                    break;
                case "门店支付记录":
                    context.startActivity(new Intent(context,StorePaymentActivity.class));//门店支付记录
                    break;

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        myMywalletAsyPost.execute();
    }


    private MyMywalletAsyPost myMywalletAsyPost=new MyMywalletAsyPost(new AsyCallBack<MyMywalletModle>() {
        @Override
        public void onSuccess(String toast, int what, MyMywalletModle modles) throws Exception {
            walletModleList.clear();
            myMywalletModles=modles;
            MyWalletModle myWalletModle=new MyWalletModle();
            myWalletModle.imgres=R.mipmap.zhanghuyue;
            myWalletModle.name="账户余额";
            myWalletModle.num=modles.data.usable_money;
            walletModleList.add(myWalletModle);
            MyWalletModle myWalletModles=new MyWalletModle();
            myWalletModles.imgres=R.mipmap.jifen;
            myWalletModles.name="积分";
            myWalletModles.num=modles.data.pay_points;
            walletModleList.add(myWalletModles);
            MyWalletModle mMymodles=new MyWalletModle();
            mMymodles.imgres=R.mipmap.raise;
            mMymodles.name="众筹积分";
            mMymodles.num="";
            walletModleList.add(mMymodles);

            MyWalletModle myWalletModlessss=new MyWalletModle();
            myWalletModlessss.imgres=R.mipmap.gift_giving;
            myWalletModlessss.name="转赠积分";
            myWalletModlessss.num="";
            walletModleList.add(myWalletModlessss);

            MyWalletModle modle5=new MyWalletModle();
            modle5.imgres=R.mipmap.gift_giving;
            modle5.name="门店支付记录";
            modle5.num="";
            walletModleList.add(modle5);

            mineWalletAdapter.setDataList(walletModleList);
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
        }
    });

}
