// Stand-in for a class of an AndroidX library (obfuscated name; lambda parameter type only).
package A;

public class n0_2 {
}
