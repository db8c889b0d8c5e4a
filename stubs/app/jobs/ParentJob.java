// Stand-in for kotlinx.coroutines.Job (obfuscated name).
package app.jobs;

public interface ParentJob {
}
