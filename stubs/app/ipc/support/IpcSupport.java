// Stand-in for the mPaaS IPC init flag holder (obfuscated name).
package app.ipc.support;

public final class IpcSupport {
    public static int INIT;
}
