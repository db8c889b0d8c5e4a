// Stand-in for a CameraX camera session (obfuscated name): lazily built parts.
package s;

import kotlin.Lazy;

public class K_2 {
    public Lazy c;
    public Lazy d;
    public Lazy e;
    public Lazy f;
}
