// Stand-in for androidx.work.impl.model.WorkGenerationalId (obfuscated name).
package app.workid;

public class WorkId {
}
