/*
 * Bottom bar for bulk editing a list: a tappable row toggles a select-all check, and two buttons
 * cancel or delete. Each check change and each button tap goes to the OnCollectAllCallBack that
 * the owner sets through setOnCollectAllCallBack. Until one is set, those calls hit a null field,
 * and the resulting exception is caught and dropped. setCheck lets the owner set the check from
 * outside.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.view.AppCheck;

public class AllBarBottomView extends LinearLayout implements View.OnClickListener {

    private CheckView check;

    public AllBarBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the layout's children, so the findViewById
        // calls below resolve against them.
        LayoutInflater.from(context).inflate(com.lc.cardspace.R.layout.view_bottom_all_bar, this);
        findViewById(com.lc.cardspace.R.id.bottom_allbar_layout).setOnClickListener(this);
        findViewById(com.lc.cardspace.R.id.bottom_allbar_cancle).setOnClickListener(this);
        findViewById(com.lc.cardspace.R.id.bottom_allbar_deleteall).setOnClickListener(this);
        ChangeUtils.setViewBackground(findViewById(com.lc.cardspace.R.id.bottom_allbar_deleteall));
        check = (CheckView) findViewById(com.lc.cardspace.R.id.bottom_allbar_check_layout);
        // The check's own change events feed onCheckChange, and taps on the surrounding row reach
        // the check through onClick below.
        check.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean ischeck) {
                try {
                    onCollectAllCallBack.onCheckChange(ischeck);
                }catch (Exception e){}
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case com.lc.cardspace.R.id.bottom_allbar_layout:
                // A tap anywhere on the row flips the check's current state; for example, checked
                // becomes unchecked.
                check.setCheck(!check.isCheck());
                break;
            case com.lc.cardspace.R.id.bottom_allbar_cancle:
                try {
                    onCollectAllCallBack.onCancel();
                }catch (Exception e){}
                break;
            case com.lc.cardspace.R.id.bottom_allbar_deleteall:
                try {
                    onCollectAllCallBack.onDelete();
                }catch (Exception e){}
                break;
        }
    }

    /**
     * 设置选中
     * @param isCheck
     */
    public void setCheck(boolean isCheck){
        // Uses the two-argument setCheck with false, unlike the one-argument toggle in onClick.
        check.setCheck(isCheck, false);
    }

    private OnCollectAllCallBack onCollectAllCallBack;

    /**
     * 设置公共接口
     * @param onCollectAllCallBack
     */
    public void setOnCollectAllCallBack(OnCollectAllCallBack onCollectAllCallBack) {
        this.onCollectAllCallBack = onCollectAllCallBack;
    }

    /**
     * 处理函数
     */
    public interface OnCollectAllCallBack{
        /**
         * 当选中项目变动时
         * @param isCheck:当前是否是选中的状态
         */
        void onCheckChange(boolean isCheck);

        /**
         * 当确定取消时
         */
        void onCancel();

        /**
         * 当确定删除时
         */
        void onDelete();
    }

}
