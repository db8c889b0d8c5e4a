// Stand-in for the Alipay transport config item interface (obfuscated name v5.a_2): key, default value.
package v5;

public interface a_2 {
    String a();

    String b();

    int c();

    void setValue(String value);
}
