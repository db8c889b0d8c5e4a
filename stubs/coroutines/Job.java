// Stand-in for kotlinx.coroutines.Job (descriptive name).
package coroutines;

public interface Job {
}
