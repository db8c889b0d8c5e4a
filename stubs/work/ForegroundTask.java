// Stand-in for androidx.work foreground task (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package work;

public class ForegroundTask {
}
