// Stand-in for a class of AndroidX CameraX (obfuscated name).
package O6;

public class q3_2 {
    /** dispatcher + job. */
    public static Object c(Ma.x_2 dispatcher, Ma.j0_2 job) {
        return new la.i_2(dispatcher, job);
    }
}
