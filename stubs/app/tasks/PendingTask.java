// Stand-in for com.google.android.gms.tasks.Task (obfuscated name).
package app.tasks;

public class PendingTask {
}
