/*
 * Records completion; finish can be called repeatedly, and nothing resets the flag.
 */
package pipeline;

public class RequestTracker {
    public boolean finished;

    public void finish() {
        this.finished = true;
    }
}
