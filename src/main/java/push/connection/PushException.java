/*
 * Carries a message plus a nested cause that is kept in its own field. Its own output shows that
 * cause: toString appends it, and both printStackTrace overloads print it after this exception's
 * trace.
 */
package push.connection;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Abnormal exception.
 */
public final class PushException extends Exception {

    /**
     * The nested cause.
     */
    public final Exception cause;

    /**
     * The cause is not passed to super, so getCause() returns null and the nested exception is
     * reachable only through the field and these overrides.
     */
    public PushException(String msg, Exception cause) {
        super(msg);
        this.cause = cause;
    }

    /**
     * Prints the stack trace of this exception to the standard error stream.
     */
    @Override
    public final void printStackTrace() {
        printStackTrace(System.err);
    }

    @Override
    public final String toString() {
        // For the message "create socket is failed." with an Exception cause, this yields "create
        // socket is failed.: " followed by a newline and "  -- caused by: java.lang.Exception:
        // socket : null!"; unlike Throwable.toString, the class name is left out.
        StringBuilder buf = new StringBuilder();
        String message = super.getMessage();
        if (message!=null) {
            buf.append(message).append(": ");
        }
        if (cause!=null) {
            buf.append("\n  -- caused by: ").append(cause);
        }
        return buf.toString();
    }


    @Override
    public final void printStackTrace(PrintStream pps) {
        super.printStackTrace(pps);
        Throwable nestedExc = cause;
        if (nestedExc != null) {
            pps.println("Nested Exception: ");
            nestedExc.printStackTrace(pps);
        }
    }


    @Override
    public final void printStackTrace(PrintWriter ppw) {
        super.printStackTrace(ppw);
        Throwable nestedExc = cause;
        if (nestedExc != null) {
            ppw.println("Nested Exception: ");
            nestedExc.printStackTrace(ppw);
        }
    }
}
