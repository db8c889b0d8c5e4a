// Stand-in for androidx.core.util.Supplier, as CameraX's video encoder-config resolvers implement it (obfuscated name).
package E0;

public interface c_2 {
    Object get();
}
