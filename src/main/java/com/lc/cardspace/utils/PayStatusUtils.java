package com.lc.cardspace.utils;

import android.view.View;
import android.widget.TextView;

/**
 * The price line of a goods card, by the goods' pay type. The shop shows prices in points, one
 * point per yuan; callers pass the price already rounded up to whole points ("12.30" as "13").
 */
public class PayStatusUtils {

    /**
     * Fills the card's three price views, in the main colour. Pay type "1" (points only) shows
     * the goods' own points with their decimals cut ("120.5" gives "120积分") in integral. Pay type
     * "2" (cash only) shows the price as points in money ("13积分"). Any other type ("3", "1,2",
     * "1,3", "2,3", "1,2,3", null) shows the price as points in integral. The views not used are
     * hidden, add always.
     */
    public static void setPayType(String payType, TextView integral, TextView money, TextView add,
                                  String integralValue, String price) {
        add.setVisibility(View.GONE);
        if ("1".equals(payType)) {
            integral.setText(MoneyUtils.clearD(integralValue) + "积分");
            integral.setVisibility(View.VISIBLE);
            money.setVisibility(View.GONE);
        } else if ("2".equals(payType)) {
            money.setText(price + "积分");
            money.setVisibility(View.VISIBLE);
            integral.setVisibility(View.GONE);
        } else {
            integral.setText(price + "积分");
            integral.setVisibility(View.VISIBLE);
            money.setVisibility(View.GONE);
        }
        ChangeUtils.setTextColor(integral);
        ChangeUtils.setTextColor(money);
        ChangeUtils.setTextColor(add);
    }
}
