package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.MessageTongjiList;
import com.lc.cardspace.conn.MessageTongjiPost;
import com.lc.cardspace.eventbus.UserInfo;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageContactActivity extends BaseActivity {
    @BindView(R.id.tv_time_jiaoyi)
    TextView tvJiaoyiTime;
    @BindView(R.id.tv_info_jiaoyi)
    TextView tvJiaoyiInfo;
    @BindView(R.id.tv_time_sys)
    TextView tvSysTime;
    @BindView(R.id.tv_info_sys)
    TextView tvSysInfo;
    @BindView(R.id.tv_time_youhui)
    TextView tvYouhuiTime;
    @BindView(R.id.tv_info_youhui)
    TextView tvYouhuiInfo;
    @BindView(R.id.msg_unread_card)
    View cardUnRead;
    @BindView(R.id.msg_unread_buy)
    View buyUnRead;
    @BindView(R.id.msg_unread_sys)
    View sysUnRead;

    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * 请求接口，获取各种消息的数量
     */
    private MessageTongjiPost messageTypeNumberPost = new MessageTongjiPost(new AsyCallBack<MessageTongjiList>() {

        @Override
        public void onSuccess(String toast, int what, MessageTongjiList info) throws Exception {
            if (info.getResult().getExpress_info().getType()==1) {
                tvJiaoyiTime.setText(info.getResult().getExpress_info().getDate_time());
                tvJiaoyiInfo.setText(info.getResult().getExpress_info().getDescribe());
            }else{
                tvJiaoyiTime.setText("");
                tvJiaoyiInfo.setText("暂无");

            }

            if (info.getResult().getCommon_info().getType()==1) {

                tvSysTime.setText(info.getResult().getCommon_info().getDate_time());
                tvSysInfo.setText(info.getResult().getCommon_info().getDescribe());
            }else{
                tvSysTime.setText("");
                tvSysInfo.setText("暂无");

            }

            if (info.getResult().getActivity_info().getType()==1) {
                tvYouhuiTime.setText(info.getResult().getActivity_info().getDate_time());
                tvYouhuiInfo.setText(info.getResult().getActivity_info().getDescribe());
            }else{
                tvYouhuiTime.setText("");
                tvYouhuiInfo.setText("暂无");
            }

            if (info.getResult().getActivity_info().getActivity()==0) {
                buyUnRead.setVisibility(View.GONE);
            }else {
                buyUnRead.setVisibility(View.VISIBLE);
            }
            if (info.getResult().getCommon_info().getCommon()==0) {
                sysUnRead.setVisibility(View.GONE);
            }else {
                sysUnRead.setVisibility(View.VISIBLE);
            }

            if (info.getResult().getExpress_info().getExpress()==0) {
                cardUnRead.setVisibility(View.GONE);
            }else {
                cardUnRead.setVisibility(View.VISIBLE);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_message_contact);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.message));
        /**
         * 注册事件
         */
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         *请求消息各种数目接口
         */
        messageTypeNumberPost.execute();

    }


    @OnClick({R.id.message_contact_jywl, R.id.message_contact_message, R.id.message_contact_yh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_contact_message:
                startActivity(new Intent(context, MessageActivity.class).putExtra("status","0"));
                break;
            case R.id.message_contact_jywl:
                startActivity(new Intent(context, MessageActivity.class).putExtra("status","1"));
                break;
            case R.id.message_contact_yh:
                startActivity(new Intent(context, MessageActivity.class).putExtra("status","2"));
                break;
        }
    }

    /**
     * 接收用户状态事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        if (userInfo.state == 1) {//状态为1时刷新token并重新请求
            messageTypeNumberPost.refreshToken(userInfo.token);
            messageTypeNumberPost.execute(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 取消注册
         */
        EventBus.getDefault().unregister(this);
    }
}
