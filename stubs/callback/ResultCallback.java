// Stand-in for a class of Google Play services (renamed here ResultCallback).
package callback;

public interface ResultCallback {
    void onError(Exception exception);

    void onResult(Object value);

    void onComplete();
}
