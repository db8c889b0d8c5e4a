// Stand-in for androidx.work.impl.model.SystemIdInfoDao_Impl (obfuscated name).
package f3;

public class j {
    public InsertAdapter b;
}
