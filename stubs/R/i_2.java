// Stand-in for a class of AndroidX CameraX (obfuscated name).
package R;

public class i_2 implements java.util.concurrent.Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
