// Stand-in for a class of AndroidX CameraX (obfuscated name).
package I2;

public class a_2 {
    /** unregisterAudioRecordingCallback. */
    public static void p(Object audioRecord, h0.i_2 callback) {
    }

    /** registerAudioRecordingCallback. */
    public static void h(Object audioRecord, java.util.concurrent.Executor executor, h0.i_2 callback) {
    }
}
