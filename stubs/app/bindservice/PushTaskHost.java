// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here PushTaskHost).
package app.bindservice;

public class PushTaskHost {
    public android.content.Context context;
}
