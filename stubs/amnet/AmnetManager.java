// Stand-in for the Alipay AMNET manager bean (obfuscated name).
package amnet;

public class AmnetManager {
}
