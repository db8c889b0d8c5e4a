// Stand-in for Media3's LoadEventInfo (obfuscated library code).
package events;

public class RpcPack {
    public static final Object idSource = new Object();

    /**
     * Both constructors ignore their arguments; Media3's LoadEventInfo stores them.
     */
    public RpcPack(datasource.RequestSpec spec, long elapsedRealtimeMs) {
    }

    public RpcPack(datasource.RequestSpec spec, android.net.Uri uri, java.util.Map headers, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
    }
}
