// Stand-in for a class of AndroidX CameraX (obfuscated name).
package k0;

public class h_2 {
    public String a;
    public app.dispatch.k_2 b;
}
