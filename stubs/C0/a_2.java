// Stand-in for a merged Runnable lambda group (obfuscated name C0.a_2); its only caller posts the config-file reload.
package C0;

public class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
