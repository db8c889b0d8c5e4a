// Stand-in for Media3's SubtitleParser.
package subtitle;

public interface SampleParser {
    void parseWebvttSample(byte[] data, int offset, int length, ParseOptions options, media.ValueConsumer output);

    int getReplacementBehavior();
}
