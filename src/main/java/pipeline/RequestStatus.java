/*
 * A mutable flag recording whether a request was aborted.
 */
package pipeline;

public class RequestStatus {
    public boolean aborted;
}
