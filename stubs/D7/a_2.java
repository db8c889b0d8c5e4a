// Stand-in for Firebase's Publisher (obfuscated name).
package D7;

public interface a_2 {
}
