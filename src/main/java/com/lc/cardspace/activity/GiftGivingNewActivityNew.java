package com.lc.cardspace.activity;

import android.os.Bundle;

/**
 * 转赠积分 to the friend chosen in the friend list: GiftGivingNewActivity with the receiver fixed
 * by the extras "id" (member id), "name" and "phone".
 */
public class GiftGivingNewActivityNew extends GiftGivingNewActivity {

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        fixReceiver();
        setFriend(getIntent().getStringExtra("id"), getIntent().getStringExtra("name"),
                getIntent().getStringExtra("phone"));
    }
}
