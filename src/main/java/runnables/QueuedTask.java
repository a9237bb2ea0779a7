/*
 * A Runnable that moves LiveData observation from a previous entry, when there is one, to a new
 * entry.
 */
package runnables;

import app.camera.ImageProxyWrapper;
import cameraimpl.ObserverEntry;

public class QueuedTask implements Runnable {
    public final ImageProxyWrapper owner;
    public final ObserverEntry previous;
    public final ObserverEntry entry;

    public QueuedTask(ImageProxyWrapper owner, ObserverEntry previous, ObserverEntry entry, int kind) {
        this.owner = owner;
        this.previous = previous;
        this.entry = entry;
    }

    @Override
    public void run() {
        androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) this.owner.primary;
        // Removing the old entry first means it gets no further changes. observeForever must run
        // on the main thread and delivers any current value to the new entry at once.
        if (this.previous != null) {
            data.removeObserver(this.previous);
        }
        data.observeForever(this.entry);
    }
}
