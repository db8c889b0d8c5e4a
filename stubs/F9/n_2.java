// Stand-in for mobile_scanner's MobileScanner, the plugin's scanner state (obfuscated name).
package F9;

public class n_2 {
    public H.V_2 n;
    public G9.c_2 r;
    public java.util.List l;
    public java.util.List p;
    public d0.b_2 h;
    public boolean t;
    public BarcodeCallback c;
}
