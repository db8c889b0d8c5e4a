// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here MessageFactory).
package app.scan;

public class MessageFactory {
    public static app.message.PushMessage create(android.content.Context context, String type, String messageId) {
        throw new UnsupportedOperationException();
    }
}
