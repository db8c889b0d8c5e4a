// Stand-in for androidx.work.impl.model.PreferenceDao_Impl (obfuscated name).
package f3;

public class f_2 {
    public InsertAdapter b;
}
