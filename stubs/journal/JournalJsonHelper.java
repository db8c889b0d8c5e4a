// Stand-in for a Media3 MediaPeriodId (descriptive name).
package journal;

public class JournalJsonHelper {
}
