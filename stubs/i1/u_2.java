// Stand-in for a Media3 player-state listener (obfuscated name i1.u_2): a = the player.
package i1;

public class u_2 {
    public final C_2 a;

    public u_2(C_2 a) {
        this.a = a;
    }
}
