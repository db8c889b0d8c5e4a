// Stand-in for the Wire runtime's @ProtoField annotation (repackaged by mPaaS).
package com.mpaas.thirdparty.squareup.wire;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    int tag();

    f_2 type() default f_2.MESSAGE;
}
