// Stand-in for androidx.work.impl.model.WorkSpec (obfuscated name app.work.store.p_2): j = constraints.
package app.work.store;

public class p_2 {
    public X2.e_2 j = new X2.e_2();
}
