// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here JournalJsonHelper).
package app.journal;

public class JournalJsonHelper {
    public android.os.Handler handler;
}
