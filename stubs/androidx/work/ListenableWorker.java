// Stand-in for androidx.work.ListenableWorker (AndroidX WorkManager).
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters workerParams;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    public final Context getApplicationContext() {
        return appContext.getApplicationContext();
    }

    public final int getRunAttemptCount() {
        return workerParams.runAttemptCount;
    }

    public static final class Result {
        private final String kind;

        private Result(String kind) {
            this.kind = kind;
        }

        public static Result success() {
            return new Result("Success");
        }

        public static Result retry() {
            return new Result("Retry");
        }

        public static Result failure() {
            return new Result("Failure");
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Result && ((Result) other).kind.equals(kind);
        }

        @Override
        public int hashCode() {
            return kind.hashCode();
        }

        @Override
        public String toString() {
            return kind;
        }
    }
}
