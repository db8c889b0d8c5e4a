// Stand-in for a class of the Flutter engine / plugins (obfuscated name).
package V9;

public interface o_2 {

}
