// Stand-in for Media3 MediaCodecUtil.ScoreProvider (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package codec;

public interface ScoreProvider {
    int score(Object candidate);
}
