// Stand-in for Media3's MediaCodecAudioRenderer (its event dispatcher).
package audio;

public class AudioRendererBase {
    public audiosink.AudioSinkDelegate eventDispatcher;
}
