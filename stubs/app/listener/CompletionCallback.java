// Stand-in for a class of Google Play services (renamed here CompletionCallback).
package app.listener;

public interface CompletionCallback {
    void onComplete();
}
