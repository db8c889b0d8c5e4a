// Stand-in for androidx.camera.video.internal.audio.AudioStream.PacketInfo (obfuscated name).
package app.audio;

public class ReadResult {
    public int size;
    public long timestampNs;
}
