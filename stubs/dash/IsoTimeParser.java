// Stand-in for Media3's DashMediaSource.Iso8601Parser.
package dash;

public class IsoTimeParser {
}
