// Stand-in for kotlin.text.MatchResult (descriptive name).
package regex;

public final class RegexMatch {
    private final text.MatchGroups groups;

    public RegexMatch(text.MatchGroups groups) {
        this.groups = groups;
    }

    /** groupValues. */
    public text.MatchGroups groups() {
        return groups;
    }
}
