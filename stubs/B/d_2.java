// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package B;

public interface d_2 {

}
