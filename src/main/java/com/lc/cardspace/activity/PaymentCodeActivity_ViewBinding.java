/*
 * Connects PaymentCodeActivity's annotated fields to views in its layout and sends clicks on the
 * choice, immediately and coupon views to its onClick. The constructor looks up each id in the
 * source view and casts it to the field's type. It also keeps the three clickable views so unbind
 * can remove their listeners. unbind then nulls every field and can succeed only once per binding.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PaymentCodeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private PaymentCodeActivity target;

    /**
     * The three clickable views are stored only so unbind can detach their listeners.
     */
    private View view7f090aad;

    private View view7f090ab0;

    private View view7f090abd;

    @UiThread
    public PaymentCodeActivity_ViewBinding(PaymentCodeActivity target) {
        // With no explicit root, the activity window's decor view is searched, so the layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentCodeActivity_ViewBinding(final PaymentCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.bg = Utils.findRequiredViewAsType(source, R.id.payment_code_bg, "field 'bg'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.payment_code_refresh, "field 'refresh'", TextView.class);
        target.picture = Utils.findRequiredViewAsType(source, R.id.payment_code_picture, "field 'picture'", RoundedImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.payment_code_name, "field 'name'", TextView.class);
        target.available = Utils.findRequiredViewAsType(source, R.id.payment_code_available, "field 'available'", TextView.class);
        target.deduction = Utils.findRequiredViewAsType(source, R.id.payment_code_deduction, "field 'deduction'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.payment_code_shop_name, "field 'shopName'", TextView.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.payment_code_input, "field 'input'", EditText.class);
        // Views with a click binding are found first, then cast and stored, so the instance that
        // gets the listener is the one unbind releases later.
        view = Utils.findRequiredView(source, R.id.payment_code_choice, "field 'choice' and method 'onClick'");
        target.choice = Utils.castView(view, R.id.payment_code_choice, "field 'choice'", LinearLayout.class);
        view7f090aad = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly and passes
        // the rest to the activity's onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pay = Utils.findRequiredViewAsType(source, R.id.payment_code_pay, "field 'pay'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.payment_code_arrow, "field 'arrow'", ImageView.class);
        target.integralClick = Utils.findRequiredViewAsType(source, R.id.payment_code_integral_click, "field 'integralClick'", LinearLayout.class);
        target.integralEv = Utils.findRequiredViewAsType(source, R.id.payment_code_integral, "field 'integralEv'", EditText.class);
        target.maxValue = Utils.findRequiredViewAsType(source, R.id.payment_code_max_value, "field 'maxValue'", TextView.class);
        target.modeLayout = Utils.findRequiredViewAsType(source, R.id.payment_code_mode_layout, "field 'modeLayout'", LinearLayout.class);
        target.mode = Utils.findRequiredViewAsType(source, R.id.payment_code_mode, "field 'mode'", TextView.class);
        target.identification = Utils.findRequiredViewAsType(source, R.id.payment_code_identification, "field 'identification'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.payment_code_money, "field 'money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.payment_code_immediately, "field 'immediately' and method 'onClick'");
        target.immediately = Utils.castView(view, R.id.payment_code_immediately, "field 'immediately'", TextView.class);
        view7f090ab0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.arrow1 = Utils.findRequiredViewAsType(source, R.id.payment_code_arrow_1, "field 'arrow1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.payment_code_yhj, "field 'rlYhj' and method 'onClick'");
        target.rlYhj = Utils.castView(view, R.id.payment_code_yhj, "field 'rlYhj'", RelativeLayout.class);
        view7f090abd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvYhj = Utils.findRequiredViewAsType(source, R.id.tv_yhj, "field 'tvYhj'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentCodeActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references; any use of them after
        // this gets null.
        target.bg = null;
        target.refresh = null;
        target.picture = null;
        target.name = null;
        target.available = null;
        target.deduction = null;
        target.shopName = null;
        target.input = null;
        target.choice = null;
        target.pay = null;
        target.arrow = null;
        target.integralClick = null;
        target.integralEv = null;
        target.maxValue = null;
        target.modeLayout = null;
        target.mode = null;
        target.identification = null;
        target.money = null;
        target.immediately = null;
        target.arrow1 = null;
        target.rlYhj = null;
        target.tvYhj = null;

        // Removing the listeners means a later click on these views no longer reaches the
        // activity.
        view7f090aad.setOnClickListener(null);
        view7f090aad = null;
        view7f090ab0.setOnClickListener(null);
        view7f090ab0 = null;
        view7f090abd.setOnClickListener(null);
        view7f090abd = null;
    }
}
