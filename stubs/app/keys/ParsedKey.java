// Stand-in for a class of Google Tink (renamed here ParsedKey).
package app.keys;

public class ParsedKey {

}
