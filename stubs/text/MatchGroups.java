// Stand-in for kotlin.text.MatchResult.groupValues (descriptive name).
package text;

import java.util.regex.MatchResult;

/** The same list as Ja.d_2, under the name NotificationEnvelopeValidator uses. */
public final class MatchGroups extends Ja.d_2 {
    public MatchGroups(MatchResult match) {
        super(match);
    }
}
