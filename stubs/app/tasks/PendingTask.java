// Stand-in for com.google.android.gms.tasks.Task (obfuscated name): app.concurrent.PendingTask under this name.
package app.tasks;

public class PendingTask extends app.concurrent.PendingTask {
}
