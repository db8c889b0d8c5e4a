// Stand-in for a Media3 listener dispatch lambda (descriptive name).
package journal;

public interface PreparedEntry {
    void handle(int windowIndex, JournalJsonHelper mediaPeriodId, loading.PayloadBytes loadData);
}
