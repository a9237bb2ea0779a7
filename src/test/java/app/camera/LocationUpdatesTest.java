package app.camera;

import static org.junit.Assert.*;

import android.location.Location;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServiceStandIn;
import java.util.*;
import java.util.concurrent.ExecutionException;
import location.LocationClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import remote.ListenerHandle;
import taskresult.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class LocationUpdatesTest {
    private final LocationServiceStandIn service = new LocationServiceStandIn();
    private final List<Location> heard = new ArrayList<>();
    private final List<Location> heardLater = new ArrayList<>();
    private final Location location = new Location("gps");

    private TaskSource request(LocationClient client, ListenerHandle handle) {
        TaskSource source = new TaskSource();
        new ImageProxyWrapper(3, new common.ProxyHolder(handle), new LocationRequest(100, 1000L)).requestLocationUpdates(client, source);
        return source;
    }

    private ListenerHandle handle(List<Location> into) {
        return new ListenerHandle((android.location.LocationListener) into::add, new remote.ListenerKey(heard, "Listener"));
    }

    @Test
    public void requestsUpdatesWithCallback() throws Exception {
        features.ApiFeature feature = new features.ApiFeature("location_updates_with_callback", 1);
        assertNull(request(new LocationClient(service, new features.ApiFeature[] {feature}), handle(heard)).get());
        assertEquals(88, service.lastCode);
        service.send(location);
        assertEquals(List.of(location), heard);
    }

    @Test
    public void olderPathReusesTheTransport() throws Exception {
        LocationClient client = new LocationClient(service, null);
        ListenerHandle first = handle(heard);
        request(client, first).get();
        assertEquals(59, service.lastCode);
        service.status = 8;
        assertThrows(ExecutionException.class, () -> request(client, handle(heardLater)).get());
        assertNull(first.callback);
        service.send(location);
        assertEquals(List.of(), heard);
        assertEquals(List.of(location), heardLater);
        assertThrows(NullPointerException.class, () -> request(client, first));
    }
}
