// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package E;

public interface b_2 {

}
