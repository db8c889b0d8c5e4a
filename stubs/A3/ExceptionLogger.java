// Stand-in for com.google.firebase.encoders.FieldDescriptor builder helpers (obfuscated name).
package A3;

public final class ExceptionLogger {
    public static void register(Object descriptor) {
    }

    public static Object annotated(Class annotationType, Object annotation) {
        return new java.util.AbstractMap.SimpleImmutableEntry(annotationType, annotation);
    }
}
