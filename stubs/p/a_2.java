// Stand-in for androidx.arch.core.util.Function (obfuscated name; only dead branches of ha.M_2 use it).
package p;

public interface a_2 {
    Object apply_2(Object input);
}
