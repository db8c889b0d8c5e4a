// Stand-in for the Alipay monitor adapter (obfuscated name).
package monitor;

public class MonitorAdapter {
}
