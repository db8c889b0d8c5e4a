// Stand-in for androidx.camera.core.ImageProxy (obfuscated name).
package H;

public abstract class I0_2 implements AutoCloseable {
    public int f;
    public int g;
    public ImageInfoHolder e;

    @Override
    public abstract void close();
}
