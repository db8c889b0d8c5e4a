// Stand-in for com.google.mlkit.vision.common.InputImage (obfuscated name).
package k8;

public class a_2 {
    public int c;
    public int d;
}
