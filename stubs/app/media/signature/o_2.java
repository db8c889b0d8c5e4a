// Stand-in for the Alipay grayscale switch check (obfuscated name app.media.signature.o_2).
package app.media.signature;

public final class o_2 {
    private o_2() {}

    public static boolean f(String utdid, String grayscale, boolean defaultValue) {
        return SwitchSharedUtil.isGrayscaleHit(utdid, grayscale, defaultValue);
    }
}
