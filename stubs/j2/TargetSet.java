// Stand-in for a Room entity set (obfuscated name).
package j2;

public class TargetSet extends java.util.HashSet {
}
