// Stand-in for a class of AndroidX CameraX (obfuscated name).
package app.dispatch;

public class M0 extends L0_2 {

}
