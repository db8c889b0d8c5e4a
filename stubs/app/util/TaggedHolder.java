// Stand-in for a class of the Flutter engine / plugins (renamed here TaggedHolder).
package app.util;

public class TaggedHolder {
    public final Object value;

    public TaggedHolder(Object value, int id, int kind) {
        this.value = value;
    }
}
