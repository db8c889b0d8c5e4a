// Stand-in for androidx.customview.view.AbsSavedState subclass (obfuscated name).
package app.widget;

public class PreparedEntry {
    public boolean enabled;

    public PreparedEntry(android.os.Parcel parcel) {
    }
}
