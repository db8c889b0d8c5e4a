// Stand-in for a Media3 Consumer interface (descriptive name).
package app.notify;

public interface ResultConsumer {
    void accept(Object value);
}
