/*
 * Confirmation screen that sets its title from a string resource and passes its button to
 * ChangeUtils.setViewColor. The screen closes when that button is tapped.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;

/**
 * 成为分销商成功
 */
public class DistSuccessActivity extends BaseActivity {


    @BindView(R.id.dist_success)
    TextView dist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_dist_success);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding happens in this callback, after setContentViewAsy in onCreate, not in onCreate
        // itself.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.godist));
        ChangeUtils.setViewColor(dist);
    }

    @OnClick(R.id.dist_success)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dist_success:
                // Finishing returns to whichever screen lies below this one in the back stack.
                finish();
                break;
        }
    }
}
