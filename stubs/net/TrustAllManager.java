// Stand-in for an Alipay transport trust-manager type (obfuscated name); only held in a static slot.
package net;

public class TrustAllManager {
}
