// Stand-in for androidx.work.impl.model.WorkTagDao_Impl (obfuscated name).
package app.work.store;

public class u_2 {
    public f3.InsertAdapter b;
}
