// Stand-in for Flutter's MouseCursorPlugin state (obfuscated name): its view and the shared cursor table.
package cursor;

public class RegexMatch {
    public static embedding.JournalEvent systemCursorIds;
    public final pointer.PointerView view;

    public RegexMatch(pointer.PointerView view) {
        this.view = view;
    }
}
