// Stand-in for Firebase's Provider (obfuscated name).
package G7;

public interface a_2 {
}
