// Stand-in for a CharSequence predicate interface (obfuscated name).
package text;

public interface TextPredicate {
}
