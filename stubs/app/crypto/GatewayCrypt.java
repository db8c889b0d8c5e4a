// Stand-in for the mPaaS gateway self-encryption switches (obfuscated name).
package app.crypto;

public final class GatewayCrypt {
    public static volatile boolean needSelfEncrypt;
    public static volatile boolean defaultGlobalCrypt;
    public static final java.util.Set<String> whiteList = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public static boolean isNeedSelfEncrypt() {
        return needSelfEncrypt;
    }

    public static boolean isInGwWhiteList(app.http.RpcRequest request) {
        return whiteList.contains(request.getParam("operationType"));
    }

    public static boolean isDefaultGlobalCrypt() {
        return defaultGlobalCrypt;
    }
}
