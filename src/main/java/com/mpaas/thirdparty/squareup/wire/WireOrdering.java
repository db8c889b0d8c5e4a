/*
 * Holds one shared comparator constant, ORDER_BY_TAG, built from A2.i_2.
 */
package com.mpaas.thirdparty.squareup.wire;

public abstract class WireOrdering {
    public static final A2.i_2 ORDER_BY_TAG = new A2.i_2(10);
}
