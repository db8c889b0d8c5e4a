// Stand-in for kotlinx.coroutines.CoroutineStart (obfuscated name).
package Ma;

public enum C_2 {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED
}
