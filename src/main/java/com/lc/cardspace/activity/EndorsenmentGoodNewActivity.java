package com.lc.cardspace.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 指定商品: the appointed goods whose purchase makes the buyer a spokesperson (NewEndorsementPost
 * with is_distributor "1", of every distribution type), opened from the endorsement centre and
 * the home entries when the platform makes spokespeople that way ("appointSpeaker"). Lists and
 * pages them like EndorsementGoodActivity, under a notice saying so.
 */
public class EndorsenmentGoodNewActivity extends EndorsementGoodActivity {

    @Override
    protected void initGoods(TextView notice) {
        setTitleName("指定商品");
        notice.setVisibility(View.VISIBLE);
        notice.setText("购买以下任一商品即可成为代言人");
        endorsementPost.is_distributor = "1";
        endorsementPost.is_distribution = "2";
    }
}
