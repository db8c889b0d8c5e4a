// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here CpuSampler).
package app.cpu;

public class CpuSampler {
    public static void runShell(String command, Object callback) {
        throw new UnsupportedOperationException();
    }
}
