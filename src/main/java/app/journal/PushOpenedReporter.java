/*
 * Function reference wrapping the push SDK's static reportPushOpen. invoke passes its two
 * arguments on as strings and returns VoidResult.
 */
package app.journal;

import callbacks.BinaryCallback;

import com.alipay.pushsdk.content.AliPushRcvServiceReporter;

import results.VoidResult;

import runtime.FunctionReferenceBase;

public final class PushOpenedReporter extends FunctionReferenceBase implements BinaryCallback {
    /**
     * Arity 2 and the signature string describe the wrapped static method, which takes two Strings
     * and returns void.
     */
    public static final PushOpenedReporter INSTANCE = new PushOpenedReporter(2, AliPushRcvServiceReporter.class, "reportPushOpen", "reportPushOpen(Ljava/lang/String;Ljava/lang/String;)V", 0);

    public PushOpenedReporter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AliPushRcvServiceReporter.reportPushOpen((String) obj, (String) obj2);
        return VoidResult.INSTANCE;
    }
}
