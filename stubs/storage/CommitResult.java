// Stand-in for WorkManager's WorkDatabase (descriptive name storage.CommitResult).
package storage;

public class CommitResult {
}
