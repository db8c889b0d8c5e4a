// Stand-in for FCM's executors (descriptive name app.messaging.MessagingExecutors).
package app.messaging;

import java.util.concurrent.Executor;

public final class MessagingExecutors {
    public static final Executor DIRECT = Runnable::run;

    private MessagingExecutors() {}
}
