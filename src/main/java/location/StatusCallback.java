/*
 * A binder endpoint that settles a TaskSource from the status int at the start of each incoming
 * transaction.
 */
package location;

import android.os.Binder;
import android.os.Parcel;

public class StatusCallback extends Binder {
    public final Object result;
    public final taskresult.TaskSource source;

    public StatusCallback(Object result, taskresult.TaskSource source) {
        this.result = result;
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        // Status 0 completes the source with the stored result; any other value, say 8, fails it
        // with IllegalStateException("status 8"). Calls made after the source is settled change
        // nothing.
        if (status == 0) {
            this.source.complete(this.result);
        } else {
            this.source.completeExceptionally(new IllegalStateException("status " + status));
        }
        return true;
    }
}
