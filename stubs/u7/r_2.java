// Stand-in for Firebase's RestrictedComponentContainer publisher wrapper (obfuscated name).
package u7;

public class r_2 {
}
