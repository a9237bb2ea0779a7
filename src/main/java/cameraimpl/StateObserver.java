/*
 * Receives each new value published by a StateObservable.
 */
package cameraimpl;

public interface StateObserver {
    void onNewData(Object value);
}
