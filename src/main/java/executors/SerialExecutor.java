/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. Each task is
 * wrapped so that finishing it hands the next queued task to the delegate.
 */
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        this.tasks.add(() -> {
            try {
                task.run();
            } finally {
                // Runs even when the task throws, so one failure does not stall the queue.
                next();
            }
        });
        // Starts a task only when none is active. With a delegate that merely stores tasks, active
        // stays set, so later tasks wait in the queue until the stored one is run.
        if (this.active == null) {
            next();
        }
    }

    private synchronized void next() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            this.executor.execute(this.active);
        }
    }
}
