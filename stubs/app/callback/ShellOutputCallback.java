// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here ShellOutputCallback).
package app.callback;

public class ShellOutputCallback {
    public ShellOutputCallback(int kind, app.cpu.CpuSampler sampler) {
    }
}
