// Stand-in for a class of AndroidX CameraX (obfuscated name).
package H;

public abstract class V_2 {
    public abstract boolean C(int value);

    public abstract void L();
}
