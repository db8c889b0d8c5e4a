/*
 * Function reference that passes its two arguments, as strings, to the push SDK's static
 * reportPushIgnored and returns VoidResult. One shared INSTANCE holds it.
 */
package app.journal;

import callbacks.BinaryCallback;

import com.alipay.pushsdk.content.AliPushRcvServiceReporter;

import results.VoidResult;

import runtime.FunctionReferenceBase;

public final class PushIgnoredReporter extends FunctionReferenceBase implements BinaryCallback {
    public static final PushIgnoredReporter INSTANCE = new PushIgnoredReporter(2, AliPushRcvServiceReporter.class, "reportPushIgnored", "reportPushIgnored(Ljava/lang/String;Ljava/lang/String;)V", 0);

    public PushIgnoredReporter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each cast throws ClassCastException if its argument is not a String, while a null passes
        // through.
        AliPushRcvServiceReporter.reportPushIgnored((String) obj, (String) obj2);
        return VoidResult.INSTANCE;
    }
}
