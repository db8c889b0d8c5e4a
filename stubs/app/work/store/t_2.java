// Stand-in for androidx.work.impl.model.WorkTag (obfuscated name).
package app.work.store;

public class t_2 {
}
