// Stand-in for com.zcx.helper's UtilFormat: formats prices with two decimals.
package com.zcx.helper.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UtilFormat {

    private static UtilFormat instance;

    public static synchronized UtilFormat getInstance() {
        if (instance == null) {
            instance = new UtilFormat();
        }
        return instance;
    }

    /**
     * The price with exactly two decimals, rounded half up from its shortest decimal form: 60 gives
     * "60.00", 83.6f gives "83.60", 1.005f gives "1.01".
     */
    public String formatPrice(float price) {
        if (Float.isNaN(price) || Float.isInfinite(price)) {
            return String.valueOf(price);
        }
        return new BigDecimal(Float.toString(price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
