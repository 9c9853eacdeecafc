package com.lc.cardspace.utils;

/**
 * Labels for the evaluation stars.
 */
public class StateUtils {

    /**
     * The label for a star index as AppStart reports it, 0 for one star up to 4 for five stars:
     * 0 "非常差", 1 "差", 2 "一般", 3 "好", 4 "非常好". Any other index gives "".
     */
    public static String getStar(int star) {
        switch (star) {
            case 0:
                return "非常差";
            case 1:
                return "差";
            case 2:
                return "一般";
            case 3:
                return "好";
            case 4:
                return "非常好";
            default:
                return "";
        }
    }
}
