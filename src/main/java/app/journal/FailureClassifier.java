/*
 * Turns a failure code into a RetryDecision. A code gets OPERATOR_ACTION if its trimmed text is in
 * a fixed set, or if it is numeric and falls in 6000-6005, 6007 or 7000-7999. Every other code
 * gets RETRY. classify walks a throwable's cause chain to the first link that is an e_2 instance,
 * then passes that link's code through classifyCode.
 */
package app.journal;

import kotlin.collections.SetsKt;
import s4.e_2;
import java.util.Set;
import kotlin.text.StringsKt;

public abstract class FailureClassifier {

    /**
     * Matched against the trimmed text only, so " 3000 " matches but "03000" does not; "03000"
     * parses to 3000, which lies in neither range, so it ends as RETRY.
     */
    public static final Set operatorActionCodes = SetsKt.setOf(new String[]{"1001", "1005", "2000", "3000", "3001", "3002", "3003", "3012", "7001"});

    public static RetryDecision classifyCode(String code) {
        String trim;
        if (code != null) {
            trim = StringsKt.trim(code).toString();
        } else {
            trim = null;
        }
        // A null code becomes the empty string, which fails toIntOrNull, so it ends as RETRY.
        if (trim == null) {
            trim = "";
        }
        Integer intOrNull = StringsKt.toIntOrNull(trim);
        if (operatorActionCodes.contains(trim)) {
            return RetryDecision.OPERATOR_ACTION;
        }
        if (intOrNull == null) {
            return RetryDecision.RETRY;
        }
        int intValue = intOrNull.intValue();
        // Codes 6000-6005, 6007 and 7000-7999 also need an operator.
        if ((6000 > intValue || intValue >= 6006) && intValue != 6007) {
            if (7000 > intValue || intValue >= 8000) {
                return RetryDecision.RETRY;
            }
        }
        return RetryDecision.OPERATOR_ACTION;
    }

    // Follows at most eight causes looking for a failure that carries a code.
    public static RetryDecision classify(Throwable error) {
        // The loop checks the error itself and then up to seven causes; a longer chain, or one
        // with no e_2 link, yields RETRY.
        Throwable current = error;
        for (int i = 0; i < 8; i++) {
            if (current == null) {
                return RetryDecision.RETRY;
            }
            if (current instanceof e_2) {
                return classifyCode(String.valueOf(((e_2) current).code));
            }
            current = current.getCause();
        }
        return RetryDecision.RETRY;
    }
}
