// Stand-in for CameraX's OutputConfig (obfuscated name).
package N;

public class m_2 {
    public m_2(i0 surface, java.util.List<?> sharedSurfaces, int mirrorMode, int surfaceGroupId, H.H_2 dynamicRange) {
    }
}
