// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here PendingRequest).
package app.request;

public class PendingRequest {
    public Object callback;
    public Object owner;
}
