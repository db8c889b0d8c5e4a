// Stand-in for a class of AndroidX CameraX (renamed here FutureImpl).
package listfuture;

public class FutureImpl {
    public futures.FutureResult completer;
}
