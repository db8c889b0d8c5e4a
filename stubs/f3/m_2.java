// Stand-in for androidx.work.impl.model.WorkNameDao_Impl (obfuscated name).
package f3;

public class m_2 {
    public InsertAdapter b;
}
