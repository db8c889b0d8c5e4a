// Stand-in for androidx.work.impl.StartStopToken (obfuscated name).
package app.worktoken;

public class RunToken {
    public final app.workid.WorkId id;

    public RunToken(app.workid.WorkId id) {
        this.id = id;
    }
}
