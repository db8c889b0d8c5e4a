// Stand-in for kotlin.text.Regex (obfuscated name).
package Ja;

import java.util.regex.Pattern;

public final class e_2 {
    private final Pattern pattern;

    public e_2(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /** matchEntire: the match of the whole input, or null. */
    public k5.a_2 a(CharSequence input) {
        java.util.regex.Matcher matcher = pattern.matcher(input);
        return matcher.matches() ? new k5.a_2(new d_2(matcher.toMatchResult())) : null;
    }

    public boolean b(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
