// Stand-in for an unidentified library class (obfuscated name).
package C9;

public interface c_2 {
    Object b();
}
