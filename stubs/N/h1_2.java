// Stand-in for androidx.camera.core.impl.UseCaseConfig (obfuscated name).
package N;

public interface h1_2 {
}
