// Stand-in for the mPaaS gateway self-encryption switches (obfuscated name).
package app.crypto;

public final class GatewayCrypt {
    public static boolean isNeedSelfEncrypt() {
        return false;
    }

    public static boolean isInGwWhiteList(app.http.RpcRequest request) {
        return false;
    }

    public static boolean isDefaultGlobalCrypt() {
        return false;
    }
}
