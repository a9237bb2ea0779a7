/*
 * A single-method consumer that receives values pushed from elsewhere.
 */
package core;

public interface Sink {
    void accept(Object value);
}
