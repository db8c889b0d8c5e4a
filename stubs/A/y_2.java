// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package A;

public abstract class y_2 {
    public final Object c = new Object();
    public boolean d;

    /** create(config, graphId). */
    public abstract E.b_2 c(j config, o_2 graphId);
}
