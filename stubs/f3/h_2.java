// Stand-in for androidx.work.impl.model.SystemIdInfo (obfuscated name).
package f3;

public class h_2 {
}
