/*
 * Empty abstract base type; it declares no fields or methods.
 */
package com.mpaas.thirdparty.squareup.wire;

public abstract class AbstractWireType {

}
