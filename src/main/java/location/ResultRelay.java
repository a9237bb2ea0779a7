/*
 * A StatusCallback with a null result that also keeps the CallbackTransport; status 0 therefore
 * completes the source with null.
 */
package location;

public class ResultRelay extends StatusCallback {
    public final CallbackTransport transport;

    public ResultRelay(taskresult.TaskSource source, CallbackTransport transport) {
        super(null, source);
        this.transport = transport;
    }
}
