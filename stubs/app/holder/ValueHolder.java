// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here ValueHolder).
package app.holder;

public class ValueHolder {
    public Object value;
}
