// Stand-in for androidx.concurrent CallbackToFutureAdapter.Resolver (descriptive name).
package completion;

public interface FutureSetter {
    Object configureEncoder(FutureResult completer);
}
