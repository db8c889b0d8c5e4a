// Stand-in for a class of AndroidX CameraX (obfuscated name).
package k5;

public class a_2 {
    /** MatchResult use: the group values (kotlin.text.MatchResult.groupValues). */
    public Ja.d_2 groupValues;

    public a_2(Ja.d_2 groupValues) {
        this.groupValues = groupValues;
    }

    /** groupValues. */
    public Ja.d_2 l() {
        return groupValues;
    }

    public a_2(m5.c_2 callback, C.d_2 session, boolean flag) {
    }
}
