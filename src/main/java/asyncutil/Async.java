/*
 * Helpers for running work on the Android main thread and for turning a CompleterTask into a
 * future that the task completes later.
 */
package asyncutil;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class Async {
    public static Executor sharedExecutor() {
        // Each call makes a new Handler on the main looper; tasks run only when that looper
        // processes its queue.
        return new Handler(Looper.getMainLooper())::post;
    }

    public static concurrency.PendingFuture toFuture(camerainternal.CompleterTask task) {
        concurrency.PendingFuture future = new concurrency.PendingFuture();
        task.attach(new concurrency.Completer(future));
        return future;
    }
}
