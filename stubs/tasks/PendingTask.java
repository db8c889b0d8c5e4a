// Stand-in for GMS Task (Firebase components / tasks, descriptive name; only a dead EventDispatcher branch uses it): app.concurrent.PendingTask under this name.
package tasks;

public class PendingTask extends app.concurrent.PendingTask {
}
