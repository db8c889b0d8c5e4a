// Stand-in for a class of the Flutter engine / plugins (obfuscated name).
package ha;

public class w_2 {
    public p5.q a;
}
