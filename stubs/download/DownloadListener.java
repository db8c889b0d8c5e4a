// Stand-in for the mPaaS transport download callback interface.
package download;

public interface DownloadListener {
    void onPreExecute(HttpRequest2 request);

    void onPostExecute(HttpRequest2 request, DownloadResult result);

    void onProgressUpdate(HttpRequest2 request, double progress);

    void onFailed(HttpRequest2 request, int code, String message);

    void onCancelled(HttpRequest2 request);
}
