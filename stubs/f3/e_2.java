// Stand-in for androidx.work.impl.model.Preference (obfuscated name).
package f3;

public class e_2 {
}
