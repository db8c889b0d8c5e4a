// Stand-in for a Media3 DefaultTrackSelector Parameters (descriptive name).
package app.notify;

public class BatchSettings {
}
