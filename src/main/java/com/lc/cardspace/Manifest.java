/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.lc.cardspace;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lc.cardspace.permission.JPUSH_MESSAGE";
    }
}
