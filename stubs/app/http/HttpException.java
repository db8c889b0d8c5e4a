// Stand-in for the mPaaS RPC HttpException (obfuscated name).
package app.http;

public class HttpException extends Exception {
    public final int code;
    public final String message;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public HttpException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }
}
