// Stand-in for a GMS SafeParcelable response list (obfuscated name).
package app.items;

public class ResponseItemList {
    public ResponseItemList(java.util.ArrayList items, boolean flag, String text, String detail) {
    }
}
