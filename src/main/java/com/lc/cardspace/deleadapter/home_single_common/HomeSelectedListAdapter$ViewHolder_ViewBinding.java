/*
 * Wires each view field of a HomeSelectedListAdapter.ViewHolder to the matching view in a row, and
 * clears those fields again. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name with "_ViewBinding" appended, so the class name must keep that exact form.
 * The constructor fills all fifteen fields at once, and unbind nulls the same fifteen. A field
 * added to the holder therefore needs a line in both places.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class HomeSelectedListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is null once unbind has run, which is how a second unbind is
     * detected.
     */
    private HomeSelectedListAdapter.ViewHolder target;

    @UiThread
    public HomeSelectedListAdapter$ViewHolder_ViewBinding(HomeSelectedListAdapter.ViewHolder target,
                                                          View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted text names the field in that error. The ids must match the
        // @BindView ids in the holder; for example, tv_huodong feeds the field activity.
        target.click = Utils.findRequiredViewAsType(source, R.id.home_selected_list_click, "field 'click'", RelativeLayout.class);
        target.picture = Utils.findRequiredViewAsType(source, R.id.home_selected_list_picture, "field 'picture'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.home_selected_list_name, "field 'name'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'score'", TextView.class);
        target.yuexiao = Utils.findRequiredViewAsType(source, R.id.tv_yuexiao, "field 'yuexiao'", TextView.class);
        target.fanxian = Utils.findRequiredViewAsType(source, R.id.tv_fanxian, "field 'fanxian'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'llClick'", LinearLayout.class);
        target.activity = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'activity'", TextView.class);
        target.llFanxian = Utils.findRequiredViewAsType(source, R.id.ll_fanxian, "field 'llFanxian'", LinearLayout.class);
        target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvLoc'", TextView.class);
        target.ivArrow=Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvSignOne=Utils.findRequiredViewAsType(source,R.id.tv_sign_one,"field 'tvSignOne'",TextView.class);
        target.tvSignTwo=Utils.findRequiredViewAsType(source,R.id.tv_sign_two,"field 'tvSignTwo'",TextView.class);
        target.tvXiuxi=Utils.findRequiredViewAsType(source,R.id.tv_xiuxi,"field 'tvXiuxi'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSelectedListAdapter.ViewHolder target=this.target;
        // Unbinding twice is a usage error, so it fails at once instead of doing nothing.
        if (target==null){throw new IllegalStateException("Bindings already cleared.");}
        // The binding drops its own reference before the fields are cleared. The fields are still
        // reached through the local copy.
        this.target=null;

        target.click=null;
        target.picture = null;
        target.name = null;
        target.score = null;
        target.yuexiao = null;
        target.fanxian = null;
        target.rv = null;
        target.llClick = null;
        target.activity = null;
        target.llFanxian = null;
        target.tvLoc=null;
        target.ivArrow=null;
        target.tvSignOne=null;
        target.tvSignTwo=null;
        target.tvXiuxi=null;
    }
}
