/*
 * Lets one class stand in for several function references: apply switches on the selector fixed at
 * construction, and the argument's expected type follows from that choice, a String for selectors
 * 6 to 9 and a Number for any other.
 */
package app.util.compat;

import app.notification.JsonFields;

/** Function references held as Function1; the selector picks the referenced function. */
public final class FunctionReferenceGroup extends Aa.h_2 implements app.function.ActionCallback {
    public final Object receiver;
    public final int selector;

    public FunctionReferenceGroup(int arity, Object receiver, Class owner, String name, String signature,
                                  int flags, int unused, int selector) {
        super(arity, owner, name, signature, flags);
        this.receiver = receiver;
        this.selector = selector;
    }

    @Override
    public Object apply(Object argument) {
        // An argument of the wrong type for the selector surfaces as a ClassCastException at the
        // cast, not as a null result.
        switch (selector) {
            case 6:
            case 7:
            case 8:
                // MpPushParser.positiveId: targetId, sendId, groupId
                return app.journal.MpPushParser.positiveId2((app.journal.MpPushParser) receiver, (String) argument);
            case 9: {
                // MpPushParser.nonNegativeInteger: type, trimmed, 0 or a positive integer
                String trimmed = ((String) argument).trim();
                // Example: " 42 " is trimmed to "42" and returned in that trimmed form if the
                // pattern accepts it; a non-match yields null.
                return app.journal.NotificationRouting.nonNegativeIdPattern.b(trimmed) ? trimmed : null;
            }
            // Any selector not listed above, not only 5, lands here.
            default:
                // 5: JsonFields.secureRandomHex
                return JsonFields.secureRandomHex(((Number) argument).intValue());
        }
    }
}
