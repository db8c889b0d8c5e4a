// Stand-in for the mPaaS transport download manager: fetches the URL to savePath on a worker thread.
package download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    public DownloadManager(Context context) {
    }

    public void submit(DownloadRequest request) {
        new Thread(() -> run(request), "download").start();
    }

    private static void run(DownloadRequest request) {
        DownloadListener cb = request.callback;
        cb.onPreExecute(request);
        File file = new File(request.savePath);
        if (file.exists() && !request.overwrite) {
            DownloadResult result = new DownloadResult();
            result.savePath = request.savePath;
            cb.onPostExecute(request, result);
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
            conn.setUseCaches(request.useCache);
            int code = conn.getResponseCode();
            if (code != 200) {
                cb.onFailed(request, code, conn.getResponseMessage());
                return;
            }
            file.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            DownloadResult result = new DownloadResult();
            result.savePath = request.savePath;
            cb.onPostExecute(request, result);
        } catch (Exception e) {
            cb.onFailed(request, -1, String.valueOf(e.getMessage()));
        }
    }
}
