// Stand-in for a class of AndroidX (obfuscated name).
package Q0;

public class m_2 {
    public m_2(N6.B6_2 callback, java.util.concurrent.ThreadPoolExecutor executor) {
    }
}
