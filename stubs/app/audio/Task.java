// Stand-in for a class of Media3/ExoPlayer (renamed here Task).
package app.audio;

public class Task implements Runnable {
    public Task(app.journal.JournalJsonHelper dispatcher, int bufferSize, long bufferDuration, long elapsed) {
    }

    public Task(app.journal.JournalJsonHelper dispatcher, Event event, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
