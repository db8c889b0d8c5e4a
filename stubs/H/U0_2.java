// Stand-in for androidx.camera.core.UseCase (obfuscated name).
package H;

public abstract class U0_2 {
    /** mergeConfigs(cameraInfo, extendedConfig, cameraDefaultConfig). */
    public abstract N.h1_2 q(N.H_2 cameraInfo, Object extendedConfig, Object defaultConfig);
}
