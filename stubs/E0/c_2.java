// Stand-in for an unidentified library class (obfuscated name).
package E0;

public interface c_2 {
    Object get();
}
