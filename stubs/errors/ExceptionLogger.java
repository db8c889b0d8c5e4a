// Stand-in for com.google.firebase.encoders.FieldDescriptor builder helpers (obfuscated name).
package errors;

public final class ExceptionLogger {
    public static void register(Object descriptor) {
    }

    public static Object wrap(Class annotationType, Object annotation) {
        return new java.util.AbstractMap.SimpleImmutableEntry(annotationType, annotation);
    }
}
