// Stand-in for kotlinx.coroutines.flow.FlowKt (obfuscated name Pa.T_2); its only caller is a WorkManager branch no job reaches.
package Pa;

public final class T_2 {
    private T_2() {}

    /** callbackFlow(block): a cold flow around the producer block. */
    public static c_2 f(Object block) {
        return new c_2() {
        };
    }
}
