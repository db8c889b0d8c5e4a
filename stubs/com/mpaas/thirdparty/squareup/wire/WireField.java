// Stand-in for the Wire runtime's @WireField annotation (repackaged by mPaaS).
package com.mpaas.thirdparty.squareup.wire;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WireField {
    Label label();
}
