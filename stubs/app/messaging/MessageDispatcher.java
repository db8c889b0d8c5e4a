// Stand-in for FCM's MessengerIpcClient (descriptive name app.messaging.MessageDispatcher). No Play services here: each request is kept in `sent` and completes at once.
package app.messaging;

import android.content.Context;

import app.concurrent.PendingTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageDispatcher {
    private static MessageDispatcher instance;
    public int nextId;
    public final List<MessageRequest> sent = new CopyOnWriteArrayList<>();

    public static synchronized MessageDispatcher getInstance(Context context) {
        if (instance == null) instance = new MessageDispatcher();
        return instance;
    }

    public PendingTask send(MessageRequest request) {
        sent.add(request);
        PendingTask task = new PendingTask();
        task.complete(null);
        return task;
    }
}
