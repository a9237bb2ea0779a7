/*
 * Holds the sink through which a node reports capture errors.
 */
package pipeline;

public class NodeEdges {
    public final core.Sink errorSink;

    public NodeEdges(core.Sink errorSink) {
        this.errorSink = errorSink;
    }
}
