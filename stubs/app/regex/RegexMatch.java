// Stand-in for the scan SDK's URL-match type (obfuscated name).
package app.regex;

public class RegexMatch {
}
