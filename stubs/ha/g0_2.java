// Stand-in for a class of the Flutter engine / plugins (obfuscated name).
package ha;

public class g0_2 {
    public ha.w_2 a;

    public g0_2() {
    }

    public g0_2(ha.w_2 api) {
        this.a = api;
    }
}
