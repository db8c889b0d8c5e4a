// Stand-in for kotlin.text.Regex (descriptive name).
package text;

import java.util.regex.Pattern;

public final class RegexPattern {
    private final Pattern pattern;

    public RegexPattern(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
