// Stand-in for a GMS SafeParcelable response list (obfuscated name).
package app.items;

public class ResponseItemList {
    public final java.util.ArrayList items;
    public final boolean flag;
    public final String text;
    public final String detail;

    public ResponseItemList(java.util.ArrayList items, boolean flag, String text, String detail) {
        this.items = items;
        this.flag = flag;
        this.text = text;
        this.detail = detail;
    }
}
