/*
 * Shows two images whose URLs come from the "business_file" and "licence_file" intent extras.
 * After the asynchronous layout is ready, the views are bound and the title is set, then
 * GlideLoader loads each URL into its own ImageView.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.zcx.helper.glide.GlideLoader;

public class ZhIdentificationActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.identification_yyzz)
    ImageView mIdentificationYyzz;
    @BindView(R.id.identification_xzykz)
    ImageView mIdentificationXzykz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_identification);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must run before the loads below, because the ImageView fields are null until they are
        // bound.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.zzxx));

        GlideLoader.getInstance().get(this, getIntent().getStringExtra("business_file"), mIdentificationYyzz);
        GlideLoader.getInstance().get(this, getIntent().getStringExtra("licence_file"), mIdentificationXzykz);
    }
}
