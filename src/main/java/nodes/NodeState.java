/*
 * A mutable pair of the current request and a target object for a processing node.
 */
package nodes;

public class NodeState {
    public Object current;
    public Object target;
}
