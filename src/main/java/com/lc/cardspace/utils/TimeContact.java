package com.lc.cardspace.utils;

/**
 * Keys of the countdowns kept by CountDownService.
 */
public class TimeContact {

    /**
     * Prefix of the home flash-sale countdowns; the interval id follows, e.g. "HOMERUSH12".
     */
    public static final String HOMERUSH = "HOMERUSH";
}
