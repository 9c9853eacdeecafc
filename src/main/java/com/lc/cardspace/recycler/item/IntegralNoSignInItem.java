/*
 * Holds six strings with no initial values. Counts such as continuous_days are strings, so any
 * comparison needs parsing first.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class IntegralNoSignInItem extends Item {

    public String sign_state;
    public String continuous_days;
    public String pay_points;
    public String integral;
    public String avatar;
    public String nickname;

}
