// Stand-in for com.zcx.helper's @HttpServer: the base address of a request class (read from the class or a superclass).
package com.zcx.helper.http.note;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Base address, e.g. "https://host/v2.0/". The system property cardspace.api, when set, replaces
 * its scheme, host and port; its path stays.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpServer {
    String value();
}
