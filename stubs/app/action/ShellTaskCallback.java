// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here ShellTaskCallback).
package app.action;

public class ShellTaskCallback {
    public ShellTaskCallback(int kind, app.cpu.CpuSampler sampler) {
    }
}
