// Stand-in for com.zcx.helper's @AsyView: configures an Asy view class (whether it shows its loading state).
package com.zcx.helper.view.asy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AsyView {
    /** Whether the view covers itself with its loading ("upload") state while it waits for data. */
    boolean upload() default true;
}
