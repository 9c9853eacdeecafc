/*
 * Fills the view fields of an EvaluateGoodView.ViewHolder from its inflated row, and clears them
 * again on unbind. The constructor runs on the UI thread and is given the row's root view. Each
 * lookup finds a view by id and casts it to the field's type. If the layout lacks the id, the
 * lookup fails at once and names the quoted field. unbind drops the holder reference first and
 * then nulls every field, so a second call finds no target and throws.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.EvaluateStartSetView;
import com.zcx.helper.view.AppAdaptRecycler;

public class EvaluateGoodView$ViewHolder_ViewBinding implements Unbinder {
    private EvaluateGoodView.ViewHolder target;

    @UiThread
    public EvaluateGoodView$ViewHolder_ViewBinding(EvaluateGoodView.ViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.evaluate_good_image, "field 'image'", ImageView.class);
        target.anonymity = Utils.findRequiredViewAsType(source, R.id.evaluate_good_anonymity, "field 'anonymity'", LinearLayout.class);
        target.evaluateStartSetView = Utils.findRequiredViewAsType(source, R.id.evaluate_good_star, "field 'evaluateStartSetView'", EvaluateStartSetView.class);
        target.star = Utils.findRequiredViewAsType(source, R.id.evaluate_good_state, "field 'star'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.evaluate_good_content, "field 'content'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.evaluate_good_picarr, "field 'recyclerView'", AppAdaptRecycler.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateGoodView.ViewHolder target = this.target;
        // The target is nulled on the first unbind, so this check makes a repeated call an error
        // rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.anonymity = null;
        target.evaluateStartSetView = null;
        target.star = null;
        target.content = null;
        target.recyclerView = null;
    }
}
