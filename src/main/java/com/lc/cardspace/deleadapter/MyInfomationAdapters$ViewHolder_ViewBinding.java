/*
 * Fills the view fields of a MyInfomationAdapters.ViewHolder from an inflated item layout, and
 * empties them again later. The constructor looks up each field by its resource id under the
 * holder's root view. unbind gives the references back by setting each of them to null. The two
 * must be used in order: bind first, then unbind once. The holder reaches this class through its
 * own ButterKnife.bind call.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.CircleImageView;

public class MyInfomationAdapters$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, and that is how a second unbind is detected.
     */
    private MyInfomationAdapters.ViewHolder target;

    @UiThread
    public MyInfomationAdapters$ViewHolder_ViewBinding(MyInfomationAdapters.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the result to the given class. A
        // missing view, or one of a different type, makes ButterKnife throw, and the quoted field
        // name appears in that message. Field names do not always match their ids: tv_tel_num is
        // bound to mine_phone_tel and ivVip to icon_vip, so search by id when changing the layout.
        target.tvQingdenglu = Utils.findRequiredViewAsType(source, R.id.tv_qingdenglu, "field 'tvQingdenglu'", TextView.class);
        target.tvVipName = Utils.findRequiredViewAsType(source, R.id.mine_vip_name, "field 'tvVipName'", TextView.class);
        target.lijijinru = Utils.findRequiredViewAsType(source, R.id.lijijinru, "field 'lijijinru'", TextView.class);
        target.qianbao_name = Utils.findRequiredViewAsType(source, R.id.qianbao_name, "field 'qianbao_name'", TextView.class);
        target.qianbao_img = Utils.findRequiredViewAsType(source, R.id.qianbao_img, "field 'qianbao_img'", ImageView.class);
        target.mine_level = Utils.findRequiredViewAsType(source, R.id.mine_level, "field 'mine_level'", ImageView.class);
        target.mine_phone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'mine_phone'", TextView.class);
        target.rounded_img = Utils.findRequiredViewAsType(source, R.id.rounded_img, "field 'rounded_img'", CircleImageView.class);
        target.mine_xiaoxi = Utils.findRequiredViewAsType(source, R.id.mine_xiaoxi, "field 'mine_xiaoxi'", ImageView.class);
        target.mine_shezhi = Utils.findRequiredViewAsType(source, R.id.mine_shezhi, "field 'mine_shezhi'", ImageView.class);
        target.myinfo_bg = Utils.findRequiredViewAsType(source, R.id.myinfo_bg, "field 'myinfo_bg'", RelativeLayout.class);
        target.mine_message_num = Utils.findRequiredViewAsType(source, R.id.mine_message_num, "field 'mine_message_num'", TextView.class);
        target.huiyuanka = Utils.findRequiredViewAsType(source, R.id.huiyuanka, "field 'huiyuanka'", ImageView.class);
        target.tv_tel_num = Utils.findRequiredViewAsType(source, R.id.mine_phone_tel, "field 'tv_tel_num'", TextView.class);
        target.ll_ewm = Utils.findRequiredViewAsType(source, R.id.ll_ewm, "field 'll_ewm'", LinearLayout.class);
        target.rl_vip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rl_vip'", RelativeLayout.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.icon_vip, "field 'ivVip'", ImageView.class);
        target.tvVipDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail_vip, "field 'tvVipDetail'", TextView.class);
        target.ivEWM = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEWM'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfomationAdapters.ViewHolder target = this.target;
        // A second unbind call fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the holder already counts as unbound while the
        // steps below run.
        this.target = null;

        // Dropping every view reference lets the views be collected even while the holder object
        // itself is still reachable.
        target.tvQingdenglu = null;
        target.tvVipName = null;
        target.lijijinru = null;
        target.qianbao_name = null;
        target.qianbao_img = null;
        target.mine_level = null;
        target.mine_phone = null;
        target.rounded_img = null;
        target.mine_xiaoxi = null;
        target.mine_shezhi = null;
        target.myinfo_bg = null;
        target.mine_message_num = null;
        target.huiyuanka = null;
        target.tv_tel_num = null;
        target.ll_ewm = null;
        target.rl_vip = null;
        target.ivVip = null;
        target.tvVipDetail = null;
        target.ivEWM = null;
    }
}
