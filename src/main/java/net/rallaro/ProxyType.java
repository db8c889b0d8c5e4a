/*
 * Lists the three proxy kinds: none, HTTP and SOCKS.
 */
package net.rallaro;

public enum ProxyType {
    NONE,
    HTTP,
    SOCKS;

    ProxyType() {}
}
