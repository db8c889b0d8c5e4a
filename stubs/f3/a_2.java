// Stand-in for androidx.work.impl.model.Dependency (obfuscated name).
package f3;

public class a_2 {
}
