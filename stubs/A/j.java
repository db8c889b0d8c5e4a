// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package A;

public class j {

}
