// Stand-in for WorkManager's WorkConstraintsTracker (obfuscated name c5.a_2).
package c5;

public class a_2 {
}
