package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.JiaoYiAdapter;
import com.lc.cardspace.conn.MessageListNew;
import com.lc.cardspace.conn.MessageListPostNew;
import com.lc.cardspace.deleadapter.MessageDiscountView;
import com.lc.cardspace.deleadapter.MessageLogisticsView;
import com.lc.cardspace.deleadapter.MessageNoticeView;
import com.lc.cardspace.eventbus.UserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.ticket_order_rec)
    RecyclerView rv;
    @BindView(R.id.ticket_order_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private JiaoYiAdapter adapter;
    public MessageListNew currentInfo;
    public MessageLogisticsView logisticsView;
    public MessageDiscountView discountView;
    public MessageNoticeView noticeView;
    public List<MessageListNew.ResultBean.DataBean> list=new ArrayList<>();
    private String typePost;
    private int pagePost=1;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    int ifMore=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_message);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        typePost=getIntent().getStringExtra("status");
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (currentInfo != null && currentInfo.getResult().getTotal() > currentInfo.getResult().getCurrent_page() * currentInfo.getResult().getPer_page()) {
                    ifMore=1;
                    messageListPost.page=currentInfo.getResult().getCurrent_page()+1+"";
                    messageListPost.type=typePost;
                    messageListPost.execute(context,false,1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                ifMore=0;
                messageListPost.page="1";
                messageListPost.type=typePost;
                messageListPost.execute(context,false,0);
            }
        });
        if (typePost!=null) {
            if (typePost.equals("0")){
                setTitleName("系统通知");
                ifMore=0;
                messageListPost.page="1";
                messageListPost.type="0";
                messageListPost.execute(true);
            }else if (typePost.equals("1")){
                setTitleName("交易通知");
                ifMore=0;
                messageListPost.page="1";
                messageListPost.type="1";
                messageListPost.execute(true);
            }else{
                setTitleName("优惠通知");
                ifMore=0;
                messageListPost.page="1";
                messageListPost.type="2";
                messageListPost.execute(true);
            }
        }else {
            String messageExtra=getIntent().getStringExtra("extraMap");

            try {
                JSONObject jsonObject = new JSONObject(messageExtra);
                String jumKey=jsonObject.optString("jumpKey");

                switch (jumKey){
                    case "userMsgList#0" :
                        setTitleName("系统通知");
                        ifMore=0;
                        messageListPost.page="1";
                        messageListPost.type="0";
                        messageListPost.execute(true);
                        break;
                    case "userMsgList#1" :
                        setTitleName("交易通知");
                        ifMore=0;
                        messageListPost.page="1";
                        messageListPost.type="1";
                        messageListPost.execute(true);
                        break;
                    case "userMsgList#2" :
                        setTitleName("优惠通知");
                        ifMore=0;
                        messageListPost.page="1";
                        messageListPost.type="2";
                        messageListPost.execute(true);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }



    }



    private MessageListPostNew messageListPost = new MessageListPostNew(new AsyCallBack<MessageListNew>() {
        @Override
        public void onSuccess(String toast, int what, MessageListNew info) throws Exception {
            currentInfo=info;
            smartRefreshLayout.setEnableLoadMore(info.getResult().getTotal() > info.getResult().getCurrent_page() * info.getResult().getPer_page());
        if (ifMore==0) {
            if (list!=null){
                list.clear();
            }
            list.addAll(info.getResult().getData());
            adapter = new JiaoYiAdapter(MessageActivity.this,list);
            LinearLayoutManager manager = new LinearLayoutManager(MessageActivity.this);
            rv.setLayoutManager(manager);
            rv.setAdapter(adapter);
            if (list.size()==0){
                ivNo.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }else{
                ivNo.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
        }else{
            list.addAll(info.getResult().getData());
            adapter.notifyDataSetChanged();
        }
        notifyDate();



            UserInfo userInfo = new UserInfo();
            userInfo.state = 2;
            userInfo.token = BaseApplication.BasePreferences.getToken();
            Log.e("消息9","消息9");
            EventBus.getDefault().post(userInfo);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    public void onBack(View view) {
        super.onBack(view);
        setBroad(1);
    }
}
