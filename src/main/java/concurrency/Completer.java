/*
 * Settles a PendingFuture; set returns false when the future was already completed, and the first
 * value stays in place.
 */
package concurrency;

public class Completer {
    public final PendingFuture future;

    public Completer(PendingFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return this.future.complete(value);
    }
}
