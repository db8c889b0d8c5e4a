// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (descriptive name).
package runtime;

public final class ResultHolder {
    public Object value;
}
