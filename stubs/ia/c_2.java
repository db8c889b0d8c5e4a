// Stand-in for a view-class predicate (obfuscated name; only dead branches of ha.M_2 use it).
package ia;

public interface c_2 {
    boolean b(android.view.View view);
}
