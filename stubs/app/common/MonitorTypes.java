// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here MonitorTypes).
package app.common;

public class MonitorTypes {
    public static String lookup(String name) {
        return name;
    }
}
