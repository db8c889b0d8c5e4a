// Stand-in for androidx.work.impl.model.WorkSpecDao_Impl (obfuscated name).
package app.work.store;

public class s_2 {
    public f3.InsertAdapter b;
}
