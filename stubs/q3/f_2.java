// Stand-in for fastjson's JSONLexer (obfuscated name): a the current token (8 null, 14 '[', 12 '{', 20 EOF), q nextToken.
package q3;

public class f_2 {
    public int a;

    public void q() {
        a = 20;
    }
}
