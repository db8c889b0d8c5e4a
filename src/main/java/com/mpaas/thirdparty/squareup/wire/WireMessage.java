package com.mpaas.thirdparty.squareup.wire;

/**
 * Empty abstract message base; it declares Comparable but leaves compareTo to subclasses.
 */
public abstract class WireMessage implements Comparable {

        // empty
}
