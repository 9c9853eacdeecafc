package com.lc.cardspace.eventbus;

/**
 * There is no constructor, so type starts null and matches neither "0" nor "1".
 */
public class SecurityType {
    public String type;//0：不安全 1：安全
}
