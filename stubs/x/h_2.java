// Stand-in for a CameraX session factory (obfuscated name); its only caller is a camera branch no job reaches.
package x;

import java.util.Map;

public interface h_2 {
    Object a(int mode, N.R0_2 config, boolean flag, s.C_2 request, Object extra, Map streams, Map outputs);
}
