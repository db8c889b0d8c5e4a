// Stand-in for androidx.media3 LoudnessCodecController holder (obfuscated name).
package app.loudness;

public class LoudnessRegistry {
    public Object controller;
    public final Object codecs = new java.util.HashSet();

    public void removeCodec(android.media.MediaCodec codec) {
        ((java.util.HashSet) codecs).remove(codec);
        if (controller != null && android.os.Build.VERSION.SDK_INT >= 35) {
            ((android.media.LoudnessCodecController) controller).removeMediaCodec(codec);
        }
    }
}
