// Stand-in for a Guava MultimapBuilder value-supplier type (obfuscated library code).
package collect;

public class SystemClock2 {
}
