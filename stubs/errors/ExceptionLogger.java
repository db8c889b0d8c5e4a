// Stand-in for com.google.firebase.encoders.FieldDescriptor builder helpers (obfuscated name; the same helpers as A3.ExceptionLogger, which it hands on to).
package errors;

public final class ExceptionLogger {
    public static void register(Object descriptor) {
        A3.ExceptionLogger.register(descriptor);
    }

    public static Object wrap(Class annotationType, Object annotation) {
        return A3.ExceptionLogger.annotated(annotationType, annotation);
    }
}
