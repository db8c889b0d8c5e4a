// Stand-in for Media3's TTML deleted-text span (obfuscated name).
package j2;

public class a_2 {
}
