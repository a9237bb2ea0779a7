/*
 * A LiveData observer that forwards each change to a StateObserver through a serial executor. The
 * active flag is checked when the delivery runs, not when it is queued.
 */
package cameraimpl;

import java.util.concurrent.atomic.AtomicBoolean;

public class ObserverEntry implements androidx.lifecycle.Observer {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final executors.SerialExecutor executor;
    public final StateObserver observer;

    public ObserverEntry(executors.SerialExecutor executor, StateObserver observer) {
        this.executor = executor;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        this.executor.execute(() -> {
            // Clearing active after a change was queued still drops that delivery, so a replaced
            // or removed entry hears nothing more.
            if (this.active.get()) {
                this.observer.onNewData(value);
            }
        });
    }
}
