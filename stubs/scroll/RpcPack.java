// Stand-in for androidx.core.widget.NestedScrollView.OnScrollChangeListener (obfuscated name).
package scroll;

public interface RpcPack {
    void onScrollProgress(int scrollY, int scrollX, int oldScrollY, int oldScrollX);

    void onScrollLimit(int scrollY, int scrollX, int oldScrollY, boolean clamped);
}
