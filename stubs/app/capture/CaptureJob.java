// Stand-in for a capture job (descriptive name app.capture.CaptureJob).
package app.capture;

public class CaptureJob {
    public ConversationType target;
}
