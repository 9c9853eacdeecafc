// Stand-in for com.zcx.helper's @HttpFinish: with true, an answer that arrives after the request's activity finished is dropped.
package com.zcx.helper.http.note;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Ties a request to the screen that ran it: when true and the context given to execute is an
 * Activity that is finishing or destroyed by the time the answer arrives, no callback runs (the
 * loading dialog is still closed). A request run without a context is tied to no screen. Read from
 * the class or a superclass.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpFinish {
    boolean value() default true;
}
