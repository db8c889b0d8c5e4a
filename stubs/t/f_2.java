// Stand-in for an AndroidX lifecycle entry (obfuscated name).
package t;

public class f_2 {
}
