// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package Y2;

public class d_2 implements java.util.concurrent.Callable {
    public d_2(e_2 processor, java.util.ArrayList tags, String workSpecId, int kind) {
    }

    @Override
    public Object call() {
        throw new UnsupportedOperationException();
    }
}
