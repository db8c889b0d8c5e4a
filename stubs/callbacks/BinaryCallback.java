// Stand-in for kotlin.jvm.functions.Function2 (descriptive name; also a functions.Reporter).
package callbacks;

public interface BinaryCallback extends functions.Reporter {
}
