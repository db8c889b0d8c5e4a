// Stand-in for WorkManager's ConstraintController (obfuscated name c3.e_2).
package c3;

import app.work.store.p_2;

public interface e_2 {
    Pa.c_2 a(X2.e_2 constraints);

    boolean b(p_2 workSpec);

    boolean c(p_2 workSpec);
}
