// Stand-in for kotlin.jvm.functions.Function2 (descriptive name).
package functions;

public interface BinaryCallback {
}
