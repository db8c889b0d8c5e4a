// Stand-in for a HashMap subclass the Flutter mouse-cursor plugin fills with cursor kinds.
package embedding;

public class JournalEvent extends java.util.HashMap<String, Integer> {
    public JournalEvent(int initialCapacity) {
        super();
    }
}
