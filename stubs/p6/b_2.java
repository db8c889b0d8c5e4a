// Stand-in for DataTransport SynchronizationGuard.CriticalSection (obfuscated name; only dead branches of ha.M_2 use it).
package p6;

public interface b_2 {
    Object f();
}
