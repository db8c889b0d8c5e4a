// Stand-in for kotlin.text.Regex (descriptive name).
package app.text;

import java.util.regex.Pattern;

public final class CompiledRegex {
    private final Pattern pattern;

    public CompiledRegex(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
