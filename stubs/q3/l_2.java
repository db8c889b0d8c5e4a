// Stand-in for fastjson's ParserConfig (obfuscated name): d the global instance.
package q3;

public class l_2 {
    public static final l_2 d = new l_2();
}
