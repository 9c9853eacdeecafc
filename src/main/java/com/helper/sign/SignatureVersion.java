/*
 * Declares a class-level annotation kept at runtime and inherited by subclasses; its string value
 * defaults to a fixed constant when a class omits it.
 */
package com.helper.sign;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface SignatureVersion {

    String value() default "SIGN_KEY_PLACEHOLDER_2";
}
