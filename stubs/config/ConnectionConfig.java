// Stand-in for the mPaaS push SDK's static connection settings (obfuscated name).
package config;

public final class ConnectionConfig {
    public static volatile long lastPacketTime;
    public static volatile long lastConnectedTime;
    public static volatile boolean connectRequested;
    public static volatile int keepLiveTime;
    public static volatile int reconnectTime;
    public static volatile int heartTimeoutMs;
    public static volatile boolean ctrlSelf = true;
    public static volatile boolean ctrlAlways = true;
}
