// Stand-in for kotlin.Result.Failure (obfuscated name).
package la;

public final class j {
    public final Throwable a;

    public j(Throwable exception) {
        this.a = exception;
    }
}
