// Stand-in for Media3's ListenerSet (descriptive name i1.ListenerSet): events sent by id.
package i1;

import java.util.ArrayList;
import java.util.List;

public class ListenerSet {
    public final List<Object[]> sent = new ArrayList<>();

    public void e(int eventId, Object event) {
        sent.add(new Object[] {eventId, event});
    }
}
