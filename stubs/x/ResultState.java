// Stand-in for a CameraPipe pending result (obfuscated name).
package x;

public class ResultState {
    public Ma.s_2 completion;
}
