/*
 * A Runnable that, when run, detaches one observer entry from the LiveData held in its owner's
 * primary field.
 */
package actions;

import app.camera.ImageProxyWrapper;
import cameraimpl.ObserverEntry;

public class PostedTask implements Runnable {
    public final ImageProxyWrapper owner;
    public final ObserverEntry entry;

    public PostedTask(int kind, ImageProxyWrapper owner, ObserverEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    /**
     * LiveData.removeObserver requires the main thread, so this task must run there; removing an
     * entry that is not registered has no effect.
     */
    @Override
    public void run() {
        ((androidx.lifecycle.LiveData) this.owner.primary).removeObserver(this.entry);
    }
}
