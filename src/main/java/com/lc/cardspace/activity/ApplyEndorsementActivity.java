/*
 * Shows an endorsement-application screen with an animated image and views coloured by
 * ChangeUtils. Its one button closes the screen and posts MainItem(0) on the default EventBus. The
 * activity registers with EventBus once the layout is ready and unregisters in onDestroy.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.utils.ChangeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyEndorsementActivity extends BaseActivity {

    @BindView(R.id.apply_en_zq)
    ImageView mApplyEnZq;
    @BindView(R.id.apply_en_zgg)
    TextView mApplyEnZgg;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.apply_en_bg)
    ImageView mApplyEnBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_apply_endoresement);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.sqdy));
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.endoresmentshz);
        // A linear interpolator keeps the animation at a constant speed instead of the default
        // ease-in and ease-out.
        LinearInterpolator interpolator = new LinearInterpolator();
        hyperspaceJumpAnimation.setInterpolator(interpolator);
        mApplyEnZq.startAnimation(hyperspaceJumpAnimation);
        ChangeUtils.setViewColor(mApplyEnZgg);
        ChangeUtils.setImageColor(mApplyEnBg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.apply_en_zgg)
    public void onClick() {
        // The event is posted after finish, which only schedules the close, so subscribers still
        // receive it.
        finish();
        MainItem orderItem = new MainItem(0);
        EventBus.getDefault().post(orderItem);
    }




    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem orderItem) {
    }
}
