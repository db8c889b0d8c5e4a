// Stand-in for Media3's audio error dispatch runnable (merged kind).
package audio;

public class ErrorTask implements Runnable {
    public final audiosink.AudioSinkDelegate dispatcher;
    public final Exception error;
    public final int kind;

    public ErrorTask(audiosink.AudioSinkDelegate dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
