/*
 * A mutable pairing of a listener callback with the key it is registered under.
 */
package remote;

public class ListenerHandle {
    public Object callback;
    public ListenerKey key;

    public ListenerHandle(Object callback, ListenerKey key) {
        this.callback = callback;
        this.key = key;
    }
}
