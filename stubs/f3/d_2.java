// Stand-in for androidx.work.impl.model.DependencyDao_Impl (obfuscated name).
package f3;

public class d_2 {
    public InsertAdapter b;
}
