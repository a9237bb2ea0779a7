/*
 * A contract for a value that observers can join on an executor, leave again, and read through a
 * future.
 */
package cameraimpl;

import java.util.concurrent.Executor;

public interface StateObservable {
    void addListener(Executor executor, StateObserver observer);

    void removeListener(StateObserver observer);

    futures.FutureHandle getCloseFuture();
}
