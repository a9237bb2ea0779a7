/*
 * Completes a future with the current value of the LiveData held by an ImageProxyWrapper target.
 */
package camerainternal;

import app.camera.ImageProxyWrapper;

public class CompleterTask {
    public final Object target;

    public CompleterTask(int kind, Object target) {
        this.target = target;
    }

    public void attach(concurrency.Completer completer) {
        androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) ((ImageProxyWrapper) this.target).primary;
        // getValue is read when the posted task runs on the main thread, not at attach time, so it
        // sees the value at that later moment.
        asyncutil.Async.sharedExecutor().execute(() -> completer.set(data.getValue()));
    }
}
