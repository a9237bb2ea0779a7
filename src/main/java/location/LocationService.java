/*
 * A binder proxy whose data parcels always start with the DESCRIPTOR interface token.
 */
package location;

import android.os.IBinder;

public class LocationService extends binder.ServiceProxy {
    public static final String DESCRIPTOR = "location.LocationService";

    public LocationService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
