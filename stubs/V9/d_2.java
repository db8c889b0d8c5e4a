// Stand-in for a class of the Flutter engine / plugins (obfuscated name).
package V9;

public class d_2 {
    public final V9.g_2 a;
    public final String b;

    public d_2(V9.g_2 messenger, String name, V9.o_2 codec, Object taskQueue) {
        this.a = messenger;
        this.b = name;
    }

    /** send(message, reply). */
    public void a(Object message, Object reply) {
        throw new UnsupportedOperationException();
    }
}
