/*
 * A contract for requesting location updates, given a client and a task source, both untyped.
 */
package remote;

public interface RemoteTask {
    void requestLocationUpdates(Object client, Object taskSource);
}
