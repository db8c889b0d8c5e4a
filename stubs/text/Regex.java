// Stand-in for kotlin.text.Regex (descriptive name).
package text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import regex.RegexMatch;

public final class Regex {
    private final Pattern pattern;

    public Regex(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }

    /** matchEntire. */
    public RegexMatch match(CharSequence input) {
        Matcher matcher = pattern.matcher(input);
        return matcher.matches() ? new RegexMatch(new MatchGroups(matcher.toMatchResult())) : null;
    }
}
