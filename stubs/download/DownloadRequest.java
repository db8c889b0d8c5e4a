// Stand-in for the mPaaS transport download request.
package download;

import java.util.HashMap;
import java.util.Map;

public class DownloadRequest extends HttpRequest2 {
    public final String url;
    public final Map<String, String> params = new HashMap<>();
    public boolean useCache;
    public boolean overwrite;
    public String savePath;
    public DownloadListener callback;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }
}
