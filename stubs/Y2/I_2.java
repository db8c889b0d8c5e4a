// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package Y2;

public class I_2 {
    public Object a;
    public com.google.firebase.messaging.s_2 d;

    public I_2(m.q1_2 builder) {
    }
}
