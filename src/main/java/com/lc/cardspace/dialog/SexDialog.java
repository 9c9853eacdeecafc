/*
 * Shows man, woman and cancel options anchored at the bottom of the screen. Subclasses supply
 * onMan and onWoman, and every option closes the dialog after its callback.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lc.cardspace.R;

public abstract class SexDialog extends BaseDialog implements View.OnClickListener {

    public SexDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and listeners are set up in onCreate, so the buttons exist only once the dialog
        // is first created for showing.
        setContentView(R.layout.dialog_sex);
        Window window = getWindow();
        window.getAttributes();
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when a soft keyboard
        // appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.BOTTOM);

        findViewById(R.id.sex_man).setOnClickListener(this);
        findViewById(R.id.sex_woman).setOnClickListener(this);
        findViewById(R.id.sex_cancel).setOnClickListener(this);
    }

    protected abstract void onMan();
    protected abstract void onWoman();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sex_man:
                onMan();
                break;
            case R.id.sex_woman:
                onWoman();
                break;
            case R.id.sex_cancel:
                // Cancel runs no callback and goes straight to dismiss.
                break;
        }
        dismiss();
    }
}
