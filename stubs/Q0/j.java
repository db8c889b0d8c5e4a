// Stand-in for a class of AndroidX (obfuscated name).
package Q0;

public interface j {
    void a(m_2 callback);
}
