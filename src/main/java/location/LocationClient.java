/*
 * Client state for the location service: a binder proxy built from the given IBinder, the features
 * it offers, and a map of registered callback transports keyed by ListenerKey, which compares
 * targets by identity.
 */
package location;

import android.os.IBinder;
import java.util.HashMap;
import java.util.Map;

public class LocationClient {
    public final Map<remote.ListenerKey, CallbackTransport> listeners = new HashMap<>();
    private final LocationService service;
    private final features.ApiFeature[] features;

    public LocationClient(IBinder service, features.ApiFeature[] features) {
        this.service = new LocationService(service);
        this.features = features;
    }

    public features.ApiFeature[] getAvailableFeatures() {
        // Returns the array that was passed in, not a copy.
        return this.features;
    }

    public LocationService getService() {
        return this.service;
    }
}
