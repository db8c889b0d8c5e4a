// Stand-in for mobile_scanner's DetectionSpeed (obfuscated name).
package G9;

public enum c_2 {
    NO_DUPLICATES,
    NORMAL,
    UNRESTRICTED
}
