// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package i1;

public class C_2 implements b1.L_2 {
    public final ListenerSet o = new ListenerSet();

    /** verifyApplicationThread. */
    public void o0() {
    }

    /** sendRendererMessage(trackType, payload, messageType): no renderers are modelled. */
    public void a0(int trackType, Object payload, int messageType) {
    }

    public Object K() {
        throw new UnsupportedOperationException();
    }
}
