// Stand-in for a CameraX capture request processor (obfuscated name).
package B;

public class o0_2 {
    public o0_2(J0_2 session, D.x_2 info, Object template, java.util.Map<?, ?> streamToSurface, java.util.Map<?, ?> outputToSurface,
            E.K_2 provider, A.r0_2 processor, boolean enabled) {
    }
}
