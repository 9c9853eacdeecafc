// Stand-in for com.zcx.helper's AppInit: the application-class annotation that AppApplication reads in onCreate.
package com.zcx.helper.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Process-wide framework settings, put on the Application subclass. AppApplication keeps the
 * value (see {@link AppApplication#getAppInit()}) so other framework parts can read it.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppInit {

    /** The app's name, used for the files the framework writes (the crash log). */
    String name() default "app";

    /** When true, uncaught exceptions are appended to files/&lt;name&gt;-crash.log first. */
    boolean crash() default false;

    /** Whether framework parts write their own log output. */
    boolean log() default false;

    /** Screen scale factor for the framework's screen-scale helper. */
    float scale() default 1.0f;
}
