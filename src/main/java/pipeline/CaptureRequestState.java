/*
 * Pairs a processing node's state with the tracker that records when its capture request finishes.
 */
package pipeline;

public class CaptureRequestState {
    public final nodes.NodeState node;
    public final RequestTracker tracker;

    public CaptureRequestState(nodes.NodeState node, RequestTracker tracker) {
        this.node = node;
        this.tracker = tracker;
    }
}
