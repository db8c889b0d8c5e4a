// Stand-in for a class of AndroidX CameraX (obfuscated name).
package app.dispatch;

public class d1_2 {

}
