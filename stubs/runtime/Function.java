// Stand-in for kotlin.Function (obfuscated name).
package runtime;

public interface Function {
}
