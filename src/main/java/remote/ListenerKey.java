/*
 * A map key that matches the same target object, by identity, and an equal type name. hashCode
 * uses the identity hash so it agrees with equals, which means two equal but distinct targets give
 * different keys.
 */
package remote;

public class ListenerKey {
    public final Object target;
    public final String typeName;

    public ListenerKey(Object target, String typeName) {
        this.target = target;
        this.typeName = typeName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListenerKey && ((ListenerKey) other).target == this.target
                && this.typeName.equals(((ListenerKey) other).typeName);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.target) * 31 + this.typeName.hashCode();
    }
}
