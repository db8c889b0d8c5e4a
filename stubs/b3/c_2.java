// Stand-in for androidx.work.impl.constraints.ConstraintsState (obfuscated name).
package b3;

public class c_2 {
}
