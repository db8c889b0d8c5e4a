// Stand-in for a class of AndroidX Room/sqlite (obfuscated name; lambda parameter type only).
package u2;

public class b_2 {
}
