/*
 * A binder endpoint that reads a Location from each incoming transaction and hands it to the
 * LocationListener currently stored in the holder's ListenerHandle.
 */
package location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Binder;
import android.os.Parcel;

public class CallbackTransport extends Binder {
    public final common.ProxyHolder holder;

    public CallbackTransport(common.ProxyHolder holder) {
        this.holder = holder;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Location location = data.readTypedObject(Location.CREATOR);
        // The listener is looked up on every call, so changing the holder's value redirects later
        // updates; a null callback drops the update.
        LocationListener callback = (LocationListener) this.holder.currentHandle().callback;
        if (callback != null) {
            callback.onLocationChanged(location);
        }
        // Every transaction code is reported as handled.
        return true;
    }
}
