// Stand-in for Media3's SubtitleParser.OutputOptions.
package subtitle;

public class ParseOptions {
}
