/*
 * Wire field labels. Each constant holds a distinct int code that doubles from 32 to 256, and the
 * enum carries one shared comparator constant.
 */
package com.mpaas.thirdparty.squareup.wire;

import java.util.Comparator;

public enum Label {
    REQUIRED(32), OPTIONAL(64), REPEATED(128), PACKED(256);

    private final int value;

    private Label(int value) {
        this.value = value;
    }

    public static final Comparator<Label> ORDER_BY_NAME = new A2.i_2(12);
}
