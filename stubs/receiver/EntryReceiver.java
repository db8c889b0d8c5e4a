// Stand-in for a registry's broadcast receiver (descriptive name receiver.EntryReceiver).
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EntryReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public EntryReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
