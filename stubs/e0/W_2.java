// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e0;

public enum W_2 {
    CONFIGURING, INITIALIZING, PENDING_RELEASE, READY, RELEASED;
}
