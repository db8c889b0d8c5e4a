// Stand-in for GMS Task (Firebase components / tasks, descriptive name; only a dead EventDispatcher branch uses it).
package tasks;

public class PendingTask {
}
