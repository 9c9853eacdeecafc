/*
 * Fills a ShopDetailsNewActivity's view fields from its layout and sends taps on fifteen views to
 * that activity's single onClick method, then undoes both in unbind. The constructor looks up each
 * id under a root view and casts it to the field's declared type. For each clickable view it also
 * keeps the view in a private field, so unbind can later remove the listener. Construction must
 * happen after the layout is in place, and unbind may run only once; a second call throws.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, which also marks this binding as
   * already cleared.
   */
  private ShopDetailsNewActivity target;

  /**
   * Each view* field keeps one clickable view only so unbind can detach its listener after the
   * target's fields are nulled.
   */
  private View viewTvPhone;

  private View viewRlYouhuijuan;

  private View viewIvCollect;

  private View viewImgShop;

  private View viewTvGonggao;

  private View viewTvAll;

  private View viewTvHaoping;

  private View viewTvZuixin;

  private View viewTvYoutu;

  private View viewTvZhongping;

  private View viewTvChaping;

  /**
   * The last four clickable views (rl_right, rl_left, ll_click, rl_get_card) have no field on the
   * target, so these private fields are the only references to them here.
   */
  private View viewRlRight;

  private View viewRlLeft;

  private View viewLlClick;

  private View viewRlGetCard;

  /**
   * The window's decor view is the search root, so ids are found anywhere in the activity's
   * content; this needs setContentView to have run first.
   */
  @UiThread
  public ShopDetailsNewActivity_ViewBinding(ShopDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsNewActivity_ViewBinding(final ShopDetailsNewActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: look it up, cast it into the target field,
    // remember it, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    // castView fails with an exception if the view with tv_phone is not a TextView, so the layout
    // and field type must agree.
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same target.onClick, so the activity must tell the views
        // apart by v.getId().
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step for views with no click handler; no
    // reference is kept, because nothing needs detaching later.
    target.nsMain = Utils.findRequiredViewAsType(source, R.id.ns, "field 'nsMain'", NestedScrollView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_left_top, "field 'rvTop'", RecyclerView.class);
    target.rvDownLeft = Utils.findRequiredViewAsType(source, R.id.rv_down_left, "field 'rvDownLeft'", RecyclerView.class);
    target.rvDownRight = Utils.findRequiredViewAsType(source, R.id.rv_down_right, "field 'rvDownRight'", RecyclerView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    // viewLeft and viewRight are plain View fields, so no cast is done for them.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rvTalk = Utils.findRequiredViewAsType(source, R.id.rv_talk, "field 'rvTalk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_youhuijuan, "field 'rlYouhuijuan' and method 'onClick'");
    target.rlYouhuijuan = Utils.castView(view, R.id.rl_youhuijuan, "field 'rlYouhuijuan'", RelativeLayout.class);
    viewRlYouhuijuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id img_shop fills the field imgMain; the names differ, so renaming either side means
    // changing this line, the next one and unbind.
    view = Utils.findRequiredView(source, R.id.img_shop, "field 'imgMain' and method 'onClick'");
    // The view must be a CircleImageView in the layout, or this cast throws.
    target.imgMain = Utils.castView(view, R.id.img_shop, "field 'imgMain'", CircleImageView.class);
    viewImgShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gonggao, "field 'tvGonggao' and method 'onClick'");
    target.tvGonggao = Utils.castView(view, R.id.tv_gonggao, "field 'tvGonggao'", TextView.class);
    viewTvGonggao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvFanxian = Utils.findRequiredViewAsType(source, R.id.tv_fanxian, "field 'tvFanxian'", TextView.class);
    target.tvHuodong = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'tvHuodong'", TextView.class);
    // The generic id rv is what fills rvShopInfo.
    target.rvShopInfo = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvShopInfo'", RecyclerView.class);
    target.llfanxian = Utils.findRequiredViewAsType(source, R.id.ll_fanxian, "field 'llfanxian'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvScoreAll = Utils.findRequiredViewAsType(source, R.id.tv_score_all, "field 'tvScoreAll'", TextView.class);
    target.tvScoreShopAll = Utils.findRequiredViewAsType(source, R.id.tv_score_shop_all, "field 'tvScoreShopAll'", TextView.class);
    target.tvScoreFuwu = Utils.findRequiredViewAsType(source, R.id.tv_score_shop_fuwu, "field 'tvScoreFuwu'", TextView.class);
    target.tvScoreZhiliang = Utils.findRequiredViewAsType(source, R.id.tv_score_shop_zhiliang, "field 'tvScoreZhiliang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_haoping, "field 'tvHaoPing' and method 'onClick'");
    target.tvHaoPing = Utils.castView(view, R.id.tv_haoping, "field 'tvHaoPing'", TextView.class);
    viewTvHaoping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuixin, "field 'tvZuixin' and method 'onClick'");
    target.tvZuixin = Utils.castView(view, R.id.tv_zuixin, "field 'tvZuixin'", TextView.class);
    viewTvZuixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youtu, "field 'tvYoutu' and method 'onClick'");
    target.tvYoutu = Utils.castView(view, R.id.tv_youtu, "field 'tvYoutu'", TextView.class);
    viewTvYoutu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhongping, "field 'tvZhongping' and method 'onClick'");
    target.tvZhongping = Utils.castView(view, R.id.tv_zhongping, "field 'tvZhongping'", TextView.class);
    viewTvZhongping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chaping, "field 'tvChaping' and method 'onClick'");
    target.tvChaping = Utils.castView(view, R.id.tv_chaping, "field 'tvChaping'", TextView.class);
    viewTvChaping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.iv_back_ground, "field 'ivBackGround'", ImageView.class);
    target.ivNoTalk = Utils.findRequiredViewAsType(source, R.id.iv_no_talk, "field 'ivNoTalk'", ImageView.class);
    target.mFansRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_refreshLayout, "field 'mFansRefreshLayout'", SmartRefreshLayout.class);
    // This id binds only a click handler, with no field on the target.
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onClick'");
    viewRlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click, "method 'onClick'");
    viewLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_get_card, "method 'onClick'");
    viewRlGetCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsNewActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even an unbind that fails partway counts as
    // done.
    this.target = null;

    // Nulling the target's fields drops its references to the views, so they can be collected
    // while the activity object is still alive.
    target.tvPhone = null;
    target.nsMain = null;
    target.rvTop = null;
    target.rvDownLeft = null;
    target.rvDownRight = null;
    target.tvLeftTitle = null;
    target.viewLeft = null;
    target.tvRightTitle = null;
    target.viewRight = null;
    target.llLeft = null;
    target.llRight = null;
    target.rvTalk = null;
    target.rlYouhuijuan = null;
    target.ivCollect = null;
    target.imgMain = null;
    target.tvTitle = null;
    target.tvScore = null;
    target.tvGonggao = null;
    target.tvDistance = null;
    target.tvFanxian = null;
    target.tvHuodong = null;
    target.rvShopInfo = null;
    target.llfanxian = null;
    target.ivArrow = null;
    target.tvScoreAll = null;
    target.tvScoreShopAll = null;
    target.tvScoreFuwu = null;
    target.tvScoreZhiliang = null;
    target.tvAll = null;
    target.tvHaoPing = null;
    target.tvZuixin = null;
    target.tvYoutu = null;
    target.tvZhongping = null;
    target.tvChaping = null;
    target.ivNo = null;
    target.ivBackGround = null;
    target.ivNoTalk = null;
    target.mFansRefreshLayout = null;

    // All fifteen view* fields were set by the constructor, so none is null here unless unbind is
    // re-entered; removing each listener breaks the view-to-target link that the anonymous
    // listener holds.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewRlYouhuijuan.setOnClickListener(null);
    viewRlYouhuijuan = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewImgShop.setOnClickListener(null);
    viewImgShop = null;
    viewTvGonggao.setOnClickListener(null);
    viewTvGonggao = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvHaoping.setOnClickListener(null);
    viewTvHaoping = null;
    viewTvZuixin.setOnClickListener(null);
    viewTvZuixin = null;
    viewTvYoutu.setOnClickListener(null);
    viewTvYoutu = null;
    viewTvZhongping.setOnClickListener(null);
    viewTvZhongping = null;
    viewTvChaping.setOnClickListener(null);
    viewTvChaping = null;
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewLlClick.setOnClickListener(null);
    viewLlClick = null;
    viewRlGetCard.setOnClickListener(null);
    viewRlGetCard = null;
  }
}
