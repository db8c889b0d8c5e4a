// Stand-in for the mPaaS RPC response stream decoder (obfuscated name): unwraps gzip bodies.
package app.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;

public final class StreamDecoder {
    public static InputStream decode(InputStream in, Header contentEncoding) throws IOException {
        if (contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding.getValue())) {
            return new GZIPInputStream(in);
        }
        return in;
    }
}
