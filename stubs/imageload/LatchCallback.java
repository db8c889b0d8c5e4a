// Stand-in for the mPaaS push SDK image download callback: marks the image and counts the latch down.
package imageload;

import download.DownloadListener;
import download.DownloadResult;
import download.HttpRequest2;

import java.util.concurrent.CountDownLatch;

public class LatchCallback implements DownloadListener {
    private final ImageInfo info;
    private final CountDownLatch latch;

    public LatchCallback(ImageInfo info, CountDownLatch latch) {
        this.info = info;
        this.latch = latch;
    }

    @Override
    public void onPreExecute(HttpRequest2 request) {
    }

    @Override
    public void onPostExecute(HttpRequest2 request, DownloadResult result) {
        info.downloaded = true;
        latch.countDown();
    }

    @Override
    public void onProgressUpdate(HttpRequest2 request, double progress) {
    }

    @Override
    public void onFailed(HttpRequest2 request, int code, String message) {
        latch.countDown();
    }

    @Override
    public void onCancelled(HttpRequest2 request) {
        latch.countDown();
    }
}
