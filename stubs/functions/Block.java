// Stand-in for androidx.work block (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package functions;

public interface Block {
}
