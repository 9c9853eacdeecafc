/*
 * Route-mode picker with three choices: driving, walking and cycling. A tap calls the matching
 * abstract hook, which a subclass implements, and then closes the dialog. setType highlights the
 * current mode by text color.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lc.cardspace.R;

/**
 * 订单管理的路线
 */

public abstract class OrdermanagerDialog extends BaseDialog implements View.OnClickListener {

    public OrdermanagerDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
        setContentView(R.layout.pop_ordermanagement);
        // Outside touches do not dismiss, so a choice or the back key ends the dialog.
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_car).setOnClickListener(this);
        findViewById(R.id.tv_walk).setOnClickListener(this);
        findViewById(R.id.tv_cycling).setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        // Anchors the window to the top edge instead of the default center.
        win.setGravity(Gravity.TOP);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car:
                onCar();
                break;
            case R.id.tv_walk:
                onWalk();
                break;
            case R.id.tv_cycling:
                onCycling();
                break;

        }
        // Dismisses after any click that reaches here, so the chosen hook runs once and the dialog
        // then closes.
        dismiss();
    }


    /**
     * 当前模式
     * @param type 0为驾车路线, 1为步行, 2为骑行
     */
    public void setType(int type) {
        ((TextView) findViewById(R.id.tv_car)).setTextColor(getContext().getResources().getColor(R.color.s21));
        ((TextView) findViewById(R.id.tv_walk)).setTextColor(getContext().getResources().getColor(R.color.s21));
        ((TextView) findViewById(R.id.tv_cycling)).setTextColor(getContext().getResources().getColor(R.color.s21));
        // All three were reset to s21 above, so exactly one turns e7 for 0, 1 or 2, and none does
        // for any other value. For example, setType(1) leaves only tv_walk in e7.
        switch (type) {
            case 0:
                ((TextView) findViewById(R.id.tv_car)).setTextColor(getContext().getResources().getColor(R.color.e7));
                break;
            case 1:
                ((TextView) findViewById(R.id.tv_walk)).setTextColor(getContext().getResources().getColor(R.color.e7));
                break;
            case 2:
                ((TextView) findViewById(R.id.tv_cycling)).setTextColor(getContext().getResources().getColor(R.color.e7));

                break;
        }
    }

    /**
     * Called from onClick just before dismiss.
     */
    protected abstract void onCar();

    protected abstract void onWalk();

    protected abstract void onCycling();


}
