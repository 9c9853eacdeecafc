/*
 * Bottom bar for a collection list, holding a select-all check and a delete text. A tap anywhere
 * on the bar layout inverts the check. Both the check's change listener and the delete tap forward
 * to an OnCollectAllCallBack that the host supplies through setOnCollectAllCallBack.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.view.AppCheck;

public class CollectionBarBottomView extends LinearLayout implements View.OnClickListener {

    private TextView textView;
    private CheckView check;

    public CollectionBarBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_bottom_collect_bar, this);
        findViewById(R.id.collect_allbar_layout).setOnClickListener(this);
        textView = findViewById(R.id.collect_allbar_deleteall);
        textView.setOnClickListener(this);
        check = findViewById(R.id.collect_allbar_check_layout);
        check.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean isCheck) {
                // A callback that is still unset, or any exception thrown inside it, is caught and
                // ignored, so the check change simply has no further effect.
                try {
                    onCollectAllCallBack.onCheckChange(isCheck);
                } catch (Exception e) {

                }
            }
        });

        ChangeUtils.setViewBackground(textView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collect_allbar_layout:
                // The current state is read and inverted, so repeated taps alternate between
                // checked and unchecked.
                check.setCheck(!check.isCheck());
                break;
            case R.id.collect_allbar_deleteall:
                try {
                    // As with the check listener, a missing callback or a failure inside onDelete
                    // is caught and ignored.
                    onCollectAllCallBack.onDelete();
                } catch (Exception e) {

                }
                break;
            default:
        }
    }

    public void setCheck(boolean ischeck) {
        check.setCheck(ischeck, false);
    }

    private OnCollectAllCallBack onCollectAllCallBack;

    public void setOnCollectAllCallBack(OnCollectAllCallBack onCollectAllCallBack) {
        this.onCollectAllCallBack = onCollectAllCallBack;
    }

    /**
     * onDelete follows a tap on the delete text, and onCheckChange receives the new state of the
     * select-all check.
     */
    public interface OnCollectAllCallBack {
        void onDelete();

        void onCheckChange(boolean isCheck);
    }

    /**
     * Replaces the label of the delete text that was wired up in the constructor.
     */
    public void setBottomText(String bottomText) {
        textView.setText(bottomText);
    }
}
