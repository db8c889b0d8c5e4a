// Stand-in for androidx.work.impl.model.WorkName (obfuscated name).
package f3;

public class l_2 {
}
