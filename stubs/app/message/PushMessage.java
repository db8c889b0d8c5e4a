// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here PushMessage).
package app.message;

public class PushMessage {
    public static String idPrefix(String type) {
        return type + "_";
    }

    public void send() {
        throw new UnsupportedOperationException();
    }
}
