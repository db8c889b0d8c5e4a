// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e1;

public class m_2 {

}
